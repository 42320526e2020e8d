/*
 * Wraps Android's CountDownTimer behind a fluent builder: setters store the total time, interval
 * and listeners, createTimer builds a TickingCountDownTimer from them, and start runs it. Binding
 * to a lifecycle cancels and drops the timer on destroy. Setters change only the stored values, so
 * a timer that is already built keeps its old settings until createTimer runs again.
 */
package com.zy.gamapp.helper;

import android.os.CountDownTimer;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

public class CountDownTimerHelper implements LifecycleObserver {

    public FinishListener onFinishListener;

    public TickListener tickListener;

    public long totalMillis = 0;

    public long interval ;


    public interface FinishListener {
        void onFinish();
    }


    //define interface
    public interface TickListener {
        void onTick(long millisUntilFinished);

    }


    /**
     * Forwards ticks and finish to the listeners, skipping whichever one is null.
     */
    public static class TickingCountDownTimer extends CountDownTimer {

        public FinishListener finishListener;

        public TickListener tickListener;


        public TickingCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        public void setFinishListener(FinishListener finishListener) {
            this.finishListener = finishListener;
        }

        public void setTickListener(TickListener tickListener) {
            this.tickListener = tickListener;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (tickListener != null) {
                tickListener.onTick(millisUntilFinished);
            }
        }

        @Override
        public void onFinish() {
            if (finishListener != null) {
                finishListener.onFinish();
            }
        }


    }

    public TickingCountDownTimer timer;

    public static CountDownTimerHelper create() {
        return new CountDownTimerHelper();
    }

    /**
     * Registers this helper so that onDestroy runs when the owner is destroyed.
     */
    public CountDownTimerHelper bindLifecycle(LifecycleOwner lifecycleOwner) {
        lifecycleOwner.getLifecycle().addObserver(this);
        return this;
    }

    public CountDownTimerHelper setTotalMillis(long totalMillis) {
        this.totalMillis = totalMillis;
        return this;
    }

    public CountDownTimerHelper setInterval(long interval) {

        this.interval = interval;
        return this;
    }

    public CountDownTimerHelper setOnFinishListener(FinishListener onFinishListener) {

     this.onFinishListener =onFinishListener;
        return this;
    }

    public CountDownTimerHelper setOnTickListener(TickListener tickListener) {

        this.tickListener =tickListener;
        return this;
    }

    public void createTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        // A missing or zero interval becomes longer than the whole countdown, e.g. a total of 3000
        // gives an interval of 4000; the value is written back, so it stays 4000 even if the total
        // changes later.
        if (interval <= 0) {
            interval = totalMillis + 1000;
        }

        timer = new TickingCountDownTimer(totalMillis, interval);
        timer.setTickListener(tickListener);
        timer.setFinishListener(onFinishListener);
    }

    public void start() {
        // An existing timer is restarted with its original total rather than rebuilt.
        if (timer == null) {
            createTimer();
        }
        timer.start();
    }



    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Nulling the timer lets a later start build a fresh one.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
