/*
 * Gives named static getters and setters for the signed-in user's data. Strings go through
 * Constants2's getValuePreString and setValuePreString; booleans are written straight to the
 * Constants2.PREFS file through prefs. Keys are literal strings repeated in each method, so a
 * reader and its writer must spell them alike. For example, saveUserSession and userContacts both
 * write E_Contact_No_first, which getFirstNumber reads. Each setter overwrites only its own keys.
 */
package com.zalvarel.atmtpro.handler;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalvarel.atmtpro.dashboard.Constants2;

/**
 * The signed-in user's session. It keeps its values in the app's one store (Constants2), under
 * the same keys sign-in and the dashboard use, so every helper reads what the others wrote.
 */
public class SessionManager {

    /**
     * Goes through the application context, so whatever Context a caller passes reaches the same
     * file.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(Constants2.PREFS, Context.MODE_PRIVATE);
    }

    private static String get(Context context, String key) {
        return Constants2.getValuePreString(key, context);
    }

    private static void put(Context context, String key, String value) {
        Constants2.setValuePreString(key, value, context);
    }

    /**
     * Writes each argument under its key, one after another. Each argument replaces whatever that
     * key held before, so a sign-in overwrites all ten values. The expiry key keeps the spelling
     * PlanDate_expriyDate, which FragmentProfile reads.
     */
    public static void saveUserSession(Context context, String name, String token, String mobile, String email,
                                       String emergencyContact1, String emergencyContact2, String subscriptionExpiryDate,
                                       String avatar, String referredByCode, String points) {
        put(context, "FIRSTNAME", name);
        put(context, "token", token);
        put(context, "MOBILE", mobile);
        put(context, "EMAIL", email);
        put(context, "E_Contact_No_first", emergencyContact1);
        put(context, "E_Contact_No_second", emergencyContact2);
        put(context, "PlanDate_expriyDate", subscriptionExpiryDate);
        put(context, "AVATAR", avatar);
        put(context, "REFERRED_BY", referredByCode);
        put(context, "points", points);
    }

    public static void setToken(String token, Context context) {
        put(context, "token", token);
    }

    public static String getToken(Context context) {
        return get(context, "token");
    }

    /** The user signs in with the mobile number, which is the account's id. */
    public static String getUserSessionUserId(Context context) {
        return get(context, "MOBILE");
    }

    /**
     * Writes the same two keys as saveUserSession, so whichever call runs last decides the
     * emergency numbers.
     */
    public static void userContacts(Context context, String first, String second) {
        put(context, "E_Contact_No_first", first);
        put(context, "E_Contact_No_second", second);
    }

    public static String getFirstNumber(Context context) {
        return get(context, "E_Contact_No_first");
    }

    public static String getSeconNumber(Context context) {
        return get(context, "E_Contact_No_second");
    }

    /**
     * Each slot has its own key, so the two slots' ICC IDs never overwrite each other.
     */
    public static void setSIMActionOne(Context context, String iccId) {
        put(context, "SIM1_ICCID", iccId);
    }

    public static void setSIMActionTwo(Context context, String iccId) {
        put(context, "SIM2_ICCID", iccId);
    }

    public static String getUserSessionSIM1(Context context) {
        return get(context, "SIM1_ICCID");
    }

    public static String getUserSessionSIM2(Context context) {
        return get(context, "SIM2_ICCID");
    }

    public static void setUserSIM1Number(Context context, String number) {
        put(context, "SIM1_NUMBER", number);
    }

    public static void setUserSIM2Number(Context context, String number) {
        put(context, "SIM2_NUMBER", number);
    }

    public static String getUserSIM1Number(Context context) {
        return get(context, "SIM1_NUMBER");
    }

    public static String getUserSIM2Number(Context context) {
        return get(context, "SIM2_NUMBER");
    }

    /** Stores whether the SIM is blocked and returns the stored value. */
    public static boolean setBlockSim(Context context, boolean blocked) {
        // apply writes to disk later, but the in-memory value changes at once, so an isBooleanSet
        // call right after already sees it.
        prefs(context).edit().putBoolean("BLOCK_SIM", blocked).apply();
        return blocked;
    }

    public static boolean isBooleanSet(Context context, String key) {
        // A key that was never written reads as false.
        return prefs(context).getBoolean(key, false);
    }

    public static void setABoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static String getLastLat(Context context) {
        return get(context, "LAST_LAT");
    }

    public static String getLastLong(Context context) {
        return get(context, "LAST_LONG");
    }

    /**
     * Latitude and longitude go to two separate keys written in sequence; the getters above read
     * them independently.
     */
    public static void setLocation(Context context, String lat, String lon) {
        put(context, "LAST_LAT", lat);
        put(context, "LAST_LONG", lon);
    }
}
