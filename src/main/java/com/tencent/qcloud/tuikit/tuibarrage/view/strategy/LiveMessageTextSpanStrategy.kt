/*
 * Lets each strategy append its part of a live message to a shared builder at offset i and return
 * an Int.
 */
package com.tencent.qcloud.tuikit.tuibarrage.view.strategy

import android.text.SpannableStringBuilder

import com.tencent.qcloud.tuikit.tuibarrage.model.LiveMessageDataModel

interface LiveMessageTextSpanStrategy {

    fun spanAppend(model: LiveMessageDataModel, i: Int, totalSpannableString: SpannableStringBuilder
    ): Int
}
