/*
 * Gives each view a LifecycleOwner kept in the view's tag and created on the first call. Its
 * lifecycle follows window attachment: attaching moves it to RESUMED, and detaching pauses, stops
 * and destroys it, then clears the tag and removes the listener, so a later call builds a fresh
 * owner.
 */
package app.view

import com.gamlib.R
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

fun View.getLifecycleOwner(): LifecycleOwner {
    // Reuses the owner cached under lifecycleTagKey; a tag of another type is treated as absent
    // and is overwritten.
    var lifecycleOwner = getTag(R.id.lifecycleTagKey) as? LifecycleOwner
    if (lifecycleOwner == null) {
        lifecycleOwner = object : LifecycleOwner {
            private val registry = LifecycleRegistry(this)
            override fun getLifecycle(): Lifecycle {
                return registry
            }
        }
        setTag(R.id.lifecycleTagKey, lifecycleOwner)
        val registry = lifecycleOwner.lifecycle as LifecycleRegistry
        // A view that is already attached gets no attach callback for its current attachment, so
        // the owner is moved to RESUMED here.
        if (isAttachedToWindow) {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
            registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
            val event = Lifecycle.Event.ON_RESUME
            registry.handleLifecycleEvent(event)
            registry.currentState = event.getTargetState()
        }
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
                registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
                val event = Lifecycle.Event.ON_RESUME
                registry.handleLifecycleEvent(event)
                registry.currentState = event.getTargetState()
            }

            override fun onViewDetachedFromWindow(v: View) {
                registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                registry.markState(Lifecycle.State.DESTROYED)
                setTag(R.id.lifecycleTagKey, null)
                removeOnAttachStateChangeListener(this)
            }
        })
    }
    return lifecycleOwner
}
