package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.tencent.qcloud.tim.uikit.R
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine

/**
 * The photo strip of the chat's user card (MessageHeaderBridge): one picture per photo URL.
 */
class UserInfoPhotoAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_user_info_photo) {

    override fun convert(holder: BaseViewHolder, item: String) {
        GlideEngine.loadImage(holder.getView<ShapeableImageView>(R.id.ivPhone), item)
    }
}
