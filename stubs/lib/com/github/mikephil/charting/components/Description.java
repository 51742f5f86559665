/*
 * Stand-in for MPAndroidChart's Description (the chart library is not served by any registry
 * here): the app only switches it off, and these charts carry no description text to draw, so
 * switching it changes nothing.
 */
package com.github.mikephil.charting.components;

public class Description {
    public void setEnabled(boolean enabled) {
    }
}
