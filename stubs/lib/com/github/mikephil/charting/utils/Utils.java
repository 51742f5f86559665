/*
 * Stand-in for MPAndroidChart's Utils (the chart library is not served by any registry here):
 * only the platform level the app asks for.
 */
package com.github.mikephil.charting.utils;

import android.os.Build;

public final class Utils {
    private Utils() {
    }

    public static int getSDKInt() {
        return Build.VERSION.SDK_INT;
    }
}
