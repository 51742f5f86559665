/*
 * Draws a ring-shaped gauge whose filled part follows an integer percentage. setProgress stores
 * the value and invalidates the view, and onDraw then paints a track colour and the progress
 * colour over the same oval with one shared paint.
 */
package com.zalvarel.atmtpro.antivirus_model;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zalvarel.atmtpro.R;

/**
 * Arc gauge of the scan and boost screens: a 270-degree track with the progress (percent) drawn
 * over it from the lower left.
 */
public class ArcProgress extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The stroke is 8 dp turned into pixels, so the ring is equally thick on every screen
        // density.
        paint.setStrokeWidth(Utils.dp2px(getResources(), 8));
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is centred on the oval's edge, so insetting the oval by half the stroke keeps
        // it from being clipped at the view bounds.
        float inset = paint.getStrokeWidth() / 2;
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.arc_track));
        // Canvas angles run clockwise from three o'clock, so starting at 135 and sweeping 270 ends
        // at 45. That leaves the gap at the bottom.
        canvas.drawArc(oval, 135, 270, false, paint);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.secondary));
        // Float division keeps fractional sweeps: progress 50 sweeps 135 degrees and ends straight
        // up, and progress 33 sweeps 89.1. The value is not clamped.
        canvas.drawArc(oval, 135, 270 * progress / 100f, false, paint);
    }
}
