/*
 * Posts runnables to a handler on the main looper through one shared instance, so they run on the
 * main thread.
 */
package com.tencent.qcloud.tim.uikit.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Posts work to the main thread.
 */
public class BackgroundTasks {

    private static final BackgroundTasks instance = new BackgroundTasks();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static BackgroundTasks getInstance() {
        return instance;
    }

    public void runOnUiThread(Runnable runnable) {
        // The runnable is always queued, even when called from the main thread, and is never run
        // inline.
        handler.post(runnable);
    }
}
