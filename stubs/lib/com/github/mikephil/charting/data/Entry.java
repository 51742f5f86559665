/*
 * Stand-in for MPAndroidChart's Entry (the chart library is not served by any registry here):
 * one point of a line, at position x with value y.
 */
package com.github.mikephil.charting.data;

public class Entry {
    private final float x;
    private final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
