/*
 * Stand-in for Firebase Cloud Messaging's client (com.google.firebase:firebase-messaging).
 * The real client needs Google's servers to issue a token; this one makes a token on the device,
 * keeps it for the process and hands it out through a real play-services Task.
 */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;
    /** When a test sets it, getToken fails with it, as the real client does without Google's servers. */
    public static Exception failure;
    private final String token;

    private FirebaseMessaging() {
        byte[] bytes = new byte[24];
        new SecureRandom().nextBytes(bytes);
        StringBuilder text = new StringBuilder("local:");
        for (byte b : bytes) {
            text.append(String.format("%02x", b));
        }
        token = text.toString();
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Task<String> getToken() {
        return failure == null ? Tasks.forResult(token) : Tasks.forException(failure);
    }
}
