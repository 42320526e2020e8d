/*
 * Runs callbacks through an owner's lifecycleScope and skips them when a Fragment owner is
 * detached or not added. The check happens when the coroutine actually runs, not when it is
 * launched.
 */
package com.zy.gamlib.base.ktx

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** 判断 Fragment 的生命周期是否无效 */
private fun LifecycleOwner.isFragmentInvalid(): Boolean {
    // Any owner that is not a Fragment always counts as valid, so activities depend only on their
    // lifecycleScope being cancelled.
    if (this is Fragment) return this.isDetached || !this.isAdded
    return false
}

/** 校验页面是否被销毁 */
fun LifecycleOwner.isOwnerDestroyed(): Boolean {
    if (this is Fragment) return this.isDetached || !this.isAdded
    // An owner that is not a Fragment counts as destroyed only once its lifecycle reaches
    // DESTROYED.
    return this.lifecycle.currentState == Lifecycle.State.DESTROYED
}

/**
 * 在主线程中运行
 */
fun CoroutineScope.launchOnMainScope(block: Runnable) {
    // The block is dispatched to the main thread, even when the caller is already on it.
    launch(Dispatchers.Main) { block.run() }
}

fun LifecycleOwner.launchIfAlive(block: () -> Unit) {
    // Because the check is inside the coroutine, it reflects the fragment's state when the main
    // thread runs the task.
    lifecycleScope.launch(Dispatchers.Main) {
        // 如果生命周期无效，取消任务
        if (isFragmentInvalid()) return@launch
        block.invoke()
    }
}

/**
 * 页面有效时在主线程中运行
 */
fun postIfAlive(lifecycleOwner: LifecycleOwner, block: Runnable) {
    lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
        // 如果生命周期无效，取消任务
        if (lifecycleOwner.isFragmentInvalid()) return@launch
        block.run()
    }
}

/**
 * 在子线程执行任务的页面避免出现内存泄漏的问题
 */

fun launchIfAliveAsync(lifecycleOwner: LifecycleOwner, block: Runnable) {
    // The block runs on the Default pool, and validity is checked once, before the block starts.
    lifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
        if (lifecycleOwner.isFragmentInvalid()) return@launch
        block.run()
    }
}
