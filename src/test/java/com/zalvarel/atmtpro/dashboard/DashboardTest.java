/*
 * Exercises the dashboard activity against the stub backend: bottom navigation, the profile's
 * contents, redirection to payment for an expired plan, crash-log upload, the back-press rating
 * dialog, the logout broadcast, the device-admin request, and survival when the messaging token
 * fails. setUp grants READ_PHONE_STATE before each test, as the permission screen would. dashboard
 * builds the activity and then waits until the stored expiry preference equals the user's
 * server-side value, which shows that the user-details refresh has finished. shown drains the main
 * looper before reading whichever fragment sits in empty_frame.
 */
package com.zalvarel.atmtpro.dashboard;

import static com.zalvarel.atmtpro.TestSupport.backend;
import static com.zalvarel.atmtpro.TestSupport.context;
import static com.zalvarel.atmtpro.TestSupport.nextStarted;
import static com.zalvarel.atmtpro.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.zalvarel.atmtpro.R;
import com.zalvarel.atmtpro.TestSupport;
import com.zalvarel.atmtpro.auth_model.ActivitySignIn;
import com.zalvarel.atmtpro.chatbot.ChatbotActivity;
import com.zalvarel.atmtpro.controller.AntiTheftDeviceAdmin;
import com.zalvarel.atmtpro.dashboard.fragment.HomeSetttingsFragment;
import com.zalvarel.atmtpro.dashboard.fragment.ImportFragment;
import com.zalvarel.atmtpro.pages.FragmentProfile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Date;
import java.util.Locale;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    @Before
    public void setUp() {
        backend();
        // granted on the permission screen before the dashboard opens
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    static String inDays(int days) {
        // The long literal keeps days times 86,400,000 ms in long arithmetic: 30 days is
        // 2,592,000,000, which would overflow an int. Negative days give a past date, and
        // dd-MM-yyyy is the same format the stored expiry is compared in.
        return new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date(System.currentTimeMillis() + days * 86_400_000L));
    }

    /** The dashboard as the permission screen opens it, after its user-details refresh arrived. */
    static MainActivityDashBoard dashboard(Store.User user) {
        MainActivityDashBoard dashboard = Robolectric.buildActivity(MainActivityDashBoard.class).setup().get();
        // The test changes the server's expiry after sign-in, so equality here can only come from
        // the dashboard's own refresh. user.subscriptionExpiryDate must not be null, or equals
        // throws.
        waitFor(() -> user.subscriptionExpiryDate.equals(Constants2.getValuePreString("PlanDate_expriyDate", context())));
        return dashboard;
    }

    static Fragment shown(MainActivityDashBoard dashboard) {
        // Idling runs pending fragment transactions, so findFragmentById sees the fragment just
        // committed rather than the previous one.
        shadowOf(Looper.getMainLooper()).idle();
        return dashboard.getSupportFragmentManager().findFragmentById(R.id.empty_frame);
    }

    static String text(Fragment fragment, int id) {
        return ((TextView) fragment.requireView().findViewById(id)).getText().toString();
    }

    @Test
    public void theBottomNavigationShowsEachScreenAndTheProfileTheStoredUser() throws Exception {
        Store.User user = TestSupport.newUser("secret12");
        user.emergencyContact1 = "98111111";
        user.emergencyContactName1 = "Ravi";
        user.emergencyContact2 = "98222222";
        user.subscriptionExpiryDate = inDays(30);
        nextStarted(TestSupport.signIn(user.mobile, "secret12"));
        // Sign-in stored the 30-day date; raising it to 40 afterwards means the profile's expiry
        // check below passes only if the dashboard fetched the user again.
        user.subscriptionExpiryDate = inDays(40);
        MainActivityDashBoard dashboard = dashboard(user);
        // On a first run the dashboard starts the contact screen, and nextStarted consumes that
        // intent.
        assertEquals(AddContact.class.getName(), nextStarted(dashboard).getComponent().getClassName());
        assertTrue(shown(dashboard) instanceof ImportFragment);

        BottomNavigationView navigation = dashboard.findViewById(R.id.bottom_navi);
        navigation.setSelectedItemId(R.id.action_settings);
        assertTrue(shown(dashboard) instanceof HomeSetttingsFragment);
        navigation.setSelectedItemId(R.id.home);
        assertTrue(shown(dashboard) instanceof ImportFragment);
        navigation.setSelectedItemId(R.id.plan);
        // The plan item starts the chatbot activity instead of swapping the fragment.
        assertEquals(ChatbotActivity.class.getName(), nextStarted(dashboard).getComponent().getClassName());
        dashboard.findViewById(R.id.profile_image).performClick();
        Fragment profile = shown(dashboard);
        assertTrue(profile instanceof FragmentProfile);
        assertEquals(user.name, text(profile, R.id.txtxName));
        assertEquals(user.mobile, text(profile, R.id.phone));
        assertEquals(user.email, text(profile, R.id.txtEmail));
        assertEquals(user.subscriptionExpiryDate, text(profile, R.id.txtExpiryDate));
        // Contact 1 is shown as name then number; contact 2 has no name set, so only its number
        // appears.
        assertEquals("Ravi 98111111", text(profile, R.id.txtFriend1));
        assertEquals("98222222", text(profile, R.id.txtFriend2));
        // Any queued start would fail this check, so an unexpired plan must not send the user to
        // payment.
        assertNull("a running plan opens no payment", shadowOf(dashboard).getNextStartedActivity());
    }

    @Test
    public void aPlanThatExpiredSinceSignInOpensThePayment() throws Exception {
        Store.User user = WalletScreens.signedIn(0);
        // The plan is made expired only after sign-in, so only the dashboard's refresh sees
        // yesterday's date.
        user.subscriptionExpiryDate = inDays(-1);
        // Marking the first run as done keeps the contact screen from being started, so the next
        // started activity is the payment screen.
        PreferenceManager.getDefaultSharedPreferences(context()).edit().putBoolean("FIRSTRUN", false).apply();
        MainActivityDashBoard dashboard = dashboard(user);
        assertEquals(PaymentActivity.class.getName(), nextStarted(dashboard).getComponent().getClassName());
    }

    @Test
    public void anUncaughtCrashIsStoredThenUploadedAndClearedAndKeptWhenTheUploadFails() throws Exception {
        Store.User user = WalletScreens.signedIn(0);
        // The assertions below expect an uncaught exception on any thread to have its stack trace
        // saved under CRASH_ERROR; join waits for that handling before the preference is read.
        Thread crash = new Thread(() -> {
            throw new IllegalStateException("boom");
        });
        crash.start();
        crash.join();
        String trace = Constants2.getValuePreString("CRASH_ERROR", context());
        assertTrue(trace, trace.startsWith("java.lang.IllegalStateException: boom\n\tat "));
        Robolectric.buildActivity(MainActivityDashBoard.class).setup();
        // Opening a dashboard uploads the saved trace, and the preference becomes empty once the
        // upload succeeds; the server stores the trace trimmed.
        waitFor(() -> Constants2.getValuePreString("CRASH_ERROR", context()).isEmpty());
        assertEquals(trace.trim(), user.crashLogs.get(0));

        Constants2.setValuePreString("CRASH_ERROR", "second crash", context());
        // An expired token makes the upload fail with "Unauthenticated."; the trace must stay
        // saved and the server must still hold only the first log.
        Constants2.setValuePreString("token", "expired-token", context());
        // The toast count is taken first, so the wait fires on a new toast rather than on one
        // shown earlier.
        int toasts = ShadowToast.shownToastCount();
        Robolectric.buildActivity(MainActivityDashBoard.class).setup();
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("Unauthenticated.", ShadowToast.getTextOfLatestToast());
        assertEquals("second crash", Constants2.getValuePreString("CRASH_ERROR", context()));
        assertEquals(1, user.crashLogs.size());
    }

    @Test
    public void backAtTheRootAsksForARatingAndTheLogoutBroadcastEndsAtSignIn() throws Exception {
        Store.User user = WalletScreens.signedIn(0);
        ActivityController<MainActivityDashBoard> controller = Robolectric.buildActivity(MainActivityDashBoard.class).setup();
        MainActivityDashBoard dashboard = controller.get();
        // This consumes the first run's contact-screen intent, so the later check sees the intent
        // started by the rating button.
        shadowOf(dashboard).getNextStartedActivity(); // the first run's contact screen
        dashboard.onBackPressed();
        AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Rate Us", shadowOf(rate).getTitle().toString());
        rate.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button starts an ACTION_VIEW intent, and the dashboard keeps running.
        assertEquals(Intent.ACTION_VIEW, shadowOf(dashboard).getNextStartedActivity().getAction());
        assertFalse(dashboard.isFinishing());

        // The "LOGOUT_SCHEMA_UPDATE" local broadcast finishes the dashboard, empties the stored
        // token and starts sign-in, which is recorded on the application's shadow rather than the
        // activity's.
        LocalBroadcastManager.getInstance(dashboard).sendBroadcast(new Intent("LOGOUT_SCHEMA_UPDATE"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dashboard.isFinishing());
        assertEquals("", Constants2.getValuePreString("token", context()));
        Intent signIn = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActivitySignIn.class.getName(), signIn.getComponent().getClassName());
    }

    @Test
    public void theDashboardAsksToBeDeviceAdminUntilItIsAndThenPermitsItsLockTask() throws Exception {
        WalletScreens.signedIn(0);
        DevicePolicyManager policy = context().getSystemService(DevicePolicyManager.class);
        ComponentName admin = new ComponentName(context(), AntiTheftDeviceAdmin.class);
        // With the admin removed, the dashboard asks for it. The loop drains every started intent
        // and keeps only ACTION_ADD_DEVICE_ADMIN ones, so the assertion requires exactly one
        // request, for AntiTheftDeviceAdmin.
        policy.removeActiveAdmin(admin);
        MainActivityDashBoard dashboard = Robolectric.buildActivity(MainActivityDashBoard.class).setup().get();
        List<ComponentName> asked = new ArrayList<>();
        for (Intent i; (i = shadowOf(dashboard).getNextStartedActivity()) != null; ) {
            if (DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN.equals(i.getAction())) {
                asked.add(i.getParcelableExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN));
            }
        }
        assertEquals(List.of(admin), asked);

        // Once the component is device owner, a new dashboard starts nothing, and lock task is
        // permitted for this package.
        shadowOf(policy).setDeviceOwner(admin);
        dashboard = Robolectric.buildActivity(MainActivityDashBoard.class).setup().get();
        assertNull(shadowOf(dashboard).getNextStartedActivity());
        assertTrue(policy.isLockTaskPermitted(context().getPackageName()));
    }

    @Test
    public void theDashboardStaysUpWhenTheMessagingTokenCannotBeFetched() throws Exception {
        WalletScreens.signedIn(0);
        // The static failure field makes the token fetch fail with this IOException. The finally
        // block clears it because the static would otherwise carry over into later tests.
        FirebaseMessaging.failure = new IOException("SERVICE_NOT_AVAILABLE");
        try {
            MainActivityDashBoard dashboard = Robolectric.buildActivity(MainActivityDashBoard.class).setup().get();
            assertTrue(shown(dashboard) instanceof ImportFragment);
            assertFalse(dashboard.isFinishing());
        } finally {
            FirebaseMessaging.failure = null;
        }
    }
}
