package app.keyboard

import android.view.View

/**
 * 作用：焦点发生变化的回调
 */
interface FocusChangeCallback {
    /**
     * 焦点状态发生变化的回调
     */
    fun onFocusChange(v: View?, hasFocus: Boolean)
}
