/*
 * Stand-in for MPAndroidChart's ILineDataSet (the chart library is not served by any registry
 * here): the type of the data sets a LineData holds. LineDataSet is its one form.
 */
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet {
}
