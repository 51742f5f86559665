/*
 * Stand-in for MPAndroidChart's LineChart (the chart library is not served by any registry here):
 * draws each LineDataSet as a line through its points, with the area below filled (by the fill
 * drawable or colour, down to the fill formatter's value), a circle and the value text at each
 * point, and animateX revealing the line from left to right. It takes no touches: there is no
 * dragging, scaling or highlighting.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;

import java.util.List;

public class LineChart extends ChartView<LineData> implements LineDataProvider {
    /** The part of the x range shown, 0 to 1, while animateX runs. */
    private float phaseX = 1f;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** There is no touch state to reset: the chart takes no touches. */
    public void resetTracking() {
    }

    public void setTouchEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void animateX(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            phaseX = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    private LineDataSet set(int index) {
        return (LineDataSet) getData().getDataSetByIndex(index);
    }

    @Override
    boolean findRange() {
        boolean any = false;
        for (int i = 0; i < getData().getDataSetCount(); i++) {
            for (Entry entry : set(i).getValues()) {
                xMin = any ? Math.min(xMin, entry.getX()) : entry.getX();
                xMax = any ? Math.max(xMax, entry.getX()) : entry.getX();
                yMin = any ? Math.min(yMin, entry.getY()) : entry.getY();
                yMax = any ? Math.max(yMax, entry.getY()) : entry.getY();
                any = true;
            }
        }
        return any;
    }

    @Override
    void drawValues(Canvas canvas) {
        float shownUpTo = xMin + (xMax - xMin) * phaseX;
        for (int i = 0; i < getData().getDataSetCount(); i++) {
            LineDataSet set = set(i);
            List<Entry> entries = set.getValues();
            Path line = new Path();
            int shown = 0;
            for (Entry entry : entries) {
                if (entry.getX() > shownUpTo) {
                    break;
                }
                if (shown++ == 0) {
                    line.moveTo(px(entry.getX()), py(entry.getY()));
                } else {
                    line.lineTo(px(entry.getX()), py(entry.getY()));
                }
            }
            if (shown == 0) {
                continue;
            }
            if (set.isDrawFilledEnabled()) {
                drawFill(canvas, set, line, entries.get(0), entries.get(shown - 1));
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(set.getLineWidth()));
            paint.setColor(set.getColor());
            canvas.drawPath(line, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(0);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(sp(set.getValueTextSize()));
            float radius = dp(set.getCircleRadius());
            for (int e = 0; e < shown; e++) {
                float x = px(entries.get(e).getX());
                float y = py(entries.get(e).getY());
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, radius, paint);
                if (set.isDrawCircleHoleEnabled()) {
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(x, y, radius / 2, paint);
                }
                // Value texts take the line's colour here; MPAndroidChart draws them black unless
                // a value text colour is set.
                paint.setColor(set.getColor());
                canvas.drawText(format(entries.get(e).getY()), x, y - radius - dp(2), paint);
            }
            paint.setTextSize(sp(10));
        }
    }

    private void drawFill(Canvas canvas, LineDataSet set, Path line, Entry first, Entry last) {
        // Without a fill formatter the fill goes down to the lowest y of all the data;
        // MPAndroidChart always has a default formatter, which fills to zero when the set has
        // values on both sides of zero.
        float bottom = set.getFillFormatter() != null
                ? set.getFillFormatter().getFillLinePosition(set, this) : getAxisLeft().getAxisMinimum();
        Path fill = new Path(line);
        fill.lineTo(px(last.getX()), py(bottom));
        fill.lineTo(px(first.getX()), py(bottom));
        fill.close();
        if (set.getFillDrawable() != null) {
            canvas.save();
            canvas.clipPath(fill);
            set.getFillDrawable().setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
            set.getFillDrawable().draw(canvas);
            canvas.restore();
        } else {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getFillColor());
            paint.setAlpha(85);
            canvas.drawPath(fill, paint);
            paint.setAlpha(255);
        }
    }

    @Override
    void drawLegend(Canvas canvas, float x, float y) {
        paint.setTextAlign(Paint.Align.LEFT);
        float size = paint.getTextSize();
        for (int i = 0; i < getData().getDataSetCount(); i++) {
            LineDataSet set = set(i);
            paint.setColor(set.getColor());
            if (getLegend().getForm() == Legend.LegendForm.LINE) {
                paint.setStrokeWidth(dp(2));
                canvas.drawLine(x, y - size / 3, x + size, y - size / 3, paint);
                paint.setStrokeWidth(0);
            } else {
                canvas.drawRect(x, y - size * 0.8f, x + size * 0.8f, y, paint);
            }
            paint.setColor(Color.DKGRAY);
            canvas.drawText(set.getLabel(), x + size * 1.4f, y, paint);
            x += size * 2 + paint.measureText(set.getLabel());
        }
    }
}
