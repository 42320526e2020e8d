/*
 * Declares touch hooks that report handled events, plus a settable reset callback and an on/off
 * switch for reset.
 */
package app.input

import android.view.MotionEvent

interface ResetAction {
    fun hookDispatchTouchEvent(motionEventAction: MotionEvent?, topResult: Boolean): Boolean
    fun hookOnTouchEvent(motionEventAction: MotionEvent?): Boolean
    fun setResetCallback(task: Runnable?)
    fun enableReset(boolean: Boolean)
}
