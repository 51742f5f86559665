package com.zalvarel.atmtpro.power_model;

import android.accessibilityservice.AccessibilityService;
import android.content.Intent;
import android.view.accessibility.AccessibilityEvent;

import com.zalvarel.atmtpro.R;
import com.zalvarel.atmtpro.handler.SessionManager;
import com.zalvarel.atmtpro.service_model.PowerUpdateService;

/**
 * Watches the screen for the system power menu (the global actions dialog) and, while
 * "Power_Lock" is on, closes it as soon as it appears. Power Lock also starts it as a foreground
 * service.
 */
public class AntitheftAccessibilityService extends AccessibilityService {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PowerUpdateService.startInForeground(this, 1115, R.string.notify_power_lock);
        return START_STICKY;
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        if (event.getEventType() == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED
                && event.getClassName() != null && event.getClassName().toString().contains("GlobalActions")
                && SessionManager.isBooleanSet(this, "Power_Lock")) {
            performGlobalAction(GLOBAL_ACTION_BACK);
        }
    }

    @Override
    public void onInterrupt() {
    }
}
