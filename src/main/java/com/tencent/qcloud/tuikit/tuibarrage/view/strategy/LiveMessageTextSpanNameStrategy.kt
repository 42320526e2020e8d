/*
 * Appends the sender name that leads a live message, colors it and makes it tappable. The system,
 * click-system, wish-success, fans-group-upgrade, light-fans-group and popularity types get no
 * name and return 0. For the other types with a non-null name, the name is appended, followed by
 * one space for the message, @-user, gift, like, coming, follow and live-limit types. The color
 * and clickable spans cover the name and that space, and the returned length lets the caller start
 * the next part at i plus that length.
 */
package com.tencent.qcloud.tuikit.tuibarrage.view.strategy

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan

import com.blankj.utilcode.util.StringUtils
import com.tencent.qcloud.tuikit.tuibarrage.model.LiveMessageDataModel
import com.tencent.qcloud.tuikit.tuibarrage.model.LiveMessageDataModel.Companion.TYPE_AT_USER
import com.tencent.qcloud.tuikit.tuibarrage.model.LiveMessageDataModel.Companion.TYPE_CLICK_SYSTEM
import com.tencent.qcloud.tuikit.tuibarrage.model.LiveMessageDataModel.Companion.TYPE_COMING
import com.tencent.qcloud.tuikit.tuibarrage.model.LiveMessageDataModel.Companion.TYPE_FANS_GROUP_LEVEL_UPGRADE
import com.tencent.qcloud.tuikit.tuibarrage.model.LiveMessageDataModel.Companion.TYPE_FOLLOW
import com.tencent.qcloud.tuikit.tuibarrage.model.LiveMessageDataModel.Companion.TYPE_GIFT
import com.tencent.qcloud.tuikit.tuibarrage.model.LiveMessageDataModel.Companion.TYPE_LIGHT_FANS_GROUP
import com.tencent.qcloud.tuikit.tuibarrage.model.LiveMessageDataModel.Companion.TYPE_LIKE
import com.tencent.qcloud.tuikit.tuibarrage.model.LiveMessageDataModel.Companion.TYPE_LIVE_LIMIT
import com.tencent.qcloud.tuikit.tuibarrage.model.LiveMessageDataModel.Companion.TYPE_MESSAGE
import com.tencent.qcloud.tuikit.tuibarrage.model.LiveMessageDataModel.Companion.TYPE_POPULARITY
import com.tencent.qcloud.tuikit.tuibarrage.model.LiveMessageDataModel.Companion.TYPE_SYSTEM
import com.tencent.qcloud.tuikit.tuibarrage.model.LiveMessageDataModel.Companion.TYPE_WISH_SUCCESS

import org.greenrobot.eventbus.EventBus

class LiveMessageTextSpanNameStrategy: LiveMessageTextSpanStrategy {

    /**
     * Used when anchorValue is empty; anchorColorSpan is used otherwise, and both hold the same
     * color.
     */
    private val nameColorSpan = ForegroundColorSpan(Color.parseColor("#FAE7A0"))

    private val anchorColorSpan = ForegroundColorSpan(Color.parseColor("#FAE7A0"))


    override fun spanAppend(
        model: LiveMessageDataModel,
        i: Int,
        totalSpannableString: SpannableStringBuilder): Int {

        if (model.type == TYPE_SYSTEM ||
            model.type == TYPE_CLICK_SYSTEM ||
            model.type == TYPE_WISH_SUCCESS ||
            model.type == TYPE_FANS_GROUP_LEVEL_UPGRADE ||
            model.type == TYPE_LIGHT_FANS_GROUP ||
            model.type == TYPE_POPULARITY
        ) {
            return 0
        }
        try {
            if (null != model.name) {
                totalSpannableString.append(model.name)
                var length = model.name!!.length
                // Example: name "abc" at i = 0 for a chat message appends "abc ", so length
                // becomes 4, the spans cover 0..4 and 4 is returned.
                if (model.type == TYPE_MESSAGE || model.type == TYPE_AT_USER
                    || model.type == TYPE_GIFT
                    || model.type == TYPE_LIKE
                ) {
                    totalSpannableString.append(" ")
                    length += 1
                } else if (model.type == TYPE_COMING || model.type == TYPE_FOLLOW
                    || model.type == TYPE_LIVE_LIMIT
                ) {
                    totalSpannableString.append(" ")
                    length += 1
                } else if (model.type == TYPE_GIFT) {
                    totalSpannableString.append(" ")
                    length += 1
                }
                // StringUtils.isEmpty treats null as empty, so a missing anchorValue also selects
                // the name color.
                if (StringUtils.isEmpty(model.anchorValue)) {
                    totalSpannableString.setSpan(nameColorSpan,
                        i, i + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else {
                    totalSpannableString.setSpan(anchorColorSpan,
                        i, i + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                val clickableSpan = LiveClickableSpan()
                clickableSpan.setLiveClickableSpanCallBack(object : LiveClickableSpan.LiveClickableSpanCallBack {
                    override fun click() {
                        // Setting clickAt to false before posting marks a tap on the name, as
                        // opposed to the @-user tap, which posts with clickAt = true.
                        model.clickAt = false
                        EventBus.getDefault().post(model)
                    }
                })
                // EXCLUSIVE_EXCLUSIVE keeps text appended after the name and space outside the tap
                // target.
                totalSpannableString.setSpan(clickableSpan,
                    i, i + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                return length
            }
        } catch (e: Exception) {

        }
        return i
    }
}
