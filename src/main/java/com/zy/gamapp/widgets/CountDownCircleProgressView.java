package com.zy.gamapp.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * The countdown as a ring: a faint full circle with the passed part drawn over it from the top,
 * clockwise; with the flag on, a dot marks the head of the passed part.
 */
public class CountDownCircleProgressView extends BaseCountDownCircleProgressView {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint flagPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final float strokeWidth;
    private boolean hasFlag;
    /** The value a full ring stands for in setProgress/getProgress. */
    private float max = 100;

    public CountDownCircleProgressView(Context context) {
        this(context, null);
    }

    public CountDownCircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownCircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        strokeWidth = 4 * context.getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setColor(Color.parseColor("#33FF5E8E"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#FF5E8E"));
        flagPaint.setColor(Color.parseColor("#FF5E8E"));
    }

    /** Whether a dot marks the head of the progress. */
    public void setHasFlag(boolean hasFlag) {
        this.hasFlag = hasFlag;
        invalidate();
    }

    public float getMax() {
        return max;
    }

    public void setMax(float max) {
        this.max = max;
    }

    /** The passed part in units of max. */
    public float getProgress() {
        return progress * max;
    }

    public void setProgress(float value) {
        progress = max <= 0 ? 0 : Math.min(1f, Math.max(0f, value / max));
        invalidate();
    }

    /** Colour of the passed part (and its dot). */
    public void setFinishedStrokeColor(int color) {
        progressPaint.setColor(color);
        flagPaint.setColor(color);
    }

    /** Colour of the ring's remaining part. */
    public void setUnfinishedStrokeColor(int color) {
        trackPaint.setColor(color);
    }

    /** Redraws after the colours changed. */
    public void refresh() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        float inset = strokeWidth * 1.5f;
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float r = size / 2f - inset;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        canvas.drawOval(oval, trackPaint);
        float sweep = 360f * progress;
        canvas.drawArc(oval, -90, sweep, false, progressPaint);
        if (hasFlag && progress > 0) {
            double angle = Math.toRadians(sweep - 90);
            canvas.drawCircle(cx + (float) (r * Math.cos(angle)), cy + (float) (r * Math.sin(angle)), strokeWidth * 1.5f, flagPaint);
        }
    }
}
