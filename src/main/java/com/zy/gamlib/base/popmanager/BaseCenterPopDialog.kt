/*
 * Base for centered popups queued by PopManager. observeLifecycle binds the dialog to one
 * LifecycleOwner, and ON_DESTROY of that owner removes the entry from the manager. Dismissal
 * reports finishPop once, keyed by class name, and then detaches the observer, so the dialog holds
 * no owner afterwards.
 */
package com.zy.gamlib.base.popmanager

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.lxj.xpopup.core.CenterPopupView

abstract class BaseCenterPopDialog<D>(context: Context) : CenterPopupView(context), PopupItem,
    LifecycleEventObserver {

    private var lifecycleOwner: LifecycleOwner? = null
    override var priority: Int = 2
    var clickCallBack: PopCallback<D>? = null
    private var reported = false

    override val popContext get() = context

    /**
     * The previous owner is unsubscribed first, so the dialog observes at most one lifecycle and
     * never gets duplicate ON_DESTROY calls from an earlier owner.
     */
    open fun observeLifecycle(owner: LifecycleOwner) {
        lifecycleOwner?.lifecycle?.removeObserver(this)
        lifecycleOwner = owner
        owner.lifecycle.addObserver(this)
    }

    override fun showPopup() {
        throw IllegalStateException("${this.javaClass.name} must override showDialog()")
    }

    override fun dismissIfShowing() {
        if (isShow()) {
            dismiss()
        }
    }

    open fun notifyDismissed() {
        if (reported) return
        reported = true
        PopManager.getInstance()?.finishPop(key)
    }

    fun removeLifecycleObserver() {
        lifecycleOwner?.lifecycle?.removeObserver(this)
        lifecycleOwner = null
    }

    /**
     * The base dismissal runs first, then the manager is told the pop finished, then the owner
     * reference is dropped.
     */
    override fun onDismiss() {
        super.onDismiss()
        notifyDismissed()
        removeLifecycleObserver()
    }

    override val isShowing: Boolean get() = isShow()

    override val key: String
        get() {
            return javaClass.name
        }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // A destroyed owner leads to removePop rather than finishPop, so the entry is
            // discarded instead of reported as completed.
            Lifecycle.Event.ON_DESTROY -> {
                PopManager.getInstance()?.removePop(key)
                removeLifecycleObserver()
            }

            else -> {}
        }
    }

    /**
     * Descending order by priority: a higher value compares as smaller.
     */
    override fun compareTo(other: PopupItem): Int =
        Integer.compare(other.priority, this.priority)

}
