/*
 * Stand-in for the eSewa payment SDK's payment screen (com.f1soft.esewasdk), which no registry
 * serves. No payment can be made here: the screen answers "cancelled" unless a test has set a
 * confirmation with setTestConfirmation, which it then returns as RESULT_OK.
 */
package com.f1soft.esewasdk.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class ESewaPaymentActivity extends Activity {
    public static final String EXTRA_RESULT_MESSAGE = "com.esewa.android.sdk.paymentConfirmation";
    private static String testConfirmation;

    /** For tests only: the confirmation JSON the next payment returns (null: cancelled). */
    public static void setTestConfirmation(String confirmation) {
        testConfirmation = confirmation;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (testConfirmation == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_RESULT_MESSAGE, testConfirmation));
            testConfirmation = null;
        }
        finish();
    }
}
