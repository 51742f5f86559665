/*
 * Stand-in for MPAndroidChart's CandleEntry (the chart library is not served by any registry
 * here): one candle at position x, with its high, low, open and close and an icon drawn above it
 * when its data set draws icons.
 */
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

public class CandleEntry extends Entry {
    private final float high;
    private final float low;
    private final float open;
    private final float close;
    private final Drawable icon;

    public CandleEntry(float x, float high, float low, float open, float close, Drawable icon) {
        super(x, (high + low) / 2f);
        this.high = high;
        this.low = low;
        this.open = open;
        this.close = close;
        this.icon = icon;
    }

    public float getHigh() {
        return high;
    }

    public float getLow() {
        return low;
    }

    public float getOpen() {
        return open;
    }

    public float getClose() {
        return close;
    }

    public Drawable getIcon() {
        return icon;
    }
}
