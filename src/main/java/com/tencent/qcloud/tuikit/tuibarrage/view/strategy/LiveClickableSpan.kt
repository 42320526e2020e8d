package com.tencent.qcloud.tuikit.tuibarrage.view.strategy

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * A clickable part of a message line that keeps the colour spans under it (no link colour, no
 * underline) and hands the click to its callback.
 */
class LiveClickableSpan : ClickableSpan() {

    interface LiveClickableSpanCallBack {
        fun click()
    }

    private var callBack: LiveClickableSpanCallBack? = null

    fun setLiveClickableSpanCallBack(callBack: LiveClickableSpanCallBack) {
        this.callBack = callBack
    }

    override fun onClick(widget: View) {
        callBack?.click()
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
