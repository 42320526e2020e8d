package adapters

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cy.yuetian.R
import com.zy.gamapp.ui.live.bean.ShareFriendBean
import com.bumptech.glide.Glide

/**
 * The friend row of the share dialogs: avatar, name and a check mark for the picked ones. A
 * "check" payload rebinds only the mark; isSendEnabled is set by the dialog while anyone is picked.
 */
class ShareFriendAdapter : BaseQuickAdapter<ShareFriendBean, BaseViewHolder>(R.layout.item_share_friend) {

    var isSendEnabled: Boolean = false

    override fun convert(holder: BaseViewHolder, item: ShareFriendBean) {
        holder.setText(R.id.tv_share_friend_name, item.name ?: item.userId)
        Glide.with(context).load(item.iconUrlList?.firstOrNull())
            .into(holder.getView<ImageView>(R.id.iv_share_friend_avatar))
        bindCheck(holder, item)
    }

    override fun convert(holder: BaseViewHolder, item: ShareFriendBean, payloads: List<Any>) {
        if (payloads.contains("check")) {
            bindCheck(holder, item)
        } else {
            convert(holder, item)
        }
    }

    private fun bindCheck(holder: BaseViewHolder, item: ShareFriendBean) {
        holder.setImageResource(
            R.id.iv_share_friend_check,
            if (item.isSelect) R.drawable.ic_member_selector else R.drawable.ic_member_unselect
        )
    }
}
