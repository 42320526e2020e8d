package com.zy.gamapp.widgets;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;

/**
 * A view that counts down a time and shows how much of it has passed: the countdown ticks its
 * listener with the time left and tells it when the time is over; subclasses draw the progress
 * (0 to 1) that it keeps.
 */
public abstract class BaseCountDownCircleProgressView extends View {

    private static final long TICK_MILLIS = 50;

    private CountDownTimer timer;
    protected float progress;

    public BaseCountDownCircleProgressView(Context context) {
        super(context);
    }

    public BaseCountDownCircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseCountDownCircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Counts down totalMillis from now (a running countdown is dropped). */
    public void startCountDown(long totalMillis, CountDownListener listener) {
        cancelTimer();
        progress = 0;
        invalidate();
        timer = new CountDownTimer(totalMillis, TICK_MILLIS) {
            @Override
            public void onTick(long millisUntilFinished) {
                progress = totalMillis <= 0 ? 1 : 1f - (float) millisUntilFinished / totalMillis;
                invalidate();
                if (listener != null) {
                    listener.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                timer = null;
                progress = 1;
                invalidate();
                if (listener != null) {
                    listener.onFinish();
                }
            }
        };
        timer.start();
    }

    /** Stops the countdown and empties the progress. */
    public void reset() {
        cancelTimer();
        progress = 0;
        invalidate();
    }

    /** Stops the countdown (the view is going away); its listener is not called any more. */
    public void release() {
        cancelTimer();
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelTimer();
        super.onDetachedFromWindow();
    }

    public interface CountDownListener {
        void onTick(long millisUntilFinished);

        void onFinish();
    }
}
