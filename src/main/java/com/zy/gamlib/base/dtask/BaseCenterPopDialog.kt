/*
 * A center-placed popup base class with the same task and lifecycle behaviour as the bottom
 * variant. As a PriorityTask it orders itself by priority in descending order. When an observed
 * lifecycle reaches ON_DESTROY, unLockBlock calls release on GlobalState's instance, if one
 * exists.
 */
package com.zy.gamlib.base.dtask

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.task2.GlobalState
import app.task2.PriorityTask
import com.lxj.xpopup.core.CenterPopupView

abstract class BaseCenterPopDialog : CenterPopupView,
    PriorityTask,
    LifecycleEventObserver {

    constructor(context: Context) : super(context)
    override var priority: Int = 2

    open fun getDuration(): Long {
        return 0
    }

    open fun getStatus(): Boolean {
        return true

    }

    override fun compareTo(other: PriorityTask): Int {
        // Descending order: a priority of 3 sorts before 1, because compare(1, 3) is negative.
        return Integer.compare(other.priority, priority)
    }

    override fun startTask(taskGroup: String) {

    }

    override fun finishTask(taskGroup: String) {

    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                unLockBlock()
            }

            else -> {}
        }
    }


    open fun unLockBlock() {
        // A null instance is skipped by the safe call, so nothing is released in that case.
        GlobalState.getInstance()?.release()
    }


}
