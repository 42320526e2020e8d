/*
 * Declares the contract for a container that hands out its input and reset actions, lays out,
 * resizes or translates its content against scroll sources, and finds trigger views by keyboard
 * panel id.
 */
package app.input

import android.view.View
import panel.ScrollSource

interface ContainerView {
    fun getInputActionImpl(): InputAction?
    fun getResetActionImpl(): ResetAction?
    fun layoutContainer(l: Int, t: Int, r: Int, b: Int, scrollSourceList: List<ScrollSource>, position: Int, showKeyboard: Boolean, isFullscreenMode: Boolean, needAnimator: Boolean)
    fun changeContainerHeight(height: Int)
    fun translationContainer(scrollSourceList: List<ScrollSource>, position: Int, y: Float)
    fun findTriggerView(keyboardPanelId: Int): View?
}
