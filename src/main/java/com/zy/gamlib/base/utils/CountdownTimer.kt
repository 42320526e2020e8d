package com.zy.gamlib.base.utils

import android.os.Handler
import android.os.Looper

/**
 * 倒计时统一管理器（全局单例）
 *
 * 功能：
 * 1. 支持多个倒计时任务并发计时
 * 2. 每个任务使用独立的 callbackId 进行绑定
 * 3. 倒计时结束时回调 callbackId
 * 4. 自动取消已完成任务
 */
object CountdownTimer {

    // 倒计时回调：callbackId（结束时间戳）-> callback
    private val callbacks = mutableMapOf<String, (String, Long) -> Unit>()

    // 使用 Handler 每秒轮询
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Tracks whether tickRunnable is posted, so at most one polling loop runs.
     */
    private var running = false

    // 轮询任务：每 1000ms 执行一次
    private val tickRunnable = object : Runnable {
        override fun run() {
            val now = System.currentTimeMillis()
            val it = callbacks.toList().iterator()
            while (it.hasNext()) {
                val (callbackId, callback) = it.next()
                // Keys always come from a Long in schedule, so parsing succeeds for them.
                val endTime = callbackId.toLongOrNull() ?: continue  // 解析结束时间戳
                val remainingMs = endTime - now
                if (!callbacks.containsKey(callbackId)) continue
                if (remainingMs > 0) {
                    // 倒计时未结束，回调当前剩余时间（毫秒）
                    callback(callbackId, remainingMs)
                } else {
                    // 倒计时结束，回调 0 并移除
                    callback(callbackId, 0)
                    // Removing by key drops finished entries; the loop walks a copy, so callbacks
                    // may change the map.
                    if (callbacks[callbackId] === callback) callbacks.remove(callbackId)
                }
            }

            // 如果还有任务，继续轮询
            if (callbacks.isNotEmpty()) {
                handler.postDelayed(this, 1000)
            } else {
                // Reset so that the next schedule starts the loop again.
                running = false
            }
        }
    }

    /**
     * 启动或更新一个倒计时任务
     *
     * @param endTimestamp 结束时间戳（毫秒）
     * @param callback 回调（传入 callbackId, 剩余毫秒）
     */
    fun schedule(
        endTimestamp: Long,
        callback: (String, Long) -> Unit
    ): (String, Long) -> Unit {
        // The end time is the id, so a second schedule with the same endTimestamp replaces the
        // earlier callback.
        val callbackId = endTimestamp.toString()
        callbacks[callbackId] = callback

        if (!running) {
            running = true
            // The first tick runs on the next main-loop pass. For example, an end 2500 ms away
            // reports about 2500, 1500 and 500, then 0.
            handler.post(tickRunnable)
        }
        return callback
    }

    /**
     * 取消所有倒计时任务
     */
    fun cancelAll() {
        callbacks.clear()
        handler.removeCallbacks(tickRunnable)
        running = false
    }

    /**
     * 取消单个倒计时任务
     * @param endTimestamp 结束时间戳（毫秒）
     */
    fun cancel(endTimestamp: Long) {
        // The loop keeps running here; it stops on the first tick that finds the map empty.
        callbacks.remove(endTimestamp.toString())
    }

    /**
     * Cancels the task of this end time only while it still runs [callback]: another holder may
     * have scheduled the same end time since.
     */
    fun cancel(endTimestamp: Long, callback: (String, Long) -> Unit) {
        val callbackId = endTimestamp.toString()
        if (callbacks[callbackId] === callback) {
            callbacks.remove(callbackId)
        }
    }

}
