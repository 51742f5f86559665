package com.zalvarel.atmtpro.kiosk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalvarel.atmtpro.auth_model.ActivitySignIn;

public class BootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Launches ActivitySignIn, the app's main activity, for any broadcast delivered here,
        // without checking the intent action.
        Intent myIntent = new Intent(context, ActivitySignIn.class);
        // Starting an activity from a receiver context requires NEW_TASK, otherwise startActivity
        // throws.
        myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(myIntent);
    }
}
