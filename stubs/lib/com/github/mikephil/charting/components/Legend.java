/*
 * Stand-in for MPAndroidChart's Legend (the chart library is not served by any registry here):
 * whether the chart draws, under its values, each data set's colour mark and label, and the mark's
 * shape.
 */
package com.github.mikephil.charting.components;

public class Legend {
    public enum LegendForm { SQUARE, LINE }

    private boolean enabled = true;
    private LegendForm form = LegendForm.SQUARE;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public LegendForm getForm() {
        return form;
    }
}
