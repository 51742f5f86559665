/*
 * Stand-in for MPAndroidChart's CandleDataSet (the chart library is not served by any registry
 * here): the candles of one series and how CandleStickChart draws them (shadow line from low to
 * high, a body from open to close coloured and painted by direction).
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.components.YAxis;

import java.util.List;

public class CandleDataSet {
    private final List<CandleEntry> values;
    private final String label;
    private boolean drawIcons = true;
    private int shadowColor = Color.DKGRAY;
    private float shadowWidth = 3f;
    private int increasingColor = Color.GREEN;
    private Paint.Style increasingPaintStyle = Paint.Style.STROKE;
    private int decreasingColor = Color.RED;
    private Paint.Style decreasingPaintStyle = Paint.Style.FILL;
    private int neutralColor = Color.BLUE;

    public CandleDataSet(List<CandleEntry> values, String label) {
        this.values = values;
        this.label = label;
    }

    public List<CandleEntry> getValues() {
        return values;
    }

    public String getLabel() {
        return label;
    }

    public void setDrawIcons(boolean drawIcons) {
        this.drawIcons = drawIcons;
    }

    public boolean isDrawIconsEnabled() {
        return drawIcons;
    }

    /** Every set is drawn against the chart's one value scale (see YAxis.AxisDependency). */
    public void setAxisDependency(YAxis.AxisDependency dependency) {
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public void setShadowWidth(float shadowWidth) {
        this.shadowWidth = shadowWidth;
    }

    public float getShadowWidth() {
        return shadowWidth;
    }

    public void setIncreasingColor(int increasingColor) {
        this.increasingColor = increasingColor;
    }

    public void setIncreasingPaintStyle(Paint.Style increasingPaintStyle) {
        this.increasingPaintStyle = increasingPaintStyle;
    }

    public void setDecreasingColor(int decreasingColor) {
        this.decreasingColor = decreasingColor;
    }

    public void setDecreasingPaintStyle(Paint.Style decreasingPaintStyle) {
        this.decreasingPaintStyle = decreasingPaintStyle;
    }

    public void setNeutralColor(int neutralColor) {
        this.neutralColor = neutralColor;
    }

    /** The body colour of a candle: rising (close above open), falling, or neither. */
    public int colorOf(CandleEntry entry) {
        return entry.getClose() > entry.getOpen() ? increasingColor
                : entry.getClose() < entry.getOpen() ? decreasingColor : neutralColor;
    }

    /** The body paint style of a candle; a candle with neither direction is drawn as a line. */
    public Paint.Style styleOf(CandleEntry entry) {
        return entry.getClose() > entry.getOpen() ? increasingPaintStyle : decreasingPaintStyle;
    }
}
