/*
 * Binds PlayBill rows that show the name, the exp value and a 1-based sort number, and registers
 * ivGift and ivSelect for child clicks. Two flags, giftVisible and selectMode, are set from
 * outside and read on each bind. In select mode the ivSelect image replaces the sort number, and
 * its selected state follows item.isSelect. The adapter also takes LoadMoreModule and
 * DraggableModule and supplies a BaseLoadMoreModule for paging.
 */
package adapters

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cy.yuetian.R
import com.zy.gamapp.ui.live.bean.PlayBill

import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.module.LoadMoreModule

class PlayBillSelectAdapter : BaseQuickAdapter<PlayBill, BaseViewHolder>(R.layout.item_live_play_bill),
    LoadMoreModule, DraggableModule {
    private var giftVisible = false
    private var selectMode = false

    init {
        addChildClickViewIds(R.id.ivGift, R.id.ivSelect)
    }

    override fun convert(holder: BaseViewHolder, item: PlayBill) {
        holder.setText(R.id.tvName, item.name)
        holder.setText(R.id.tvValue, item.exp.toString())
        // The sort number comes from the row's position rather than from the item, so the first
        // row shows "1".
        holder.setText(R.id.tvSort, (holder.absoluteAdapterPosition + 1).toString())
        // setGone(id, true) hides a view and false shows it, so select mode shows ivSelect and
        // hides tvSort.
        if (selectMode) {
            holder.setGone(R.id.ivSelect, false)
            holder.setGone(R.id.tvSort, true)
        } else {
            holder.setGone(R.id.ivSelect, true)
            holder.setGone(R.id.tvSort, false)
        }
        // This is set on every bind, so a recycled view never keeps the previous item's check
        // state.
        holder.getView<ImageView>(R.id.ivSelect).isSelected = item.isSelect
        if (giftVisible) {
            holder.setGone(R.id.ivGift, true)
        } else {
            holder.setGone(R.id.ivGift, false)
        }
    }

    fun setGiftVisible(visible: Boolean) {
        giftVisible = visible
    }

    /**
     * Supplies the default load-more module that LoadMoreModule requires.
     */
    override fun addLoadMoreModule(adapter: BaseQuickAdapter<*, *>) = BaseLoadMoreModule(adapter)

    /**
     * Both flags are read only in convert, so rows already on screen keep their old look until
     * they are bound again.
     */
    fun setSelectMode(selectMode: Boolean) {
        this.selectMode = selectMode
    }
}
