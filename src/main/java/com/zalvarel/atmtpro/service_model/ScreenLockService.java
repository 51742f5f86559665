/*
 * Watches for the phone being plugged in. When the sticky battery status says the source is a USB
 * port and the stored "USB_NO" value is "USB_ON", it locks the phone through PowerUpdateService's
 * lock helper. The receiver is registered for exactly the life of this foreground service.
 */
package com.zalvarel.atmtpro.service_model;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.IBinder;

import com.zalvarel.atmtpro.R;
import com.zalvarel.atmtpro.dashboard.Constants2;

/**
 * Foreground service for the screen-lock protections: while Stop USB is on ("USB_NO" is
 * "USB_ON"), plugging the phone into a USB port locks it through the device admin.
 */
public class ScreenLockService extends Service {
    private final BroadcastReceiver powerConnected = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null receiver only reads the last sticky battery broadcast, which tells how the
            // phone is powered now; it is null if none was sent.
            Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            // EXTRA_PLUGGED is 0 on battery, and an AC or wireless charger gives other values, so
            // only a USB source locks.
            if (battery != null && battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) == BatteryManager.BATTERY_PLUGGED_USB
                    && "USB_ON".equals(Constants2.getValuePreString("USB_NO", context))) {
                PowerUpdateService.lockNow(context);
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Id 1114 keeps this notification apart from the power watch's 1113 on the shared channel.
        PowerUpdateService.startInForeground(this, 1114, R.string.notify_usb_watch);
        registerReceiver(powerConnected, new IntentFilter(Intent.ACTION_POWER_CONNECTED));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY lets the system recreate the service after killing it, and onCreate then
        // registers the receiver again.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Pairs with onCreate's registration; unregistering a receiver that is not registered
        // throws.
        unregisterReceiver(powerConnected);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
