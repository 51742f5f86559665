/*
 * Robolectric tests for the dashboard's background services, the start after boot, and the locks
 * the two services apply. The first test lets the dashboard start its services, collects the
 * recorded start intents, and replays each one into a built service to check it went to the
 * foreground; it also checks that the SIM's ICCID was saved. The lock tests create one service,
 * change one condition at a time by sending system broadcasts, and read locked(). Nothing in these
 * tests unlocks the phone, so the only case expected to lock comes last in each test.
 */
package com.zalvarel.atmtpro.service_model;

import static com.zalvarel.atmtpro.TestSupport.backend;
import static com.zalvarel.atmtpro.TestSupport.context;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.KeyguardManager;
import android.app.Service;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.telephony.SubscriptionManager;

import com.zalvarel.atmtpro.auth_model.ActivitySignIn;
import com.zalvarel.atmtpro.controller.AntiTheftDeviceAdmin;
import com.zalvarel.atmtpro.dashboard.Constants2;
import com.zalvarel.atmtpro.dashboard.MainActivityDashBoard;
import com.zalvarel.atmtpro.handler.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The dashboard's background services, the boot start, and the locks they apply. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    @Test
    public void theDashboardStartsBothServicesInTheForegroundAndSavesTheSims() {
        backend();
        // Gives the dashboard a device with telephony, the READ_PHONE_STATE permission and one
        // active SIM in slot 0, whose ICCID is asserted at the end.
        shadowOf(context().getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(context().getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
                SubscriptionInfoBuilder.newBuilder().setId(3).setSimSlotIndex(0).setIccId("8997701234567890123").buildSubscriptionInfo());

        Robolectric.buildActivity(MainActivityDashBoard.class).setup();

        Map<String, Intent> started = new HashMap<>();
        // Drains every recorded service start. The map is keyed by class name, so a later start of
        // the same service replaces an earlier one.
        for (Intent i; (i = app.getNextStartedService()) != null; ) {
            started.put(i.getComponent().getClassName(), i);
        }
        for (Class<? extends Service> type : List.of(ScreenLockService.class, PowerUpdateService.class)) {
            Intent intent = started.get(type.getName());
            assertNotNull(type.getSimpleName() + " started", intent);
            // Replays the recorded intent with flags 0 and start id 1. The service must then have
            // posted a foreground notification and not have left the foreground.
            Service service = Robolectric.buildService(type, intent).create().startCommand(0, 1).get();
            assertNotNull(shadowOf(service).getLastForegroundNotification());
            assertFalse(shadowOf(service).isForegroundStopped());
        }
        assertEquals("8997701234567890123", SessionManager.getUserSessionSIM1(context()));
    }

    @Test
    public void aBootWithNobodySignedInOpensSignInAsANewTask() {
        context().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Idling the main looper delivers the boot broadcast to its receiver before the started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActivitySignIn.class.getName(), started.getComponent().getClassName());
        // The flag test masks FLAG_ACTIVITY_NEW_TASK out of the flags, so other flags set on the
        // intent do not matter.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    /**
     * The tests read KeyguardManager's device-locked flag as their only sign of whether a service
     * locked the phone.
     */
    private static boolean locked() {
        return context().getSystemService(KeyguardManager.class).isDeviceLocked();
    }

    /**
     * Makes AntiTheftDeviceAdmin an active device admin in the shadow DevicePolicyManager.
     */
    private static void adminActive() {
        shadowOf(context().getSystemService(DevicePolicyManager.class))
                .setActiveAdmin(new ComponentName(context(), AntiTheftDeviceAdmin.class));
    }

    private static void plugIn(int plugged) {
        // The sticky ACTION_BATTERY_CHANGED carrying the plug type is sent first, so it is already
        // in place when ACTION_POWER_CONNECTED is delivered by the idle that follows.
        context().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PLUGGED, plugged));
        context().sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void stopUsbLocksThePhoneOnAUsbCableOnly() {
        Robolectric.buildService(ScreenLockService.class).create();
        adminActive();
        plugIn(BatteryManager.BATTERY_PLUGGED_USB);
        // Admin is active, but the USB_NO preference is not yet "USB_ON", so a USB cable must not
        // lock.
        assertFalse("stop USB is off", locked());
        Constants2.setValuePreString("USB_NO", "USB_ON", context());
        // With "USB_ON" set, an AC charger (BATTERY_PLUGGED_AC) must still not lock. This also has
        // to come before the USB case, because a lock is never undone here.
        plugIn(BatteryManager.BATTERY_PLUGGED_AC);
        assertFalse("a charger is no USB port", locked());
        plugIn(BatteryManager.BATTERY_PLUGGED_USB);
        assertTrue(locked());
    }

    @Test
    public void thePowerMenuLocksThePhoneOnlyWhilePowerLockIsOnAndTheAppIsAdmin() {
        Robolectric.buildService(PowerUpdateService.class).create();
        // The "reason" extra is what separates the power menu ("globalactions") from other
        // system-dialog closes, such as "recentapps" below.
        Intent powerMenu = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "globalactions");
        SessionManager.setABoolean(context(), "Power_Lock", true);
        context().sendBroadcast(powerMenu);
        shadowOf(Looper.getMainLooper()).idle();
        // Power_Lock is on but no admin is active yet.
        assertFalse("not device admin", locked());
        adminActive();
        SessionManager.setABoolean(context(), "Power_Lock", false);
        context().sendBroadcast(powerMenu);
        shadowOf(Looper.getMainLooper()).idle();
        // Admin is active but Power_Lock is off.
        assertFalse("power lock is off", locked());
        SessionManager.setABoolean(context(), "Power_Lock", true);
        context().sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "recentapps"));
        shadowOf(Looper.getMainLooper()).idle();
        // Both conditions hold, but the reason is not the power menu.
        assertFalse("not the power menu", locked());
        context().sendBroadcast(powerMenu);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(locked());
    }
}
