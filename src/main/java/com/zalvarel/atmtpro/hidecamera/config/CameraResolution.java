/*
 * Declares three int resolution levels and a source-retained IntDef over them, so lint flags any
 * other int passed where a resolution is annotated.
 */
package com.zalvarel.atmtpro.hidecamera.config;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class CameraResolution {

	private CameraResolution() {
		throw new RuntimeException("Cannot initiate CameraResolution.");
	}

	/**
	 * The values do not follow the level order (HIGH is the smallest), so compare them only for
	 * equality.
	 */
	public static final int LOW_RESOLUTION = 7821;
	public static final int HIGH_RESOLUTION = 2006;
	public static final int MEDIUM_RESOLUTION = 7895;

	@IntDef({LOW_RESOLUTION, HIGH_RESOLUTION, MEDIUM_RESOLUTION})
	@Retention(RetentionPolicy.SOURCE)
	public @interface SupportedResolution {}
}
