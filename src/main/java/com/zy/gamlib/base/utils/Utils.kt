/*
 * Waits one interval, then emits 0 every interval until the collector cancels. An exception thrown
 * upstream is logged instead of rethrown and ends the flow.
 */
package com.zy.gamlib.base.utils

import android.util.Log
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

fun startPolling(intervals:Long): Flow<Int> = flow{
    delay(intervals)
    while (true){
        emit(0)
        delay(intervals)
    }
}.catch { e->
    Log.e("flow", "startPolling: $e", )
}
