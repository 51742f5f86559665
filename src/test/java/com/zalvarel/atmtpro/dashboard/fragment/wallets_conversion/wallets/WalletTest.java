/*
 * Tests the wallet part of the wallets-and-conversion screen against the test backend's Store.
 * Each test seeds the user's friends, bank accounts or withdrawals straight into the store, opens
 * the screen through the dashboard and waits for its lists to load. It then checks the rows shown,
 * and the user's points in the store, after a withdrawal is made or deleted. Other tests cover
 * empty lists on both tabs, leaving the screens while their list requests are held and then fail,
 * and a withdrawal with no amount on a recycled row.
 */
package com.zalvarel.atmtpro.dashboard.fragment.wallets_conversion.wallets;

import static com.zalvarel.atmtpro.TestSupport.newMobile;
import static com.zalvarel.atmtpro.TestSupport.nextStarted;
import static com.zalvarel.atmtpro.TestSupport.nextToast;
import static com.zalvarel.atmtpro.TestSupport.waitFor;
import static com.zalvarel.atmtpro.dashboard.WalletScreens.confirm;
import static com.zalvarel.atmtpro.dashboard.WalletScreens.count;
import static com.zalvarel.atmtpro.dashboard.WalletScreens.dashboardWith;
import static com.zalvarel.atmtpro.dashboard.WalletScreens.row;
import static com.zalvarel.atmtpro.dashboard.WalletScreens.shown;
import static com.zalvarel.atmtpro.dashboard.WalletScreens.signedIn;
import static com.zalvarel.atmtpro.dashboard.WalletScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvarel.atmtpro.R;
import com.zalvarel.atmtpro.TestSupport;
import com.zalvarel.atmtpro.dashboard.MainActivityDashBoard;
import com.zalvarel.atmtpro.dashboard.fragment.AddBankFragment;
import com.zalvarel.atmtpro.dashboard.fragment.ImportFragment;
import com.zalvarel.atmtpro.dashboard.fragment.WithdrawScreenFragment;
import com.zalvarel.atmtpro.dashboard.fragment.wallets.WalletFragment;
import com.zalvarel.atmtpro.dashboard.fragment.wallets_conversion.WalletsNConversionFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import stubserver.Backend;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    private static newwallet wallet(MainActivityDashBoard dashboard) {
        // The wallet is the child fragment in wallet_frame of whatever fragment the dashboard
        // shows.
        return (newwallet) shown(dashboard).getChildFragmentManager().findFragmentById(R.id.wallet_frame);
    }

    private static void withdraw(View form, String amount) {
        ((EditText) form.findViewById(R.id.et_amount)).setText(amount);
        form.findViewById(R.id.button).performClick();
    }

    @Test
    public void theWalletShowsPointsAndReferralsAndAWithdrawalWithinThemIsListedAndDeleted() throws Exception {
        Store.User user = signedIn(500);
        Store store = TestSupport.backend().store;
        // Both friends register with the user's referral code, so the user has two referrals.
        // Binod, with a future expiry date and the credit marked, shows as confirmed with 100
        // points, and Chandra shows as pending.
        Store.User friend = store.add("Binod Thapa", newMobile(), "binod@example.com", "secret12", user.referralCode);
        friend.subscriptionExpiryDate = "01-01-2099";
        friend.referralCredited = true;
        store.add("Chandra Rai", newMobile(), "chandra@example.com", "secret12", user.referralCode);
        // This adds one bank account, which the floating button's dialog lists as its only row.
        user.bankAccounts.add(new JSONObject().put("account_id", "a" + user.mobile).put("account_type", "bank-transfer")
                .put("account_holder_name", "Asha Rai").put("bank_name", "State Bank").put("account_number", "12345678"));

        MainActivityDashBoard dashboard = dashboardWith(new WalletsNConversionFragment());
        newwallet wallet = wallet(dashboard);
        View screen = wallet.requireView();
        assertEquals("500 /-", text(screen, R.id.tv_amount));
        RecyclerView referrals = screen.findViewById(R.id.rv);
        waitFor(() -> count(referrals) == 2);
        assertEquals("Binod Thapa", text(row(referrals, 0), R.id.tv_rf_name));
        assertEquals("100 /-", text(row(referrals, 0), R.id.tv_point));
        assertEquals("confirmed", text(row(referrals, 0), R.id.tv_status));
        assertEquals("pending", text(row(referrals, 1), R.id.tv_status));

        // The bank accounts load separately from the referrals, so the dialog is opened only after
        // they have arrived.
        waitFor(() -> !wallet.myBankModels.isEmpty());
        screen.findViewById(R.id.floating).performClick();
        Dialog banks = ShadowDialog.getLatestDialog();
        View account = row(banks.findViewById(R.id.rv_bank_list), 0);
        assertEquals("Asha Rai", text(account, R.id.account_name));
        account.performClick();
        assertFalse(banks.isShowing());
        View form = ((WithdrawScreenFragment) shown(dashboard)).requireView();
        assertEquals("Available to withdraw : 500 /-", text(form, R.id.textView2));
        // 501 is more than the 500 available, so it is refused. 200 goes through after
        // confirmation and leaves the store with 500 − 200 = 300 points.
        withdraw(form, "501");
        assertEquals("Fund not sufficient", ShadowToast.getTextOfLatestToast());
        withdraw(form, "200");
        confirm();
        assertEquals("You Withdraw request send successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(dashboard) instanceof WalletsNConversionFragment);
        assertEquals(300, user.points);

        // The user signs in again, and the screen is opened again, before the updated figures are
        // checked.
        nextStarted(TestSupport.signIn(user.mobile, "secret12"));
        dashboard.switchToFragment(new WalletsNConversionFragment());
        View after = wallet(dashboard).requireView();
        assertEquals("300 /-", text(after, R.id.tv_amount));
        RecyclerView withdrawals = after.findViewById(R.id.rv_withdraw);
        waitFor(() -> count(withdrawals) == 1);
        // Tapping cl_w switches to the withdrawals tab, where the single pending request is
        // listed.
        after.findViewById(R.id.cl_w).performClick();
        View request = row(withdrawals, 0);
        assertEquals("State Bank 12345678", text(request, R.id.tv_account));
        assertEquals("200", text(request, R.id.tv_amount));
        assertEquals("pending", text(request, R.id.tv_status));
        // Deleting the pending request returns its 200 points, so the store goes from 300 back to
        // 500 and the list empties.
        request.findViewById(R.id.iv_delete).performClick();
        assertEquals("200 points are back in your wallet.", nextToast());
        waitFor(() -> count(withdrawals) == 0);
        assertEquals(500, user.points);
    }

    @Test
    public void aWalletWithNoReferralsOrWithdrawalsSaysSoOnBothTabs() throws Exception {
        signedIn(0);
        View screen = wallet(dashboardWith(new WalletsNConversionFragment())).requireView();
        View noData = screen.findViewById(R.id.no_data_text);
        waitFor(noData::isShown);
        assertFalse(screen.findViewById(R.id.cv_rv).isShown());
        RecyclerView withdrawals = screen.findViewById(R.id.rv_withdraw);
        waitFor(() -> count(withdrawals) == 0);
        // Hiding the empty-list text by hand proves the withdrawals tab shows it again on its own
        // for its empty list.
        noData.setVisibility(View.GONE);
        screen.findViewById(R.id.cl_w).performClick();
        assertTrue(noData.isShown());
        assertFalse(screen.findViewById(R.id.cv_rv).isShown());
    }

    @Test
    public void leavingTheWalletScreensBeforeTheirListsFailToLoadDoesNotCrash() throws Exception {
        signedIn(500);
        Backend backend = TestSupport.backend();
        AtomicReference<CountDownLatch> outage = new AtomicReference<>();
        AtomicInteger asked = new AtomicInteger();
        AtomicInteger failed = new AtomicInteger();
        // Each list request counts itself, blocks on the current latch, then fails with a server
        // error once released.
        Backend.Endpoint down = call -> {
            asked.incrementAndGet();
            outage.get().await();
            failed.incrementAndGet();
            throw new Backend.Failure(500, "Server error.");
        };
        String[] lists = {"referrals", "withdraw/list", "bank-accounts"};
        Backend.Endpoint[] kept = new Backend.Endpoint[lists.length];
        for (int i = 0; i < lists.length; i++) {
            // route returns the endpoint it replaces, and these are kept so the finally block can
            // put them back.
            kept[i] = backend.route("GET", lists[i], down);
        }
        try {
            MainActivityDashBoard dashboard = dashboardWith(new ImportFragment());
            Fragment[] screens = {new WalletsNConversionFragment(), new WithdrawScreenFragment("1"), new AddBankFragment(), new WalletFragment()};
            // Each screen's expected number of list requests, in the order above: the
            // wallets-and-conversion fragment and WalletFragment each make three, and the withdraw
            // and add-bank screens make one each.
            int[] asks = {3, 1, 1, 3};
            for (int i = 0; i < screens.length; i++) {
                int count = asks[i];
                outage.set(new CountDownLatch(1));
                asked.set(0);
                failed.set(0);
                dashboard.switchToFragment(screens[i]);
                // This leaves only once all of the screen's requests are held, then switches to
                // ImportFragment before any of them answers.
                waitFor(() -> asked.get() == count);
                dashboard.switchToFragment(new ImportFragment());
                shown(dashboard);
                // The failures are released only after the screen is gone. The wait of one more
                // second lets their replies reach the detached screen.
                outage.get().countDown();
                waitFor(() -> failed.get() == count);
                long answered = System.currentTimeMillis() + 1000;
                waitFor(() -> System.currentTimeMillis() > answered);
            }
            assertTrue(shown(dashboard) instanceof ImportFragment);
        } finally {
            if (outage.get() != null) {
                // This releases any request still held so its thread ends, even when an assertion
                // failed midway.
                outage.get().countDown();
            }
            for (int i = 0; i < lists.length; i++) {
                backend.route("GET", lists[i], kept[i]);
            }
        }
    }

    @Test
    public void aWithdrawalWithoutAnAmountShowsNoneOnAReusedRow() throws Exception {
        Store.User user = signedIn(0);
        // Forty withdrawals make the list long enough that rows are reused. Only the last one,
        // index 39, has a JSON null amount; the other 39 have 50.
        for (int i = 0; i < 40; i++) {
            user.withdrawals.add(new JSONObject().put("withdraw_request_id", "w" + i).put("account", "State Bank 12345678")
                    .put("amount", i < 39 ? "50" : JSONObject.NULL).put("status", "pending"));
        }
        MainActivityDashBoard dashboard = dashboardWith(new WalletFragment());
        RecyclerView withdrawals = dashboard.findViewById(R.id.rv_withdraw);
        waitFor(() -> count(withdrawals) == 40);
        dashboard.findViewById(R.id.cl_w).performClick();
        View last = null;
        // row returns null until row 39 is laid out, so the list is scrolled 300 pixels at a time,
        // at most 100 times.
        for (int i = 0; i < 100 && (last = row(withdrawals, 39)) == null; i++) {
            withdrawals.scrollBy(0, 300);
        }
        // The null amount shows as empty text, not the 50 left on the reused row.
        assertEquals("", text(last, R.id.tv_amount));
    }
}
