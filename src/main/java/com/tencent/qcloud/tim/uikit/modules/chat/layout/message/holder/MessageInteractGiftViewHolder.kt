/*
 * Shows a custom "interact gift" chat message as two avatars with a tip text between them. The
 * message's custom data holds a JSON object whose "content" field is itself a JSON string. That
 * inner object supplies the text and the two avatar image URLs. When the text is empty or parsing
 * fails, the container is shrunk to zero size so the row takes no space. Avatar taps are reported
 * to the holder's item click listener with the side, "left" or "right".
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.tencent.qcloud.tim.uikit.R
import com.tencent.qcloud.tim.uikit.component.svga.AvatarPanel
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import com.zy.gamlib.base.ktx.dpToPx

import org.json.JSONObject
import com.zy.gamlib.base.ktx.setThrottleClickListener

class MessageInteractGiftViewHolder(itemView: View) : MessageEmptyHolder(itemView) {
    private lateinit var tvInteractTips: TextView
    private lateinit var avatarLeft: AvatarPanel
    private lateinit var avatarRight: AvatarPanel
    private lateinit var clMessageInteractGift: ConstraintLayout
    /**
     * The !! fails as soon as the inflated layout lacks any of these ids.
     */
    override fun initVariableViews() {
        avatarLeft = rootView.findViewById(R.id.avatar_left)!!
        avatarRight = rootView.findViewById(R.id.avatar_right)!!
        tvInteractTips = rootView.findViewById(R.id.tv_interact_tips)!!
        clMessageInteractGift = rootView.findViewById(R.id.cl_message_interact_gift)!!
    }

    /**
     * Runs on each bind, so the size must be set again in every branch; otherwise a recycled row
     * would keep the size from its previous message.
     */
    override fun layoutViews(info: MessageInfo?, position: Int) {
        super.layoutViews(info, position)
        if (info == null) return

        try {
            val customElem = info.timMessage.customElem
            // The custom element's bytes are decoded with the platform default charset before JSON
            // parsing.
            val message = String(customElem.data)
            val jsonObject = JSONObject(message)
            // getString throws when a key is missing. Any absent key, here or below, ends in the
            // catch branch and collapses the row.
            val content = jsonObject.getString("content")
            val innerJsonObject = JSONObject(content)
            val text = innerJsonObject.getString("content")
            // Example inner payload: {"content":"tip","fromHeadImgUrl":"a","toHeadImgUrl":"b"}.
            // Here the sender's avatar goes on the left and the recipient's on the right.
            if (text.isNotEmpty()) {
                val fromHeadImgUrl = innerJsonObject.getString("fromHeadImgUrl")
                val toHeadImgUrl = innerJsonObject.getString("toHeadImgUrl")
                avatarLeft.loadAvatar(fromHeadImgUrl)
                avatarRight.loadAvatar(toHeadImgUrl)
                tvInteractTips.text = text
                val layoutParams = clMessageInteractGift.layoutParams
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                // A shown gift row always gets full width and a fixed 120dp height.
                layoutParams.height = 120.dpToPx()
                clMessageInteractGift.layoutParams = layoutParams


                avatarRight.setThrottleClickListener {
                    // The side string tells the listener which avatar was tapped. The third
                    // argument is always empty.
                    onItemClickListener.onMessageContentClick(info, "right", "")
                }

                avatarLeft.setThrottleClickListener {
                    onItemClickListener.onMessageContentClick(info, "left", "")
                }
            } else {
                // An empty tip hides the row by giving it zero size rather than changing its
                // visibility.
                val layoutParams = clMessageInteractGift.layoutParams
                layoutParams.width = 0
                layoutParams.height = 0
                clMessageInteractGift.layoutParams = layoutParams
            }
        } catch (e: Exception) {
            e.printStackTrace()
            val layoutParams = clMessageInteractGift.layoutParams
            layoutParams.width = 0
            layoutParams.height = 0
            clMessageInteractGift.layoutParams = layoutParams
        }


    }


    /**
     * Layout inflated into this holder's variable content area, which holds the views looked up in
     * initVariableViews.
     */
    override fun getVariableLayout(): Int {
        return R.layout.message_adapter_content_interact_gift

    }
}
