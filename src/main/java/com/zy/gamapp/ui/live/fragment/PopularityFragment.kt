/*
 * Loads one popularity ranking through RankMemberViewModel for the liveId and tab taken from the
 * fragment arguments, then splits the result across three areas of the page: the podium views, the
 * rcvRank list and the bottom bar. initData runs the first load, and pull-to-refresh repeats the
 * same request. `top` keeps the podium members from the last successful render so that the avatar
 * click handlers can pass them on. Clicks on the podium avatars and on list items all go to the
 * single listener set through setOnItemClickListener.
 */
package com.zy.gamapp.ui.live.fragment

import adapters.PopularityMemberAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.welvilio.viewmodel.RankMemberViewModel
import com.cy.yuetian.R
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zy.gamapp.base.BaseMvvmFragment
import com.zy.gamapp.databinding.FragmentPopularityListBinding
import com.zy.gamapp.model.responseBean.RankMember
import com.zy.gamapp.model.responseBean.RankMemberResponse
import com.zy.gamapp.network.HttpCallback
import com.zy.gamapp.utils.GlideImageLoader
import com.zy.gamapp.utils.TimeFormatUtils

/**
 * One page of PopularityListDialog: the anchors of one period by popularity (live 56, type = the
 * page's tab), the first three on the podium, the rest in rcvRank, and at the bottom the rank of the
 * dialog's live (pointedMember) with its gap to the one above. Odd tabs are the current period, even
 * ones the period before.
 */
class PopularityFragment : BaseMvvmFragment<FragmentPopularityListBinding, RankMemberViewModel>() {

    override val viewModel: RankMemberViewModel by viewModels()

    private var liveId: String? = null
    /**
     * Used only if onViewCreated never runs; onViewCreated then replaces it from the arguments.
     */
    private var tab: Int = hourLastTab()
    private var adapter: PopularityMemberAdapter? = null
    /**
     * Starts empty, so a podium tap before the first successful load passes null to the listener.
     */
    private var top: List<RankMember> = emptyList()
    /**
     * Receives null when an empty podium slot is tapped, so callers must handle a missing member.
     */
    private var listener: ((RankMember?) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        liveId = arguments?.getString("liveId")
        // The fallback applies only when there are no arguments at all; a Bundle without a "tab"
        // key gives 0 from getInt.
        tab = arguments?.getInt("tab") ?: hourLastTab()
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initView() {
        adapter = PopularityMemberAdapter()
        binding.rcvRank.layoutManager = LinearLayoutManager(context)
        binding.rcvRank.adapter = adapter
        // The adapter holds the list from rank 4 onward (see renderRank), so position p maps to
        // rank p + 4.
        adapter?.setOnItemChildClickListener { _, _, p -> listener?.invoke(adapter?.getItem(p)) }
        binding.ivUserHead1.setOnClickListener { listener?.invoke(top.getOrNull(0)) }
        binding.ivUserHead2.setOnClickListener { listener?.invoke(top.getOrNull(1)) }
        binding.ivUserHead3.setOnClickListener { listener?.invoke(top.getOrNull(2)) }
        // The whole ranking arrives in one response, so there is no paging; refreshing reloads
        // everything.
        binding.smartRefreshLayout.setEnableLoadMore(false)
        binding.smartRefreshLayout.setOnRefreshListener { loadRank() }
    }

    override fun initData() {
        loadRank()
    }

    private fun loadRank() {
        viewModel.fetchRankMembers(this, liveId, tab, object : HttpCallback<RankMemberResponse>() {
            override fun onSuccess(response: RankMemberResponse?) {
                // The refresh indicator is stopped on both paths, so a failed request does not
                // leave the spinner running.
                binding.smartRefreshLayout.finishRefresh()
                renderRank(response?.responseBean)
            }

            override fun onFailure(code: Int, msg: String?) {
                binding.smartRefreshLayout.finishRefresh()
                ToastUtil.toastShortMessage(msg)
            }
        })
    }

    private fun renderRank(data: RankMemberResponse?) {
        // A null response or list counts as empty: all three podium slots are hidden and the list
        // is cleared.
        val list = data?.list ?: emptyList()
        top = list.take(3)
        val heads = arrayOf(binding.ivUserHead1, binding.ivUserHead2, binding.ivUserHead3)
        val names = arrayOf(binding.tvUserName1, binding.tvUserName2, binding.tvUserName3)
        val values = arrayOf(binding.tvValue1, binding.tvValue2, binding.tvValue3)
        val layouts = arrayOf(binding.layout1, binding.layout2, binding.layout3)
        for (i in 0..2) {
            val m = top.getOrNull(i)
            // INVISIBLE rather than GONE keeps the empty slot's space, so the other podium places
            // stay where they are; for example, a two-entry ranking hides only layout3.
            layouts[i].visibility = if (m == null) View.INVISIBLE else View.VISIBLE
            if (m == null) continue
            GlideImageLoader.loadCircleSmall(context, m.avatar, heads[i])
            names[i].text = m.nick
            values[i].text = TimeFormatUtils.formatCount(m.score)
        }
        // Entries past the podium go to the list: with 5 entries it shows ranks 4 and 5, and with
        // 3 or fewer it is empty.
        adapter?.setList(list.drop(3))
        adapter?.loadMoreModule?.loadMoreEnd(true)
        val me = data?.pointedMember
        // The bar is hidden whenever the response has no pointedMember.
        binding.clBottom.visibility = if (me == null) View.GONE else View.VISIBLE
        if (me == null || data == null) return
        GlideImageLoader.loadCircleSmall(context, me.avatar, binding.ivIcon)
        binding.tvName.text = me.nick
        binding.tvRankNum.text = me.rank
        binding.tvRomantic.text = TimeFormatUtils.formatCount(me.score)
        // A distance of 0 or less shows no gap text; for a positive value, the formatted count is
        // placed into the pop_distance string.
        binding.tvDistance.text = if (data.distance <= 0) "" else getString(R.string.pop_distance, TimeFormatUtils.formatCount(data.distance))
    }

    fun setOnItemClickListener(listener: (RankMember?) -> Unit) {
        this.listener = listener
    }

    companion object {
        /**
         * These values are passed unchanged to fetchRankMembers as the tab.
         */
        fun hourLastTab() = 1
        fun hourNowTab() = 2
        fun dayLastTab() = 3
        fun dayNowTab() = 4
        fun weekLastTab() = 5
        fun weekNowTab() = 6

        /**
         * The values go into the arguments rather than fields, so the system can restore them when
         * it recreates the fragment.
         */
        fun newInstance(liveId: String?, tab: Int): PopularityFragment {
            val b = Bundle()
            b.putString("liveId", liveId)
            b.putInt("tab", tab)
            return PopularityFragment().apply { arguments = b }
        }
    }
}
