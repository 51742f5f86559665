/*
 * Stand-in for MPAndroidChart's IndexAxisValueFormatter (the chart library is not served by any
 * registry here): labels the x axis by index, position i showing the i-th text, and nothing where
 * no text is given.
 */
package com.github.mikephil.charting.formatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class IndexAxisValueFormatter {
    private final List<String> labels;

    public IndexAxisValueFormatter(Collection<String> labels) {
        this.labels = new ArrayList<>(labels);
    }

    /** The label at the axis position value, rounded to the nearest index. */
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        return index >= 0 && index < labels.size() ? labels.get(index) : "";
    }
}
