/*
 * Shows each PlayBill by name only, and registers ivRemove so that taps on it reach the adapter's
 * child-click listener.
 */
package adapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cy.yuetian.R
import com.zy.gamapp.ui.live.bean.PlayBill

class InsertProgramAdapter : BaseQuickAdapter<PlayBill, BaseViewHolder>(R.layout.item_live_insert_program) {
    init {
        addChildClickViewIds(R.id.ivRemove)
    }

    override fun convert(holder: BaseViewHolder, item: PlayBill) {
        holder.setText(R.id.tvName, item.name)
    }
}
