/*
 * Part of the stand-in for MPAndroidChart (the chart library is not served by any registry here):
 * what LineChart and CandleStickChart share. It keeps the chart's data and axes, lays the values
 * out in the view, and draws the axis labels, grid, axis line and legend around them; each chart
 * draws its own values.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

import java.util.Locale;

abstract class ChartView<T> extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    /**
     * Starts true, so the grey grid background is drawn until switched off; MPAndroidChart's
     * charts start with it off.
     */
    private boolean drawGridBackground = true;
    private T data;
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Where the values are drawn, and the value range it shows. */
    final RectF content = new RectF();
    float xMin;
    float xMax;
    float yMin;
    float yMax;

    ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
        // Redraws at once; in MPAndroidChart setData does not invalidate, and callers there follow
        // it with invalidate().
        invalidate();
    }

    public void clear() {
        data = null;
        invalidate();
    }

    public void notifyDataSetChanged() {
        // Only redraws, since onDraw finds the ranges again each time; MPAndroidChart's version
        // recomputes the ranges but leaves the redraw to invalidate().
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
        invalidate();
    }

    /** The stand-in always shows the whole range and takes no gestures, so there is no zoom. */
    public void setPinchZoom(boolean enabled) {
    }

    /** Sets xMin..yMax to the data's range; false when there is nothing to draw. */
    abstract boolean findRange();

    abstract void drawValues(Canvas canvas);

    /** Draws the data sets' colour marks and labels in a row from (x, y), the text's baseline. */
    abstract void drawLegend(Canvas canvas, float x, float y);

    float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    float px(float x) {
        return content.left + (x - xMin) / (xMax - xMin) * content.width();
    }

    float py(float y) {
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setTextSize(sp(10));
        paint.setStyle(Paint.Style.FILL);
        if (data == null || !findRange()) {
            paint.setColor(Color.DKGRAY);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        if (yMin == yMax) {
            yMin -= 1;
            yMax += 1;
        }
        if (xMin == xMax) {
            xMin -= 0.5f;
            xMax += 0.5f;
        }
        // Overwrites the left axis minimum with the data's lowest value on every draw, so a
        // minimum the caller sets never moves the scale; in MPAndroidChart setAxisMinimum fixes
        // where the axis starts.
        axisLeft.setAxisMinimum(yMin);
        float line = paint.getFontSpacing();
        float labelWidth = paint.measureText(format(yMax)) + dp(6);
        boolean top = xAxis.getPosition() == XAxis.XAxisPosition.TOP;
        float edge = paint.measureText(xAxis.label(xMax)) / 2;
        content.set(dp(8) + (axisLeft.isEnabled() ? labelWidth : edge),
                dp(8) + line + (xAxis.isEnabled() && top ? line : 0),
                getWidth() - dp(8) - (axisRight.isEnabled() ? labelWidth : edge),
                getHeight() - dp(8) - (xAxis.isEnabled() && !top ? line : 0) - (legend.isEnabled() ? line : 0));
        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        drawYAxis(canvas, axisLeft, content.left - dp(3), Paint.Align.RIGHT);
        drawYAxis(canvas, axisRight, content.right + dp(3), Paint.Align.LEFT);
        drawXAxis(canvas, top ? content.top - dp(3) : content.bottom + line);
        drawValues(canvas);
        if (legend.isEnabled()) {
            drawLegend(canvas, content.left, getHeight() - dp(8) - paint.descent());
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float x, Paint.Align align) {
        if (!axis.isEnabled()) {
            return;
        }
        int count = Math.max(2, axis.getLabelCount());
        for (int i = 0; i < count; i++) {
            float value = yMin + (yMax - yMin) * i / (count - 1);
            float y = py(value);
            if (axis.isDrawGridLinesEnabled()) {
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
            paint.setColor(axis.getTextColor());
            paint.setTextAlign(align);
            canvas.drawText(format(value), x, y + paint.getTextSize() / 3, paint);
        }
        if (axis.isDrawAxisLineEnabled()) {
            paint.setColor(Color.GRAY);
            float lineX = align == Paint.Align.RIGHT ? content.left : content.right;
            canvas.drawLine(lineX, content.top, lineX, content.bottom, paint);
        }
    }

    private void drawXAxis(Canvas canvas, float y) {
        if (!xAxis.isEnabled()) {
            return;
        }
        int first = (int) Math.ceil(xMin);
        int last = (int) Math.floor(xMax);
        int step = Math.max(1, (int) Math.ceil((last - first + 1) / (float) Math.max(1, xAxis.getLabelCount())));
        paint.setTextAlign(Paint.Align.CENTER);
        for (int x = first; x <= last; x += step) {
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(px(x), content.top, px(x), content.bottom, paint);
            }
            paint.setColor(xAxis.getTextColor());
            canvas.drawText(xAxis.label(x), px(x), y, paint);
        }
        if (xAxis.isDrawAxisLineEnabled()) {
            paint.setColor(Color.GRAY);
            float lineY = xAxis.getPosition() == XAxis.XAxisPosition.TOP ? content.top : content.bottom;
            canvas.drawLine(content.left, lineY, content.right, lineY, paint);
        }
    }

    /**
     * Every axis label gets two decimals; MPAndroidChart's default axis formatter derives its
     * digits from the spacing between labels.
     */
    static String format(float value) {
        return String.format(Locale.US, "%.2f", value);
    }
}
