/*
 * Binds a tip-style custom message. Its content is shown centered, with a clickable span whose tap
 * reports message.url to the item listener, and an optional button is built from JSON in the
 * expand field. When that button is shown, the text moves to start alignment, and only a clickType
 * of "CALL_VIDEO" makes the button do anything.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder

import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ClickUtils
import com.tencent.qcloud.tim.uikit.R
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import com.tencent.qcloud.tim.uikit.modules.message.TipCustomMessage
import com.tencent.qcloud.tim.uikit.utils.ColorTextUtils
import org.json.JSONObject

//扩展消息类型（web）
class MessageWebViewHolder(view: View) : MessageEmptyHolder(view) {
    private var tvChatTips: TextView? = null
    private var tvClick: TextView? = null
    private var clRoot: ConstraintLayout? = null

    override fun getVariableLayout(): Int {
        return R.layout.message_adapter_content_web
    }

    override fun initVariableViews() {
        tvChatTips = rootView.findViewById(R.id.tvChatTips)
        tvClick = rootView.findViewById(R.id.tvClick)
        clRoot = rootView.findViewById(R.id.clRoot)
    }

    override fun layoutViews(msg: MessageInfo?, position: Int) {
        super.layoutViews(msg, position)
        // The body must be a TipCustomMessage or null. A null body or null msg returns after the
        // base layout, while a body of any other type throws ClassCastException at this cast.
        val message = msg?.body as TipCustomMessage? ?: return

        tvChatTips?.text = message.content
        tvChatTips?.gravity = Gravity.CENTER

        // Without LinkMovementMethod, the clickable span set below would not receive taps.
        tvChatTips?.movementMethod = LinkMovementMethod.getInstance()
        // Replaces the plain text with the spanned result of ColorTextUtils. Its click callback
        // forwards the value it receives, the position, the message and message.url to the item
        // listener.
        tvChatTips?.text = ColorTextUtils.setSignalSpanClick(
            message.content,
            message.tipMessage, R.color.message_web_url
        ) {
            onItemClickListener.onMessageUrlClick(it, position, msg, message.url)
        }

        // Holders are reused, so the button is hidden on every bind, just as the text was
        // re-centered above, before expand decides whether to show it.
        tvClick?.visibility = View.GONE
        message.expand?.apply {
            // A malformed expand string leaves the button hidden. Missing keys read as "", so the
            // button then shows empty text and does nothing.
            val json = runCatching { JSONObject(this) }.getOrNull() ?: return@apply
            val clickType = json.optString("clickType")
            val clickContent = json.optString("clickContent")
            tvClick?.text = clickContent
            tvChatTips?.gravity = Gravity.START
            tvClick?.visibility = View.VISIBLE
            tvClick?.setOnClickListener(object : ClickUtils.OnDebouncingClickListener() {
                override fun onDebouncingClick(v: View) {
                    // Any other click type leaves the tap with no effect, and this case passes 1
                    // to onCallClick.
                    if (clickType == "CALL_VIDEO") {
                        onItemClickListener.onCallClick(1)
                    }
                }
            })
        }
        clRoot?.apply {
            setBackgroundResource(R.drawable.shape_tip_bg_new)
        }
    }
}
