/*
 * Provides shared coroutine contexts and a launch helper, plus LiveData setters that choose
 * setValue or postValue based on the calling thread.
 */
@file:JvmName("CoroutineUtils")

package com.zy.gamlib.base.ktx

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.zy.gamlib.base.utils.SafeMutableLiveData
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Both contexts add CoroutineExceptionLogger and a CoroutineName to their dispatcher.
 */
val mainContext: CoroutineContext = Dispatchers.Main + CoroutineExceptionLogger() + CoroutineName("XTMainCoroutine")
val ioContext: CoroutineContext = Dispatchers.IO + CoroutineExceptionLogger() + CoroutineName("XTIOCoroutine")

/**
 * GlobalScope ties the job to no lifecycle, so it runs until block ends or the returned Job is
 * cancelled.
 */
fun launchOnIo(block: suspend CoroutineScope.() -> Unit): Job = GlobalScope.launch(ioContext, CoroutineStart.DEFAULT, block)

/**
 * setValue delivers at once but is only allowed on the main looper, so other threads go through
 * postValue, which queues the value.
 */
fun <T> assignLiveValue(liveData: MutableLiveData<T>, value: T) = if (Looper.myLooper() == Looper.getMainLooper()) liveData.setValue(value) else liveData.postValue(value)
fun <T> SafeMutableLiveData<T>.assignValue(value: T) = if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)

private fun Lazy<ViewModelProvider>.unwrapViewModel(): ViewModelProvider = value

private fun Lazy<ViewModelProvider>.unwrapLazyViewModel(): ViewModelProvider {
	return value
}
