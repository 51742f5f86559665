package com.zalvarel.atmtpro.receiver_model;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.zalvarel.atmtpro.R;
import com.zalvarel.atmtpro.handler.SessionManager;

/**
 * Asks the user, once, to let the app start itself and run in the background, which some
 * makers' systems forbid by default and which the protections need. Once shown, it is not shown
 * again.
 */
public class SystemDailog {
    private static final String SHOWN = "System_Dialog_Shown";

    public static void showOnce(Activity activity) {
        if (SessionManager.isBooleanSet(activity, SHOWN)) {
            return;
        }
        SessionManager.setABoolean(activity, SHOWN, true);
        new AlertDialog.Builder(activity)
                .setTitle(R.string.background_title)
                .setMessage(R.string.background_message)
                .setPositiveButton(R.string.open_settings, (dialog, which) -> activity.startActivity(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.parse("package:" + activity.getPackageName()))))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
