/*
 * Stand-in for MPAndroidChart's XAxis (the chart library is not served by any registry here):
 * where the x labels go, how many, and the formatter that turns positions into texts.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

public class XAxis extends AxisBase {
    public enum XAxisPosition { TOP, BOTTOM }

    private XAxisPosition position = XAxisPosition.TOP;
    private IndexAxisValueFormatter valueFormatter;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }

    public void setLabelCount(int count) {
        labelCount = count;
    }

    public void setValueFormatter(IndexAxisValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    /** The text at x: the formatter's, or the position itself without one. */
    public String label(float x) {
        return valueFormatter != null ? valueFormatter.getFormattedValue(x) : String.valueOf(Math.round(x));
    }
}
