package com.zy.gamapp.dialogs

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cy.yuetian.R
import com.tencent.liteav.login.UserInfo
import com.zy.gamapp.ui.live.bean.LinkUser
import com.zy.gamapp.utils.GlideImageLoader

/**
 * The users on the mic as the audience sees them (LinkOtherUserDialog): only the signed-in user's
 * own row has the hang-up action.
 */
class LinkUserAdapter : BaseQuickAdapter<LinkUser, BaseViewHolder>(R.layout.item_link_user) {

    init {
        addChildClickViewIds(R.id.tvLinkAction)
    }

    override fun convert(holder: BaseViewHolder, item: LinkUser) {
        GlideImageLoader.loadCircleSmall(context, item.headImgUrl, holder.getView<ImageView>(R.id.ivLinkHead))
        holder.setText(R.id.tvLinkName, item.nickName)
        holder.setText(R.id.tvLinkAction, "下麦")
        holder.setGone(R.id.tvLinkAction, UserInfo.getInstance().userId != item.userId)
        holder.setGone(R.id.ivLinkMute, true)
    }
}
