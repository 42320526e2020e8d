package app.keyboard

import com.tencent.qcloud.tim.uikit.simple.panel.android.panel.view.panel.IPanelView

/**
 * Only the panel callbacks receive an IPanelView, and it may be null.
 */
interface PanelStateListener {
    fun onPanelLayout(panel: IPanelView?, left: Boolean, top: Int, right: Int, bottom: Int, oldLeft: Int)
    fun onPanelChanged(panel: IPanelView?)
    fun onKeyboard()
    fun onNone()
}
