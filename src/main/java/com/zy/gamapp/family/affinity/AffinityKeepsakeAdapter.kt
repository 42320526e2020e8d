package com.zy.gamapp.family.affinity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cy.yuetian.R
import com.zy.gamapp.model.responseBean.GiftListBean
import com.zy.gamapp.utils.GlideImageLoader

/**
 * The keepsakes (gifts) an affinity invitation can carry, one selected: a tap selects the tapped
 * gift and hands it to onSelect (the host redraws the list).
 */
class AffinityKeepsakeAdapter(private val onSelect: (GiftListBean) -> Unit) :
    BaseQuickAdapter<GiftListBean, BaseViewHolder>(R.layout.item_affinity_keepsake) {

    init {
        setOnItemClickListener { _, _, position ->
            val gift = data[position]
            data.forEach { it.isSelected = it === gift }
            onSelect(gift)
        }
    }

    override fun convert(holder: BaseViewHolder, item: GiftListBean) {
        GlideImageLoader.loadNoTransform(context, item.staticImgUrl ?: "", holder.getView(R.id.iv_keepsake))
        holder.setText(R.id.tv_keepsake_name, item.title ?: "")
        holder.setText(R.id.tv_keepsake_diamond, item.diamond.toString())
        holder.itemView.isSelected = item.isSelected
    }
}
