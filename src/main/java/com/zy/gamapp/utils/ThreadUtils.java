package com.zy.gamapp.utils;

import android.os.Handler;

import com.blankj.utilcode.util.DeviceUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The app's threading helpers over the shared pools of utilcode's ThreadUtils: main-thread posts,
 * background runs, and cancellable tasks that do their work off the main thread and hand the
 * result to onSuccess on it. Tasks started here are remembered until they end, so cancelAll()
 * can stop them.
 */
public final class ThreadUtils {

    private static final Set<BackgroundTask<?>> RUNNING = Collections.synchronizedSet(new HashSet<>());

    private ThreadUtils() {
    }

    /**
     * doInBackground() runs on a pool thread, onSuccess(result) on the main thread; cancel() stops
     * it before onSuccess.
     */
    public abstract static class BackgroundTask<T> extends com.blankj.utilcode.util.ThreadUtils.SimpleTask<T> {

        @Override
        public void onCancel() {
            RUNNING.remove(this);
        }

        @Override
        public void onFail(Throwable t) {
            RUNNING.remove(this);
            super.onFail(t);
        }

        @Override
        public void onDone() {
            RUNNING.remove(this);
        }
    }

    public static Handler getMainHandler() {
        return com.blankj.utilcode.util.ThreadUtils.getMainHandler();
    }

    public static boolean isMainThread() {
        return com.blankj.utilcode.util.ThreadUtils.isMainThread();
    }

    public static void runOnUiThread(Runnable runnable) {
        com.blankj.utilcode.util.ThreadUtils.runOnUiThread(runnable);
    }

    public static void runOnMain(Runnable runnable) {
        runOnUiThread(runnable);
    }

    public static void runOnMainThread(Runnable runnable) {
        runOnUiThread(runnable);
    }

    public static void runOnUiThreadDelayed(Runnable runnable, long delayMillis) {
        com.blankj.utilcode.util.ThreadUtils.runOnUiThreadDelayed(runnable, delayMillis);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        runOnUiThreadDelayed(runnable, delayMillis);
    }

    /**
     * Runs the runnable on the IO pool.
     */
    public static void execute(Runnable runnable) {
        getIoPool().execute(runnable);
    }

    public static void runInBackground(Runnable runnable) {
        execute(runnable);
    }

    public static <T> void executeTask(BackgroundTask<T> task) {
        RUNNING.add(task);
        com.blankj.utilcode.util.ThreadUtils.executeByIo(task);
    }

    public static <T> void executeAsync(BackgroundTask<T> task) {
        executeTask(task);
    }

    public static <T> void executeDelayed(BackgroundTask<T> task, long delay, TimeUnit unit) {
        RUNNING.add(task);
        com.blankj.utilcode.util.ThreadUtils.executeByIoWithDelay(task, delay, unit);
    }

    public static <T> void executeByCpuWithDelay(BackgroundTask<T> task, long delay, TimeUnit unit) {
        RUNNING.add(task);
        com.blankj.utilcode.util.ThreadUtils.executeByCpuWithDelay(task, delay, unit);
    }

    /**
     * A null task is ignored.
     */
    public static void cancel(BackgroundTask<?> task) {
        if (task != null) {
            com.blankj.utilcode.util.ThreadUtils.cancel(task);
        }
    }

    /**
     * Cancels the tasks running in the pool; the pool itself stays usable.
     */
    public static void cancel(ExecutorService pool) {
        com.blankj.utilcode.util.ThreadUtils.cancel(pool);
    }

    /**
     * Cancels every task started here that has not ended yet.
     */
    public static void cancelAll() {
        BackgroundTask<?>[] tasks;
        synchronized (RUNNING) {
            tasks = RUNNING.toArray(new BackgroundTask<?>[0]);
        }
        for (BackgroundTask<?> task : tasks) {
            task.cancel();
        }
    }

    public static ExecutorService getIoPool() {
        return com.blankj.utilcode.util.ThreadUtils.getIoPool();
    }

    public static ExecutorService getCpuPool() {
        return com.blankj.utilcode.util.ThreadUtils.getCpuPool();
    }

    public static ExecutorService getCachedPool() {
        return com.blankj.utilcode.util.ThreadUtils.getCachedPool();
    }

    public static ExecutorService getSinglePool() {
        return com.blankj.utilcode.util.ThreadUtils.getSinglePool();
    }

    /**
     * Whether the screen is a tablet's, which lays out against a fixed design width.
     */
    public static boolean isTabletLayout() {
        return DeviceUtils.isTablet();
    }
}
