package com.zalvarel.atmtpro.prefs;

import android.content.Context;

import com.zalvarel.atmtpro.dashboard.Constants2;

/** Reads the emergency numbers and the owner's name that sign-in and the contact screen store. */
public class AppPrefs {
    public static String getEmergencyNumber1(Context context) {
        return Constants2.getValuePreString("E_Contact_No_first", context);
    }

    public static String getEmergencyNumber2(Context context) {
        return Constants2.getValuePreString("E_Contact_No_second", context);
    }

    public static String getOwnerName(Context context) {
        return Constants2.getValuePreString("FIRSTNAME", context);
    }
}
