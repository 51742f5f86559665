package com.zalvarel.atmtpro.dualsimcard;

import android.content.Context;
import android.content.pm.PackageManager;

/** The phone's SIM slots; null on a device without telephony, where there is no SIM to read. */
public class TelInfo {
    private static TelInfo instance;

    private TelInfo() {
    }

    public static synchronized TelInfo getInstance(Context context) {
        if (instance == null && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
            instance = new TelInfo();
        }
        return instance;
    }
}
