/*
 * Declares the two int codes for rear and front cameras, plus a source-only IntDef so lint rejects
 * any other int where a facing is expected.
 */
package com.zalvarel.atmtpro.hidecamera.config;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class CameraFacing {

	/**
	 * Throws so that even reflective construction fails; the class only carries constants.
	 */
	private CameraFacing() {
		throw new RuntimeException("Cannot initialize this class.");
	}

	public static final int REAR_FACING_CAMERA = 0;
	public static final int FRONT_FACING_CAMERA = 1;

	@IntDef({REAR_FACING_CAMERA, FRONT_FACING_CAMERA})
	@Retention(RetentionPolicy.SOURCE)
	public @interface SupportedCameraFacing {}
}
