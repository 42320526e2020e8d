/*
 * Outline provider that gives a view a rounded rectangle covering its full size with a fixed 20 dp
 * corner radius; it clips only when clipToOutline is set.
 */
package com.zy.gamapp.ui.wiget

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.blankj.utilcode.util.ConvertUtils

class RoundOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, ConvertUtils.dp2px( 20f).toFloat())
    }

}
