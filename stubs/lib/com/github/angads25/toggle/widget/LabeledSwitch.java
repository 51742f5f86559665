/*
 * Stand-in for the LabeledSwitch toggle of the angads25 toggle library, which no registry serves:
 * an on/off switch that draws its track and its "ON"/"OFF" label, toggles when the user taps it
 * (if enabled) and then tells its OnToggledListener; setOn changes the state without telling it.
 */
package com.github.angads25.toggle.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class LabeledSwitch extends View {
    /** Told when the user toggles the switch. */
    public interface OnToggledListener {
        void onSwitched(LabeledSwitch toggleableView, boolean isOn);
    }

    private static final int ON_COLOR = Color.rgb(46, 125, 50);
    private static final int OFF_COLOR = Color.rgb(158, 158, 158);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean on;
    private OnToggledListener listener;

    public LabeledSwitch(Context context) {
        this(context, null);
    }

    public LabeledSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        // a plain View ignores android:enabled in a layout; the switch honours it
        setEnabled(attrs == null || attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res/android", "enabled", true));
        setOnClickListener(v -> {
            on = !on;
            invalidate();
            if (listener != null) {
                listener.onSwitched(this, on);
            }
        });
    }

    public boolean isOn() {
        return on;
    }

    public void setOn(boolean on) {
        this.on = on;
        invalidate();
    }

    public void setOnToggledListener(OnToggledListener listener) {
        this.listener = listener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setAlpha(enabled ? 1f : 0.4f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (72 * density), widthMeasureSpec),
                resolveSize((int) (32 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        track.set(0, 0, getWidth(), h);
        paint.setColor(on ? ON_COLOR : OFF_COLOR);
        canvas.drawRoundRect(track, h / 2, h / 2, paint);
        paint.setColor(Color.WHITE);
        float thumb = h / 2 - h / 8;
        canvas.drawCircle(on ? getWidth() - h / 2 : h / 2, h / 2, thumb, paint);
        paint.setTextSize(h * 0.4f);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(on ? "ON" : "OFF", on ? (getWidth() - h) / 2 : (getWidth() + h) / 2,
                h / 2 + paint.getTextSize() / 3, paint);
    }
}
