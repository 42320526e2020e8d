package com.tencent.qcloud.tim.uikit.utils;

import android.os.Handler;
import android.os.Looper;
import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * One clock for the app's countdowns, each under its own key. A timer ticks once a second:
 * onExecution gets the seconds gone by, onTimeEnd the key once the given seconds have passed.
 * Listeners are called on the main thread. Adding a key that runs already replaces that timer.
 */
public class TimerDispatchHelper {

    private static final TimerDispatchHelper instance = new TimerDispatchHelper();

    private final Timer timer = new Timer("TimerDispatchHelper", true);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ArrayMap<String, TimerTask> timerTasks = new ArrayMap<>();

    public static TimerDispatchHelper getInstance() {
        return instance;
    }

    /**
     * A timer whose end nobody waits for.
     */
    public void addTimer(String key, int time) {
        addTimer(key, time, null);
    }

    public void addTimer(final String key, final int time, final OnTimerDispatchListener listener) {
        removeTimer(key);
        TimerTask task = new TimerTask() {
            private int seconds = 0;

            @Override
            public void run() {
                seconds++;
                final int passed = seconds;
                final boolean end = passed >= time;
                if (end) {
                    synchronized (timerTasks) {
                        if (timerTasks.get(key) == this) {
                            timerTasks.remove(key);
                        }
                    }
                    cancel();
                }
                if (listener == null) {
                    return;
                }
                mainHandler.post(() -> {
                    listener.onExecution(key, passed);
                    if (end) {
                        listener.onTimeEnd(key);
                    }
                });
            }
        };
        synchronized (timerTasks) {
            timerTasks.put(key, task);
        }
        timer.scheduleAtFixedRate(task, 1000, 1000);
    }

    public void removeTimer(String key) {
        TimerTask task;
        synchronized (timerTasks) {
            task = timerTasks.remove(key);
        }
        if (task != null) {
            task.cancel();
        }
    }

    /**
     * Cancels every timer whose key starts with the prefix.
     */
    public void removeTimerPrefix(String prefix) {
        for (String key : keySet()) {
            if (key.startsWith(prefix)) {
                removeTimer(key);
            }
        }
    }

    /**
     * Cancels the timer of this key, if one runs.
     */
    public void removeValueKeyOrCancelTimerKey(String key) {
        removeTimer(key);
    }

    public TimerTask getTimerTask(String key) {
        synchronized (timerTasks) {
            return timerTasks.get(key);
        }
    }

    /**
     * A copy of the running timers, so callers may remove timers while they walk it.
     */
    public ArrayMap<String, TimerTask> getTimerTasks() {
        synchronized (timerTasks) {
            return new ArrayMap<>(timerTasks);
        }
    }

    private ArrayList<String> keySet() {
        synchronized (timerTasks) {
            return new ArrayList<>(timerTasks.keySet());
        }
    }

    public void clearTimer() {
        for (String key : keySet()) {
            removeTimer(key);
        }
    }

    public interface OnTimerDispatchListener {
        void onTimeEnd(String key);

        default void onExecution(String key, int seconds) {
        }
    }
}
