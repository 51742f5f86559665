/*
 * Requests a Play Integrity token for the app and passes the result asynchronously to a callback.
 * Each call builds a fresh random nonce together with a fixed cloud project number. The token, or
 * an error message, reaches the callback from the task's listeners. Setup failures are caught and
 * reported through the same onError path.
 */
package com.zalvarel.atmtpro.utils;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import com.google.android.play.core.integrity.IntegrityManager;
import com.google.android.play.core.integrity.IntegrityManagerFactory;
import com.google.android.play.core.integrity.IntegrityTokenRequest;

import java.security.SecureRandom;

public class IntegrityController {

    public interface TokenCallback {
        void onTokenReceived(String token);
        void onError(String message);
    }

    public static void requestIntegrityToken(Context context, TokenCallback callback) {

        try {
            IntegrityManager integrityManager = IntegrityManagerFactory.create(context);

            // A new nonce on every call ties each token to this one request.
            String nonce = generateNonce();
            Log.d("Integrity", "Generated nonce: " + nonce);

            long cloudProjectNumber = 568588626345L;
            IntegrityTokenRequest integrityTokenRequest =
                    IntegrityTokenRequest.builder()
                            .setNonce(nonce)
                            .setCloudProjectNumber(cloudProjectNumber)
                            .build();

            integrityManager.requestIntegrityToken(integrityTokenRequest)
                    .addOnSuccessListener(response -> {
                        callback.onTokenReceived(response.token());
                    })
                    .addOnFailureListener(error -> {

                        // The caller receives a short message, and the full stack trace goes only
                        // to the log.
                        callback.onError("Integrity check failed: " + error.getMessage());
                        Log.e("IntegrityError", "Error getting integrity token", error);
                    });
        } catch (Exception e) {
            Log.e("IntegrityException", "Exception in requestIntegrityToken", e);
            callback.onError("Exception: " + e.getMessage());
        }
    }

    private static String generateNonce() {
        // 24 bytes encode to exactly 32 web-safe Base64 characters, with no padding or line breaks.
        byte[] bytes = new byte[24];
        // SecureRandom makes the nonce unpredictable, so it cannot be guessed ahead of time.
        new SecureRandom().nextBytes(bytes);
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP);
    }
}
