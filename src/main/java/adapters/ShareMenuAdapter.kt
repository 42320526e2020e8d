package adapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cy.yuetian.R
import com.zy.gamapp.ui.live.bean.ShareMenu

/**
 * The menu row of the share dialogs: each target's icon and name.
 */
class ShareMenuAdapter : BaseQuickAdapter<ShareMenu, BaseViewHolder>(R.layout.item_share_menu) {

    override fun convert(holder: BaseViewHolder, item: ShareMenu) {
        holder.setImageResource(R.id.iv_share_menu_icon, item.id)
        holder.setText(R.id.tv_share_menu_name, item.name)
    }
}
