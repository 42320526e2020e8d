/*
 * A CoroutineExceptionHandler that writes the exception's message, then its stack frames one per
 * line, to the error log under a single tag. Because its context key is CoroutineExceptionHandler,
 * it can be added to a coroutine context.
 */
package com.zy.gamlib.base.ktx

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CoroutineExceptionLogger :
    AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.e("SDCoroutineExceptionHd", exception.toString())
        try {
            val sb = StringBuilder()
            exception.stackTrace.forEach {
                sb.appendLine(it)
            }
            // If there are no stack frames, the second log line is skipped.
            if (!sb.isBlank()) {
                Log.e("SDCoroutineExceptionHd", sb.toString())
            }
        } catch (_: Throwable) {
            // 仅打印日志，不能抛异常
        }
    }
}
