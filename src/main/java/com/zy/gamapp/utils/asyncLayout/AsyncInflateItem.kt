/*
 * Holds one layout inflation request: key, layout resource, optional parent and callback, plus
 * mutable fields for the produced view and the cancelled and inflating flags.
 */
package com.zy.gamapp.utils.asyncLayout

import android.view.View
import android.view.ViewGroup

class AsyncInflateItem(
    var inflateKey: String,
    var layoutResId: Int,
    var parent: ViewGroup?,
    var callback: InflateCallback?
) {
    var inflatedView: View? = null
    var cancelled = false
    var inflating = false

    override fun toString(): String {
        return "AsyncInflateItem(inflateKey='$inflateKey', layoutResId=$layoutResId, parent=$parent, callback=$callback, inflatedView=$inflatedView, cancelled=$cancelled, inflating=$inflating)"
    }

    interface InflateCallback
}
