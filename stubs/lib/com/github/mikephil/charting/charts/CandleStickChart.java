/*
 * Stand-in for MPAndroidChart's CandleStickChart (the chart library is not served by any registry
 * here): draws each CandleEntry as a shadow line from its low to its high and a body from its
 * open to its close, coloured and painted by the data set's rising, falling or neutral style, with
 * its icon above when the set draws icons. It takes no touches.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;

public class CandleStickChart extends ChartView<CandleData> {
    public CandleStickChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    boolean findRange() {
        boolean any = false;
        for (CandleEntry entry : getData().getDataSet().getValues()) {
            xMin = any ? Math.min(xMin, entry.getX() - 0.5f) : entry.getX() - 0.5f;
            xMax = any ? Math.max(xMax, entry.getX() + 0.5f) : entry.getX() + 0.5f;
            yMin = any ? Math.min(yMin, entry.getLow()) : entry.getLow();
            yMax = any ? Math.max(yMax, entry.getHigh()) : entry.getHigh();
            any = true;
        }
        return any;
    }

    @Override
    void drawValues(Canvas canvas) {
        CandleDataSet set = getData().getDataSet();
        float half = (px(1) - px(0)) * 0.35f;
        for (CandleEntry entry : set.getValues()) {
            float x = px(entry.getX());
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(set.getShadowWidth()));
            paint.setColor(set.getShadowColor());
            canvas.drawLine(x, py(entry.getHigh()), x, py(entry.getLow()), paint);
            paint.setColor(set.colorOf(entry));
            paint.setStrokeWidth(dp(1));
            float open = py(entry.getOpen());
            float close = py(entry.getClose());
            if (open == close) {
                canvas.drawLine(x - half, open, x + half, open, paint);
            } else {
                paint.setStyle(set.styleOf(entry));
                canvas.drawRect(x - half, Math.min(open, close), x + half, Math.max(open, close), paint);
            }
            Drawable icon = entry.getIcon();
            if (set.isDrawIconsEnabled() && icon != null) {
                int size = (int) dp(12);
                int top = (int) (py(entry.getHigh()) - size - dp(2));
                icon.setBounds((int) x - size / 2, top, (int) x + size / 2, top + size);
                icon.draw(canvas);
            }
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0);
    }

    @Override
    void drawLegend(Canvas canvas, float x, float y) {
        CandleDataSet set = getData().getDataSet();
        float size = paint.getTextSize();
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setColor(set.getShadowColor());
        canvas.drawRect(x, y - size * 0.8f, x + size * 0.8f, y, paint);
        paint.setColor(Color.DKGRAY);
        canvas.drawText(set.getLabel(), x + size * 1.4f, y, paint);
    }
}
