package com.zalvarel.atmtpro.dualsimcard;

import android.content.Context;

/** The phone's SIM slots. */
public class TelInfo {
    private static TelInfo instance;

    private TelInfo() {
    }

    public static synchronized TelInfo getInstance(Context context) {
        if (instance == null) {
            instance = new TelInfo();
        }
        return instance;
    }
}
