/*
 * Binds one selectable seat user per row of a single-layout list: a badge naming the seat, a
 * highlight when selected, and a round avatar.
 */
package app.lantaren.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cy.yuetian.R
import com.tencent.qcloud.tuicore.view.RadiusTextView
import com.zy.gamapp.ui.lantaren.bean.SeatUser
import com.zy.gamapp.utils.GlideImageLoader

class SeatUserAdapter :
    BaseQuickAdapter<SeatUser, BaseViewHolder>(
        R.layout.item_party_gift_select
    ) {

    override fun convert(holder: BaseViewHolder, item: SeatUser) {
        // Both branches set the badge color and the stroke visibility, so a recycled row never
        // keeps the previous item's selection state.
        if(item.isSelect){
            holder.getView<RadiusTextView>(R.id.tvRole).setBackgroundColor(Color.parseColor("#FB517A"))
            holder.setGone(R.id.tvStroke, false)
        }else{
            holder.getView<RadiusTextView>(R.id.tvRole).setBackgroundColor(Color.parseColor("#4A4554"))
            holder.setGone(R.id.tvStroke, true)
        }

        // Index 0 is labelled 主; any other index shows its number, so index 3 shows "3".
        if(item.index==0){
            holder.setText(R.id.tvRole, "主")
        } else{
            holder.setText(R.id.tvRole, item.index.toString())
        }

        GlideImageLoader.loadCircleSmall(context, item.headImgUrl, holder.getView(R.id.ivHead))
    }
}
