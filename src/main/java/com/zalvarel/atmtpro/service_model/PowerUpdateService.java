package com.zalvarel.atmtpro.service_model;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.app.admin.DevicePolicyManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.zalvarel.atmtpro.R;
import com.zalvarel.atmtpro.controller.AntiTheftDeviceAdmin;
import com.zalvarel.atmtpro.handler.SessionManager;

/**
 * Foreground service that keeps the power-lock watch running: while "Power_Lock" is on, the
 * system's power menu opening (the close-system-dialogs broadcast with reason "globalactions")
 * locks the phone through the device admin, which closes the menu.
 */
public class PowerUpdateService extends Service {
    private final BroadcastReceiver powerMenu = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("globalactions".equals(intent.getStringExtra("reason"))
                    && SessionManager.isBooleanSet(context, "Power_Lock")) {
                lockNow(context);
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        startInForeground(this, 1113, R.string.notify_power_watch);
        registerReceiver(powerMenu, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(powerMenu);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Locks the phone when the app is its device admin; otherwise does nothing. */
    static void lockNow(Context context) {
        DevicePolicyManager policyManager = context.getSystemService(DevicePolicyManager.class);
        if (policyManager.isAdminActive(new ComponentName(context, AntiTheftDeviceAdmin.class))) {
            policyManager.lockNow();
        }
    }

    /** Posts the app's running notification (channel "111", as the location service's). */
    public static void startInForeground(Service service, int id, int text) {
        NotificationChannel channel = new NotificationChannel("111", "AntiTheft", NotificationManager.IMPORTANCE_DEFAULT);
        service.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        Notification notification = new Notification.Builder(service, "111").setSmallIcon(R.drawable.logo64)
                .setContentTitle(service.getString(R.string.app_name)).setContentText(service.getString(text)).build();
        service.startForeground(id, notification);
    }
}
