/*
 * Holds the server's endpoint strings, all built from one base address, and wraps the app's single
 * private preference file behind static get and set helpers. checkE also compares a subscription's
 * expiry date with today.
 */
package com.zalvarel.atmtpro.dashboard;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The server's addresses, built from one base address, and the app's key-value store.
 * The base address is a setting: the system property "atmtpro.base_url" overrides the default.
 */
public class Constants2 {
    /**
     * AppController uses the same file name, so its logout clears everything stored through these
     * helpers.
     */
    public static final String PREFS = "atmt_prefs";

    /**
     * The base address is read once when the class loads. It must end with "/" because paths are
     * appended to it directly.
     */
    public static String BASE_URL = System.getProperty("atmtpro.base_url", "https://www.app-host.example/api/");

    /**
     * A setting that defaults to "91" unless the system property gives another value.
     */
    public static String MOBILE_PREFIX = System.getProperty("atmtpro.mobile_prefix", "91");
    /** Razorpay key and eSewa merchant credentials: settings, empty unless given. */
    public static String PAYMENT_KEY = System.getProperty("atmtpro.razorpay_key", "");
    public static String CLIENT_ID = System.getProperty("atmtpro.esewa_client_id", "");
    public static String SECRET_KEY = System.getProperty("atmtpro.esewa_secret_key", "");

    /**
     * Each address is concatenated at class load, so reassigning BASE_URL afterwards leaves these
     * unchanged.
     */
    public static String LOGIN_URL = BASE_URL + "login";
    public static String SIGNUP_URL = BASE_URL + "register";
    public static String FORGOT_PASSWORD_URL = BASE_URL + "forgot-password";
    public static String User_Details = BASE_URL + "user-details";
    public static String crash_file = BASE_URL + "crash-log";
    public static String update_emergency_contacts_URL = BASE_URL + "update-emergency-contacts";
    public static String subscription_packages = BASE_URL + "subscription-packages";
    public static String Subcriped = BASE_URL + "activate-code";
    public static String ActiviationByPayment = BASE_URL + "activate-by-payment";
    public static String my_bank_account = BASE_URL + "bank-accounts";
    public static String create_bank_account = BASE_URL + "bank-account/create";
    public static String bank_account_delete = BASE_URL + "bank-account/delete";
    public static String withdraw_sumbit = BASE_URL + "withdraw/submit";
    public static String withdraw_list = BASE_URL + "withdraw/list";
    public static String delete_withdraw = BASE_URL + "withdraw/delete";
    public static String referal = BASE_URL + "referrals";
    public static String weekly_conversion_rate = BASE_URL + "conversion-rate/weekly";
    public static String todays_conversion_rate = BASE_URL + "conversion-rate/today";

    private static SharedPreferences prefs(Context context) {
        // Going through the application context gives the same file whichever activity or service
        // asks.
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The stored value, or "" when the key was never set. */
    public static String getValuePreString(String key, Context context) {
        return prefs(context).getString(key, "");
    }

    public static void setValuePreString(String key, String value, Context context) {
        // apply updates the in-memory values at once and writes to disk later, so a read right
        // after this one sees the new value.
        prefs(context).edit().putString(key, value).apply();
    }

    /** True while the subscription runs: today is on or before the expiry date (dd-MM-yyyy). */
    public static boolean checkE(Context context, String expiry) {
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        // Non-lenient parsing rejects an out-of-range day or month, such as day 32, and returns
        // false instead of rolling over into the next month.
        format.setLenient(false);
        try {
            Date end = format.parse(expiry.trim());
            Calendar today = Calendar.getInstance();
            // Today is cut back to midnight. An expiry of today, parsed as midnight, is therefore
            // not before it and still counts as running; from the next day it fails.
            today.set(Calendar.HOUR_OF_DAY, 0);
            today.set(Calendar.MINUTE, 0);
            today.set(Calendar.SECOND, 0);
            today.set(Calendar.MILLISECOND, 0);
            return !end.before(today.getTime());
        } catch (ParseException e) {
            // Unparseable text counts as expired, while a null expiry throws on trim instead.
            return false;
        }
    }
}
