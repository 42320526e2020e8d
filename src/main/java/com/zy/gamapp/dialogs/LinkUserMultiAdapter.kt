package com.zy.gamapp.dialogs

import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cy.yuetian.R
import com.zy.gamapp.ui.live.bean.LinkUser
import com.zy.gamapp.utils.GlideImageLoader

/**
 * The anchor's link lists in LinkUserDialog: section headers (type 1) and user rows whose action
 * is accept (2, applied), invite (3) or hang up (4, on the mic, with the mute toggle).
 */
class LinkUserMultiAdapter : BaseMultiItemQuickAdapter<LinkUser, BaseViewHolder>() {

    init {
        addItemType(1, R.layout.item_link_user_head)
        addItemType(2, R.layout.item_link_user)
        addItemType(3, R.layout.item_link_user)
        addItemType(4, R.layout.item_link_user)
        addChildClickViewIds(R.id.tvLinkAction, R.id.ivLinkMute)
    }

    override fun convert(holder: BaseViewHolder, item: LinkUser) {
        if (item.type == 1) {
            holder.setText(R.id.tvLinkHead, item.showContent)
            return
        }
        GlideImageLoader.loadCircleSmall(context, item.headImgUrl, holder.getView<ImageView>(R.id.ivLinkHead))
        holder.setText(R.id.tvLinkName, item.nickName)
        holder.setText(R.id.tvLinkAction, if (item.type == 2) "接通" else if (item.type == 3) "邀请" else "下麦")
        holder.setGone(R.id.ivLinkMute, item.type != 4)
        holder.setImageResource(R.id.ivLinkMute, if (item.isMicEnabled) R.drawable.link_mute_on else R.drawable.link_mute_off)
    }
}
