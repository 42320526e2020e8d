/*
 * Keeps one lazily created manager with a fixed thread pool and two concurrent maps, of inflation
 * items and of countdown latches, keyed by string; clear empties both maps but leaves the pool
 * running. The nested BasicInflater resolves bare view tags by trying the android.widget,
 * android.webkit and android.app packages in turn.
 */
package com.zy.gamapp.utils.asyncLayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class AsyncInflateManager private constructor() {

    /**
     * Core and maximum sizes are both 4, so the pool never grows and extra tasks wait in the
     * unbounded deque.
     */
    private val executor: ExecutorService = ThreadPoolExecutor(
        4,  // 核心线程数
        4,  // 最大线程数
        0L,  // 空闲线程存活时间
        TimeUnit.MILLISECONDS,  // 空闲线程存活时间的单位
        LinkedBlockingDeque<Runnable>()  // 使用LinkedBlockingDeque作为任务队列
    )

    private val inflateItems = ConcurrentHashMap<String, AsyncInflateItem>()
    private val latches = ConcurrentHashMap<String, CountDownLatch>()

    fun clear() {
        inflateItems.clear()
        latches.clear()
    }

    class BasicInflater(context: Context) : LayoutInflater(context) {

        /**
         * A ClassNotFoundException moves on to the next prefix; only when all three fail does
         * LayoutInflater's own lookup run.
         */
        override fun onCreateView(name: String, attrs: AttributeSet): View {
            return classPrefixes.firstNotNullOfOrNull { prefix ->
                try {
                    createView(name, prefix, attrs)
                } catch (e: ClassNotFoundException) {
                    null
                }
            } ?: super.onCreateView(name, attrs)
        }

        override fun cloneInContext(newContext: Context): LayoutInflater {
            return BasicInflater(newContext)
        }

        companion object {
            private val classPrefixes = arrayOf(
                "android.widget.",
                "android.webkit.",
                "android.app."
            )
        }
    }

    companion object {

        @JvmStatic
        val instance by lazy { AsyncInflateManager() }
    }
}
