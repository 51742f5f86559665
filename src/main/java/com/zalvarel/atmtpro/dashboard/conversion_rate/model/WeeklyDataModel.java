package com.zalvarel.atmtpro.dashboard.conversion_rate.model;

/**
 * One day of the weekly conversion rates: its date (yyyy-MM-dd) and the day's highest and lowest
 * rate, as text.
 */
public class WeeklyDataModel {
    private String date;
    private String highest;
    private String lowest;

    public void setDate(String date) {
        this.date = date;
    }

    public String getHighest() {
        return highest;
    }

    public void setHighest(String highest) {
        this.highest = highest;
    }

    public String getLowest() {
        return lowest;
    }

    public void setLowest(String lowest) {
        this.lowest = lowest;
    }
}
