/*
 * Robolectric tests for the scratch-card activity, each run with the subscriber that
 * AtmtHomeTest.signInSubscriber() signs in. A win must send the shown code to the server, add it
 * to the Store user's points, open AtmtHome and finish the card. A server error must leave the
 * card as it is. That error surfaces only as printed text, so the second test copies System.out
 * through Tee into a buffer and waits for the "ANError: HTTP 404" line.
 */
package com.zalvarel.atmtpro.scrachcard;

import static com.zalvarel.atmtpro.TestSupport.context;
import static com.zalvarel.atmtpro.TestSupport.nextStarted;
import static com.zalvarel.atmtpro.TestSupport.nextToast;
import static com.zalvarel.atmtpro.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.zalvarel.atmtpro.R;
import com.zalvarel.atmtpro.TestSupport;
import com.zalvarel.atmtpro.dashboard.Constants2;
import com.zalvarel.atmtpro.pages.AtmtHome;
import com.zalvarel.atmtpro.pages.AtmtHomeTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class ScratchMainActivityTest {
    private Store.User user;

    @Before
    public void setUp() throws Exception {
        user = AtmtHomeTest.signInSubscriber();
    }

    @Test
    public void winningAddsTheCodeToThePointsOnTheServerAndOpensTheHome() {
        Activity card = Robolectric.buildActivity(ScratchMainActivity.class).setup().get();
        String code = ((TextView) card.findViewById(R.id.codeTxt)).getText().toString();
        // The code must be a whole number from 1 to 100 without a leading zero. For example, "7",
        // "42" and "100" match, while "0", "05" and "101" do not.
        assertTrue(code, code.matches("[1-9]\\d?|100"));
        int before = user.points;

        card.findViewById(R.id.btnwin).performClick();
        assertEquals("Scratchcard Amount Added Successfully", nextToast());
        assertEquals(AtmtHome.class.getName(), nextStarted(card).getComponent().getClassName());
        assertTrue(card.isFinishing());
        // Points grow by exactly the code: 40 points before and code "25" must give 65.
        assertEquals(before + Integer.parseInt(code), user.points);
    }

    @Test
    public void aServerErrorLeavesTheCardAsItIs() {
        // the server knows no client with this number
        Constants2.setValuePreString("MOBILE", TestSupport.newMobile(), context());
        Activity card = Robolectric.buildActivity(ScratchMainActivity.class).setup().get();
        String code = ((TextView) card.findViewById(R.id.codeTxt)).getText().toString();
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        PrintStream out = System.out;
        // The autoflushing PrintStream over Tee still prints to the console and also copies
        // everything into the buffer that waitFor polls.
        System.setOut(new PrintStream(new Tee(out, printed), true));
        try {
            card.findViewById(R.id.btnwin).performClick();
            waitFor(() -> printed.toString().contains("ANError: HTTP 404"));
        } finally {
            // Restored in finally so a timeout in waitFor does not leave System.out redirected for
            // later tests.
            System.setOut(out);
        }
        assertFalse(card.isFinishing());
        // No activity was started, so the card did not move on to the home screen.
        assertNull(shadowOf(card).getNextStartedActivity());
        assertEquals(code, ((TextView) card.findViewById(R.id.codeTxt)).getText().toString());
        assertEquals(0, user.points);
    }

    /**
     * Forwards each byte to a first and then to b. Only write(int) is overridden, so bulk writes
     * reach both streams one byte at a time through OutputStream's inherited methods.
     */
    private static final class Tee extends OutputStream {
        private final OutputStream a;
        private final OutputStream b;

        Tee(OutputStream a, OutputStream b) {
            this.a = a;
            this.b = b;
        }

        @Override
        public void write(int c) throws java.io.IOException {
            a.write(c);
            b.write(c);
        }
    }
}
