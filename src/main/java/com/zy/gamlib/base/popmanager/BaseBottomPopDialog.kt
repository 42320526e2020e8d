/*
 * Base for bottom-sliding popups queued by PopManager. It reports its own dismissal to the manager
 * once, keyed by its class name. When a lifecycle it observes reaches ON_DESTROY, it asks the
 * manager to drop its entry, then stops observing.
 */
package com.zy.gamlib.base.popmanager

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.lxj.xpopup.core.BottomPopupView

abstract class BaseBottomPopDialog<D>(context: Context) : BottomPopupView(context), PopupItem,
    LifecycleEventObserver {

    private var lifecycleOwner: LifecycleOwner? = null

    var clickCallBack: PopCallback<D>? = null
    /**
     * Guards notifyDismissed so finishPop reaches PopManager at most once per instance, even if
     * dismissal is reported again.
     */
    private var reported = false
    override var priority: Int = 2

    override val popContext: Context?
        get() = context

    override fun dismissIfShowing() {
        if (isShow()) dismiss()
    }

    fun removeLifecycleObserver() {
        lifecycleOwner?.lifecycle?.removeObserver(this)
        lifecycleOwner = null
    }

    open fun notifyDismissed() {
        if (reported) return
        reported = true
        PopManager.getInstance()?.finishPop(key)
    }

    override fun onDismiss() {
        super.onDismiss()
        notifyDismissed()
        removeLifecycleObserver()
    }

    /**
     * Arguments are swapped so that higher priority sorts first: priority 3 against 2 gives a
     * negative result.
     */
    override fun compareTo(other: PopupItem): Int =
        Integer.compare(other.priority, this.priority)

    override val isShowing: Boolean get() = isShow()

    /**
     * Every instance of the same subclass shares this key in PopManager.
     */
    override val key: String
        get() {
            return javaClass.name
        }

    override fun showPopup() {
        // Subclasses must override this, because the base only throws.
        throw IllegalStateException("${this.javaClass.name} must override showDialog()")
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                PopManager.getInstance()?.removePop(key)
                removeLifecycleObserver()
            }

            else -> {}
        }
    }

}
