/*
 * Stand-in for MPAndroidChart's YAxis (the chart library is not served by any registry here):
 * a value axis; its lowest value is set by the chart each time it lays out its data.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    /** Which value axis a data set is drawn against; the charts here scale all on the left one. */
    public enum AxisDependency { LEFT }

    private float axisMinimum;

    /** count labels, evenly spread from the lowest to the highest value (always exactly count). */
    public void setLabelCount(int count, boolean force) {
        labelCount = count;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    /** Set by the chart when it lays out its data. */
    public void setAxisMinimum(float axisMinimum) {
        this.axisMinimum = axisMinimum;
    }
}
