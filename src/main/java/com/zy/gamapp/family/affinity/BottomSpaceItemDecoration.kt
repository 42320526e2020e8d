package com.zy.gamapp.family.affinity

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Space of bottomSpace px under each row of a grid of spanCount columns, except the last row.
 */
class BottomSpaceItemDecoration(private val bottomSpace: Int, private val spanCount: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        val lastRowStart = (count - 1) / spanCount * spanCount
        if (position < lastRowStart) {
            outRect.bottom = bottomSpace
        }
    }
}
