package com.zalvarel.atmtpro.kiosk;

import android.content.Context;
import android.preference.PreferenceManager;

public class PrefUtils {
    private static final String PREF_KIOSK_MODE ="pref_kiosk_mode";

    /**
     *
     * @param context application's context.
     * @return true if kiosk mode is active, false otherwise.
     */
    public static boolean isKioskModeActive(final Context context){
        // Returns false when the key has never been written.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PREF_KIOSK_MODE, false);
    }

    /**
     *
     * @param active active state of kiosk mode.
     * @param context application's context
     */
    public static void setKioskModeActive(final boolean active, final Context context){
        // apply() writes to disk asynchronously, but an immediate isKioskModeActive call already
        // sees the new value from the in-memory cache.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(PREF_KIOSK_MODE, active).apply();
    }
}
