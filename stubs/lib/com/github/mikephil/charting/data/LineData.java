/*
 * Stand-in for MPAndroidChart's LineData (the chart library is not served by any registry here):
 * the data sets a LineChart draws.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineData {
    private final List<ILineDataSet> dataSets;

    public LineData(List<ILineDataSet> dataSets) {
        this.dataSets = new ArrayList<>(dataSets);
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public ILineDataSet getDataSetByIndex(int index) {
        return dataSets.get(index);
    }

    /** The chart reads the data sets when it draws, so there is nothing to recompute here. */
    public void notifyDataChanged() {
    }
}
