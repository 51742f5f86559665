/*
 * Checks adding, listing and deleting payout accounts, both UPI or eSewa addresses and bank
 * accounts, from AddBankActivity and from AddBankFragment inside the dashboard. Each test checks
 * both the screen and the stub store's user.bankAccounts. type fills a field, and tap clicks a
 * view and returns the latest toast, so validation messages can be read straight away. An add goes
 * through a confirmation dialog raised after the server answers: confirming keeps the account,
 * while the last test shows that declining or dismissing deletes it again.
 */
package com.zalvarel.atmtpro.dashboard.add_bank;

import static com.zalvarel.atmtpro.TestSupport.nextStarted;
import static com.zalvarel.atmtpro.TestSupport.nextToast;
import static com.zalvarel.atmtpro.TestSupport.waitFor;
import static com.zalvarel.atmtpro.dashboard.WalletScreens.confirm;
import static com.zalvarel.atmtpro.dashboard.WalletScreens.count;
import static com.zalvarel.atmtpro.dashboard.WalletScreens.dashboardWith;
import static com.zalvarel.atmtpro.dashboard.WalletScreens.row;
import static com.zalvarel.atmtpro.dashboard.WalletScreens.signedIn;
import static com.zalvarel.atmtpro.dashboard.WalletScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvarel.atmtpro.R;
import com.zalvarel.atmtpro.dashboard.MainActivityDashBoard;
import com.zalvarel.atmtpro.dashboard.fragment.AddBankFragment;
import com.zalvarel.atmtpro.dashboard.fragment.wallets_conversion.WalletsNConversionFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class BankAccountsTest {
    private static void type(View screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * The returned toast is whatever was shown last, so it reflects this click only when the click
     * itself shows a toast.
     */
    private static String tap(View screen, int id) {
        screen.findViewById(id).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void fromAWalletWithoutAccountsAUpiAndABankAccountAreAddedListedAndOneDeleted() throws Exception {
        Store.User user = signedIn(100);
        MainActivityDashBoard dashboard = dashboardWith(new WalletsNConversionFragment());
        // The wallet fragment's floating button starts AddBankActivity.
        dashboard.findViewById(R.id.floating).performClick();
        Intent toAdd = nextStarted(dashboard);
        assertEquals(AddBankActivity.class.getName(), toAdd.getComponent().getClassName());

        Activity add = Robolectric.buildActivity(AddBankActivity.class, toAdd).setup().get();
        View screen = add.getWindow().getDecorView();
        // With no accounts yet, tv_no_data becomes visible once the server's empty list arrives.
        waitFor(() -> add.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);
        assertEquals("Add UPI", text(screen, R.id.upi));
        assertEquals("Please Enter UPI / Esewa Address", tap(screen, R.id.btn_upi));
        screen.findViewById(R.id.cl_all).performClick();
        type(screen, R.id.et_holder_name, "Asha Rai");
        type(screen, R.id.et_bank_name, "State Bank");
        type(screen, R.id.et_ifsc_code, "SBIN0001234");
        // The missing account number is rejected on the screen, so no account reaches the store.
        assertEquals("Please Enter Bank Details Properly", tap(screen, R.id.btn_bank));
        assertTrue(user.bankAccounts.isEmpty());

        type(screen, R.id.et_account_num, "12345678");
        screen.findViewById(R.id.btn_bank).performClick();
        // After confirming, the list has one row, its container is shown and the form fields are
        // cleared.
        confirm();
        RecyclerView list = add.findViewById(R.id.rv_bank_list);
        waitFor(() -> count(list) == 1);
        assertTrue(add.findViewById(R.id.ll_rv).isShown());
        assertEquals("", text(screen, R.id.et_holder_name));

        screen.findViewById(R.id.cl_w).performClick();
        type(screen, R.id.et_upi, "asha@okbank");
        screen.findViewById(R.id.btn_upi).performClick();
        confirm();
        waitFor(() -> count(list) == 2);
        // Rows come in the order the accounts were added: the bank account first, showing its
        // account number, then the UPI entry, showing its address.
        assertEquals("BANK-TRANSFER", text(row(list, 0), R.id.account_type));
        assertEquals("12345678", text(row(list, 0), R.id.account_name));
        assertEquals("UPI", text(row(list, 1), R.id.account_type));
        assertEquals("asha@okbank", text(row(list, 1), R.id.account_name));

        // Deleting row 0 removes the bank account on the server, and the refreshed list then holds
        // only the UPI entry.
        row(list, 0).findViewById(R.id.iv_delete).performClick();
        assertEquals("Bank account deleted successfully.", nextToast());
        waitFor(() -> count(list) == 1);
        assertEquals("asha@okbank", text(row(list, 0), R.id.account_name));
        assertEquals(1, user.bankAccounts.size());
    }

    @Test
    public void theSettingsScreenAddsAUpiAddressAndListsItByItsAddress() throws Exception {
        Store.User user = signedIn(0);
        MainActivityDashBoard dashboard = dashboardWith(new AddBankFragment());
        View screen = dashboard.getWindow().getDecorView();
        assertEquals("Please Enter UPI / Esewa Address", tap(screen, R.id.btn_upi));
        type(screen, R.id.et_upi, "asha@okbank");
        screen.findViewById(R.id.btn_upi).performClick();
        // This screen needs the positive button of two dialogs, one after the other, before the
        // list shows the account.
        confirm();
        confirm();
        RecyclerView list = dashboard.findViewById(R.id.rv_bank_list);
        waitFor(() -> count(list) == 1);
        assertEquals("asha@okbank", text(row(list, 0), R.id.account_name));

        row(list, 0).findViewById(R.id.iv_delete).performClick();
        // showedToast searches every toast shown, because the later "No bank account found." toast
        // becomes the latest. That later toast, together with zero children, shows that the
        // emptied list was cleared.
        waitFor(() -> ShadowToast.showedToast("Bank account deleted successfully."));
        assertTrue(user.bankAccounts.isEmpty());
        waitFor(() -> "No bank account found.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("the deleted account is gone from the list", 0, list.getChildCount());
    }

    @Test
    public void aDeclinedOrDismissedConfirmationTakesTheNewAccountBackAndFreesTheScreen() throws Exception {
        Store.User user = signedIn(0);
        Activity add = Robolectric.buildActivity(AddBankActivity.class).setup().get();
        View screen = add.getWindow().getDecorView();
        type(screen, R.id.et_upi, "asha@okbank");
        // One round declines with the negative button and one dismisses with back; both must
        // delete the account the server already created.
        for (boolean back : new boolean[]{false, true}) {
            screen.findViewById(R.id.btn_upi).performClick();
            // The progress dialog raised by the click is captured, so the wait can tell when a
            // different dialog, the confirmation, is showing.
            Dialog progress = ShadowDialog.getLatestDialog();
            waitFor(() -> ShadowDialog.getLatestDialog() != progress && ShadowDialog.getLatestDialog().isShowing());
            AlertDialog confirmation = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(1, user.bankAccounts.size());
            if (back) {
                confirmation.onBackPressed();
            } else {
                confirmation.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            }
            assertEquals("Bank account deleted successfully.", nextToast());
            // The progress dialog must be closed so the screen is usable again. The UPI field
            // keeps its text, so the second round reuses it.
            assertFalse(progress.isShowing());
            assertTrue(user.bankAccounts.isEmpty());
        }
        assertEquals("asha@okbank", text(screen, R.id.et_upi));
    }
}
