package com.zalvarel.atmtpro.dashboard.fragment.wallets;

/**
 * One wallet movement for WalletAdapter: who it was with, the amount, and its status, "W" for a
 * withdrawal or "R" for money received.
 */
public class WalletTransaction {
    private final String name;
    private final String amount;
    private final String status;

    public WalletTransaction(String name, String amount, String status) {
        this.name = name;
        this.amount = amount;
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public String getAmount() {
        return amount;
    }

    public String getStatus() {
        return status;
    }
}
