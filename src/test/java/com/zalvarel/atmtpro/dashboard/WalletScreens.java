package com.zalvarel.atmtpro.dashboard;

import static com.zalvarel.atmtpro.TestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvarel.atmtpro.R;
import com.zalvarel.atmtpro.TestSupport;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

import stubserver.Store;

/** What the wallet, bank and conversion tests share: a signed-in user on the dashboard. */
public final class WalletScreens {
    private WalletScreens() {
    }

    /** A subscribed user with these points, signed in through the sign-in screen. */
    public static Store.User signedIn(int points) throws Exception {
        Store.User user = TestSupport.newUser("secret12");
        user.points = points;
        user.activeSubscriptionId = "1";
        user.subscriptionExpiryDate = new SimpleDateFormat("dd-MM-yyyy", Locale.US)
                .format(new Date(System.currentTimeMillis() + 30 * 86_400_000L));
        TestSupport.nextStarted(TestSupport.signIn(user.mobile, "secret12"));
        return user;
    }

    /** The dashboard with fragment in its empty_frame, as its cards put it there. */
    public static MainActivityDashBoard dashboardWith(Fragment fragment) {
        MainActivityDashBoard dashboard = Robolectric.buildActivity(MainActivityDashBoard.class).setup().get();
        dashboard.switchToFragment(fragment);
        shadowOf(Looper.getMainLooper()).idle();
        return dashboard;
    }

    public static int count(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** Row position of list, laid out. */
    public static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.getLayoutManager().findViewByPosition(position);
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Waits for the server's answer to raise a dialog with buttons and taps its positive one. */
    public static void confirm() {
        Dialog[] dialog = new Dialog[1];
        waitFor(() -> (dialog[0] = ShadowDialog.getLatestDialog()) instanceof AlertDialog
                && !(dialog[0] instanceof ProgressDialog) && dialog[0].isShowing());
        ((AlertDialog) dialog[0]).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Fragment shown(MainActivityDashBoard dashboard) {
        shadowOf(Looper.getMainLooper()).idle();
        return dashboard.getSupportFragmentManager().findFragmentById(R.id.empty_frame);
    }
}
