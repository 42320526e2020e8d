/*
 * Declares the editing side of the container: access to the fullscreen input field, keyboard
 * request, show and hide, focus with selection, click and focus listeners, fullscreen sizing, and
 * a recycler call.
 */
package app.input

import android.view.View
import android.widget.EditText

interface InputAction {
    fun getFullScreenPixelInputView(): EditText
    fun updateFullScreenParams(isFullscreen: Boolean, width: Int, height: Int)
    fun requestKeyboard()
    fun focusAndShowSelection()
    fun setEditTextClickListener(resetListener: View.OnClickListener?)
    fun setEditTextFocusChangeListener(resetListener: View.OnFocusChangeListener?)
    fun showKeyboard(): Boolean
    fun hideKeyboard(isHasClearFullScreenParams: Boolean, isFullscreenMode: Boolean)
    fun recycler()
}
