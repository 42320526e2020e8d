/*
 * Binds a custom message with a TipCustomMessage body into a letter card that has no bubble
 * background. Each bind loads the envelope picture named by the staticUrl key of the expand JSON.
 * It shows the flattened content and an optional signature, and shows the hint row only for
 * messages received from others. The card and the hint share one click handler that passes the
 * view, position and message to onItemClickListener. The views are looked up once in
 * initVariableViews, which must run before layoutVariableViews touches the lateinit fields.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.JsonUtils
import com.bumptech.glide.Glide
import com.zy.gamlib.base.ktx.setVisibleOrGone
import com.tencent.qcloud.tim.uikit.R
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import com.tencent.qcloud.tim.uikit.modules.message.TipCustomMessage

/**
 * 告白情书卡片类型。
 */
class MessageConfessionLetterHolder(itemView: View) : MessageContentHolder(itemView) {
    private lateinit var cardRoot: View
    private lateinit var layoutHint: View
    private lateinit var ivEnvelope: ImageView
    private lateinit var tvHintPrefix: TextView
    private lateinit var tvContent: TextView
    private lateinit var tvSignature: TextView

    override fun getVariableLayout(): Int = R.layout.message_confession_letter

    override fun initVariableViews() {
        cardRoot = rootView.findViewById(R.id.cardRoot)!!
        layoutHint = rootView.findViewById(R.id.layoutHint)!!
        ivEnvelope = rootView.findViewById(R.id.ivEnvelope)!!
        tvHintPrefix = rootView.findViewById(R.id.tvHintPrefix)!!
        tvContent = rootView.findViewById(R.id.tvContent)!!
        tvSignature = rootView.findViewById(R.id.tvSignature)!!
    }

    override fun layoutVariableViews(msg: MessageInfo?, position: Int) {
        // 去掉默认气泡背景和内边距
        msgContentFrame.setBackgroundResource(0)
        msgContentFrame.setPadding(0, 0, 0, 0)
        // The bubble reset above runs before this null check, so it applies on every bind,
        // including one with no message.
        if (msg == null) return

        // Any other body type returns here and leaves the views as an earlier bind set them.
        val customMsg = msg.body as? TipCustomMessage ?: return
        // 信封图片 URL 来自 expand 字段中的 JSON
        val cardImage = JsonUtils.getString(customMsg.expand, "staticUrl")
        // No load is started when staticUrl is missing or empty; the earlier message's picture,
        // or its load still under way, is cleared then.
        if (!cardImage.isNullOrEmpty()) {
            GlideEngine.loadImage(ivEnvelope, cardImage)
        } else {
            Glide.with(ivEnvelope.context).clear(ivEnvelope)
        }

        // The text is trimmed first and its newlines are then removed, not replaced by spaces, so
        // " a\nb " becomes "ab".
        tvContent.text = customMsg.content.orEmpty().trim().replace("\n", "")

        val descText = customMsg.describe.orEmpty().trim()
        // A null or whitespace-only describe hides the signature row; otherwise the row is shown
        // with the trimmed text.
        if (descText.isBlank()) {
            tvSignature.setVisibleOrGone(false)
        } else {
            tvSignature.setVisibleOrGone(true)
            tvSignature.text = descText
        }

        // The hint is shown only for received messages. Gender 1 from getPropBean selects 他的, and
        // any other value selects 她的.
        layoutHint.setVisibleOrGone(!msg.isSelf)
        val tail = when (getPropBean(msg).gender) {
            1 -> "他的"
            else -> "她的"
        }
        tvHintPrefix.text = "收到一封${tail}“告白情书”"

        // One listener serves both views, so a tap on either reports the same position and
        // message.
        val click = View.OnClickListener {
            onItemClickListener?.onMessageClick(it, position, msg)
        }
        cardRoot.setOnClickListener(click)
        layoutHint.setOnClickListener(click)
    }
}
