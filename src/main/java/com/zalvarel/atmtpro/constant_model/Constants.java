package com.zalvarel.atmtpro.constant_model;

/** Helpers for values the screens store. */
public class Constants {
    /**
     * A phone number as the emergency contacts are stored and texted: without whitespace, and
     * only its last 8 characters when longer, as the contact screen keeps a picked number.
     */
    public static String getNumber(String number) {
        String plain = number.trim().replaceAll("\\s", "");
        return plain.length() > 8 ? plain.substring(plain.length() - 8) : plain;
    }
}
