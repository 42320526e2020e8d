/*
 * Binds airdrop rows inside the picker. Each row shows its hint, price and name, a horizontal
 * strip of pictures from templateDetails, and a selection indicator driven by the item's select
 * flag. Tapping any picture in a row selects that row through selectPosition, which clears every
 * other flag and refreshes the whole list.
 */
package com.zy.gamapp.dialogs

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cy.yuetian.R
import com.tencent.qcloud.tim.uikit.modules.message.Airdrop

class AirdropItemAdapter : BaseQuickAdapter<Airdrop, BaseViewHolder>(R.layout.item_airdrop) {
    override fun convert(holder: BaseViewHolder, item: Airdrop) {
        holder.setText(R.id.tvTip, item.hint)
        holder.setText(R.id.tvPicNum, item.salePrice)

        holder.setText(R.id.tvPicName, item.name)


        // A new layout manager and picture adapter are built on every bind, because the view
        // holder is reused across different airdrops.
        holder.getView<RecyclerView>(R.id.rcvAirdrop).let {
            it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            val adapter = AirdropPicAdapter().also { adapter ->
                it.adapter = adapter
                adapter.setList(item.templateDetails)
                adapter.setOnItemClickListener { _adapter, view, position ->
                    onItemClick(this, holder, _adapter, view, position)
                }

            }
        }

        // Only the indicator reflects selection, so a full refresh is needed whenever flags
        // change.
        holder.setVisible(R.id.viewSel, item.select)

    }

    /**
     * Clears every flag in the adapter's data, then flags the one at position. An out-of-range
     * position throws after the clearing has already happened.
     */
    fun selectPosition(position: Int) {
        data.forEach {
            it.select = false
        }

        getItem(position).select = true
        notifyDataSetChanged()
    }

    // A click on a picture selects the whole airdrop row
    private fun onItemClick(airdropItemAdapter: AirdropItemAdapter, holder: BaseViewHolder, _adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // layoutPosition is read when the tap happens, so the row selected is the one currently
        // shown in that holder, not the row it held when first bound.
        airdropItemAdapter.selectPosition(holder.layoutPosition)
    }

}
