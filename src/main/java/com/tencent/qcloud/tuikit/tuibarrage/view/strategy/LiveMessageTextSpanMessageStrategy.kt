/*
 * Colors the body text of one live-room message by its type and appends it to a shared
 * SpannableStringBuilder. spanAppend receives the offset i where this part begins, appends
 * model.message, and sets a foreground color span from i to i plus the message length. It returns
 * that length so the caller can move its offset past the text. For the @-user, click-system,
 * fans-group-upgrade, light-fans-group and popularity types it also sets a LiveClickableSpan; a
 * tap sets a flag on the model and posts the model on the default EventBus. The color spans are
 * fields, so one instance reuses the same span objects for every model it formats.
 */
package com.tencent.qcloud.tuikit.tuibarrage.view.strategy

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan

import org.greenrobot.eventbus.EventBus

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

class LiveMessageTextSpanMessageStrategy: LiveMessageTextSpanStrategy {
    /**
     * Foreground colors per message kind; several kinds share one color, and notifyColorSpan
     * serves the system, live-limit, click-system, fans-group and popularity types below.
     */
    private val chatColorSpan = ForegroundColorSpan(Color.parseColor("#ffffff"))
    private val notifyColorSpan = ForegroundColorSpan(Color.parseColor("#FAE7A0"))
    private val comingColorSpan = ForegroundColorSpan(Color.parseColor("#FAE7A0"))
    private val followColorSpan = ForegroundColorSpan(Color.parseColor("#FAE7A0"))
    private val atColorSpan = ForegroundColorSpan(Color.parseColor("#ffffff"))
    private val giftColorSpan = ForegroundColorSpan(Color.parseColor("#FFCAE7"))
    private val wishColorSpan = ForegroundColorSpan(Color.parseColor("#ffffff"))

    /**
     * Returns the number of characters appended; for example, with i = 5 and message "hello" it
     * appends 5 characters, colors 5..10 and returns 5. A type that matches no branch appends
     * nothing and returns 0.
     */
    override fun spanAppend(
        model: LiveMessageDataModel,
        i: Int,
        totalSpannableString: SpannableStringBuilder): Int {
        var j = 0
        try {
            // The message!! below throws when message is null; the catch then returns 0, because
            // message?.length is null.
            if (model.type == TYPE_COMING) {
                val length = model.message!!.length
                j = length
                totalSpannableString.append(model.message)
                // INCLUSIVE_INCLUSIVE lets text later inserted at either edge of this range take
                // the same color, unlike the EXCLUSIVE_EXCLUSIVE spans used for the chat and
                // clickable types.
                totalSpannableString.setSpan(comingColorSpan,
                    i, i + j, Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            } else if (model.type == TYPE_FOLLOW) {
                val length = model.message!!.length
                j = length
                totalSpannableString.append(model.message)
                totalSpannableString.setSpan(followColorSpan,
                    i, i + j, Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            } else if (model.type == TYPE_LIKE) {
                val length = model.message!!.length
                j = length
                totalSpannableString.append(model.message)
                totalSpannableString.setSpan(comingColorSpan,
                    i, i + j, Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            } else if (model.type == TYPE_GIFT) {
                totalSpannableString.setSpan(giftColorSpan,
                    i, i + 0, Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                // Gift text is optional: with a null message nothing is appended and 0 is returned
                // instead of throwing.
                if (model.message != null) {
                    val length = model.message!!.length
                    j = length
                    totalSpannableString.append(model.message)
                    totalSpannableString.setSpan(giftColorSpan,
                        i, i + j, Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
            } else if (model.type == TYPE_AT_USER) {
                if (model.message != null) {
                    val length = model.message!!.length
                    j = length
                    totalSpannableString.append(model.message)
                    totalSpannableString.setSpan(chatColorSpan,
                        i, i + j, Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
                // The @-user range starts at i and spans atUserValue.length characters, so it
                // covers the leading part of the appended text. With i = 3 and an atUserValue of
                // length 4, the color and tap ranges are 3..7. If atUserValue runs past the end of
                // the builder, setSpan throws and the catch returns the message length.
                if (model.atUserValue != null) {
                    val length = model.atUserValue!!.length
                    totalSpannableString.setSpan(atColorSpan,
                        i,
                        length + i,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    val clickableSpan = LiveClickableSpan()
                    clickableSpan.setLiveClickableSpanCallBack(object : LiveClickableSpan.LiveClickableSpanCallBack {
                        override fun click() {
                            // Setting clickAt to true before posting separates this tap from a tap
                            // on the sender name, which posts the same model with clickAt = false.
                            model.clickAt = true
                            EventBus.getDefault().post(model)
                        }
                    })
                    totalSpannableString.setSpan(clickableSpan,
                        i, i + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            } else if (model.message != null) {
                if (model.type == TYPE_MESSAGE) {
                    val length = model.message!!.length
                    j = length
                    totalSpannableString.append(model.message)
                    // Plain chat text uses EXCLUSIVE_EXCLUSIVE, so characters appended right after
                    // it do not take the white color.
                    totalSpannableString.setSpan(chatColorSpan,
                        i, i + j, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else if (model.type == TYPE_SYSTEM) {
                    val length = model.message!!.length
                    j = length
                    totalSpannableString.append(model.message)
                    totalSpannableString.setSpan(notifyColorSpan,
                        i, i + j, Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                } else if (model.type == TYPE_LIVE_LIMIT) {
                    val length = model.message!!.length
                    j = length
                    totalSpannableString.append(model.message)
                    totalSpannableString.setSpan(notifyColorSpan,
                        i, i + j, Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                } else if (model.type == TYPE_CLICK_SYSTEM) {
                    val length = model.message!!.length
                    j = length
                    totalSpannableString.append(model.message)
                    totalSpannableString.setSpan(notifyColorSpan,
                        i, i + j, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // The tap target covers exactly the colored message range; tapping sets
                    // model.click and posts the model on the default EventBus.
                    val clickableSpan = LiveClickableSpan()
                    clickableSpan.setLiveClickableSpanCallBack(object : LiveClickableSpan.LiveClickableSpanCallBack {
                        override fun click() {
                            model.click = true
                            EventBus.getDefault().post(model)
                        }
                    })
                    totalSpannableString.setSpan(clickableSpan,
                        i, i + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else if (model.type == TYPE_FANS_GROUP_LEVEL_UPGRADE) {
                    val length = model.message!!.length
                    j = length
                    totalSpannableString.append(model.message)
                    totalSpannableString.setSpan(notifyColorSpan,
                        i, i + j, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // Same tap handling as the click-system branch: the whole message is tappable
                    // and sets model.click before posting.
                    val clickableSpan = LiveClickableSpan()
                    clickableSpan.setLiveClickableSpanCallBack(object : LiveClickableSpan.LiveClickableSpanCallBack {
                        override fun click() {
                            model.click = true
                            EventBus.getDefault().post(model)
                        }
                    })
                    totalSpannableString.setSpan(clickableSpan,
                        i, i + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else if (model.type == TYPE_LIGHT_FANS_GROUP) {
                    val length = model.message!!.length
                    j = length
                    totalSpannableString.append(model.message)
                    totalSpannableString.setSpan(notifyColorSpan,
                        i, i + j, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // Same tap handling as the click-system branch, over the full message range.
                    val clickableSpan = LiveClickableSpan()
                    clickableSpan.setLiveClickableSpanCallBack(object : LiveClickableSpan.LiveClickableSpanCallBack {
                        override fun click() {
                            model.click = true
                            EventBus.getDefault().post(model)
                        }
                    })
                    totalSpannableString.setSpan(clickableSpan,
                        i, i + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else if (model.type == TYPE_POPULARITY) {
                    val length = model.message!!.length
                    j = length
                    totalSpannableString.append(model.message)
                    totalSpannableString.setSpan(notifyColorSpan,
                        i, i + j, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // Same tap handling as the click-system branch, over the full message range.
                    val clickableSpan = LiveClickableSpan()
                    clickableSpan.setLiveClickableSpanCallBack(object : LiveClickableSpan.LiveClickableSpanCallBack {
                        override fun click() {
                            model.click = true
                            EventBus.getDefault().post(model)
                        }
                    })
                    totalSpannableString.setSpan(clickableSpan,
                        i, i + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else if (model.type == TYPE_WISH_SUCCESS) {
                    val length = model.message!!.length
                    j = length
                    totalSpannableString.append(model.message)
                    // Wish-success text is only colored and gets no clickable span.
                    totalSpannableString.setSpan(wishColorSpan,
                        i, i + j, Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
            }
        } catch (e: Exception) {
            j = model.message?.length ?: 0
        }
        return j
    }

}
