/*
 * Declares a single callback that receives a possibly null clicked view.
 */
package app.keyboard

import android.view.View

/**
 * 作用：点击事件的回调
 */
interface ClickBeforeListener {
    fun onClickBefore(v: View?)
}
