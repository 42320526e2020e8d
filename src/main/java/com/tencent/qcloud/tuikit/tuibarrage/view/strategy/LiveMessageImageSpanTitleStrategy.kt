/*
 * Turns a message's tips text into a small image span. A TextView is built with white 10sp text
 * centered on the live_imagespan_red background and a width and height of 14dp. It is drawn to a
 * bitmap and wrapped in a QCenterAlignImageSpan. Spans are cached by the tips string in
 * ImageSpanCacheInstance, so equal tips reuse one span after the first build. Null or empty tips
 * return null.
 */
package com.tencent.qcloud.tuikit.tuibarrage.view.strategy

import android.graphics.Bitmap
import android.text.SpannableStringBuilder
import android.text.style.CharacterStyle
import android.text.style.ImageSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ConvertUtils
import com.dq.livemessage.ImageSpanCacheInstance
import com.tencent.qcloud.tuikit.tuibarrage.R
import com.tencent.qcloud.tuikit.tuibarrage.model.LiveMessageDataModel
import com.tencent.qcloud.tuikit.tuibarrage.view.message.QCenterAlignImageSpan

class LiveMessageImageSpanTitleStrategy: LiveMessageImageSpanStrategy {

    override fun imageSpan(model: LiveMessageDataModel, tagTextView: View): ImageSpan? {
        model.tips?.let { tips ->

            if (model.tips.isNullOrEmpty()) {
                return null
            }

            //先从缓存中获取
            var span =
                ImageSpanCacheInstance.getInstance().getSpan(tips)
            if (span != null) {
                return span
            }

            val textView = TextView(tagTextView.context)
            textView.setTextColor(ContextCompat.getColor(textView.context, android.R.color.white))
            textView.textSize = 10f

            textView.setBackgroundResource(R.drawable.live_imagespan_red)
            textView.width = ConvertUtils.dp2px(14f)
            textView.height = ConvertUtils.dp2px(14f)
            textView.text = tips
            textView.gravity = Gravity.CENTER

            // If the view cannot be turned into a bitmap, nothing is cached and null is returned,
            // because span is still null after the cache lookup above missed.
            convertViewToBitmap(textView)?.let { bitmap ->
                span =
                    QCenterAlignImageSpan(textView.context, bitmap)
                ImageSpanCacheInstance.getInstance().putSpan(tips, span!!)
            }
            return span
        }
        return null
    }
}
