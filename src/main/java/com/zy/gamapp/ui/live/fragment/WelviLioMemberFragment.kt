/*
 * Shows a paged list of members for an anchor and live room in a pull-to-refresh list. newInstance
 * packs the arguments into a Bundle, and onViewCreated reads them into fields. initView builds the
 * adapter and the refresh and item listeners. initData either shows a preloaded list or requests
 * the first page. Each request goes through loadMembers; its callback hands the response to
 * renderMembers and then advances the shared page counter, so all refresh and load-more paths
 * depend on that counter.
 */
package com.zy.gamapp.ui.live.fragment

import adapters.WelviLioMemberAdapter
import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cy.yuetian.R
import com.tencent.liteav.login.UserInfo
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zy.gamapp.base.BaseMvvmFragment
import com.zy.gamapp.databinding.FragmentWelviLioMemberBinding
import com.zy.gamapp.model.responseBean.WelviLioMemberResponse
import com.zy.gamapp.network.HttpCallback
import com.zy.gamapp.utils.TimeFormatUtils
import org.greenrobot.eventbus.EventBus
import app.welvilio.viewmodel.WelviLioMemberViewModel

class WelviLioMemberFragment :
    BaseMvvmFragment<FragmentWelviLioMemberBinding, WelviLioMemberViewModel>() {

    private var anchorId: String? = null
    private var liveId: String? = null
    /**
     * Defaults to 2; type 1 selects the extinguished-member empty text and turns on rank display
     * in the adapter.
     */
    private var type: Int = 2
    /**
     * A value above zero switches the empty text from the fan wording to the active-member
     * wording.
     */
    private var memberNumber: Int = 0

    /**
     * The 1-based number of the next page to request. A refresh sets it to 1, and each successful
     * load adds one to it.
     */
    private var page = 1
    private var adapter: WelviLioMemberAdapter? = null
    private var isSelfAnchor = false
    /**
     * Has to be set through setItemChildClickListener before an icon is tapped, because the click
     * handler invokes it unconditionally.
     */
    private lateinit var listener: (String?, String?) -> Unit
    private var memberClickListener: ((WelviLioMemberResponse.MemberBean) -> Unit)? = null

    override val viewModel: WelviLioMemberViewModel by viewModels()

    /** ---------------------- 核心数据收集逻辑 --------------------- */

    private fun renderMembers(data: WelviLioMemberResponse?) {

        // Page 1 means a first load or a refresh, so the list is replaced; any other page is
        // appended.
        if (page == 1) {
            binding.refreshLayout.finishRefresh()
            if (data == null || data.list.isNullOrEmpty()) {

                val view = LayoutInflater.from(context)
                    .inflate(R.layout.layout_fans_group_null, null)

                // Example: type 1 gives the extinguished text whatever memberNumber is, while type
                // 2 with memberNumber 0 gives the fan text.
                val title: String = if (type == 1) "暂无熄灭成员"
                else if (memberNumber > 0) "暂无活跃成员"
                else "暂无粉丝成员"
                view.findViewById<TextView>(R.id.tvTitle)!!.text = title

                val des: String = if (type == 1) "记得提醒成员及时点亮铭牌哦~"
                else if (memberNumber > 0) (if (isSelfAnchor) "记得提醒粉丝完成任务哦~" else "快去和主播互动吧~")
                else "快邀请你的粉丝加入吧~"
                view.findViewById<TextView>(R.id.tvDes)!!.text = des

                adapter?.setEmptyView(view)
                // Clearing the rows lets the empty view show in place of stale data from an
                // earlier refresh.
                adapter?.setList(null)                    // 确保空数据正确

            } else {
                // Runs on every non-empty first page, so a refresh reports userDto again.
                memberClickListener?.invoke(data.userDto)
                adapter?.setList(data.list)
            }
        } else {
            binding.refreshLayout.finishLoadMore()

            if (data?.list.isNullOrEmpty()) {
                // An empty later page marks loading as finished, so no further load-more requests
                // fire.
                adapter?.loadMoreModule?.loadMoreEnd(true)
            } else {
                val old = adapter?.data
                // Only items not already shown are appended, judged by MemberBean equality.
                // Example: if page 2 returns 20 items and 3 are already listed, 17 are added.
                val real = ArrayList<WelviLioMemberResponse.MemberBean>()
                data!!.list.forEach { mb ->
                    if (!old?.contains(mb)!!) real.add(mb)
                }
                adapter?.loadMoreModule?.loadMoreComplete()
                adapter?.addData(real)
            }
            // 成员数达到 500 时追加底部提示
            if (adapter?.data?.size!! >= 500) {
                // The footer is added only once. It is checked only on the load-more path, after
                // the list reaches 500 rows.
                if (adapter?.hasFooterLayout() == false) {
                    adapter?.let {
                        val footerView = LayoutInflater.from(context)
                            .inflate(R.layout.layout_fans_group_member_footer, null)
                        it.addFooterView(footerView)
                    }
                }
            }
        }
    }

    private fun loadMembers() {
        viewModel.fetchWelviLioMembers(this, anchorId, liveId, type, page, object : HttpCallback<WelviLioMemberResponse>(){
            override fun onSuccess(response: WelviLioMemberResponse?) {
                // Rendering happens before the increment, so renderMembers still sees the page
                // that was just fetched.
                renderMembers(response?.responseBean)
                this@WelviLioMemberFragment.page += 1
            }

            override fun onFailure(code: Int, msg: String?) {
                // Both finish calls run because the failing request may have come from either a
                // refresh or a load-more.
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                ToastUtil.toastShortMessage(msg)
            }
        })
    }

    /** ---------------- 入口参数读取 ---------------- */

    private fun readArguments() {
        anchorId = arguments?.getString("anchorId")
        liveId = arguments?.getString("liveId")
        // getInt returns 0 for a missing key, so the fallback of 2 applies only when arguments is
        // null.
        type = arguments?.getInt("type") ?: 2
        memberNumber = arguments?.getInt("memberNumber") ?: 0
    }

    override fun initData() {
        var initList: List<WelviLioMemberResponse.MemberBean>? = null
        // A preloaded list is used only for type 2. newInstance stores null for an empty list, so
        // that case goes to the network instead.
        if (arguments?.getSerializable("memberList") != null && type == 2) {
            initList = arguments?.getSerializable("memberList") as List<WelviLioMemberResponse.MemberBean>
        }

        if (initList != null) {
            // Page 1 counts as already shown, so the next load-more asks for page 2.
            page++
            adapter?.setList(initList)
        } else {
            loadMembers()
        }
    }

    /** ------------------ 初始化 UI ------------------ */

    override fun initView() {
        adapter = WelviLioMemberAdapter()
        adapter!!.setRomanticMode(anchorId == UserInfo.getInstance().userId)
        // The same condition as the romantic-mode flag; it chooses the anchor-side wording in the
        // empty view.
        isSelfAnchor = anchorId == UserInfo.getInstance().userId

        adapter?.setRankVisible(type == 1)

        binding.memberRcv.layoutManager = LinearLayoutManager(context,RecyclerView.VERTICAL,false)
        binding.memberRcv.adapter = adapter

        adapter?.setOnItemChildClickListener { adp, view, p ->
            when(view.id){
                R.id.ivIcon ->{
                    listener.invoke(adapter?.getItem(p)?.userId ,adapter?.getItem(p)?.nickName)
                }
                R.id.tvStatus ->{
                    // Only a row whose status is 2 posts event 106, addressed to that single user.
                    if(adapter?.getItem(p)?.status == 2){
                        var userId = adapter?.getItem(p)?.userId
                        var map = ArrayMap<String,Any>()
                        var toUserIdList:ArrayList<Long> = ArrayList<Long> ()
                        toUserIdList.add(TimeFormatUtils.parseLong(userId))
                        map.put("shareType",1)
                        map.put("fansShare",1)
                        map.put("toUserIdList",toUserIdList)
                        EventBus.getDefault().post(MessageEvent(106,map))
                    }
                }
            }
        }

        binding.refreshLayout.setOnRefreshListener {
            // Resetting to 1 makes renderMembers replace the list instead of appending to it.
            page = 1
            loadMembers()
        }

        binding.refreshLayout.setOnLoadMoreListener { loadMembers() }
    }

    override fun onViewCreated(view: View, savedStateInstanceState: Bundle?) {
        // Runs before super so the argument fields are already filled when the base class
        // continues setting up the view.
        readArguments()
        super.onViewCreated(view, savedStateInstanceState)
    }

    fun setItemChildClickListener(listener: ((String?,String?) -> Unit)) {
        this.listener = listener
    }
    /**
     * Returns the fragment so the call can be chained after newInstance.
     */
    fun setMemberClickListener(listener: ((WelviLioMemberResponse.MemberBean) -> Unit)?): WelviLioMemberFragment {
        memberClickListener = listener
        return this
    }

    /** ------------------ 入口 Companion ------------------ */
    companion object {
        fun newInstance(
            anchorId: String?,
            liveId: String?,
            memberNumber: Int,
            type: Int,
            memberList: List<WelviLioMemberResponse.MemberBean>?
        ): WelviLioMemberFragment {
            val b = Bundle()
            // The list is copied into an ArrayList, which is Serializable, and an empty list is
            // stored as null.
            b.putSerializable("memberList", memberList?.takeIf { it.isNotEmpty() }?.let { ArrayList(it) })
            b.putString("anchorId", anchorId)
            b.putString("liveId", liveId)
            b.putInt("type", type)
            b.putInt("memberNumber", memberNumber)
            return WelviLioMemberFragment().apply { arguments = b }
        }
    }
}
