/*
 * Shows a two-column grid of user cards whose loading and tap actions depend on the integer
 * "extra_type" argument: type 5 loads through requestVideoList and type 6 through requestUserInfo
 * on the same presenter. The field page drives paging. Refresh, resume for type 5, and events 163
 * and 164 set it to 1; load-more increments it. showUserVideoList then replaces or appends rows
 * based on its value, and showErrorMessage steps it back. Item taps open a chat, dial a call, or
 * open a video or profile screen, scroll changes post EventBus messages 37 and 42, and incoming
 * messages 27 and 159 trigger a scroll-to-top refresh or a call prompt.
 */
package com.zy.gamapp.ui.home.homefragment

import app.adapter.BeautyUserAdapter

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.EventBus

import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cy.yuetian.R
import com.lxj.xpopup.XPopup
import com.tencent.liteav.showlive.ui.common.LiveConstants
import com.tencent.qcloud.tim.uikit.config.CallConfig
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zy.gamapp.base.BaseFragment
import com.zy.gamapp.databinding.FragmentHomeBeautyUserBinding
import com.zy.gamapp.dialogs.BaseXpopup
import com.zy.gamapp.family.Router
import com.zy.gamapp.helper.CallHelper2
import com.zy.gamapp.model.responseBean.UserBaseInfoBean
import com.zy.gamapp.model.responseBean.UserVideoListBean
import com.zy.gamapp.ui.chat.chat.ChatActivity
import com.zy.gamapp.ui.home.details.NewUserDetailActivity
import com.zy.gamapp.ui.video.UserVideoDetailsActivity
import com.zy.gamapp.utils.PointReporter

import org.greenrobot.eventbus.ThreadMode

class BeautyMaleUserFragment : BaseFragment<FragmentHomeBeautyUserBinding, HomeVideoPresenter>(),
    HomeView {
    /**
     * Null when the fragment has no arguments and 0 when the key is absent, so every "== 6" or "==
     * 5" check is then false and initData requests nothing.
     */
    private val typeLazy by lazy { arguments?.getInt("extra_type", 0) }
    private fun getType() = typeLazy

    /**
     * 试聊券数量
     */
    private var videoCouponNum: Int = 0
    /**
     * Created in setupVideoList; until then every adapter call below is a safe-call no-op.
     */
    private var adapter: BeautyUserAdapter? = null
    private var popup: BaseXpopup? = null
    /**
     * One-based page index shared by refresh, load-more, error rollback and the event handlers.
     */
    private var page = 1
    override fun getLayoutId() = R.layout.fragment_home_beauty_user

    override fun openEventBus(): Boolean = true

    /**
     * Page 1 replaces the whole list, and later pages append only rows not already shown. An empty
     * or null result clears the grid and shows the empty layout on page 1, and on any page it ends
     * load-more. The coupon count is taken from every response.
     */
    override fun showUserVideoList(responseBean: UserVideoListBean) {
        if (responseBean.userBases != null && responseBean.userBases.isNotEmpty()) {
            if (page == 1) {
                dataBinding.homeRefresh.finishRefresh()
                adapter?.setList(responseBean.userBases)
                adapter?.loadMoreModule?.loadMoreComplete()

                // Posted so playback starts only after the RecyclerView has laid out the new rows.
                dataBinding.videoRv.post {
                    adapter?.playOnRecyclerView(dataBinding.videoRv)
                }

                videoCouponNum = responseBean.videoCouponNum
            } else {
                val list = responseBean.userBases
                val newItems = filterNewItems(list)
                adapter?.addData(newItems)
                adapter?.loadMoreModule?.loadMoreComplete()
                videoCouponNum = responseBean.videoCouponNum
            }
        } else {
            if (page == 1) {
                dataBinding.homeRefresh.finishRefresh()
                adapter?.setList(null)
                adapter?.setEmptyView(R.layout.item_empty_search)
                adapter?.loadMoreModule?.loadMoreEnd(true)
            } else {
                adapter?.loadMoreModule?.loadMoreEnd(true)
            }
            videoCouponNum = responseBean.videoCouponNum
        }
    }

    private fun setupVideoList() {
        adapter = BeautyUserAdapter()
        val layoutManager = GridLayoutManager(requireContext(), 2)
        dataBinding.videoRv.layoutManager = layoutManager
        dataBinding.videoRv.adapter = adapter
        adapter?.setupAutoPlay(dataBinding.videoRv)

        adapter?.loadMoreModule?.isAutoLoadMore = true
        adapter?.loadMoreModule?.isEnableLoadMore = true
        // Offline users (online == 0) get a chat screen; otherwise a call is dialed, passing 3 as
        // the last argument for type 6 and 1 for other types.
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            val data = this@BeautyMaleUserFragment.adapter?.getItem(position)
            when (view.id) {
                R.id.ivVideo -> {
                    if (data?.online == 0) {
                        ChatActivity.startChatSimple(requireContext(), 1, data?.userId, data?.nickName)
                    } else {
                        CallHelper2.getInstance().dialCall(
                            requireActivity(),
                            data?.userId, 1, false,
                            if (getType() == 6) 3 else 1
                        )
                        PointReporter.recordEvent("outside_dial_cilck")
                    }
                }

                else -> {}
            }
        }
        // A card with a non-empty cover video URL opens the video screen with just that one item.
        // Any other card opens the profile screen. The three guards return from the lambda, so a
        // blocked tap also skips the click reporting at the end.
        adapter?.setOnItemClickListener { adapter, view, position ->
            val data = this@BeautyMaleUserFragment.adapter?.getItem(position)
            if (data != null && (data.userCoverVideo?.videoUrl?.isNotEmpty() == true)) {
                if (CallConfig.isCalling) {
                    ToastUtil.toastShortMessage("通话中，请稍后再试")
                    return@setOnItemClickListener
                }
                if (LiveConstants.isLiving) {
                    ToastUtil.toastShortMessage("直播中，请稍后再试")
                    return@setOnItemClickListener
                }
                if (Router.isJoinTalkLiveRoom()) {
                    ToastUtil.toastShortMessage("语聊中，无法使用此功能")
                    return@setOnItemClickListener
                }
                if (getType() == 6) {
                    // Sets the flag on the adapter's own item before it is passed on.
                    data.isGratia = true
                }
                UserVideoDetailsActivity.launch(
                    requireContext(), arrayListOf(data),
                    videoCouponNum, false, getType() == 6
                )
            } else {
                data?.userId?.let { userId ->
                    NewUserDetailActivity.start(requireContext(), userId.toLong(), getType() == 6)
                }
            }
            when (getType()) {
                5 -> PointReporter.recordEvent("pretty_tag_video_click")
                6 -> PointReporter.recordEvent("special_offer_video_click")
            }
        }
        // Increments before loading; if the request fails, showErrorMessage undoes the increment.
        adapter?.loadMoreModule?.setOnLoadMoreListener {
            page++
            initData()
        }
        dataBinding.homeRefresh.setOnRefreshListener {
            page = 1
            initData()
        }
        // 添加滚动监听
        dataBinding.videoRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Sent on every scroll-state change: false once scrolling stops, true for dragging
                // or settling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) EventBus.getDefault()
                    .post(MessageEvent(37, false))
                else EventBus.getDefault()
                    .post(MessageEvent(37, true))
                // Event 42 true is sent only while homeRefresh.isRefreshing() is false and the adapter
                // holds more than 20 items; event 42 false is sent at the top, when the first
                // visible position is 0.
                if (!dataBinding.homeRefresh.isRefreshing() && adapter?.data?.size!! > 20
                ) EventBus.getDefault().post(
                    MessageEvent(
                        42, true
                    )
                )
                val firstVisibleItemPosition =
                    layoutManager?.findFirstVisibleItemPosition() ?: return
                if (!dataBinding.homeRefresh.isRefreshing() && firstVisibleItemPosition == 0) {
                    EventBus.getDefault().post(
                        MessageEvent(
                            42, false
                        )
                    )
                }
            }
        })
    }

    /**
     * Drops incoming rows already in the adapter, using the bean's equality. For example, if the
     * adapter holds A and B and the page returns A and C, only C is appended. With no adapter the
     * list is returned unchanged.
     */
    private fun filterNewItems(list: List<UserBaseInfoBean>): List<UserBaseInfoBean> {
        val currentList = adapter?.data ?: return list
        return list.filter { it !in currentList }
    }

    override fun bindPresenter() {
        if (presenter == null) {
            presenter = HomeVideoPresenter()
        }
        presenter.onAttach(this)
    }

    private fun showCallErrorDialog(tips: String?, toUserId: String?) {
        if (tips.isNullOrBlank()) {
            return
        }
        // Keeps a single prompt on screen; a second 159 event while it shows is ignored.
        if (popup?.isShow == true) {
            return
        }
        popup = BaseXpopup(requireContext())
        popup?.setTitle("温馨提示")
        popup?.setContent(tips)
        popup?.setConfirmText("拨号")
        popup?.setCancelText("取消")
        popup?.setOnBtnClickListener(object : BaseXpopup.OnBtnClickListener {
            // Dismissing reloads page 1 through requestUserInfo, whatever the fragment type.
            override fun cancel() {
                page = 1
                presenter.requestUserInfo(this@BeautyMaleUserFragment, page)
            }

            override fun confirm() {
                // Starts a video call to the user id taken from the event map.
                CallHelper2.getInstance()
                    .startVideoCall(requireActivity(), toUserId, 1, false, 1)
            }
        })
        XPopup.Builder(requireContext())
            .navigationBarColor(Color.BLACK)
            .asCustom(popup)
            .show()
    }

    override fun showErrorMessage(msg: String?) {
        // Rolls back a failed load-more so the next one asks for the same page again. For example,
        // page 3 fails, page becomes 2, and the next load-more requests 3 again. Page 1 stays at
        // 1.
        if (page > 1) page--
        dataBinding.homeRefresh.finishRefresh()
        adapter?.loadMoreModule?.loadMoreFail()
    }

    private fun initData() {
        // Types other than 5 and 6 make no request, so refresh and load-more would never get a
        // response.
        when (getType()) {
            6 -> {
                presenter.requestUserInfo(this, page)
            }

            5 -> {
                presenter.requestVideoList(this, page)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the listener on the shared CallHelper2 instance once this view is gone.
        CallHelper2.getInstance().setCallListener(null)
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        // Only type 5 reloads page 1 on every resume; type 6 starts through homeRefresh.autoRefresh()
        // in onViewCreated.
        when (getType()) {
            5 -> {
                page = 1
                presenter.requestVideoList(this, page)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // Refreshes only when ManHomeFragment.currentTabPosition equals this fragment's type
        // value, so only the matching tab scrolls to the top and reloads.
        if (event.type == 27) {
            val currentTab = ManHomeFragment.currentTabPosition
            if (currentTab == getType()) {
                dataBinding.videoRv.scrollToPosition(0)
                dataBinding.homeRefresh.autoRefresh()
            }
        } else if (event.type == 159) {
            // Unchecked cast; the map is expected to carry "error" and "toUserid" entries, and a
            // missing or blank "error" shows no dialog.
            val map = (event.objValue as Map<String, String>)
            showCallErrorDialog(map["error"], map["toUserid"])
        } else if (event.type == 163) {
            // Events 163 and 164 both restart from page 1 for the current type.
            page = 1
            initData()
        } else if (event.type == 164) {
            page = 1
            initData()
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops card video playback while the fragment is paused; onResume restarts it.
        adapter?.pauseVideo()
    }

    override fun onResume() {
        super.onResume()
        adapter?.resumeVideo()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must run first so the adapter and listeners exist before any load result or event
        // arrives.
        setupVideoList()
        when (getType()) {
            5 -> {
                PointReporter.recordEvent("pretty_tag_show")
            }

            6 -> {
                PointReporter.recordEvent("special_offer_show")
                page = 1
                // autoRefresh fires the refresh listener, which calls initData with page 1.
                dataBinding.homeRefresh.autoRefresh()
            }
        }
    }

    companion object
}
