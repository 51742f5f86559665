/*
 * Tests the anti-theft screens: power lock, USB stop, water ejector and call forwarding. Each
 * screen is hosted in a fully set-up dashboard, and the test checks stored flags, started intents
 * and services, toasts and the device shadows. The helpers drain started activities, press dialog
 * buttons, idle the main looper and mimic a return from a settings screen by pausing and resuming
 * the dashboard. The Network shadow stands in for the phone's USSD call. It records which request
 * was sent and on which TelephonyManager, then posts a fixed answer through the caller's handler.
 * setUp drains the dashboard's startup activities, so startedActions in a test sees only what that
 * test caused.
 */
package com.zalvarel.atmtpro.dashboard.fragment;

import static com.zalvarel.atmtpro.TestSupport.backend;
import static com.zalvarel.atmtpro.TestSupport.context;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.AlertDialog;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.github.angads25.toggle.widget.LabeledSwitch;
import com.zalvarel.atmtpro.R;
import com.zalvarel.atmtpro.controller.AntiTheftDeviceAdmin;
import com.zalvarel.atmtpro.dashboard.Constants2;
import com.zalvarel.atmtpro.dashboard.MainActivityDashBoard;
import com.zalvarel.atmtpro.dashboard.WalletScreens;
import com.zalvarel.atmtpro.handler.SessionManager;
import com.zalvarel.atmtpro.power_model.AntitheftAccessibilityService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

/** The anti-theft screens, each hosted in the dashboard's frame as the app hosts them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AntiTheftTest.Network.class)
public class AntiTheftTest {
    /**
     * The controller is kept so tests can pause, resume and recreate the dashboard; dashboard is
     * its current activity.
     */
    private ActivityController<MainActivityDashBoard> controller;
    private MainActivityDashBoard dashboard;

    /** The phone network: records the USSD request and answers it. */
    @Implements(TelephonyManager.class)
    public static class Network extends ShadowTelephonyManager {
        /**
         * These static fields carry what the shadow saw back to the test, so the tests that read
         * sent set it to null first.
         */
        static String sent;
        static TelephonyManager sentOn;

        @Implementation
        protected void sendUssdRequest(String ussd, TelephonyManager.UssdResponseCallback callback, Handler handler) {
            sent = ussd;
            // realTelephonyManager is the instance this shadow belongs to, so sentOn tells which
            // subscription's manager made the request.
            sentOn = realTelephonyManager;
            // The answer is posted to the caller's handler instead of being called back directly,
            // so it arrives when that handler's looper runs, as the test's idle does.
            handler.post(() -> callback.onReceiveUssdResponse(realTelephonyManager, ussd, "Voice call forwarding: not active"));
        }
    }

    @Before
    public void setUp() {
        backend();
        // granted on the permission screen before the dashboard, which otherwise asks for it itself
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        controller = Robolectric.buildActivity(MainActivityDashBoard.class).setup();
        dashboard = controller.get();
        // This drains what the dashboard started while being set up, so later calls return only
        // intents the test caused.
        startedActions();
    }

    /**
     * The function receives the dashboard's cl layout for screens whose constructor takes it.
     * commitNow attaches the fragment at once, and the idle runs whatever its creation posted.
     */
    private <T extends Fragment> T open(Function<ConstraintLayout, T> screen) {
        T fragment = screen.apply(dashboard.findViewById(R.id.cl));
        dashboard.getSupportFragmentManager().beginTransaction().replace(R.id.empty_frame, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    private static LabeledSwitch toggle(Fragment fragment, int id) {
        return fragment.requireView().findViewById(id);
    }

    /** The actions of the screens the dashboard was asked to open since the last call. */
    private List<String> startedActions() {
        List<String> actions = new ArrayList<>();
        // Each call removes one intent from the queue, and the loop ends when the queue returns
        // null.
        for (Intent i; (i = shadowOf(dashboard).getNextStartedActivity()) != null; ) {
            actions.add(i.getAction());
        }
        return actions;
    }

    private void answerLatestDialog() {
        // This presses the positive button of the newest alert dialog, then idles so the work the
        // click posted runs before the next assertion.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String nextToastShown() {
        // Idling first shows any toast posted to the main looper before its text is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** The user comes back from a settings screen. */
    private void comeBack() {
        // Pausing and resuming makes the screen check its grants again on resume, as it would
        // after the user returns from settings.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void powerLockAsksForItsGrantsInOrderThenStartsAndStopsItsService() {
        Context context = context();
        LabeledSwitch powerLock = toggle(open(PowerLockActivity1::new), R.id.tb_ShutDownSetting);
        assertFalse(powerLock.isOn());

        powerLock.performClick();
        // The flag is saved as soon as the switch is tapped, before any grant is given.
        assertTrue(SessionManager.isBooleanSet(context, "Power_Lock"));
        answerLatestDialog();
        assertEquals(List.of(Settings.ACTION_ACCESSIBILITY_SETTINGS), startedActions());
        AccessibilityServiceInfo enabled = new AccessibilityServiceInfo();
        // setComponentName is not public on AccessibilityServiceInfo, so it is called by
        // reflection. The enabled list then names the app's own service, so the next resume moves
        // on to the device-admin grant.
        ReflectionHelpers.callInstanceMethod(enabled, "setComponentName",
                ClassParameter.from(ComponentName.class, new ComponentName(context, AntitheftAccessibilityService.class)));
        shadowOf(context.getSystemService(AccessibilityManager.class)).setEnabledAccessibilityServiceList(List.of(enabled));

        comeBack();
        answerLatestDialog();
        // The grants are asked for in a fixed order: accessibility, then device admin, then
        // overlay. Each grant is asked for only after the one before it is in place.
        assertEquals(List.of(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN), startedActions());
        shadowOf(context.getSystemService(DevicePolicyManager.class))
                .setActiveAdmin(new ComponentName(context, AntiTheftDeviceAdmin.class));

        comeBack();
        answerLatestDialog();
        assertEquals(List.of(Settings.ACTION_MANAGE_OVERLAY_PERMISSION), startedActions());
        ShadowSettings.setCanDrawOverlays(true);

        ShadowApplication app = shadowOf(dashboard.getApplication());
        // This empties the queue of services started earlier, so the next one read is the one
        // started once all three grants are given.
        while (app.getNextStartedService() != null) {
            // the dashboard's own services
        }
        comeBack();
        assertEquals("Power Lock Enabled", nextToastShown());
        Intent started = app.getNextStartedService();
        assertEquals(AntitheftAccessibilityService.class.getName(), started.getComponent().getClassName());
        // The service is built from the intent the screen started and given one start command,
        // after which it must have posted a foreground notification.
        AccessibilityService service = Robolectric.buildService(AntitheftAccessibilityService.class, started)
                .create().startCommand(0, 1).get();
        assertNotNull(shadowOf(service).getLastForegroundNotification());

        // A second tap turns power lock off, clears the flag and stops the same service.
        powerLock.performClick();
        assertFalse(SessionManager.isBooleanSet(context, "Power_Lock"));
        assertEquals(AntitheftAccessibilityService.class.getName(), app.getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void cancellingAGrantTurnsPowerLockBackOff() {
        LabeledSwitch powerLock = toggle(open(PowerLockActivity1::new), R.id.tb_ShutDownSetting);
        powerLock.performClick();
        // Pressing the negative button on the first grant dialog undoes the tap.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(powerLock.isOn());
        assertFalse(SessionManager.isBooleanSet(context(), "Power_Lock"));
        assertEquals("Power Lock setup cancelled", nextToastShown());
    }

    @Test
    public void thePowerMenuIsClosedOnlyWhilePowerLockIsOn() {
        AccessibilityService service = Robolectric.buildService(AntitheftAccessibilityService.class).create().get();
        // The power menu is matched by a system UI window-state event with this class name; the
        // second event is another window's.
        AccessibilityEvent powerMenu = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        powerMenu.setPackageName("com.android.systemui");
        powerMenu.setClassName("com.android.systemui.globalactions.GlobalActionsDialogLite");
        AccessibilityEvent otherWindow = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        otherWindow.setClassName("com.android.settings.Settings");

        // With the flag unset, even the power menu causes no action.
        service.onAccessibilityEvent(powerMenu);
        assertEquals(Collections.emptyList(), shadowOf(service).getGlobalActionsPerformed());
        SessionManager.setABoolean(context(), "Power_Lock", true);
        // Once the flag is on, another window still causes no action.
        service.onAccessibilityEvent(otherWindow);
        assertEquals(Collections.emptyList(), shadowOf(service).getGlobalActionsPerformed());
        service.onAccessibilityEvent(powerMenu);
        // getGlobalActionsPerformed accumulates actions, so a single BACK shows that only the
        // power-menu event closed anything.
        assertEquals(List.of(AccessibilityService.GLOBAL_ACTION_BACK), shadowOf(service).getGlobalActionsPerformed());
    }

    @Test
    public void stopUsbKeepsItsStateAcrossReopening() {
        LabeledSwitch usb = toggle(open(cl -> new StopUSBActivity()), R.id.usbConnection);
        assertFalse(usb.isOn());
        usb.performClick();
        // The USB state is stored as the text USB_ON or USB_OFF under USB_NO, and a newly opened
        // screen sets its switch from that value.
        assertEquals("USB_ON", Constants2.getValuePreString("USB_NO", context()));

        usb = toggle(open(cl -> new StopUSBActivity()), R.id.usbConnection);
        assertTrue(usb.isOn());
        usb.performClick();
        assertEquals("USB_OFF", Constants2.getValuePreString("USB_NO", context()));
    }

    @Test
    public void theWaterEjectorVibratesAndLightsUntilTurnedOffAndKeepsItsState() throws Exception {
        PackageManager packageManager = context().getPackageManager();
        shadowOf(packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, false);
        // Without a camera flash, the switch is disabled before anything else is set up.
        assertFalse("no flash: the switch stays off", toggle(open(WaterEjector::new), R.id.tb_water_eject).isEnabled());
        shadowOf(packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        shadowOf(packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        CameraManager cameras = context().getSystemService(CameraManager.class);
        // A camera with id 0 is registered so the screen can turn its torch on and off.
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        Vibrator vibrator = context().getSystemService(Vibrator.class);

        LabeledSwitch eject = toggle(open(WaterEjector::new), R.id.tb_water_eject);
        assertTrue(eject.isEnabled());
        eject.performClick();
        assertTrue(SessionManager.isBooleanSet(context(), "Water_Ejector"));
        assertTrue(shadowOf(vibrator).isVibrating());
        // The pattern waits 0 ms, vibrates 1000 ms and pauses 100 ms. A repeat index of 0 restarts
        // it from the first entry, so it runs until cancelled.
        assertArrayEquals(new long[]{0, 1000, 100}, shadowOf(vibrator).getPattern());
        assertEquals(0, shadowOf(vibrator).getRepeat());
        assertTrue(shadowOf(cameras).getTorchMode("0"));

        // Reopening the screen reads the stored flag, so the switch starts on. Tapping it cancels
        // the vibration and turns the torch off.
        eject = toggle(open(WaterEjector::new), R.id.tb_water_eject);
        assertTrue(eject.isOn());
        eject.performClick();
        assertFalse(SessionManager.isBooleanSet(context(), "Water_Ejector"));
        assertTrue(shadowOf(vibrator).isCancelled());
        assertFalse(shadowOf(cameras).getTorchMode("0"));
    }

    private void answerPermissions(int result) {
        // The request must ask for CALL_PHONE and then READ_PHONE_STATE, in that order.
        ShadowActivity.PermissionsRequest request = shadowOf(dashboard).getLastRequestedPermission();
        assertEquals(List.of(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE),
                List.of(request.requestedPermissions));
        if (result == PackageManager.PERMISSION_GRANTED) {
            // On grant, the permissions are given to the application first, so a later permission
            // check agrees with the results sent.
            shadowOf(dashboard.getApplication()).grantPermissions(request.requestedPermissions);
        }
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, result);
        // The results go to the dashboard, the activity that made the request, and the idle lets
        // its follow-up work run.
        dashboard.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void callForwardingAsksTheNetworkOnSimOneOncePermitted() {
        SubscriptionManager subscriptions = context().getSystemService(SubscriptionManager.class);
        // Two SIMs are set up: subscription 7 in slot 0 and subscription 8 in slot 1.
        shadowOf(subscriptions).setActiveSubscriptionInfos(
                SubscriptionInfoBuilder.newBuilder().setId(7).setSimSlotIndex(0).buildSubscriptionInfo(),
                SubscriptionInfoBuilder.newBuilder().setId(8).setSimSlotIndex(1).buildSubscriptionInfo());
        // The constructor that binds a TelephonyManager to a subscription is not public, so
        // reflection builds one for subscription 7.
        TelephonyManager simOne = ReflectionHelpers.callConstructor(TelephonyManager.class,
                ClassParameter.from(Context.class, context()), ClassParameter.from(int.class, 7));
        Network network = (Network) Shadow.extract(context().getSystemService(TelephonyManager.class));
        // This registers that manager on the default manager's shadow, so a lookup for
        // subscription 7 returns simOne.
        network.setTelephonyManagerForSubscriptionId(7, simOne);
        Network.sent = null;

        open(CallForwarding::new);
        answerPermissions(PackageManager.PERMISSION_GRANTED);
        assertEquals("*#21#", Network.sent);
        // assertSame proves the request went through the slot-0 subscription's manager and not the
        // default one.
        assertSame(simOne, Network.sentOn);
        // The toast repeats the text of the network's answer.
        assertEquals("Voice call forwarding: not active", nextToastShown());
    }

    @Test
    public void callForwardingDeniedShowsTheNoPermissionText() {
        Network.sent = null;
        open(CallForwarding::new);
        answerPermissions(PackageManager.PERMISSION_DENIED);
        assertEquals(context().getString(R.string.nopermission), nextToastShown());
        // When permission is denied, no USSD request reaches the network.
        assertNull(Network.sent);
    }

    @Test
    public void theDashboardComesBackWhenRecreatedWhileCallForwardingIsShown() {
        open(CallForwarding::new);
        // After recreation while call forwarding is shown, the dashboard comes back with
        // ImportFragment in its frame.
        controller.recreate();
        assertTrue(WalletScreens.shown(controller.get()) instanceof ImportFragment);
    }
}
