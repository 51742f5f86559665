/*
 * Static helpers shared by the antivirus screens: dp and sp to pixel conversions, a
 * case-insensitive package-name lookup in an App list, a USB-charging check, and cache subfolders
 * for images. isBoosted is a process-wide flag that RamBooster sets after a boost.
 */
package com.zalvarel.atmtpro.antivirus_model;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.BatteryManager;
import android.util.DisplayMetrics;

import com.zalvarel.atmtpro.application.AppController;

import java.io.File;
import java.util.ArrayList;

public class Utils {
    private static int duplicateState;
    private static int lastIndex;
    public  static boolean isBoosted = false;

    /**
     * The 0.5 makes a later cast to int round rather than truncate: at density 1.5, 3 dp gives 4.5
     * + 0.5 = 5.0, which casts to 5.
     */
    public static float dp2px(Resources resources, float dp) {
        final float scale = resources.getDisplayMetrics().density;
        return dp * scale + 0.5f;
    }

    public static float sp2px(Resources resources, float sp) {
        // scaledDensity also includes the user's font scale, so text sizes follow that setting.
        final float scale = resources.getDisplayMetrics().scaledDensity;
        return sp * scale;
    }

    public static float convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // densityDpi / 160 is the same density factor, but with no rounding offset added.
        return dp * (metrics.densityDpi / 160f);
    }

    /**
     * Returns 2 when some entry's package name matches key ignoring case, and 1 otherwise,
     * including for an empty list. lastIndex ends on the last non-matching index scanned before a
     * match or the end.
     */
    public static int duplicateCheck(ArrayList<App> arr, String key) {
        if (arr.size() == 0)
            duplicateState = 1;
        for (int i = 0; i < arr.size(); i++) {
            if (arr.get(i).getPackageName().equalsIgnoreCase(key)) {
                duplicateState = 2;
                break;
            } else {
                duplicateState = 1;
                lastIndex = i;
            }
        }
        return duplicateState;
    }

    public static boolean isConnected(Context context) {
        // Plugged into USB?
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // A null receiver just returns the last sticky battery broadcast. Only USB power counts,
        // so AC or wireless charging gives false.
        Intent batteryStatus = context.registerReceiver(null, intentFilter);

        int plugged = batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
        return plugged == BatteryManager.BATTERY_PLUGGED_USB;

    }

    public static File getFilePath() {
        // Uses the external cache when available, otherwise the internal cache, and creates the
        // Images subfolder on first use.
        File f = AppController.getInstance().getExternalCacheDir();
        if (f == null)
            f = AppController.getInstance().getCacheDir();
        String DIRECTORY = f.getAbsolutePath() + "/Images";
        File folder = new File(DIRECTORY);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder;
    }

    public static File getFileImagePath() {

        // Same cache lookup as getFilePath, but for the Compressor subfolder.
        File f = AppController.getInstance().getExternalCacheDir();
        if (f == null)
            f = AppController.getInstance().getCacheDir();

        String DIRECTORY = f.getAbsolutePath() + "/Compressor";
        File folder = new File(DIRECTORY);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder;
    }
}
