/*
 * Robolectric tests for AtmtHome, opened after signing in a user whose subscription is still
 * running. open() builds and resumes the activity and drains the main looper. select() drives the
 * navigation drawer the way a tap would, and opened() returns the class of the activity the tap
 * started. The tests cover drawer pages and toolbar titles, the logout slider, the back-press
 * confirmation, the first-run info dialog, the device-admin request, and the options-menu intents
 * both when an app can handle them and when none can.
 */
package com.zalvarel.atmtpro.pages;

import static com.zalvarel.atmtpro.TestSupport.context;
import static com.zalvarel.atmtpro.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.zalvarel.atmtpro.R;
import com.zalvarel.atmtpro.TestSupport;
import com.zalvarel.atmtpro.auth_model.ActivitySignIn;
import com.zalvarel.atmtpro.auth_model.PermissionActivity;
import com.zalvarel.atmtpro.common_model.FragmentHome;
import com.zalvarel.atmtpro.controller.AntiTheftDeviceAdmin;
import com.zalvarel.atmtpro.dashboard.AddContact;
import com.zalvarel.atmtpro.dashboard.Constants2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class AtmtHomeTest {
    private AtmtHome home;

    /** A user whose subscription runs, signed in through the sign-in screen. */
    public static Store.User signInSubscriber() throws Exception {
        Store.User user = TestSupport.newUser("secret1");
        // The expiry is 30 days ahead: 30L * 24 * 3600 * 1000 = 2,592,000,000 ms. The long literal
        // matters because this exceeds Integer.MAX_VALUE (2,147,483,647) and would overflow as an
        // int.
        user.subscriptionExpiryDate = new SimpleDateFormat("dd-MM-yyyy", Locale.US)
                .format(new Date(System.currentTimeMillis() + 30L * 24 * 3600 * 1000));
        Activity signIn = TestSupport.signIn(user.mobile, "secret1");
        // Sign-in must lead to PermissionActivity; otherwise the user was not accepted.
        assertEquals(PermissionActivity.class.getName(), nextStarted(signIn).getComponent().getClassName());
        return user;
    }

    @Before
    public void setUp() throws Exception {
        // sign-in leaves an active device admin, as a user who granted the request
        signInSubscriber();
    }

    /**
     * setup() runs create, start and resume; idling afterwards lets posted work, such as dialogs
     * and fragment commits, finish.
     */
    private AtmtHome open() {
        home = Robolectric.buildActivity(AtmtHome.class).setup().get();
        idle();
        return home;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * performIdentifierAction fires the same selection handler a drawer tap would.
     */
    private void select(int item) {
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        idle();
    }

    private String title() {
        return ((Toolbar) home.findViewById(R.id.toolbar)).getTitle().toString();
    }

    private Fragment page() {
        // The current page is whatever fragment sits in the empty_frame container.
        return home.getSupportFragmentManager().findFragmentById(R.id.empty_frame);
    }

    /**
     * For drawer items that open another screen rather than swapping a fragment.
     */
    private String opened(int item) {
        select(item);
        return nextStarted(home).getComponent().getClassName();
    }

    @Test
    public void opensOnHomeAndTheDrawerShowsEachPageOrOpensItsScreen() {
        open();
        assertTrue(page() instanceof FragmentHome);
        assertEquals("ATMT PRO", title());

        select(R.id.nav_profile);
        assertTrue(page() instanceof FragmentProfile);
        assertEquals("PROFILE", title());
        select(R.id.nav_terms);
        assertTrue(page() instanceof FragmentTermOfUse);
        assertEquals("ATMT Terms", title());
        assertTrue(home.findViewById(R.id.empty_frame).isShown());
        // home again is taken back off the stack, not stacked a second time
        select(R.id.nav_home);
        assertTrue(page() instanceof FragmentHome);
        assertEquals("ATMT PRO", title());
        // After profile, then terms, then home, exactly one entry remains on the back stack.
        assertEquals(1, home.getSupportFragmentManager().getBackStackEntryCount());

        assertEquals(AddContact.class.getName(), opened(R.id.nav_contact));
        assertEquals(FragmentAppLock.class.getName(), opened(R.id.nav_lock));
        assertEquals(FragmentHelpMe.class.getName(), opened(R.id.nav_help));
        assertEquals(UpdateAppActivity.class.getName(), opened(R.id.nav_update));
    }

    @Test
    public void theLogoutSliderLogsOutOnlyAtTheEnd() {
        open();
        select(R.id.nav_logout);
        Dialog sheet = ShadowDialog.getLatestDialog();
        SeekBar slider = sheet.findViewById(R.id.seekBar1);

        // Releasing the slider at 60 is short of the end, so it springs back to 0 and the activity
        // stays open.
        slider.setProgress(60);
        shadowOf(slider).getOnSeekBarChangeListener().onStopTrackingTouch(slider);
        assertEquals(0, slider.getProgress());
        assertFalse(home.isFinishing());

        // Reaching 100 starts the logout, and the progress view becomes visible at once.
        slider.setProgress(100);
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.progress).getVisibility());
        // Advancing the clock three seconds lets the delayed logout run: the sheet closes, the
        // saved token is cleared to an empty string, and sign-in is started.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        assertFalse(sheet.isShowing());
        assertTrue(home.isFinishing());
        assertEquals("", Constants2.getValuePreString("token", context()));
        assertEquals(ActivitySignIn.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    @Test
    public void backAsksBeforeClosingAndCancelKeepsTheScreen() {
        open();
        select(R.id.nav_profile);
        home.onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        // Pressing no dismisses the dialog and keeps the current page in place.
        ask.findViewById(R.id.no_btn).performClick();
        assertFalse(ask.isShowing());
        assertFalse(home.isFinishing());
        assertTrue(page() instanceof FragmentProfile);

        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void theInfoDialogShowsOnceOnTheFirstRunWithOrWithoutPhoneState() {
        // Counts the dialogs already shown during sign-in, so only the ones home adds are
        // compared.
        int signInDialogs = ShadowDialog.getShownDialogs().size();
        // READ_PHONE_STATE only decides whether the SIM details are read
        open();
        assertEquals(signInDialogs + 1, ShadowDialog.getShownDialogs().size());
        Dialog info = ShadowDialog.getLatestDialog();
        assertEquals(context().getString(R.string.info_message), ((TextView) info.findViewById(R.id.textView)).getText().toString());
        info.findViewById(R.id.submitButton).performClick();
        assertFalse(info.isShowing());

        shadowOf((Application) context()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // A second open, now with phone-state access, adds no further dialog, so the info dialog
        // appears only once.
        open();
        assertEquals(signInDialogs + 1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void withoutAnActiveAdminTheHomeAsksToAddTheAppsDeviceAdmin() {
        ComponentName admin = new ComponentName(context(), AntiTheftDeviceAdmin.class);
        DevicePolicyManager policy = context().getSystemService(DevicePolicyManager.class);
        // Removes the admin that sign-in activated, so home must ask for it.
        policy.removeActiveAdmin(admin);
        open();
        Intent ask = nextStarted(home);
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, ask.getAction());
        assertEquals(admin, ask.getParcelableExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN));

        // an active admin that is not the device owner is not asked again, and the home opens
        shadowOf(policy).setActiveAdmin(admin);
        open();
        // With an active admin, home starts no activity and stays on its home page.
        assertNull(shadowOf(home).getNextStartedActivity());
        assertTrue(page() instanceof FragmentHome);
    }

    /**
     * Fires a toolbar options item and returns the intent it started.
     */
    private Intent fromMenu(int item) {
        ((Toolbar) home.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(item, 0);
        return nextStarted(home);
    }

    @Test
    public void theOptionsMenuSendsShareFeedbackRateAndSettingsIntents() {
        open();
        Intent share = fromMenu(R.id.action_share);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The share text carries the app's download link.
        assertEquals("https://www.apphub.example/app.apk", send.getStringExtra(Intent.EXTRA_TEXT));

        Intent feed = fromMenu(R.id.action_feed);
        assertEquals(Intent.ACTION_VIEW, feed.getAction());
        assertEquals("docs.google.com", feed.getData().getHost());
        Intent rate = fromMenu(R.id.action_rate);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("play.google.com", rate.getData().getHost());
        Intent settings = fromMenu(R.id.action_settings);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.zalvarel.atmtpro", settings.getDataString());
    }

    @Test
    public void linksNoAppCanOpenAreToldAndSettingsFailsQuietly() {
        open();
        // checkActivities(true) makes startActivity throw ActivityNotFoundException when no
        // installed activity matches the intent.
        shadowOf((Application) context()).checkActivities(true);
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.action_feed, 0);
        // The toast text keeps its leading space.
        assertEquals(" unable to open link", ShadowToast.getTextOfLatestToast());
        toolbar.getMenu().performIdentifierAction(R.id.action_rate, 0);
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
        toolbar.getMenu().performIdentifierAction(R.id.action_settings, 0);
        // The settings item shows no particular toast, and the activity does not finish.
        assertFalse(home.isFinishing());
    }
}
