/*
 * Follows a signed-in user to a subscription: the packages listed on PaymentActivity, activation
 * codes, online payment, and the permission screen that leads on to the dashboard. The tests show
 * that MOBILE_PREFIX selects the payment route, with "977" opening eSewa and "91" with a key
 * opening the Razorpay checkout. setUp saves the static prefix and key that tests overwrite, and
 * restore puts them back so no test leaks its settings into another. paymentScreen signs a new
 * user in, builds PaymentActivity from the started intent and waits until the package list has
 * laid-out rows.
 */
package com.zalvarel.atmtpro.dashboard;

import static com.zalvarel.atmtpro.TestSupport.backend;
import static com.zalvarel.atmtpro.TestSupport.nextStarted;
import static com.zalvarel.atmtpro.TestSupport.nextToast;
import static com.zalvarel.atmtpro.TestSupport.signIn;
import static com.zalvarel.atmtpro.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.f1soft.esewasdk.ui.ESewaPaymentActivity;
import com.zalvarel.atmtpro.R;
import com.zalvarel.atmtpro.TestSupport;
import com.zalvarel.atmtpro.auth_model.PermissionActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import stubserver.PaymentApi;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {
    private String prefix;
    private String key;

    @Before
    public void setUp() {
        backend();
        // Razorpay's checkout waits on AsyncTask's serial executor for this binding, which the host
        // never connects; refuse it, as a phone without Play services does.
        shadowOf(RuntimeEnvironment.getApplication())
                .declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        // Saving the two statics here lets the @After method undo a test's changes even when that
        // test fails partway.
        prefix = Constants2.MOBILE_PREFIX;
        key = Constants2.PAYMENT_KEY;
    }

    @After
    public void restore() {
        Constants2.MOBILE_PREFIX = prefix;
        Constants2.PAYMENT_KEY = key;
    }

    /** A new user without subscription signs in and lands on the payment screen, packages loaded. */
    private static PaymentActivity paymentScreen(Store.User user) throws Exception {
        Intent next = nextStarted(signIn(user.mobile, "secret12"));
        // A user with no subscription is sent to PaymentActivity after sign-in.
        assertEquals(PaymentActivity.class.getName(), next.getComponent().getClassName());
        // Building the activity from the started intent gives it the same extras the app passed.
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, next).setup().get();
        RecyclerView rv = payment.findViewById(R.id.rv);
        // The test waits for both an adapter and a laid-out child, since the packages arrive from
        // the server after setup.
        waitFor(() -> rv.getAdapter() != null && rv.getChildCount() > 0);
        return payment;
    }

    private static String monthsFromToday(int months) {
        Calendar end = Calendar.getInstance();
        // Calendar.add(MONTH) keeps the day of month but clamps it to the end of a shorter month;
        // for example, 31 January plus 1 gives 28 or 29 February.
        end.add(Calendar.MONTH, months);
        return new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(end.getTime());
    }

    @Test
    public void withoutSubscriptionThePaymentScreenListsTheServersPackagesInTwoTabs() throws Exception {
        PaymentActivity payment = paymentScreen(TestSupport.newUser("secret12"));
        Spinner spinner = payment.findViewById(R.id.sp_subscription);
        RecyclerView rv = payment.findViewById(R.id.rv);
        // The server's three packages give three spinner entries and three list rows, and entry 1
        // reads "One year 599 / year".
        assertEquals(3, spinner.getAdapter().getCount());
        assertEquals("One year 599 / year", spinner.getAdapter().getItem(1).toString());
        assertEquals(3, rv.getAdapter().getItemCount());

        // cl_w and cl_all act as two tabs: cl_w shows the code field and hides the online button,
        // and cl_all shows the online button again.
        payment.findViewById(R.id.cl_w).performClick();
        assertTrue(payment.findViewById(R.id.et_coupon).isShown());
        assertTrue(!payment.findViewById(R.id.btn_online).isShown());
        payment.findViewById(R.id.cl_all).performClick();
        assertTrue(payment.findViewById(R.id.btn_online).isShown());
    }

    @Test
    public void anActivationCodeTheServerHoldsActivatesAndOpensPermissions() throws Exception {
        Store.User user = TestSupport.newUser("secret12");
        PaymentActivity payment = paymentScreen(user);
        EditText code = payment.findViewById(R.id.et_coupon);
        payment.findViewById(R.id.cl_w).performClick();

        // An empty code is refused with a toast. An unknown code gets the server's error toast. In
        // both cases nothing is started and no expiry is set.
        payment.findViewById(R.id.btn_bank).performClick();
        assertEquals("Please enter code", ShadowToast.getTextOfLatestToast());
        code.setText("NO-SUCH-CODE");
        payment.findViewById(R.id.btn_bank).performClick();
        assertEquals("Invalid or used activation code.", nextToast());
        assertNull(shadowOf(payment).getNextStartedActivity());
        assertNull(user.subscriptionExpiryDate);

        // The code is registered for package "2"; redeeming it sets that subscription and an
        // expiry 12 months ahead, then opens the permission screen.
        PaymentApi.addCode("ATMT-" + user.mobile, "2");
        code.setText("ATMT-" + user.mobile);
        payment.findViewById(R.id.btn_bank).performClick();
        assertEquals(PermissionActivity.class.getName(), nextStarted(payment).getComponent().getClassName());
        assertEquals("2", user.activeSubscriptionId);
        assertEquals(monthsFromToday(12), user.subscriptionExpiryDate);
    }

    @Test
    public void onlinePaymentActivatesOnlyOnTheAppsPaymentSuccess() throws Exception {
        Store.User user = TestSupport.newUser("secret12");
        PaymentActivity payment = paymentScreen(user);
        ShadowActivity shadow = shadowOf(payment);

        // Prefix "977" sends the online button to eSewa. The eSewa screen built from that intent
        // finishes with a result, which receiveResult hands back to the payment screen, and the
        // payment screen reports it as a cancellation.
        Constants2.MOBILE_PREFIX = "977";
        payment.findViewById(R.id.btn_online).performClick();
        Intent esewa = nextStarted(payment);
        assertEquals(ESewaPaymentActivity.class.getName(), esewa.getComponent().getClassName());
        Activity esewaScreen = Robolectric.buildActivity(ESewaPaymentActivity.class, esewa).setup().get();
        shadow.receiveResult(esewa, shadowOf(esewaScreen).getResultCode(), shadowOf(esewaScreen).getResultIntent());
        assertEquals("Canceled By User", ShadowToast.getTextOfLatestToast());

        // Prefix "91" with a key opens the checkout; a cancelled result gives a failure toast and
        // leaves the expiry unset.
        Constants2.MOBILE_PREFIX = "91";
        Constants2.PAYMENT_KEY = "rzp_test_local";
        payment.findViewById(R.id.btn_online).performClick();
        Intent checkout = nextStarted(payment);
        assertEquals("com.razorpay.CheckoutActivity", checkout.getComponent().getClassName());
        shadow.receiveResult(checkout, Activity.RESULT_CANCELED, null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Payment Failed due to error"));
        assertNull(user.subscriptionExpiryDate);

        RecyclerView rv = payment.findViewById(R.id.rv);
        // Row 1 selects the one-year package. Calling onPaymentSuccess with a payment id must
        // activate package "2" for 12 months.
        rv.getChildAt(1).findViewById(R.id.cl).performClick();
        payment.onPaymentSuccess("pay_local_1");
        assertEquals(PermissionActivity.class.getName(), nextStarted(payment).getComponent().getClassName());
        assertEquals("2", user.activeSubscriptionId);
        assertEquals(monthsFromToday(12), user.subscriptionExpiryDate);
    }

    @Test
    public void aRunningSubscriptionSignsInToPermissionsWhichOpensTheDashboard() throws Exception {
        Store.User user = TestSupport.newUser("secret12");
        // A subscription one month ahead makes sign-in go straight to PermissionActivity instead
        // of payment.
        user.subscriptionExpiryDate = monthsFromToday(1);
        Intent next = nextStarted(signIn(user.mobile, "secret12"));
        assertEquals(PermissionActivity.class.getName(), next.getComponent().getClassName());
        PermissionActivity permissions = Robolectric.buildActivity(PermissionActivity.class, next).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(permissions).getLastRequestedPermission();
        // containsAll requires only that these four be among the requested permissions; others may
        // be requested too.
        assertTrue(Arrays.asList(asked.requestedPermissions).containsAll(Arrays.asList(
                "android.permission.SEND_SMS", "android.permission.READ_CONTACTS",
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.POST_NOTIFICATIONS")));
        // Robolectric records the permission request as a started ACTION_REQUEST_PERMISSIONS
        // intent; consuming it here lets the next started intent be the dashboard.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(permissions).getNextStartedActivity().getAction());

        // Every permission is denied, and the screen must still open the dashboard and finish
        // itself.
        int[] denied = new int[asked.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        permissions.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        assertEquals(MainActivityDashBoard.class.getName(), nextStarted(permissions).getComponent().getClassName());
        assertTrue(permissions.isFinishing());
    }

    @Test
    public void theCheckoutAsksTheChosenPackagesPriceInPaise() throws Exception {
        PaymentActivity payment = paymentScreen(TestSupport.newUser("secret12"));
        Spinner spinner = payment.findViewById(R.id.sp_subscription);
        Constants2.PAYMENT_KEY = "rzp_test_local";
        // Each pair is a spinner index and the expected amount in paise: index 2 must give 99900
        // (999.00) and index 0 must give 34900 (349.00).
        for (int[] choice : new int[][]{{2, 99900}, {0, 34900}}) {
            spinner.setSelection(choice[0]);
            waitFor(() -> true);
            payment.findViewById(R.id.btn_online).performClick();
            // The checkout intent carries its options as JSON in the "OPTIONS" extra, and "amount"
            // is read from that JSON.
            JSONObject options = new JSONObject(nextStarted(payment).getStringExtra("OPTIONS"));
            assertEquals(choice[1], options.getInt("amount"));
        }
    }

    @Test
    public void aTappedPackageIsPaidWithEsewaAndOneConfirmedPaymentActivatesOnce() throws Exception {
        Store.User user = TestSupport.newUser("secret12");
        PaymentActivity payment = paymentScreen(user);
        RecyclerView rv = payment.findViewById(R.id.rv);
        // Tapping row 1 chooses the one-year package, whose price, name and id must appear in the
        // eSewa request.
        rv.getChildAt(1).findViewById(R.id.cl).performClick();
        waitFor(() -> true);

        Constants2.MOBILE_PREFIX = "977";
        // This JSON is what the eSewa screen returns as a successful confirmation, including a
        // success message and a reference id.
        ESewaPaymentActivity.setTestConfirmation(
                "{\"message\":{\"successMessage\":\"Payment done\"},\"transactionDetails\":{\"referenceId\":\"REF7\"}}");
        payment.findViewById(R.id.btn_online).performClick();
        Intent esewa = nextStarted(payment);
        // The request is written to a Parcel and read back from position 0; its first three
        // strings are the price, name and id, in the order writeToParcel wrote them.
        Parcel asked = Parcel.obtain();
        ((Parcelable) esewa.getParcelableExtra("com.esewa.android.sdk.payment")).writeToParcel(asked, 0);
        asked.setDataPosition(0);
        assertEquals(Arrays.asList("599", "One year", "2"),
                Arrays.asList(asked.readString(), asked.readString(), asked.readString()));

        Activity esewaScreen = Robolectric.buildActivity(ESewaPaymentActivity.class, esewa).setup().get();
        // The dialog count is taken before the result arrives, so exactly one new dialog must
        // appear. The single confirmed payment then activates package "2" once, for 12 months.
        int dialogs = ShadowDialog.getShownDialogs().size();
        shadowOf(payment).receiveResult(esewa, shadowOf(esewaScreen).getResultCode(), shadowOf(esewaScreen).getResultIntent());
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
        assertEquals(PermissionActivity.class.getName(), nextStarted(payment).getComponent().getClassName());
        assertEquals("2", user.activeSubscriptionId);
        assertEquals(monthsFromToday(12), user.subscriptionExpiryDate);
    }
}
