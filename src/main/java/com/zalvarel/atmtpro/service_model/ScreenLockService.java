package com.zalvarel.atmtpro.service_model;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Foreground service for the screen-lock protections. */
public class ScreenLockService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
