package com.zalvarel.atmtpro.scrachcard;

import java.util.Random;

/** The scratch card's hidden code, which is also the amount of points it wins. */
public class Utils {
    private static final Random RANDOM = new Random();

    /** A whole amount from 1 to 100. */
    public static String generateNewCode() {
        return String.valueOf(1 + RANDOM.nextInt(100));
    }
}
