package com.zy.gamlib.base.popmanager

import android.content.Context

/**
 * Contract PopManager uses to order, show and dismiss queued popups by priority and key.
 */
interface PopupItem : Comparable<PopupItem> {
    val isShowing: Boolean
    fun dismissIfShowing()
    var priority: Int
    val popContext: Context?
    val key: String
    fun showPopup()
}
