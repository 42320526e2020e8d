package app.keyboard

import panel.ImageLoader2

/**
 * Only the panel callbacks receive an ImageLoader2, and it may be null.
 */
interface PanelStateListener {
    fun onPanelLayout(panel: ImageLoader2?, left: Boolean, top: Int, right: Int, bottom: Int, oldLeft: Int)
    fun onPanelChanged(panel: ImageLoader2?)
    fun onKeyboard()
    fun onNone()
}
