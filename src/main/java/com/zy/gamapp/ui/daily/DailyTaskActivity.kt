/*
 * Shows a daily-task screen with a sign-in calendar header and one tab plus one DailyTaskFragment
 * per task category. The data arrives either as JSON in the launch intent or from queryDailyTasks
 * on every onResume. Both paths pass through bindDailyTaskEntity, which stores the entity, builds
 * the tabs and binds the sign-in header. bindSignInResponse stores signSeq, signDays and todaySign
 * in fields, and doSignIn and showSignInSuccess read them later. handleTaskItemClick and
 * findTaskItems are public entry points that act on the last bound entity.
 */
package com.zy.gamapp.ui.daily

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.toColorInt
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SpanUtils
import com.cy.yuetian.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.tencent.liteav.login.UserInfo
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zy.gamapp.base.BaseMvvmActivity
import com.zy.gamapp.base.LifecycleResponseCallback
import com.zy.gamapp.base.ResponseObserver
import com.zy.gamapp.base.openFamilyChat
import com.zy.gamapp.base.setFragments
import com.zy.gamapp.base.toJson
import com.zy.gamapp.business.BusinessViewModel
import com.zy.gamapp.business.DailyTaskEntity
import com.zy.gamapp.business.TaskCategory
import com.zy.gamapp.business.TaskItem
import com.zy.gamapp.databinding.ActivityDailyTaskBinding
import com.zy.gamapp.databinding.HeaderPanelDailySignBinding
import com.zy.gamapp.dialogs.SignInSuccessDialog
import com.zy.gamapp.family.Router
import com.zy.gamapp.model.responseBean.SignInResponse
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamapp.ui.chat.chat.ChatActivity
import com.zy.gamapp.ui.home.details.NewUserDetailActivity
import com.zy.gamapp.ui.mine.vip.BuyVipActivity
import com.zy.gamapp.utils.TimeFormatUtils
import com.zy.gamlib.base.constant.currentUserExt
import app.adapter.SignInAdapter
import app.adapter.DailySignInAdapter
import app.live.LiveNavigator
import cache.FamilyCache
import org.greenrobot.eventbus.EventBus
import com.zy.gamlib.base.ktx.setThrottleClickListener

class DailyTaskActivity : BaseMvvmActivity<ActivityDailyTaskBinding, BusinessViewModel>() {

    /**
     * Last bound entity, null until the first bind. While it is null, loadDailyTasks shows its
     * loading and error states; once set, refreshes leave the current content on screen.
     */
    private var dailyTaskEntity: DailyTaskEntity? = null
    /**
     * Seq of the last day with status 4 in the latest sign-in list. doSignIn does nothing while it
     * is null and parses it with toInt.
     */
    private var signSeq: String? = null
    private var signDays = 0
    /**
     * Copied from the latest sign-in response and read by the item click handler and by
     * showSignInSuccess.
     */
    private var todaySign: Boolean = false
    private var mineSignInAdapter: SignInAdapter? = null
    private lateinit var headerPanelDailySignBinding: HeaderPanelDailySignBinding

    /**
     * Parsed from the launch extra in initView. initData binds it only if it is already set, so it
     * takes effect only when initView has run first.
     */
    private var dailyTaskEntityPrepare: DailyTaskEntity? = null
    private lateinit var tabLayout: TabLayout
    private val viewModelLazy by viewModels<BusinessViewModel>()
    /**
     * Holds one fragment per task category. buildTabs compares its size with the category count to
     * decide whether to rebuild.
     */
    private val fragments = ArrayList<DailyTaskFragment>()

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, DailyTaskActivity::class.java))
        }

        @JvmStatic
        fun startWithEntity(context: Context, dailyTaskEntity: DailyTaskEntity?) {
            dailyTaskEntity ?: run {
                start(context)
                return
            }
            val intent = Intent(context, DailyTaskActivity::class.java)
            intent.putExtra("extraCommon", dailyTaskEntity.toJson())
            context.startActivity(intent)
        }
    }

    override val viewModel: BusinessViewModel
        get() = viewModelLazy

    override fun initData() {
        super.initData()
        dailyTaskEntityPrepare?.run {
            bindDailyTaskEntity(this)
        }
    }

    override fun initView() {
        super.initView()
        // A missing or blank extra leaves dailyTaskEntityPrepare null, so the screen stays empty
        // until loadDailyTasks delivers data.
        val commonJson = intent.getStringExtra("extraCommon") ?: ""
        if (commonJson.isNotBlank()) {
            dailyTaskEntityPrepare = GsonUtils.fromJson(commonJson, DailyTaskEntity::class.java)
        }

        binding.toolBar.setNavigationOnClickListener {
            onBackPressed()
        }

        binding.rightIcon.setThrottleClickListener {
            showRuleDialog()
        }
        // White at alpha 0, so the toolbar starts out fully transparent over the content.
        binding.toolBar.background = ColorDrawable(Color.WHITE)
        binding.toolBar.background.alpha = 0
        binding.toolBar.navigationIcon.let {
            it?.setTint(Color.BLACK)
        }
        binding.toolBar.setTitleTextColor(Color.BLACK)

        headerPanelDailySignBinding = binding.headerPanelDailySignBinding

        // The error and empty states both show the message in R.id.msg and retry loadDailyTasks on
        // click.
        binding.stateLayout.onError { msg ->
            findViewById<TextView>(R.id.msg)?.text = msg.toString()
            setOnClickListener {
                loadDailyTasks()
            }
        }
        binding.stateLayout.onEmpty { msg ->
            findViewById<TextView>(R.id.msg)?.text = msg.toString()
            setOnClickListener {
                loadDailyTasks()
            }
        }
    }


    /**
     * Stores the entity before building tabs. The sign-in header is hidden when the entity carries
     * no signInResponse.
     */
    private fun bindDailyTaskEntity(dailyTaskEntity: DailyTaskEntity) {
        this.dailyTaskEntity = dailyTaskEntity
        buildTabs(dailyTaskEntity.tasks)

        dailyTaskEntity.signInResponse?.run {
            bindSignInResponse(this)
        } ?: run {
            headerPanelDailySignBinding.root.visibility = View.GONE
        }
    }

    /**
     * Rebuilds only when the category count changes. For example, binding three categories twice
     * leaves the second call posting DailyTaskEvent(1) and returning, even if the titles differ.
     */
    private fun buildTabs(tasks: ArrayList<TaskCategory>) {
        if (fragments.isNotEmpty() && fragments.size == tasks.size) {
            EventBus.getDefault().post(DailyTaskEvent(1))
            return
        }
        tabLayout = binding.tabLayout
        tabLayout.removeAllTabs()
        fragments.clear()
        val tabTitles = ArrayList<String>(tasks.size)
        tasks.forEach {
            tabTitles.add(it.title)
        }
        val length = tasks.indices.toList().size
        for (i in 0 until length) {
            val tab = tabLayout.newTab()
            val title = tabTitles[i]
            tab.customView = createTabView(this, i, title)
            // The first tab is added selected and styled by hand, because the selection listener
            // is registered only after this loop.
            tabLayout.addTab(tab, i == 0)
            if (i == 0) {
                updateTabStyle(tab, true)
            }
        }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                updateTabStyle(tab!!, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                updateTabStyle(tab!!, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        // Each fragment receives its own category as JSON under "extraCommon".
        tasks.forEach {
            val fragment = DailyTaskFragment()
            val dailyTaskArgs = Bundle()
            dailyTaskArgs.putString("extraCommon", it.toJson())
            fragment.arguments = dailyTaskArgs
            fragments.add(fragment)
        }
        LogUtils.d("buildTabLayout fragments size=${fragments.size},tasks:${tasks.size}")
        binding.viewPager2.setFragments(supportFragmentManager, lifecycle, fragments)
        // attach repopulates the tabs from the pager's adapter. Each tab gets its category title
        // and a fresh custom view from createTabView.
        TabLayoutMediator(tabLayout, binding.viewPager2) { tab, position ->
            LogUtils.d("TabLayoutMediator position=${position}")
            val titleRes = tasks[position].title
            tab.setText(titleRes)
            tab.customView = createTabView(this, position, titleRes)
        }.attach()
    }


    /**
     * The loading state appears only when nothing is bound yet, so the refresh from onResume keeps
     * existing content visible.
     */
    public fun loadDailyTasks() {
        if (dailyTaskEntity == null) {
            binding.stateLayout.showLoading()
        }
        viewModel.queryDailyTasks(object : ResponseObserver<DailyTaskEntity>(this) {

            @SuppressLint("NotifyDataSetChanged")
            override fun onSuccessful(response: GamResponse<DailyTaskEntity>) {
                // A successful response with null data shows the empty state, without clearing
                // anything bound earlier.
                response.data ?: run {
                    binding.stateLayout.showEmpty()
                    return
                }

                binding.stateLayout.showContent()
                response.data ?: return
                bindDailyTaskEntity(response.data!!)
            }


            override fun onFailure(errorCode: Int, errorMsg: String) {
                super.onFailure(errorCode, errorMsg)
                // A failure replaces the screen with the error state only on first load. Later
                // failures leave the old data in place.
                if (dailyTaskEntity == null) {
                    binding.stateLayout.showError(errorMsg)
                }
            }
        })
    }

    /**
     * A null daySignTasks list is treated as empty. In that case the header is hidden and signSeq,
     * signDays and todaySign keep their previous values.
     */
    private fun bindSignInResponse(signInResponse : SignInResponse) {
        val daySignTasks = signInResponse.daySignTasks ?: run {
            emptyList<SignInResponse.DaySignTasksBean>()
        }
        headerPanelDailySignBinding.root.visibility = if (daySignTasks.isNotEmpty()) View.VISIBLE else View.GONE
        if (daySignTasks.isEmpty()) {
            return
        }
        // The last status-4 entry wins. For statuses [5, 5, 4, 0], signSeq becomes the third day's
        // seq; with no status-4 day, signSeq is left unchanged.
        daySignTasks.forEach {
            if (it.status == 4) {
                signSeq = it.seq
            }
        }
        signDays = signInResponse.signDays
        todaySign = signInResponse.isTodaySign
        // A signed day dims the button to alpha 0.6 and removes its click listener. An unsigned
        // day keeps full alpha and a throttled click that calls doSignIn.
        if (signInResponse.isTodaySign) {
            headerPanelDailySignBinding.confirmBtn.setBackgroundResource(R.mipmap.daily_task_icon_sign_selected)
            headerPanelDailySignBinding.confirmBtn.isSelected = true
            headerPanelDailySignBinding.confirmBtn.text = "已签到"
            headerPanelDailySignBinding.confirmBtn.setTextColor(Color.WHITE)
            headerPanelDailySignBinding.confirmBtn.setStartColor("#CC91FF".toColorInt())
            headerPanelDailySignBinding.confirmBtn.setEndColor("#8963FF".toColorInt())
            headerPanelDailySignBinding.confirmBtn?.alpha = 0.6f
            headerPanelDailySignBinding.confirmBtn.setOnClickListener(null)
        } else {
            headerPanelDailySignBinding.confirmBtn.isSelected = false
            headerPanelDailySignBinding.confirmBtn?.text = "签到"
            headerPanelDailySignBinding.confirmBtn?.setTextColor(Color.WHITE)
            headerPanelDailySignBinding.confirmBtn.setStartColor("#CC91FF".toColorInt())
            headerPanelDailySignBinding.confirmBtn.setEndColor("#8963FF".toColorInt())
            headerPanelDailySignBinding.confirmBtn?.alpha = 1.0f

            headerPanelDailySignBinding.confirmBtn.setThrottleClickListener {
                doSignIn()
            }
        }
        // A new adapter is created on every bind, with todayPosition set from signDays.
        mineSignInAdapter = DailySignInAdapter()
        mineSignInAdapter?.todayPosition = signInResponse.signDays
        mineSignInAdapter?.setSigned(true)
        // Seven columns make the days wrap every seven items; for example, fourteen entries form
        // two rows.
        val gridLayoutManager = GridLayoutManager(this, 7)
        headerPanelDailySignBinding.recyclerview.layoutManager = gridLayoutManager
        headerPanelDailySignBinding.recyclerview.adapter = mineSignInAdapter
        mineSignInAdapter?.setList(daySignTasks)
        mineSignInAdapter?.setOnItemClickListener { adapter, view, position ->
            val task = mineSignInAdapter!!.data[position] as SignInResponse.DaySignTasksBean
            // Status 5 days only toast "已签到". Every other day triggers doSignIn while today is
            // not signed, which uses signSeq, not the tapped day.
            if (task.status == 5) {
                ToastUtil.toastShortMessage("已签到")
                return@setOnItemClickListener
            }
            if (todaySign) {
                return@setOnItemClickListener
            }
            doSignIn()
        }

        // Builds the "days in a row" title, with the count in the accent colour at 18 size and
        // bold.
        SpanUtils.with(headerPanelDailySignBinding.title)
            .append("已连续签到")
            .setForegroundColor(Color.BLACK)
            .append(" ${signInResponse.signDays} ")
            .setForegroundColor("#8963FF".toColorInt())
            .setFontSize(18, true)
            .setBold()
            .append("天")
            .setForegroundColor(Color.BLACK)
            .create()
    }

    /**
     * On success it posts MessageEvent(12), shows a toast, runs block and then reloads the tasks
     * so item statuses refresh. Failures go only to the base callback.
     */
    private fun receiveReward(taskItem: TaskItem, block: (() -> Unit)?) {
        viewModel.getRewards(taskItem.taskId, object : LifecycleResponseCallback<Empty>(this) {
            override fun onSuccessful(response: GamResponse<Empty>) {
                EventBus.getDefault().post(MessageEvent(12))
                ToastUtil.toastShortMessage("领取成功")
                block?.invoke()
                loadDailyTasks()
            }
        })
    }

    /**
     * With resultCode 0 it rebinds the header from the response data. Any other code only toasts
     * resultInfo when that text is not blank.
     */
    private fun refreshCheckIn() {
        viewModel.refreshCheckIn(object : ResponseObserver<SignInResponse>(this) {
            override fun onSuccessful(response: GamResponse<SignInResponse>) {
                if (response.resultCode == 0) {
                    bindSignInResponse(response.data!!)
                } else {
                    if (!response.resultInfo.isNullOrBlank()) {
                        ToastUtil.toastShortMessage(response.resultInfo)
                    }
                }
            }

            override fun onFailure(errorCode: Int, errorMsg: String) {
                super.onFailure(errorCode, errorMsg)
                if (errorMsg.isNotBlank()) {
                    ToastUtil.toastShortMessage(errorMsg)
                }
            }
        })
    }

    /**
     * Signs in for signSeq, not for a tapped day. With resultCode 0 it posts MessageEvent(127),
     * starts refreshCheckIn, and shows the success dialog with this response's rewards.
     */
    private fun doSignIn() {
        signSeq ?: return
        viewModel.doCheckIn(signSeq!!.toInt(), object : ResponseObserver<SignInResponse>(this) {
            override fun onSuccessful(response: GamResponse<SignInResponse>) {
                if (response.resultCode == 0) {
                    EventBus.getDefault().post(MessageEvent(127))
                    refreshCheckIn()
                    showSignInSuccess(response.data!!)
                } else {
                    if (!response.resultInfo.isNullOrBlank()) {
                        ToastUtil.toastShortMessage(response.resultInfo)
                    }
                }
            }

            override fun onFailure(errorCode: Int, errorMsg: String) {
                super.onFailure(errorCode, errorMsg)
                if (errorMsg.isNotBlank()) {
                    ToastUtil.toastShortMessage(errorMsg)
                }
            }
        })
    }

    /**
     * Shows nothing when the bound entity has no sign-in data. The subtitle is added only for
     * users who are not VIP and for whom isMan is true.
     */
    private fun showSignInSuccess(signInResponse: SignInResponse) {
        dailyTaskEntity?.signInResponse ?: return
        val dialog = SignInSuccessDialog(this)
        if (!currentUserExt.isVip && UserInfo.getInstance().isMan) {
            dialog.setSubtitle("会员每天可获得免费视频机会")
        }
        // 连续签到多少天了
        if (signDays >= 0) {
            if (todaySign) {
                dialog.setSignDayText("已连续签到${signDays}天")
            } else {
                val days = signDays + 1
                dialog.setSignDayText("已连续签到${days}天")
            }
        }

        dialog.setRewards(signInResponse.rewardList)
            .setTaskText("知道了")
            .setCallback(object : SignInSuccessDialog.SignInSuccessCallback {
                // Only the buy-VIP callback acts; it opens BuyVipActivity.
                override fun onBuyVip() {
                    startActivity(BuyVipActivity.newIntent(this@DailyTaskActivity))
                }

                override fun confirm() {
                }

            })
        XPopup.Builder(this)
            .navigationBarColor(Color.BLACK)
            .asCustom(dialog)
            .show()
    }

    private fun showRuleDialog() {
        val dailyTaskRuleDialog = DailyTaskRuleDialog(this)
        dailyTaskRuleDialog.message = "知道了"
        dailyTaskRuleDialog.show()
    }

    /**
     * Only statuses 0 and 1 navigate and status 4 claims a reward; any other status does nothing.
     */
    fun handleTaskItemClick(taskItem: TaskItem, block: (() -> Unit)?) {
        when (taskItem.status) {
            0, 1 -> {
                // Tasks with reality 1 stop here unless checkCertificationDialog returns true for
                // the top activity.
                if (taskItem.reality == 1) {
                    if (!TimeFormatUtils.checkCertificationDialog(ActivityUtils.getTopActivity())) {
                        return
                    }
                }
                // The first positive target id wins, in the order anchor, family, jump user, next
                // user. For example, anchorUserId 0 with familyId 7 takes the family branch.
                if (taskItem.anchorUserId > 0) {
                    LiveNavigator.enterLiveRoomById(this, taskItem.anchorUserId.toString())
                    return
                }
                // The family branch always returns. When FamilyCache reports no family, the tap
                // does nothing.
                if (taskItem.familyId > 0) {
                    if (FamilyCache.hasFamily()) {
                        FamilyCache.familyWrap?.let {
                            val familyWrap = if (FamilyCache.hasFamily()) {
                                FamilyCache.familyWrap
                            } else {
                                null
                            }
                            val family = familyWrap!!.family
                            family.openFamilyChat()
                            return
                        }
                    }

                    return
                }
                if (taskItem.jumpUserId > 0) {
                    ChatActivity.startChatSimple(
                        this,
                        1,
                        taskItem.jumpUserId.toString(),
                        ""
                    )
                    return
                }
                if (taskItem.nextUserId > 0) {
                    NewUserDetailActivity.launchFromOther(this, taskItem.nextUserId.toLong())
                    return
                }
                // The "live" task reaches this point only without an anchor id, so it shows a
                // no-recommended-room toast instead of navigating.
                if (taskItem.taskId == "live") {
                    ToastUtil.toastShortMessage("暂无推荐直播间，可前往直播广场刷新加入")
                    return
                }
                // This is the fallback for tasks with no id target; the task's jump fields go to
                // Router.dailyTaskJump, with a null extra passed as an empty string.
                Router.dailyTaskJump(
                    taskItem.jumpType,
                    taskItem.taskId,
                    taskItem.jumpUrl,
                    taskItem.extra ?: ""
                )
            }

            // The caller's block runs after the reward succeeds and before the task list reloads.
            4 -> {
                receiveReward(taskItem) {
                    block?.invoke()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        fragments.clear()
        // Posts the same MessageEvent(12) as a successful reward claim.
        EventBus.getDefault().post(MessageEvent(12))
    }

    override fun onResume() {
        super.onResume()
        // Reloads each time the screen returns to the foreground, which also delivers the first
        // data when no launch extra was given.
        loadDailyTasks()
    }


    override fun setStatusBar() {
        ImmersionBar.with(this).run {
            statusBarDarkFont(true)
            autoNavigationBarDarkModeEnable(true)
            fullScreen(true)
            navigationBarColor(R.color.white)
            init()
        }
    }


    /**
     * Returns the items of the first category whose title matches exactly. It returns an empty
     * list when nothing is bound, nothing matches, or the items are null.
     */
    fun findTaskItems(title: String): List<TaskItem> {
        dailyTaskEntity ?: run {
            return emptyList()
        }
        return dailyTaskEntity!!.tasks.find {
            it.title == title
        }?.items ?: emptyList()
    }

}

/**
 * Inflates family_tab_item without a parent and hides the badge. The black text at alpha 0.6 is
 * the unselected look that updateTabStyle switches between.
 */
private fun createTabView(activity: Context, index: Int, value: String?): View {
    val customView = LayoutInflater.from(activity).inflate(R.layout.family_tab_item, null)
    val textView = customView.findViewById<TextView>(R.id.tabtext)!!
    val imageView = customView.findViewById<AppCompatImageView>(R.id.badgeImage)!!
    imageView.visibility = View.GONE
    textView.setTextColor(Color.BLACK)
    textView.alpha = 0.6f // 设置未选中状态的透明度
    textView.text = value
    return customView
}

/**
 * Selected tabs get bold 16sp text at full alpha and show tab_img_text. Unselected tabs get normal
 * 15sp text at alpha 0.6 and hide the image. Tabs without these views are skipped through the
 * null-safe lookups.
 */
private fun updateTabStyle(tab: TabLayout.Tab, selected: Boolean) {
    val tabtext = tab.customView?.findViewById<ImageView>(R.id.tab_img_text)
    val textView = tab.customView?.findViewById<TextView>(R.id.tabtext)

    if (selected) {
        tabtext?.visibility = View.VISIBLE
        textView?.visibility = View.VISIBLE
        textView?.setTextColor(Color.BLACK)
        textView?.setTypeface(null, Typeface.BOLD) // 加粗
        textView?.alpha = 1.0f // 设置选中状态的透明度
        textView?.textSize = 16.0f

    } else {
        textView?.setTypeface(null, Typeface.NORMAL) // 恢复常规字体
        tabtext?.visibility = View.GONE
        textView?.visibility = View.VISIBLE
        textView?.textSize = 15.0f
        textView?.alpha = 0.6f // 设置未选中状态的透明度
        textView?.setTextColor(Color.BLACK)
    }

}
