/*
 * Renders FamilyPartiesItem entries like the family voice party cards, but with the data-room card
 * layout. A null avatar or title is replaced by an empty string. The delegate sends null entries
 * to type 1, the empty layout, and all others to type 0; convert binds only type 0 rows.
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
import com.zy.gamapp.ui.lantaren.bean.FamilyPartiesItem
import com.zy.gamapp.utils.GlideImageLoader

class FamilyPartiesAdapter :
    BaseDelegateMultiAdapter<FamilyPartiesItem, BaseViewHolder>(){

    /**
     * 2. 核心渲染方法：每条数据如何显示
     */
    override fun convert(holder: BaseViewHolder, item: FamilyPartiesItem) {
        if(holder.itemViewType == 1) return
        // 加载封面
        GlideImageLoader.loadCircleSmall(context, item.partyAvatar?:"", holder.getView<ImageView>(R.id.ivHead))
        holder.setText(R.id.tvName, item.partyTitle?:"")
        // 背景渐变色：按位置循环取色
        val view1 = holder.getView<RadiusTextView>(R.id.bgView)
        val position = holder.getBindingAdapterPosition() % 4
        var start = LiveCoreConstants.getPartyItemColor(position, "startColor")
        var end =   LiveCoreConstants.getPartyItemColor(position, "endColor")
        view1.setStartColor(Color.parseColor(start))
        view1.setEndColor(Color.parseColor(end))
    }

    /**
     * The delegate must be installed before getMultiTypeDelegate is called; if that call returned
     * null, the ?. chain would skip both layout registrations.
     */
    init {
        // 初始化代理对象
        setMultiTypeDelegate(FamilyPartiesItemTypeDelegate())
        getMultiTypeDelegate()
            ?.addItemType(0, R.layout.item_family_data_room)
            ?.addItemType(1, R.layout.item_family_voice_empty)
    }

    class FamilyPartiesItemTypeDelegate: BaseMultiTypeDelegate<FamilyPartiesItem>() {
        override fun getItemType(data: List<FamilyPartiesItem>, position: Int): Int {
            val item: FamilyPartiesItem? = data[position]

            return if (item == null) {
                1
            } else {
                0
            }
        }

    }

}
