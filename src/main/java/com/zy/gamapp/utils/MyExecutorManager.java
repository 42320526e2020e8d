/*
 * Holds a set of shared thread pools and a Handler, all created when the private constructor calls
 * initExecutors, so instances can only be made inside this class. As a LifecycleObserver it reacts
 * to ON_DESTROY by shutting down the single-thread scheduler and the loop scheduler and then
 * nulling those two fields. After that, callers must null-check those fields before use. The
 * fixed, single, cached and general scheduled pools are not touched by onExit.
 */
package com.zy.gamapp.utils;

import android.os.Handler;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.blankj.utilcode.util.LogUtils;

import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 线程池管理类
 */

public class MyExecutorManager  implements LifecycleObserver {


    //私有化 构造方法
    //构造函数里创建线程
    private MyExecutorManager() {
        // Fields with initializers, such as mainHandler and keyedExecutors, are assigned before
        // this constructor body runs, so they already exist when the pools are created.
        initExecutors();
    }

    // 固定线程池的线程数
    private static final int CORE_POOL_SIZE =8;


    /**
     * Core thread count for both scheduled pools.
     */
    private static final int CACHE_SIZE = 5;


    public ExecutorService fixedExecutor;

    public ExecutorService singleExecutor;

    public ExecutorService cachedExecutor;

    public ScheduledExecutorService scheduledExecutor;

    public ScheduledExecutorService loopExecutorService;

    public ScheduledExecutorService singleScheduledExecutor;

    /**
     * A Handler built with no arguments binds to the constructing thread's Looper and throws if
     * that thread has none, so this object must be created on a looper thread.
     */
    public Handler mainHandler = new Handler();
    /**
     * Keys are held weakly, so an entry can disappear once nothing else refers to its key string;
     * the map is not synchronized.
     */
    public WeakHashMap<String, ExecutorService> keyedExecutors = new WeakHashMap<>();

    /**
     * 线程池的创建类型选择
     */
    public final void initExecutors() {
        // 一个int参数指定重用线程池中线程的数量
        // CORE_POOL_SIZE 表示同时执行任务的条数 比如你有10000个任务要做，每次执行4个。应该不会同时全部都执行把 可能就只拿出几个执行，
        // 等待有执行完的，在拿新的线程排队执行
        // 这样做的目的是让CPU资源的利用更均衡。不会出现有的任务长时间等待，占用大量资源。
        fixedExecutor = Executors.newFixedThreadPool(CORE_POOL_SIZE);
        // 创建只有一个线程的线程池
        singleExecutor = Executors.newSingleThreadExecutor();
        // The cached pool reuses idle threads and creates new ones without an upper limit.
        cachedExecutor = Executors.newCachedThreadPool();
        scheduledExecutor = Executors.newScheduledThreadPool(CACHE_SIZE);
        loopExecutorService=Executors.newScheduledThreadPool(CACHE_SIZE);
        singleScheduledExecutor = Executors.newSingleThreadScheduledExecutor();
    }


    /**
     * 随生命周期销毁而关闭
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onExit() {
        // The null checks matter because onExit nulls these fields, so a repeated ON_DESTROY skips
        // them.
        if (singleScheduledExecutor != null) {
            try {
                LogUtils.e("");
                singleScheduledExecutor.shutdown();
                // awaitTermination waits at most 1000 microseconds, so queued work may still be
                // running when this returns. Any exception, including InterruptedException, falls
                // through to shutdownNow.
                singleScheduledExecutor.awaitTermination(1000, TimeUnit.MICROSECONDS);
            } catch (Exception e) {//InterruptedException
                LogUtils.e("进行销毁异常========================");
                singleScheduledExecutor.shutdownNow();
                e.printStackTrace();
            }
        }

        if (loopExecutorService != null) {
            try {
                LogUtils.e("mLoopExecutorService进行销毁========================");
                loopExecutorService.shutdown();
                loopExecutorService.awaitTermination(1000, TimeUnit.MICROSECONDS);
            } catch (Exception e) {//InterruptedException
                LogUtils.e("mLoopExecutorService进行销毁异常========================");
                loopExecutorService.shutdownNow();
                e.printStackTrace();
            }
        }

        // Clearing the references after shutdown lets the next null check see that the scheduler
        // is gone.
        singleScheduledExecutor = null;
        loopExecutorService = null;
    }


}
