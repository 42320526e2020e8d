/*
 * Collects a countdown's settings through chained setters on a fresh helper from
 * getCountDownTimer, then start builds an android.os.CountDownTimer from them, starts it and
 * returns it so the caller can cancel it. The timer reads the delegate fields each time it fires,
 * so a delegate set after start still takes effect.
 */
package com.tencent.qcloud.tim.uikit.utils;

import android.os.CountDownTimer;

/**
 * Builds a CountDownTimer: set the interval, the time to run and what each tick and the end do,
 * then start it.
 */
public class CountDownTimerHelper {

    /**
     * Without setCountDownInterval the timer ticks once a second; millisInFuture stays 0 until it
     * is set.
     */
    private long countDownInterval = 1000L;
    private long millisInFuture;
    private TickDelegate tickDelegate;
    private FinishDelegate finishDelegate;

    public static CountDownTimerHelper getCountDownTimer() {
        return new CountDownTimerHelper();
    }

    public CountDownTimerHelper setCountDownInterval(long countDownInterval) {
        this.countDownInterval = countDownInterval;
        return this;
    }

    public CountDownTimerHelper setMillisInFuture(long millisInFuture) {
        this.millisInFuture = millisInFuture;
        return this;
    }

    public CountDownTimerHelper setTickDelegate(TickDelegate tickDelegate) {
        this.tickDelegate = tickDelegate;
        return this;
    }

    public CountDownTimerHelper setFinishDelegate(FinishDelegate finishDelegate) {
        this.finishDelegate = finishDelegate;
        return this;
    }

    /**
     * Each call builds and starts a new timer, and a timer from an earlier call keeps running
     * until the caller cancels it.
     */
    public CountDownTimer start() {
        CountDownTimer timer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Either delegate may be left unset, and its callback then does nothing.
                if (tickDelegate != null) {
                    tickDelegate.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                if (finishDelegate != null) {
                    finishDelegate.onFinish();
                }
            }
        };
        timer.start();
        return timer;
    }

    public interface TickDelegate {
        void onTick(long millisUntilFinished);
    }

    public interface FinishDelegate {
        void onFinish();
    }
}
