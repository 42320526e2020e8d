/*
 * Binds each TemplateDetail to one item_airdrop_pic row: the gift image is loaded without a
 * transform, and the unit price and count are set as text.
 */
package com.zy.gamapp.dialogs

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cy.yuetian.R
import com.tencent.qcloud.tim.uikit.modules.message.TemplateDetail
import com.zy.gamapp.utils.GlideImageLoader

class AirdropPicAdapter : BaseQuickAdapter<TemplateDetail, BaseViewHolder>(R.layout.item_airdrop_pic) {

    override fun convert(holder: BaseViewHolder, item: TemplateDetail) {
        GlideImageLoader.loadNoTransform(context,item.giftImgUrl,holder.getView<ImageView>(R.id.ivGift))
        holder.setText(R.id.tvPic,item.giftUnitPrice)
        // The count gets an X prefix, e.g. giftCount 3 shows as X3.
        holder.setText(R.id.tvNum,"X"+item.giftCount)
    }
}
