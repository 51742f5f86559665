/*
 * Stand-in for MPAndroidChart's IFillFormatter (the chart library is not served by any registry
 * here): tells a line chart down to which value the area under a filled line is painted.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public interface IFillFormatter {
    float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider);
}
