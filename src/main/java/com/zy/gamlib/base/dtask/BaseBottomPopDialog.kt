/*
 * A bottom-sliding popup base class that can also be queued as a PriorityTask and watch a
 * lifecycle. compareTo swaps its operands, so a higher priority sorts first. On ON_DESTROY it
 * calls unLockBlock, which calls release on GlobalState's instance if there is one.
 */
package com.zy.gamlib.base.dtask

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.task2.GlobalState
import app.task2.PriorityTask

abstract class BaseBottomPopDialog : com.lxj.xpopup.core.BottomPopupView,
    PriorityTask,
    LifecycleEventObserver {

    constructor(context: android.content.Context) : super(context)
    override var priority: Int = 2

    open fun getDuration(): Long {
        return 0
    }

    open fun getStatus(): Boolean {
        return true

    }

    override fun compareTo(other: PriorityTask): Int {
        // Operands are swapped: with this at 5 and other at 2, compare(2, 5) gives -1, so this one
        // sorts ahead.
        return Integer.compare(other.priority, priority)
    }

    override fun startTask(taskGroup: String) {

    }

    override fun finishTask(taskGroup: String) {

    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                // Other events are ignored, so this only does something if the dialog is
                // registered as an observer.
                unLockBlock()
            }
            else -> {}
        }
    }

    open fun unLockBlock() {
        GlobalState.getInstance()?.release()
    }


}
