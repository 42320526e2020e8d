/*
 * Binds an Airdrop message into a card whose appearance follows a claim state kept in the
 * underlying message's localCustomInt. The background depends on whether the current user sent the
 * message, and the gift icon comes from the body. A switch on the state sets the status text, the
 * text colours, the icon and the item's selected flag. The views are found once in
 * initVariableViews, before any bind.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.tencent.qcloud.tim.uikit.R
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine
import com.tencent.qcloud.tim.uikit.modules.message.Airdrop
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo

/**
 * 家族福袋消息卡
 */
class MessageFamilyAirdropHolder(itemView: View) : MessageContentHolder(itemView) {
    lateinit var tvTitle: TextView
    lateinit var tvContent: TextView
    lateinit var ivGift: ImageView
    lateinit var viewBg: View

    override fun getVariableLayout(): Int {
        return R.layout.message_family_airdrop
    }

    override fun initVariableViews() {
        tvTitle = rootView.findViewById(R.id.tvTitle)!!
        tvContent = rootView.findViewById(R.id.tvContent)!!
        ivGift = rootView.findViewById(R.id.ivGift)!!
        viewBg = rootView.findViewById(R.id.viewBg)!!
    }

    override fun layoutVariableViews(msg: MessageInfo?, position: Int) {

        // The body must be an Airdrop, or the cast throws. From here on, msg is treated as
        // non-null.
        val amData = (msg?.body as Airdrop)
        if (msg.isSelf) {
            viewBg.setBackgroundResource(R.drawable.rl_bg_airdrop_to)
        } else {
            viewBg.setBackgroundResource(R.drawable.rl_bg_airdrop_from)
        }
        // The default icon loads before the switch, so a state outside 0 to 3 still shows it;
        // state 3 replaces it with iconTimeOut.
        GlideEngine.loadImage(ivGift, amData.icon)
        // States 0 to 3 show the labels 点击领取>, 已领取, 已抢完 and 已过期. Any other value keeps the text
        // and colours left by the holder's previous bind.
        when (msg.timMessage.localCustomInt) {
            0 -> {
                tvContent.text = "点击领取>"
                tvContent.setTextColor(Color.parseColor("#793708"))
                tvTitle.setTextColor(Color.parseColor("#793708"))
                GlideEngine.loadImage(ivGift, amData.icon)
                itemView.isSelected = false
            }

            1 -> {
                tvContent.text = "已领取"
                tvContent.setTextColor(Color.parseColor("#FFFFFF"))
                tvTitle.setTextColor(Color.parseColor("#793708"))
                GlideEngine.loadImage(ivGift, amData.icon)
                itemView.isSelected = false
            }

            2 -> {
                tvContent.text = "已抢完"
                tvContent.setTextColor(Color.parseColor("#FFFFFF"))
                tvTitle.setTextColor(Color.parseColor("#793708"))
                GlideEngine.loadImage(ivGift, amData.icon)
                itemView.isSelected = false
            }

            3 -> {
                tvContent.text = "已过期"
                tvContent.setTextColor(Color.parseColor("#707070"))
                tvTitle.setTextColor(Color.parseColor("#707070"))
                GlideEngine.loadImage(ivGift, amData.iconTimeOut)
                // Only state 3 marks the item view as selected, and the other three branches clear
                // the flag, so a reused holder does not carry it over.
                itemView.isSelected = true
            }
        }

        // The title is set after the switch and depends only on isSelf, so it is set for every
        // state value.
        tvTitle.text = if (msg.isSelf) "我召唤了福袋" else "TA召唤了福袋"
    }
}
