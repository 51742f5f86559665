package com.zalvarel.atmtpro.dashboard;

import android.content.Context;

/** Writes to the app's one key-value store (see Constants2). */
public class SharePreferenceUtils {
    private final Context context;

    public SharePreferenceUtils(Context context) {
        this.context = context;
    }

    public void putString(String key, String value) {
        Constants2.setValuePreString(key, value, context);
    }
}
