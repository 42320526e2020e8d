/*
 * Fills one plaza tab with families page by page. onViewCreated picks the row layout from
 * homeTab.id (2 area, 3 rank, anything else hot), wires the taps and starts the first load. The
 * page counter moves forward only after a successful page that says more data follows, so a failed
 * load asks for the same page again. The join button applies to the family through
 * BridgeHelper.applyFamily. The row itself, or any other child view, opens FamilyDataActivity with
 * the family id under "extraCommon".
 */
package com.zy.gamapp.family

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.zy.gamapp.base.ResponseObserver
import com.zy.gamapp.network.model.GamResponse

/**
 * One tab of the family plaza: the families of homeTab, 20 a page, loading more as the list ends.
 * A row opens the family's page; its join button applies to the family.
 */
class PlazaListFragment : Fragment() {

    /** The tab this page lists; set before the fragment is added. */
    var homeTab: HomeTab? = null

    private val viewModel: FamilyViewModel by viewModels()

    private val adapter = PlazaListAdapter()

    /**
     * Next page to request; it starts at 1.
     */
    private var page = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The list is built in code, so this fragment has no layout file.
        val recyclerView = RecyclerView(requireContext())
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        return recyclerView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adapter's layout type, chosen from homeTab.id; a missing tab falls back to the hot
        // layout.
        adapter.tabType = when (homeTab?.id) {
            2 -> PlazaListAdapter.TAB_TYPE_AREA
            3 -> PlazaListAdapter.TAB_TYPE_RANK
            else -> PlazaListAdapter.TAB_TYPE_HOT
        }
        adapter.loadMoreModule.setOnLoadMoreListener { load() }
        adapter.setOnItemChildClickListener { _, clicked, position ->
            val family = adapter.data[position]
            if (clicked.id == com.cy.yuetian.R.id.applyAddBtn) {
                // The family id is passed as a string, along with this fragment's activity.
                BridgeHelper.applyFamily(viewModel, "", family.id.toString(), 0, requireActivity() as AppCompatActivity)
            } else {
                openFamily(family)
            }
        }
        adapter.setOnItemClickListener { _, _, position -> openFamily(adapter.data[position]) }
        load()
    }

    private fun openFamily(family: Family) {
        startActivity(Intent(requireContext(), FamilyDataActivity::class.java).putExtra("extraCommon", family.id))
    }

    private fun load() {
        // Without a homeTab nothing is requested.
        val tab = homeTab ?: return
        // The requested page is captured, so the answer is filed under the page it was asked for
        // even if page changes meanwhile.
        val requested = page
        viewModel.queryFamilyPlazaByType(tab.id, requested, object : ResponseObserver<Families>(this) {
            override fun onSuccessful(data: GamResponse<Families>) {
                val families = data.data
                // Null data counts as a failure. A blank server message gives no toast.
                if (data.resultCode != GamResponse.STATUS_SUCCESS || families == null) {
                    adapter.loadMoreModule.loadMoreFail()
                    if (!data.resultInfo.isNullOrBlank()) ToastUtils.showShort(data.resultInfo)
                    return
                }
                // Page 1 may come twice (the stored copy, then the server's): each replaces the list.
                if (requested == 1) {
                    adapter.setList(families.list ?: arrayListOf())
                } else {
                    adapter.addData(families.list ?: arrayListOf())
                }
                // page moves forward only when the server reports more data. On the last page the
                // end footer is hidden and page stays put.
                if (families.hasNextData) {
                    page = requested + 1
                    adapter.loadMoreModule.loadMoreComplete()
                } else {
                    adapter.loadMoreModule.loadMoreEnd(true)
                }
            }

            override fun onFailure(num: Int, msg: String) {
                adapter.loadMoreModule.loadMoreFail()
                if (msg.isNotBlank()) ToastUtils.showShort(msg)
            }
        })
    }
}
