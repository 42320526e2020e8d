package com.zy.gamapp.dialogs

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cy.yuetian.R
import com.tencent.qcloud.tim.uikit.modules.message.AirdropRecord
import com.zy.gamapp.utils.GlideImageLoader

/**
 * One row per gift grabbed from an airdrop: the grabber's avatar and name, the time, and the gift.
 * Pages further rows in through its load-more module.
 */
class AirdropRecordAdapter : BaseQuickAdapter<AirdropRecord, BaseViewHolder>(R.layout.item_airdrop_record), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: AirdropRecord) {
        GlideImageLoader.loadCircleSmall(context, item.headImgUrl, holder.getView<ImageView>(R.id.ivHead))
        holder.setText(R.id.tvNickName, item.nickName)
        holder.setText(R.id.tvTime, item.createTime)
        GlideImageLoader.loadNoTransform(context, item.giftImgUrl, holder.getView<ImageView>(R.id.ivGift))
        holder.setText(R.id.tvGiftName, item.giftName)
    }
}
