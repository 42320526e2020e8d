/*
 * Shows a family's voice parties as cards in a multi-type list. The nested delegate maps each
 * entry to a view type, and the init block binds type 0 to the room card layout and type 1 to the
 * empty layout. convert fills only type 0 rows, with an avatar, a title and a gradient background.
 */
package app.lantaren.adapter

import android.graphics.Color
import android.widget.ImageView
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cy.yuetian.R
import com.tencent.qcloud.tuicore.model.LiveCoreConstants
import com.tencent.qcloud.tuicore.view.RadiusTextView
import com.zy.gamapp.ui.lantaren.bean.VoicePartyList
import com.zy.gamapp.utils.GlideImageLoader

class FamilyLantaRenAdapter:
    BaseDelegateMultiAdapter<VoicePartyList, BaseViewHolder>(){

    /**
     * 2. 核心渲染方法：每条数据如何显示
     */
    override fun convert(holder: BaseViewHolder, item: VoicePartyList) {
        // Type 1 rows come from null entries and use the static empty layout, so there is nothing
        // to bind.
        if(holder.itemViewType == 1) return
        // 加载封面
        GlideImageLoader.loadCircleSmall(context, item.partyAvatar, holder.getView<ImageView>(R.id.ivHead))

        holder.setText(R.id.tvName, item.partyTitle)
        // 背景渐变色：按位置循环取色
        val view1 = holder.getView<RadiusTextView>(R.id.bgView)
        // Adapter position modulo 4 cycles through the gradient palette; for example, row 6 gets
        // palette index 2, the same as row 2.
        val position = holder.getBindingAdapterPosition() % 4
        var start = LiveCoreConstants.getPartyItemColor(position, "startColor")
        var end =   LiveCoreConstants.getPartyItemColor(position, "endColor")
        view1.setStartColor(Color.parseColor(start))
        view1.setEndColor(Color.parseColor(end))
    }

    init {
        // 1. 初始化代理对象
        setMultiTypeDelegate(FamilyLantaRenItemTypeDelegate())
        getMultiTypeDelegate()
            ?.addItemType(0, R.layout.item_family_voice_room)
            ?.addItemType(1, R.layout.item_family_voice_empty)
    }

    class FamilyLantaRenItemTypeDelegate: BaseMultiTypeDelegate<VoicePartyList>() {
        override fun getItemType(data: List<VoicePartyList>, position: Int): Int {
            val item: VoicePartyList? = data[position]

            return if (item == null) {
                1
            } else {
                0
            }
        }

    }

}
