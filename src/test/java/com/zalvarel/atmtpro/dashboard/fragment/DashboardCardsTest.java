/*
 * Taps each card on the dashboard's home and settings tabs and checks where it leads: a started
 * activity, named by the next intent's component, or a fragment placed in empty_frame. tap skips
 * permission-request intents, so a card that only asks for a permission counts as opening a
 * fragment. For a fragment, tap waits 1.5 seconds so the screen's own server calls can answer,
 * then pops back to the tab before the next card is tapped. The last test drives the refer dialog,
 * the language choice and the slide-to-log-out sheet, and checks the stored values and the screen
 * started afterwards.
 */
package com.zalvarel.atmtpro.dashboard.fragment;

import static com.zalvarel.atmtpro.TestSupport.backend;
import static com.zalvarel.atmtpro.TestSupport.context;
import static com.zalvarel.atmtpro.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zalvarel.atmtpro.R;
import com.zalvarel.atmtpro.antivirus_model.IntroActivity;
import com.zalvarel.atmtpro.auth_model.ActivitySignIn;
import com.zalvarel.atmtpro.auth_model.PermissionActivity;
import com.zalvarel.atmtpro.chatbot.ChatbotActivity;
import com.zalvarel.atmtpro.dashboard.Constants2;
import com.zalvarel.atmtpro.dashboard.MainActivityDashBoard;
import com.zalvarel.atmtpro.dashboard.PaymentActivity;
import com.zalvarel.atmtpro.dashboard.WalletScreens;
import com.zalvarel.atmtpro.dashboard.conversion_rate.ComGraphActivity;
import com.zalvarel.atmtpro.dashboard.fragment.wallets_conversion.WalletsNConversionFragment;
import com.zalvarel.atmtpro.pages.FragmentAddContact1;
import com.zalvarel.atmtpro.pages.FragmentAppLock;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import stubserver.Store;

/** The home and settings tabs' cards, reached from the dashboard's bottom navigation. */
@RunWith(RobolectricTestRunner.class)
public class DashboardCardsTest {
    private MainActivityDashBoard dashboard;
    private Store.User user;

    @Before
    public void setUp() throws Exception {
        backend();
        // granted on the permission screen before the dashboard opens
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The user starts with 120 points, which the refer dialog later shows.
        user = WalletScreens.signedIn(120);
        dashboard = Robolectric.buildActivity(MainActivityDashBoard.class).setup().get();
        shadowOf(dashboard).getNextStartedActivity(); // the first run's contact screen
    }

    private Fragment shown() {
        // Idling first applies fragment transactions still queued on the main looper, so the
        // fragment returned is the current one.
        shadowOf(Looper.getMainLooper()).idle();
        return dashboard.getSupportFragmentManager().findFragmentById(R.id.empty_frame);
    }

    /** Taps the card of the current tab and returns what it opened: a started screen or a fragment. */
    private Object tap(int card) {
        shown().requireView().findViewById(card).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Intent started; (started = shadowOf(dashboard).getNextStartedActivity()) != null; ) {
            // Permission-request intents are skipped, and the first other intent is the card's
            // result. If the queue empties without one, the card opened a fragment.
            if (!PackageManager.ACTION_REQUEST_PERMISSIONS.equals(started.getAction())) {
                return started;
            }
        }
        Fragment opened = shown();
        // let the screen's own server calls answer while it is shown, as a user would, then go back
        long settled = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > settled);
        // This returns to the tab's fragment, so the next tap finds its card in the shown view.
        dashboard.getSupportFragmentManager().popBackStackImmediate();
        return opened;
    }

    private static String screen(Object opened) {
        // Both outcomes come down to a class name: the intent's target component, or the opened
        // fragment's class.
        return opened instanceof Intent ? ((Intent) opened).getComponent().getClassName() : opened.getClass().getName();
    }

    @Test
    public void eachHomeCardOpensItsFeature() {
        assertEquals(PowerLockActivity1.class.getName(), screen(tap(R.id.card_item)));
        assertEquals(StopUSBActivity.class.getName(), screen(tap(R.id.card_item1)));
        assertEquals(WaterEjector.class.getName(), screen(tap(R.id.card_item3)));
        assertEquals(CallForwarding.class.getName(), screen(tap(R.id.card_item5)));
        assertEquals(FragmentAddContact1.class.getName(), screen(tap(R.id.card_item6)));
        assertEquals(IntroActivity.class.getName(), screen(tap(R.id.card_multi_fun)));
    }

    @Test
    public void eachSettingsCardOpensItsScreenOrLink() {
        ((com.google.android.material.bottomnavigation.BottomNavigationView) dashboard.findViewById(R.id.bottom_navi))
                .setSelectedItemId(R.id.action_settings);
        // Selecting the settings item replaces the home tab's fragment with the settings fragment.
        assertTrue(shown() instanceof HomeSetttingsFragment);
        assertEquals(AddBankFragment.class.getName(), screen(tap(R.id.add_bak)));
        assertEquals(WalletsNConversionFragment.class.getName(), screen(tap(R.id.plan)));
        assertEquals(ComGraphActivity.class.getName(), screen(tap(R.id.app_conversion)));
        assertEquals(FragmentAppLock.class.getName(), screen(tap(R.id.app_lock)));
        assertEquals(PaymentActivity.class.getName(), screen(tap(R.id.app_plan)));
        assertEquals(PermissionActivity.class.getName(), screen(tap(R.id.cv_permission)));
        Intent share = (Intent) tap(R.id.cv_share);
        // The share card starts a chooser, and the send intent is the one carried in its
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_SEND, share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());
        // The rating, feedback and privacy links are checked only by the prefix or suffix of their
        // data URI.
        assertTrue(((Intent) tap(R.id.cv_rating)).getDataString().startsWith("https://play.google.com/"));
        assertTrue(((Intent) tap(R.id.cv_feedback)).getDataString().startsWith("https://docs.google.com/forms/"));
        assertTrue(((Intent) tap(R.id.cv_pp)).getDataString().endsWith("/privacy-policy"));
    }

    @Test
    public void referAndEarnLanguageAndLogoutDoTheirWork() {
        ((com.google.android.material.bottomnavigation.BottomNavigationView) dashboard.findViewById(R.id.bottom_navi))
                .setSelectedItemId(R.id.action_settings);
        shown().requireView().findViewById(R.id.cv_refer).performClick();
        AlertDialog refer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(user.referralCode, ((TextView) refer.findViewById(R.id.tv_code)).getText().toString());
        assertTrue(((TextView) refer.findViewById(R.id.tv_points)).getText().toString().contains("120"));
        // Tapping copy puts the same referral code on the system clipboard.
        refer.findViewById(R.id.tv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) context().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(user.referralCode, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        refer.dismiss();

        shown().requireView().findViewById(R.id.cv_lang).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnHindi).performClick();
        assertEquals("hi", Constants2.getValuePreString("LANGUAGE", context()));
        // An activity created after choosing Hindi uses the hi locale stored under LANGUAGE.
        ChatbotActivity chatbot = Robolectric.buildActivity(ChatbotActivity.class).setup().get();
        assertEquals("hi", chatbot.getResources().getConfiguration().getLocales().get(0).getLanguage());

        shown().requireView().findViewById(R.id.cv_logout).performClick();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        ((SeekBar) sheet.findViewById(R.id.seekBar1)).setProgress(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(dashboard.isFinishing());
        assertEquals("", Constants2.getValuePreString("token", context()));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Other activities may be started at application level before it, so they are skipped
        // until the sign-in screen is found.
        while (next != null && !ActivitySignIn.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(ActivitySignIn.class.getName(), next.getComponent().getClassName());
    }
}
