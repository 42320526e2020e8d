/*
 * Renders search results as rows of a name with the current keyword coloured, an address and a
 * selection tick. The adapter watches its own change notifications, so every notify call,
 * including the one setKeyword makes, reruns the selected-item check and reports the result.
 */
package com.zentetec.map.choose.searcher

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentetec.map.R
import com.zentetec.map.choose.model.Poi

/**
 * List of places: name (the searched keyword highlighted), address, and a tick on the selected
 * one. [onSelectedChanged] hears, after every change of the list, whether any item is selected.
 */
class PoiAdapter : BaseQuickAdapter<Poi, BaseViewHolder>(R.layout.zentetec_maps_item_poi) {

    var onSelectedChanged: ((Boolean) -> Unit)? = null

    private var keyword: String = ""

    init {
        // Registered on the adapter itself, so full refreshes and ranged inserts, removals and
        // changes all trigger the check; moves are not overridden and do not.
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                onSelectedChanged?.invoke(data.any { it.isSelected })
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = onChanged()

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = onChanged()

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = onChanged()
        })
    }

    fun setKeyword(keyword: String) {
        this.keyword = keyword
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: Poi) {
        holder.setText(R.id.tvName, highlight(item.name().orEmpty()))
        holder.setText(R.id.tvAddress, item.address().orEmpty())
        holder.setGone(R.id.ivSelected, !item.isSelected)
    }

    private fun highlight(name: String): CharSequence {
        // Only the first, case-sensitive occurrence is coloured; for the name "Central Park" and
        // the keyword "Park", start is 8 and the span covers 8 to 12.
        val start = if (keyword.isEmpty()) -1 else name.indexOf(keyword)
        if (start < 0) return name
        val text = SpannableString(name)
        text.setSpan(
            ForegroundColorSpan(context.resources.getColor(R.color.maps_keyword)),
            start, start + keyword.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return text
    }
}
