package com.zalvarel.atmtpro.application;

import android.app.Application;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.Log;

import com.zalvarel.atmtpro.auth_model.ActivitySignIn;
import com.zalvarel.atmtpro.dashboard.Constants2;

/** The application: its instance, the two Roboto faces the screens use, and logout. */
public class AppController extends Application {
    private static AppController instance;
    public static Typeface RobotoRegular;
    public static Typeface RobotoBold;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Roboto is the platform's sans-serif family.
        RobotoRegular = Typeface.create("sans-serif", Typeface.NORMAL);
        RobotoBold = Typeface.create("sans-serif", Typeface.BOLD);
        // An uncaught exception's trace is stored for the dashboard to upload (commit: the process
        // ends right after), then the handler set before this one ends the app as it would have.
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            getSharedPreferences(Constants2.PREFS, MODE_PRIVATE).edit().putString("CRASH_ERROR", Log.getStackTraceString(e)).commit();
            if (previous != null) previous.uncaughtException(thread, e);
        });
    }

    public static AppController getInstance() {
        return instance;
    }

    /** Forgets the session and returns to sign-in. */
    public void logout() {
        getSharedPreferences(Constants2.PREFS, MODE_PRIVATE).edit().clear().apply();
        Intent intent = new Intent(this, ActivitySignIn.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
