package com.zy.gamapp.ui.chat.conversation

import app.adapter.BannerAdapter
import app.adapter.FragmentListPagerAdapter
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.util.ArrayMap
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import indicator.BannerIndicatorStyle
import com.blankj.utilcode.util.ConvertUtils
import com.cy.yuetian.R
import com.lxj.xpopup.XPopup
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent
import com.tencent.qcloud.tim.uikit.modules.bean.ConversationTopMsgBean
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo
import com.tencent.qcloud.tim.uikit.modules.conversation.interfaces.IConversationCallback
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zy.banner.indicator.CircleIndicator
import com.zy.gamapp.ConversationsBinding
import com.zy.gamapp.base.BaseFragment
import com.zy.gamapp.dialogs.BackUserChargeDialog
import com.zy.gamapp.dialogs.FirstChargeBagDialog
import com.zy.gamapp.helper.DialogHelper
import com.zy.gamapp.model.responseBean.BannerBean
import com.zy.gamapp.model.responseBean.BannerResponse
import com.zy.gamapp.model.responseBean.RechargeResponse
import com.zy.gamapp.model.responseBean.TaskResponse
import com.zy.gamapp.network.H5Urls
import com.zy.gamapp.ui.chat.chat.ChatActivity
import com.zy.gamapp.ui.chat.chat.SystemMessageActivity
import com.zy.gamapp.ui.home.guard.GuardListActivity
import com.zy.gamapp.utils.PointReporter
import com.zy.gamapp.utils.ThreadUtils
import com.zy.gamapp.utils.TimeFormatUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import mvp.ConversationsPagePresenter
import mvp.ConversationsPageView
import org.greenrobot.eventbus.ThreadMode
import recharge.RechargeConfig
import topmsg.TopMsgAdapter
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

class ConversationsPageFragment : BaseFragment<ConversationsBinding, ConversationsPagePresenter>(), ConversationsPageView {
    private val fragments: MutableList<Fragment?> = ArrayList<Fragment?>()
    private var bannerClickParams = ArrayMap<String?, Any?>()
    private var bannerShowParams = ArrayMap<String?, Any?>()
    private var backUserDialog: BackUserChargeDialog? = null
    private var firstChargeDialog: FirstChargeBagDialog? = null

    private var bannerList: MutableList<BannerBean>? = null
    private val shownBannerIds: MutableSet<Int?> = HashSet<Int?>()

    private var topMsgAdapter: TopMsgAdapter? = null


    override fun getLayoutId(): Int {

        return R.layout.fragment_conversation_page
    }

    override fun bindPresenter() {
        if (presenter == null) {
            presenter = ConversationsPagePresenter()
        }
        presenter.onAttach(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initFragments()
        initView()
        dataBinding.viewPager.setAdapter(
            FragmentListPagerAdapter(
                getChildFragmentManager(), fragments
            )
        )
        dataBinding.viewPager.setOffscreenPageLimit(fragments.size - 1)
        dataBinding.viewPager.setCurrentItem(0)
        dataBinding.slidingTabLayout.setViewPager(dataBinding.viewPager, tabTitles)
        initTopMsgList()
        dataBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                updateTabTitleStyle(position)
                when (position) {
                    0 -> EventBus.getDefault().post(MessageEvent(178))
                    1 -> EventBus.getDefault().post(MessageEvent(176))
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        updateTabTitleStyle(0)
        presenter.loadPageConfig(this)
        presenter.loadBannerList(this)
        dataBinding.tvSystemMsg.setOnClickListener { v ->
            dataBinding.tvUnread.visibility = View.GONE
            SystemMessageActivity.startSystemMessage(requireContext())
        }
        dataBinding.tvGuard.setOnClickListener { v ->
            GuardListActivity.start(requireContext())
        }
        dataBinding.tvFriend.setOnClickListener { v ->
            CloseFriendActivity.start(requireContext())
        }

    }

    private fun initFragments() {
        if (fragments.isNotEmpty()) {
            return
        }
        fragments.add(NewConversationFragment.newInstance())
        fragments.add(ConversationUnreadFragment.newInstance())
    }

    private fun initTopMsgList() {
        topMsgAdapter = TopMsgAdapter()
        dataBinding.rcvTopMsg.setLayoutManager(LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false))
        dataBinding.rcvTopMsg.setAdapter(topMsgAdapter)
        topMsgAdapter?.setOnItemClickListener { adapter, view, position ->
            val item: ConversationTopMsgBean? = topMsgAdapter?.getItem(position) as ConversationTopMsgBean?
            if (item != null && item.type == 4) {
                val bannerBean = item.bannerBean as BannerBean?
                handleBannerJump(bannerBean?.type, bannerBean?.title, bannerBean?.redirectUrl, bannerBean?.rechargeActConfig)
                val paramsTemp = ArrayMap<String?, Any?>()
                paramsTemp.put("activityId", bannerBean?.id)
                paramsTemp.put("activityName", bannerBean?.title)
                PointReporter.recordEventDup("msg_banner_click", paramsTemp)
            } else {
                val params = ArrayMap<String?, Any?>()
                params.put("toUserId", item?.msgUserId)
                PointReporter.recordEventDup("msg_quickchat_click", params)
                ChatActivity.startChat(requireContext(), 1, item?.msgUserId, item?.msgUserName, item?.userAvatar)
            }
        }
    }

    override fun finishTaskSuccess(msg: String?) {
        presenter.loadBannerList(this)
        ToastUtil.toastShortMessage("领取成功")
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        ThreadUtils.getMainHandler().removeCallbacks(topMsgRunnable)
        ThreadUtils.getMainHandler().postDelayed(topMsgRunnable, 600)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        if (event.type == 180) {
            showTabUnread(1, event.intValue)
        } else if (event.type == 177) {
            dataBinding.slidingTabLayout.hideMsg(1)
        } else if (event.type == 144) {
            ThreadUtils.getMainHandler().removeCallbacks(topMsgRunnable)
            ThreadUtils.getMainHandler().postDelayed(topMsgRunnable, 600)
        }else if (event.type == 193) {
            val info = event.objValue as ConversationInfo
            val unReadCount = info.unRead
            if (unReadCount > 0) {
                dataBinding.tvUnread.setText(unReadCount.toString())
                dataBinding.tvUnread.visibility = View.VISIBLE
            } else {
                dataBinding.tvUnread.visibility = View.GONE
            }
        }
    }

    private fun showTabUnread(position: Int, unReadCount: Int) {
        dataBinding.slidingTabLayout.showMsg(position, unReadCount)
        val textView = dataBinding.slidingTabLayout.getMsgView(position)
        textView.setTextSize(10f)
        val layoutParams = textView.getLayoutParams()
        layoutParams.height = ConvertUtils.dp2px(14f)
        textView.setLayoutParams(layoutParams)
        dataBinding.slidingTabLayout.setMsgMargin(1, 0f, 7f)
    }

    private fun initView() {
    }

    private fun updateTabTitleStyle(position: Int) {
        val length: Int = tabTitles.size
        var i: Int = 0
        while (i < length) {
            val titleTextView: TextView = dataBinding.slidingTabLayout.getTitleView(i)
            if (position == i) {
                titleTextView.setTextColor(Color.parseColor("#222222"))
            } else {
                titleTextView.setTextColor(Color.parseColor("#959BA7"))
            }
            titleTextView.setTypeface(null, Typeface.BOLD)
            i++
        }
    }

    override fun getConversationBannerList(response: BannerResponse) {
        if (response.appBannerList != null && response.appBannerList.isNotEmpty()) {
            bannerList = response.appBannerList
            showBanner(bannerList)
        } else {
            bannerList?.clear()
            dataBinding.banner.visibility = View.GONE
        }
    }

    private fun showBanner(list: MutableList<BannerBean>?) {
        if (list == null) {
            return
        }
        presenter.mergeBannersIntoTopMsg(topMsgAdapter?.data, bannerList)
        val adapter = BannerAdapter(requireContext(), list)
        val binding = dataBinding ?: return
        binding.flTop.visibility = View.VISIBLE
        binding.banner.visibility = View.VISIBLE
        binding.banner.setAdapter(adapter) //设置适配器
        binding.banner.setIndicator(CircleIndicator(requireContext())) //设置指示器
        binding.banner.setAutoLoop(true) //是否开启循环
        binding.banner.setLoopTime(5000) //设置轮播时间
        binding.banner.setIndicatorNormalColor(Color.parseColor("#66FFFFFF")) //默认指示器颜色
        binding.banner.setIndicatorSelectedColor(Color.parseColor("#FFFFFF")) //设置选中指示器颜色
        binding.banner.setIndicatorStyle(BannerIndicatorStyle())
        binding.banner.setOnBannerListener { data, position, v ->
            val bean = data as BannerBean
            handleBannerJump(bean.type, bean.title, bean.redirectUrl, bean.rechargeActConfig)
            bannerClickParams.put("activityId", bean.id)
            bannerClickParams.put("activityName", bean.title)
            PointReporter.recordEventDup("msg_banner_click", bannerClickParams)
        }
        adapter.setOnBannerClickListener { v, data, position ->
            if (data != null) {
                if (data.type == 13) {
                    val task = data.taskList[position] as TaskResponse.OpadTasks

                    if (task.status == 4) {
                        presenter.finishTask(this@ConversationsPageFragment, task.taskId)
                        return@setOnBannerClickListener
                    } else if (task.status == 5) {
                        return@setOnBannerClickListener
                    }

                    if (TextUtils.isEmpty(task.jumpUrl)) {
                        return@setOnBannerClickListener
                    }

                    handleBannerJump(data.type, task.taskName, task.jumpUrl, data.rechargeActConfig)
                }
            }
        }
        binding.banner.getViewPager2().unregisterOnPageChangeCallback(bannerPageCallback)
        binding.banner.getViewPager2().registerOnPageChangeCallback(bannerPageCallback)
    }

    override fun refreshFeesUI(msg: String?) {

    }

    // Reports each banner's exposure only once per banner id
    private val bannerPageCallback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            if (bannerList == null || bannerList?.isEmpty() == true) {
                return
            }
            var pos = position % bannerList!!.size
            if (pos < 0 || pos >= bannerList!!.size) {
                return
            }
            val bean = bannerList!![pos]
            if (!shownBannerIds.contains(bean.id)) {
                shownBannerIds.add(bean.id)
                bannerShowParams.put("activityId", bean.id)
                bannerShowParams.put("activityName", bean.title)
                PointReporter.recordEvent("msg_banner_show", bannerShowParams)
            }
        }
    }

    private fun handleBannerJump(integer: Int?, id: String?, redirectUrl: String?, rechargeResponse: RechargeResponse?) {
        if (integer == 12 || integer == 13) {
            if (TextUtils.isEmpty(redirectUrl)) {
                return
            }
            if (redirectUrl == "recharge_dialog") {
                DialogHelper.getInstance().showRechargeDialog(requireContext(), "OTHER", RechargeConfig.defaultSource())
            } else if (redirectUrl == "buy_vip_dialog") {
                DialogHelper.getInstance().showBuyVipDialog(context, "")
            } else {
                if (redirectUrl!!.startsWith("http")) {
                    val params: MutableMap<String?, String?> = HashMap<String?, String?>()
                    H5Urls.openUrl(requireContext(), redirectUrl, id, "banner", params)
                } else if (TimeFormatUtils.isActivityName(redirectUrl)) {
                    TimeFormatUtils.startActivityByUrl(requireContext(), redirectUrl)
                }
            }

        } else if (integer == 20 || integer == 25) {
            showBackUserDialog(rechargeResponse)
        }
    }

    override fun showBackUserDialog(rechargeResponse: RechargeResponse?) {
        if (rechargeResponse == null || rechargeResponse.giftBag == null) {
            return
        }
        val type = rechargeResponse.rechargeConfig.type
        if (type == 5) {
            if (backUserDialog != null && backUserDialog?.isShow == true) {
                return
            }
            backUserDialog = BackUserChargeDialog(requireContext())
            backUserDialog?.setRechargeResponse(rechargeResponse)
            XPopup.Builder(requireContext()).navigationBarColor(Color.BLACK).asCustom(backUserDialog).show()
        } else if (rechargeResponse.rechargeConfig.type == 6) {
            if (firstChargeDialog != null && firstChargeDialog?.isShow == true) {
                return
            }
            firstChargeDialog = FirstChargeBagDialog(requireContext())
            firstChargeDialog?.setRechargeResponse(rechargeResponse)
            XPopup.Builder(requireContext()).navigationBarColor(Color.BLACK).asCustom(firstChargeDialog).show()
        }
    }

    override fun refreshListItem(stringList: MutableList<String?>?) {
    }


    override fun onPause() {
        super.onPause()
        ThreadUtils.getMainHandler().removeCallbacks(topMsgRunnable)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val binding = dataBinding
        if (binding != null) {
            binding.banner.getViewPager2().unregisterOnPageChangeCallback(bannerPageCallback)
            binding.rcvTopMsg.clearOnScrollListeners()
        }
        ThreadUtils.getMainHandler().removeCallbacks(topMsgRunnable)
    }

    override fun openEventBus(): Boolean {
        return true
    }

    private var tabTitles: Array<String?> = arrayOf("全部", "待我回复")


    private val topMsgRunnable = Runnable { loadTopMessages() }

    private fun loadTopMessages() {
        ConversationManagerKit.getInstance().getFilterTopMsg(object : IConversationCallback {
            override fun onTopMsgCallback(list: List<ConversationTopMsgBean?>?) {
                val items: MutableList<ConversationTopMsgBean> = list?.filterNotNull()?.toMutableList() ?: ArrayList()
                presenter.mergeBannersIntoTopMsg(items, bannerList)
                topMsgAdapter?.setList(items)
            }
        })
    }
}
