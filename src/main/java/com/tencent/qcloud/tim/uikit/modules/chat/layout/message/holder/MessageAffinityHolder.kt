/*
 * A message row that shows an affinity relation record: the relation text, a gift icon and a gift
 * name. initVariableViews binds the three lateinit views and must run before layoutVariableViews,
 * otherwise they throw UninitializedPropertyAccessException. layoutVariableViews reads the record
 * from the message's cloud custom data and colours the relation text according to its subType.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.tencent.qcloud.tim.uikit.R
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine
import com.tencent.qcloud.tim.uikit.modules.bean.AffinityRelationRecord
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil

class MessageAffinityHolder(itemView: View) : MessageContentHolder(itemView) {
    lateinit var tvRelation: TextView
    lateinit var ivGiftIcon: ImageView
    lateinit var tvGiftName1: TextView

    override fun getVariableLayout(): Int {
        return R.layout.message_affinity_apply
    }

    override fun initVariableViews() {
        tvRelation = rootView.findViewById(R.id.tv_relation)!!
        ivGiftIcon = rootView.findViewById(R.id.iv_gift_icon)!!
        tvGiftName1 = rootView.findViewById(R.id.tv_gift_name)!!
    }

    override fun layoutVariableViews(msg: MessageInfo?, position: Int) {
        // If msg is null, getTimMessage is not called and null is passed on.
        val cloudCustomData = MessageInfoUtil.getCloudCustomData(msg?.getTimMessage())
        val irRecord: AffinityRelationRecord? = cloudCustomData?.getIrRecord()
        // With no record, the views are cleared.
        if (irRecord != null) {
            tvRelation.text = irRecord.content
            // For example, subType 3 gives "#398EFF"; any value outside 1–7 gets "#1086EE".
            val parseColor = Color.parseColor(getAffinityMainTextColor(irRecord.subType))
            tvRelation.setTextColor(parseColor)
            GlideEngine.loadImage(ivGiftIcon, irRecord.giftStaticImgUrl)
            tvGiftName1.text = irRecord.giftTitle
        } else {
            tvRelation.text = ""
            // A subType of 0 selects the default colour "#1086EE".
            tvRelation.setTextColor(Color.parseColor(getAffinityMainTextColor(0)))
            // Removes any icon set by an earlier call.
            ivGiftIcon.setImageDrawable(null)
            tvGiftName1.text = ""
        }
    }

    fun getAffinityMainTextColor(subType: Int): String {
        return when (subType) {
            1 -> "#FC8745"
            2 -> "#F63E83"
            3 -> "#398EFF"
            4 -> "#FF1BEB"
            5 -> "#FC4860"
            6 -> "#8F65F9"
            7 -> "#5948FF"
            else -> "#1086EE"
        }
    }
}
