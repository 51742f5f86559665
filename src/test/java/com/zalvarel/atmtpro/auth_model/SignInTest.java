/*
 * Robolectric tests of the start screen's sign-in, the sign-up and forgot-password screens, the
 * help chat link and what sign-in stores in the app's preferences. They run against the backend
 * replacement's Store, which lives for the whole test run. Each account therefore gets its own
 * number from newMobile, or from newUser, so no test finds another's data. TestSupport.signIn
 * makes the app an active device admin, types the form and taps sign in; nextStarted then waits
 * for the screen it went to.
 */
package com.zalvarel.atmtpro.auth_model;

import static com.zalvarel.atmtpro.TestSupport.backend;
import static com.zalvarel.atmtpro.TestSupport.context;
import static com.zalvarel.atmtpro.TestSupport.nextStarted;
import static com.zalvarel.atmtpro.TestSupport.nextToast;
import static com.zalvarel.atmtpro.TestSupport.signIn;
import static com.zalvarel.atmtpro.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.zalvarel.atmtpro.R;
import com.zalvarel.atmtpro.TestSupport;
import com.zalvarel.atmtpro.dashboard.Constants2;
import com.zalvarel.atmtpro.dashboard.PaymentActivity;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.io.IOException;
import java.util.Date;
import java.util.Locale;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    @Before
    public void setUp() {
        // The backend must be up before any screen loads Constants2.
        backend();
    }

    /**
     * Sets the text directly; no key events are sent.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void startShowsTheSignInForm() throws Exception {
        Activity start = TestSupport.launch();
        assertTrue(start instanceof ActivitySignIn);
        for (int id : new int[]{R.id.edt_username, R.id.edt_password, R.id.button, R.id.tv_regi, R.id.tv_forgot_pass}) {
            assertTrue(start.findViewById(id).isShown());
        }
    }

    @Test
    public void anIncompleteFormShowsTheFieldErrorAndSendsNothing() throws Exception {
        Activity start = TestSupport.launch();
        EditText mobile = start.findViewById(R.id.edt_username);
        EditText password = start.findViewById(R.id.edt_password);
        View button = start.findViewById(R.id.button);

        // Checks run in order and stop at the first failure: an empty mobile, then a number too
        // short, then the password.
        button.performClick();
        assertEquals("Please Enter Mobile No.", mobile.getError().toString());
        mobile.setText("98765432");
        // Eight digits are refused, while the nine-digit "987654321" passes on to the password
        // check.
        button.performClick();
        assertEquals("Invalid Mobile No", mobile.getError().toString());
        mobile.setText("987654321");
        button.performClick();
        assertEquals("Please Enter Password", password.getError().toString());
        // No dialog at all means no request was started.
        assertNull("no request was started", ShadowDialog.getLatestDialog());
    }

    @Test
    public void aUserMadeBySignUpSignsInAndWithoutSubscriptionIsAskedToPay() throws Exception {
        String mobile = TestSupport.newMobile();
        Activity start = TestSupport.launch();
        start.findViewById(R.id.tv_regi).performClick();
        Intent toSignUp = shadowOf(start).getNextStartedActivity();
        assertEquals(ActivitySignUp.class.getName(), toSignUp.getComponent().getClassName());
        Activity signUp = Robolectric.buildActivity(ActivitySignUp.class, toSignUp).setup().get();
        type(signUp, R.id.edt_name, "Binod Thapa");
        type(signUp, R.id.edt_mobile, mobile);
        type(signUp, R.id.edt_email, "binod@example.com");
        type(signUp, R.id.edt_password, "secret12");
        signUp.findViewById(R.id.btn_sign_up).performClick();
        // The sign-up screen finishes only after the backend accepts the account.
        waitFor(signUp::isFinishing);

        Activity signIn = signIn(mobile, "secret12");
        // A new account has no subscription, so a successful sign-in goes to payment.
        assertEquals(PaymentActivity.class.getName(), nextStarted(signIn).getComponent().getClassName());
        String token = Constants2.getValuePreString("token", context());
        // The stored token must resolve to the account just made.
        Store.User user = backend().store.byToken(token);
        assertEquals(mobile, user.mobile);
        assertEquals("Binod Thapa", Constants2.getValuePreString("FIRSTNAME", context()));
        assertEquals("binod@example.com", Constants2.getValuePreString("EMAIL", context()));
        assertEquals(user.referralCode, Constants2.getValuePreString("REFERRAL", context()));
    }

    @Test
    public void anExpiredSubscriptionIsAskedToPay() throws Exception {
        Store.User user = TestSupport.newUser("secret12");
        // 86,400,000 ms is one day, so the expiry was yesterday, in the backend's dd-MM-yyyy form.
        user.subscriptionExpiryDate = new SimpleDateFormat("dd-MM-yyyy", Locale.US)
                .format(new Date(System.currentTimeMillis() - 86_400_000L));
        Activity signIn = signIn(user.mobile, "secret12");
        assertEquals(PaymentActivity.class.getName(), nextStarted(signIn).getComponent().getClassName());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() throws Exception {
        Store.User user = TestSupport.newUser("secret12");
        Activity signIn = signIn(user.mobile, "wrong-one");
        // The toast text comes from the backend's answer, not from the app.
        assertEquals("Invalid mobile number or password.", nextToast());
        assertNull(shadowOf(signIn).getNextStartedActivity());
        // An empty token means the failed sign-in stored no session.
        assertEquals("", Constants2.getValuePreString("token", context()));
    }

    @Test
    public void forgotPasswordSetsANewPasswordForTheMatchingAccount() throws Exception {
        Store.User user = TestSupport.newUser("secret12");
        Activity start = TestSupport.launch();
        start.findViewById(R.id.tv_forgot_pass).performClick();
        Intent toForgot = shadowOf(start).getNextStartedActivity();
        Activity forgot = Robolectric.buildActivity(ActivtyForgot.class, toForgot).setup().get();
        type(forgot, R.id.edt_mobile, user.mobile);
        type(forgot, R.id.edt_email, "someone.else@example.com");
        type(forgot, R.id.edt_password, "newpass1");
        forgot.findViewById(R.id.btn_reset).performClick();
        // A mobile with the wrong email is refused, and the screen stays open for another try.
        assertEquals("No account has this mobile and email.", nextToast());
        assertTrue(!forgot.isFinishing());

        type(forgot, R.id.edt_email, user.email);
        forgot.findViewById(R.id.btn_reset).performClick();
        waitFor(forgot::isFinishing);
        Activity signIn = signIn(user.mobile, "newpass1");
        // Reaching payment proves the new password now signs in.
        assertEquals(PaymentActivity.class.getName(), nextStarted(signIn).getComponent().getClassName());
    }

    @Test
    public void theWhatsAppButtonOpensTheHelpChat() throws Exception {
        Activity start = TestSupport.launch();
        start.findViewById(R.id.buttonwhatsapp).performClick();
        Intent chat = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        // Boolean.valueOf(true) is the cached Boolean.TRUE, so the identity check holds.
        assertSame(true, chat.getData().toString().startsWith("https://api.whatsapp.com/send?phone="));
    }

    @Test
    public void aSignInKeepsNoPasswordInThePhonesStore() throws Exception {
        Store.User user = TestSupport.newUser("secret12");
        // Waiting for the next screen makes sure sign-in has written its preferences.
        nextStarted(signIn(user.mobile, "secret12"));
        assertEquals(user.mobile, Constants2.getValuePreString("MOBILE", context()));
        // Scans every stored value in the app's preference file for the plain password.
        assertTrue(context().getSharedPreferences(Constants2.PREFS, Context.MODE_PRIVATE).getAll().values().stream()
                .noneMatch("secret12"::equals));
    }

    @Test
    public void theStartStaysUpWhenTheMessagingTokenCannotBeFetched() throws Exception {
        // A static failure that the messaging token request reports; the finally block clears it
        // for later tests.
        FirebaseMessaging.failure = new IOException("SERVICE_NOT_AVAILABLE");
        try {
            Activity start = TestSupport.launch();
            // Runs the token callback, so the failure is delivered before the checks.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(start.findViewById(R.id.button).isShown());
            assertEquals("", Constants2.getValuePreString("FCM_TOKEN", context()));
        } finally {
            FirebaseMessaging.failure = null;
        }
    }
}
