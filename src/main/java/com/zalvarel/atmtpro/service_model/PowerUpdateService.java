package com.zalvarel.atmtpro.service_model;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Foreground service that keeps the power-lock watch running. */
public class PowerUpdateService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
