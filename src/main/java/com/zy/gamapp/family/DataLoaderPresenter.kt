package com.zy.gamapp.family

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.drake.statelayout.StateLayout

/**
 * Pages a list into an adapter: the caller asks for page currentPage (and advances it), then hands
 * the rows to loadDataSuccess. Page 1 replaces the list, later pages append; a page shorter than
 * pageMax ends the paging. The state layout shows the list, or its empty state when there is none.
 */
open class DataLoaderPresenter<T>(
    val adapter: BaseQuickAdapter<T, *>,
    val recyclerView: RecyclerView,
    val swipeRefreshLayout: SwipeRefreshLayout,
    val stateLayout: StateLayout,
    val list: ArrayList<T>
) {
    /** The page the next request asks for, from 1. */
    var currentPage = 1

    /** Rows of a full page. */
    var pageMax = 20

    open fun loadDataSuccess(page: Int, data: ArrayList<T>) {
        swipeRefreshLayout.isRefreshing = false
        if (page <= 1) {
            list.clear()
        }
        list.addAll(data)
        adapter.notifyDataSetChanged()
        if (adapter is LoadMoreModule) {
            if (data.size < pageMax) {
                adapter.loadMoreModule.loadMoreEnd()
            } else {
                adapter.loadMoreModule.loadMoreComplete()
            }
        }
        if (list.isEmpty()) {
            stateLayout.showEmpty()
        } else {
            stateLayout.showContent()
        }
    }
}
