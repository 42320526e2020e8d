/*
 * Counts down from a total in one-second steps on a Handler, reports each remaining value to a
 * TickListener, and calls onFinish once the count reaches zero or below. start, pause, resume and
 * cancel share isRunning and the single tickRunnable, which reschedules itself every 1000 ms until
 * the count runs out.
 */
package com.zy.gamapp.ui.login.splash;

import android.os.Handler;

public class CountdownTimer {
    public long totalMillis; // 倒计时总时长（毫秒）
    public long remainingMillis; // 剩余时长（毫秒）
    public Handler handler;
    public Runnable tickRunnable;
    public boolean isRunning;
    public TickListener listener;

    // 回调接口，用于通知倒计时状态
    public interface TickListener {
        void onTick(long remainingMillis); // 每次计时回调
        void onFinish(); // 计时结束回调
    }

    /**
     * 构造函数
     * @param totalMillis 倒计时总时长（毫秒）
     * @param listener 计时回调接口
     */
    public CountdownTimer(long totalMillis, TickListener listener) {
        this.totalMillis = totalMillis;
        this.remainingMillis = totalMillis;
        // The no-argument Handler binds to the calling thread's Looper. The timer must therefore
        // be built on a thread that has one, and every callback runs on that thread.
        this.handler = new Handler();
        this.isRunning = false;
        this.listener = listener;

        // 初始化计时任务
        tickRunnable = new Runnable() {
            @Override
            public void run() {
                // Example: with totalMillis 3000, the ticks report 2000 and then 1000. The third
                // step reaches 0 and calls onFinish three seconds after start.
                remainingMillis -= 1000; // 每次减少1秒
                if (remainingMillis > 0) {
                    if (listener != null) {
                        listener.onTick(remainingMillis);
                    }
                    handler.postDelayed(this, 1000); // 1000毫秒后再次执行
                } else {
                    // 倒计时结束
                    isRunning = false;
                    if (listener != null) {
                        listener.onFinish();
                    }
                }
            }
        };
    }

    /**
     * 开始倒计时
     */
    public void start() {
        if (!isRunning && remainingMillis > 0) {
            isRunning = true;
            handler.postDelayed(tickRunnable, 1000);
        }
    }

    /**
     * 暂停/停止倒计时
     */
    public void pause() {
        if (isRunning) {
            isRunning = false;
            handler.removeCallbacks(tickRunnable);
        }
    }

    /**
     * 继续/恢复倒计时
     */
    public void resume() {
        if (!isRunning) {
            isRunning = true;
            handler.postDelayed(tickRunnable, 1000);
        }
    }

    /**
     * 取消倒计时
     */
    public void cancel() {
        isRunning = false;
        handler.removeCallbacks(tickRunnable);
    }

}
