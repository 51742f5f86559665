package com.zalvarel.atmtpro.dashboard.welcome_screen;

/** The body ApiService.verifyToken posts: the Play Integrity token to verify, as {"token": ...}. */
public class TokenRequest {
    private final String token;

    public TokenRequest(String token) {
        this.token = token;
    }
}
