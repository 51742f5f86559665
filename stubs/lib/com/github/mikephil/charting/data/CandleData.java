/*
 * Stand-in for MPAndroidChart's CandleData (the chart library is not served by any registry
 * here): the candle series a CandleStickChart draws.
 */
package com.github.mikephil.charting.data;

public class CandleData {
    private final CandleDataSet dataSet;

    public CandleData(CandleDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public CandleDataSet getDataSet() {
        return dataSet;
    }
}
