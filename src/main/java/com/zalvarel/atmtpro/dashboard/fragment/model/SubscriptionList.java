package com.zalvarel.atmtpro.dashboard.fragment.model;

/** One package as the spinner shows it. */
public class SubscriptionList {
    private final String label;

    public SubscriptionList(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
