/*
 * Robolectric tests for three battery broadcast receivers, reached by sending the actions they
 * listen for through the application. The Texts shadow records every SMS sent. setUp clears that
 * record, stores a first name, and posts a sticky battery-changed intent that the receivers read
 * the level and charging state from. send() resets the toast count, broadcasts an action, drains
 * the main looper and returns how many toasts were shown. The tests use the toast counts and the
 * recorded texts to confirm which receivers handled each action and what they did without the SMS
 * permission or without stored numbers.
 */
package com.zalvarel.atmtpro.pages;

import static com.zalvarel.atmtpro.TestSupport.context;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.telephony.SmsManager;

import com.zalvarel.atmtpro.dashboard.Constants2;
import com.zalvarel.atmtpro.handler.SessionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The three battery receivers, reached by the broadcasts the manifest declares them for. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BatteryAlertsTest.Texts.class)
public class BatteryAlertsTest {
    /**
     * Robolectric's SMS shadow, keeping every text sent rather than the last one. getDefault()
     * hands out a manager made under this shadow: the platform's default one may have been made
     * by an earlier test class under the plain shadow.
     */
    @Implements(SmsManager.class)
    public static class Texts extends ShadowSmsManager {
        /**
         * Static because the platform calls the static getDefault(); setUp clears it before each
         * test.
         */
        static final List<String> sent = new ArrayList<>();
        /**
         * Cached manager; setUp sets it back to null so each test builds a fresh one under this
         * shadow.
         */
        static SmsManager manager;

        @Implementation
        protected static SmsManager getDefault() {
            if (manager == null) {
                // Builds the manager by reflection through its non-public constructor, so it is
                // created under this shadow.
                manager = ReflectionHelpers.callConstructor(SmsManager.class,
                        ClassParameter.from(Context.class, null), ClassParameter.from(int.class, -1));
            }
            return manager;
        }

        @Implementation
        @Override
        protected void sendTextMessage(String to, String center, String text, PendingIntent sentIntent, PendingIntent delivered) {
            // Calling super keeps the base shadow's own record of the last message.
            super.sendTextMessage(to, center, text, sentIntent, delivered);
            sent.add(to + ": " + text);
        }
    }

    private Application app;

    @Before
    public void setUp() {
        Texts.sent.clear();
        Texts.manager = null;
        app = (Application) context();
        Constants2.setValuePreString("FIRSTNAME", "Asha", app);
        // Level 10 of scale 100 appears in the texts as 10.0%, and the charging status with AC
        // plugged in as true.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 10).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC));
    }

    /** Broadcasts the action as the system does and returns how many toasts the receivers showed. */
    private int send(String action) {
        // Resetting first means the count covers only the toasts from this one broadcast.
        ShadowToast.reset();
        app.sendBroadcast(new Intent(action));
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.shownToastCount();
    }

    @Test
    public void eachReceiverTextsTheLevelAndChargingToEveryStoredNumber() {
        shadowOf(app).grantPermissions(Manifest.permission.SEND_SMS);
        // Two numbers are stored, so each receiver that texts sends two messages.
        SessionManager.userContacts(app, "76543210", "23456789");

        send(Intent.ACTION_BATTERY_LOW);
        // Battery-low reaches two receivers, each texting both numbers in its own wording: 2 × 2 =
        // 4 texts.
        assertEquals(Arrays.asList(
                "76543210: 10.0% Battery available on Asha's Phone. Charging Status: true",
                "23456789: 10.0% Battery available on Asha's Phone. Charging Status: true",
                "76543210: 10.0% Battery available on Asha  Phone and Charging Status = true",
                "23456789: 10.0% Battery available on Asha  Phone and Charging Status = true"), Texts.sent);
        Texts.sent.clear();

        // Power-connected reaches one receiver, which shows a single charging toast and texts both
        // numbers.
        assertEquals(1, send(Intent.ACTION_POWER_CONNECTED));
        assertTrue(ShadowToast.showedToast("Device is Charging"));
        assertEquals(Arrays.asList(
                "76543210: 10.0% Battery available on Asha  Phone and Charging Status = true",
                "23456789: 10.0% Battery available on Asha  Phone and Charging Status = true"), Texts.sent);
    }

    @Test
    public void withoutSendSmsNothingIsSentAndWithoutNumbersTheReceiversSaySo() {
        shadowOf(app).denyPermissions(Manifest.permission.SEND_SMS);
        SessionManager.userContacts(app, "76543210", "23456789");
        // Each of the two receivers shows one permission toast per number, which makes four
        // toasts.
        assertEquals("two receivers, two numbers", 4, send(Intent.ACTION_BATTERY_LOW));
        assertEquals("Permission ERROR !", ShadowToast.getTextOfLatestToast());
        // One charging toast plus one permission toast for each of the two numbers makes three.
        assertEquals(3, send(Intent.ACTION_POWER_CONNECTED));
        assertEquals("Permission ERROR !", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Texts.sent.size());

        shadowOf(app).grantPermissions(Manifest.permission.SEND_SMS);
        SessionManager.userContacts(app, "", "");
        // With both numbers empty, each battery-low receiver shows one toast saying so, which
        // makes two.
        assertEquals("both receivers say so", 2, send(Intent.ACTION_BATTERY_LOW));
        assertEquals("ATMT Battery Alert:\nNo Emergency Numbers Found", ShadowToast.getTextOfLatestToast());
        // The charging toast plus one no-numbers toast makes two; in every case here nothing is
        // sent.
        assertEquals(2, send(Intent.ACTION_POWER_CONNECTED));
        assertEquals("Sentry Battery Alert:\nNo Emergency Numbers Found", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Texts.sent.size());
    }
}
