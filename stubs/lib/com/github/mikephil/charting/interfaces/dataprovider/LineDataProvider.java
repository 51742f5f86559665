/*
 * Stand-in for MPAndroidChart's LineDataProvider (the chart library is not served by any registry
 * here): the chart that hands itself to an IFillFormatter. LineChart is the one provider.
 */
package com.github.mikephil.charting.interfaces.dataprovider;

public interface LineDataProvider {
}
