/*
 * Robolectric tests for the screens AtmtHome's drawer starts, each run by a signed-in subscriber.
 * setUp builds FragmentAppLock as an activity. setPin fills both PIN fields and presses set, and
 * stored() reads the saved values back from preferences. The lock tests check that a PIN is saved
 * only when it has four digits and matches its confirmation, and that the switch needs a saved PIN
 * and reopens showing the stored state. The help test follows each entry to the intent it starts,
 * and it also feeds the store entry's intent into UpdateAppActivity.
 */
package com.zalvarel.atmtpro.pages;

import static com.zalvarel.atmtpro.TestSupport.context;
import static com.zalvarel.atmtpro.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.github.angads25.toggle.widget.LabeledSwitch;
import com.zalvarel.atmtpro.R;
import com.zalvarel.atmtpro.dashboard.Constants2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The screens AtmtHome's drawer opens: the app lock, help and the store page. */
@RunWith(RobolectricTestRunner.class)
public class DrawerScreensTest {
    private Activity lock;

    @Before
    public void setUp() throws Exception {
        AtmtHomeTest.signInSubscriber();
        lock = Robolectric.buildActivity(FragmentAppLock.class).setup().get();
    }

    private static String stored(String key) {
        return Constants2.getValuePreString(key, context());
    }

    private EditText field(int id) {
        return lock.findViewById(id);
    }

    /**
     * Fills both fields before clicking, since the set button validates them as a pair.
     */
    private void setPin(String pin, String confirm) {
        field(R.id.txtSetPass).setText(pin);
        field(R.id.txtSetConfirmPass).setText(confirm);
        lock.findViewById(R.id.btnSetPin).performClick();
    }

    private LabeledSwitch lockSwitch() {
        return lock.findViewById(R.id.lock_status);
    }

    @Test
    public void aPinIsStoredOnlyWhenItsConfirmationMatches() {
        // sign-in reset them
        assertEquals("", stored("pin_lock"));
        assertEquals("false", stored("pin_lock_status"));

        // 4821 against 4812 differs, so the error is shown on the confirmation field and nothing
        // is saved.
        setPin("4821", "4812");
        assertEquals("The PINs do not match", field(R.id.txtSetConfirmPass).getError().toString());
        assertEquals("", stored("pin_lock"));
        assertFalse(lockSwitch().isOn());

        setPin("4821", "4821");
        assertEquals("4821", stored("pin_lock"));
        assertEquals("true", stored("pin_lock_status"));
        assertTrue(lockSwitch().isOn());
        assertEquals("PIN set, app lock on", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPinIsFourDigitsAndTheSwitchNeedsOne() {
        // A two-digit PIN fails the length check and is rejected even though its confirmation
        // matches.
        setPin("48", "48");
        assertEquals("Enter a 4-digit PIN", field(R.id.txtSetPass).getError().toString());
        assertEquals("", stored("pin_lock"));

        // Without a saved PIN the switch refuses to turn on and leaves the status at false.
        lockSwitch().performClick();
        assertFalse(lockSwitch().isOn());
        assertEquals("Set a PIN first", ShadowToast.getTextOfLatestToast());
        assertEquals("false", stored("pin_lock_status"));

        setPin("4821", "4821");
        // Setting a matching PIN already turned the lock on, so this click turns it off while the
        // PIN stays saved.
        lockSwitch().performClick();
        assertEquals("false", stored("pin_lock_status"));
        assertEquals("4821", stored("pin_lock"));
        // a new visit shows the stored state, and switching on needs no new PIN
        lock = Robolectric.buildActivity(FragmentAppLock.class).setup().get();
        assertFalse(lockSwitch().isOn());
        lockSwitch().performClick();
        assertEquals("true", stored("pin_lock_status"));
    }

    @Test
    public void helpEntriesCallMailShowTheFaqAndOpenTheStorePage() {
        Activity help = Robolectric.buildActivity(FragmentHelpMe.class).setup().get();
        help.findViewById(R.id.call_phone1).performClick();
        Intent call = nextStarted(help);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        // The dial URI is tel: followed by the number shown on the entry itself.
        assertEquals("tel:" + ((TextView) help.findViewById(R.id.call_phone1)).getText(), call.getDataString());
        help.findViewById(R.id.secondEmail).performClick();
        Intent mail = nextStarted(help);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:help@atmtpro.example", mail.getDataString());

        help.findViewById(R.id.faq).performClick();
        // The FAQ opens as an AlertDialog whose message view holds the FAQ text.
        AlertDialog faq = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(faq.isShowing());
        assertEquals(context().getString(R.string.help_faq_text),
                ((TextView) faq.findViewById(android.R.id.message)).getText().toString());

        help.findViewById(R.id.ourapp).performClick();
        Intent update = nextStarted(help);
        // The intent the store entry started is used to launch UpdateAppActivity, which opens the
        // app's store page and finishes itself.
        Activity store = Robolectric.buildActivity(UpdateAppActivity.class, update).setup().get();
        Intent page = nextStarted(store);
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.zalvarel.atmtpro", page.getDataString());
        assertTrue(store.isFinishing());
    }
}
