/*
 * Returns one device identifier string per call, using the context it holds: the telephony IMEI
 * first, and ANDROID_ID when the IMEI is null or refused.
 */
package com.zalvarel.atmtpro.constant_model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/** The phone's IMEI where the platform gives it, else its ANDROID_ID. */
public class PhoneInfo {
    private final Context context;

    public PhoneInfo(Context context) {
        this.context = context;
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public String getImeiNumber() {
        try {
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getImei throws SecurityException without phone-state permission. The catch logs it
            // and falls through to ANDROID_ID, just as a null IMEI does.
            String imei = telephony.getImei();
            if (imei != null) {
                return imei;
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
