package com.zy.gamapp.family

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.drake.statelayout.StateLayout
import com.zy.gamapp.redpackage.FamilyMemberAdapter

/**
 * Loads the member picker's list: a family's members arrive whole in one answer, so each load
 * replaces the list and ends the paging; a chat square's people arrive page by page.
 */
class MemberDataLoader(
    private val memberAdapter: FamilyMemberAdapter,
    recyclerView: RecyclerView,
    swipeRefreshLayout: SwipeRefreshLayout,
    stateLayout: StateLayout,
    list: ArrayList<FamilyMemberListItem>,
    private val isFamily: Boolean,
) : DataLoaderPresenter<FamilyMemberListItem>(memberAdapter, recyclerView, swipeRefreshLayout, stateLayout, list) {

    override fun loadDataSuccess(page: Int, data: ArrayList<FamilyMemberListItem>) {
        if (isFamily) {
            super.loadDataSuccess(1, data)
            memberAdapter.loadMoreModule.loadMoreEnd(true)
        } else {
            super.loadDataSuccess(page, data)
        }
    }
}
