/*
 * Shows a bottom-anchored ranking panel with hour, day and week tabs. Each tab offers a current
 * board and a previous board, giving six PopularityFragment instances held in one child container.
 * initTabs builds all six but adds only the hour fragment; showFragment then hides the visible
 * fragment and shows or adds the requested one, tracking it in currentFragment. The tab listener
 * and both title handlers share currentTab, which decides which sibling a title click switches to.
 * A main-thread handler updates a countdown to the next full hour every second, from
 * onActivityCreated until the view is destroyed or the dialog dismissed.
 */
package com.zy.gamapp.ui.live.dialog

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.blankj.utilcode.util.ScreenUtils
import com.cy.yuetian.R
import com.zy.gamlib.base.ktx.setVisibleOrGone
import com.zy.gamapp.databinding.DialogPopularityPannelBinding
import com.zy.gamapp.model.TabEntity
import com.zy.gamapp.network.H5Urls
import com.zy.gamapp.ui.live.fragment.PopularityFragment
import com.zy.gamapp.ui.mine.web.WebActivity
import me.jessyan.autosize.utils.AutoSizeUtils
import java.util.Calendar

/**
 * Callers should set liveId before the dialog view is created, since initTabs passes it to the
 * fragments, and must set listener before any ranking item is clicked.
 */
class PopularityListDialog : DialogFragment() {
    /**
     * Current-board fragments, each created with its period's ...LastTab() value; one is shown
     * when a tab is selected or the current title is clicked.
     */
    private var hourFragment: PopularityFragment? = null
    private var dayFragment: PopularityFragment? = null
    private var weekFragment: PopularityFragment? = null
    /**
     * Previous-board fragments, created with the ...NowTab() values and reached only through a
     * click on the previous title.
     */
    private var lastHourFragment: PopularityFragment? = null
    private var lastDayFragment: PopularityFragment? = null
    private var lastWeekFragment: PopularityFragment? = null
    /**
     * The fragment now visible in R.id.container; showFragment compares against it by identity to
     * skip redundant work and to know what to hide.
     */
    private var currentFragment: Fragment? = null
    private lateinit var binding: DialogPopularityPannelBinding
    /**
     * Bound to the main looper, so updateClock runs on the UI thread and may write to binding
     * directly.
     */
    private var handler: Handler = Handler(Looper.getMainLooper())
    var rankTitle: String? = null
    var liveId: String? = null
    /**
     * Holds the most recently begun transaction; each showFragment call replaces it.
     */
    private var fragmentTransaction: FragmentTransaction? = null
    /**
     * Starts at 1 while the current-hour fragment is shown; after that, the handlers set it to the
     * tab value the visible fragment was created with. A title click whose branches match none of
     * the values it tests only recolours the titles.
     */
    private var currentTab: Int = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogPopularityPannelBinding.inflate(inflater, container, false)
        return binding.root
    }


    /**
     * updateClock queues this same runnable again on every run, so a single post starts a
     * once-per-second loop.
     */
    private var tickRunnable = Runnable { updateClock() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Init TopTitle Data
        initTabs()
        // Listeners are attached after initTabs, so the fragments they switch between already
        // exist.
        binding.ivBack.setOnClickListener { onBackClick(it) }
        binding.tvNowTitle.setOnClickListener { onNowTitleClick(it) }
        binding.tvLastTitle.setOnClickListener { onLastTitleClick(it) }
        binding.ivFaq.setOnClickListener { onFaqClick(it) }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The double bang throws if the dialog or its window is null.
        val window = dialog!!.window!!
        val lp = window.attributes
        lp.x = 0 // 新位置X坐标
        lp.y = 0
        lp.gravity = Gravity.BOTTOM
        window.attributes = lp
        // The window spans the full screen width and a fixed 600 dp height, converted to pixels
        // with AutoSizeUtils.
        val width = ScreenUtils.getScreenWidth()
        val height = AutoSizeUtils.dp2px(context, 600F)
        window.setLayout(width, height)


        // Starts the countdown loop; the first updateClock call runs on a later main-loop pass and
        // then reschedules itself.
        handler.post(tickRunnable)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the loop so ticks do not write to a binding whose view is gone;
        // removeCallbacksAndMessages(null) also clears anything else queued on this handler.
        handler.removeCallbacks(tickRunnable)
        handler.removeCallbacksAndMessages(null)
    }

    override fun dismiss() {
        super.dismiss()
        // Repeats the cleanup because dismiss can run while the view is still alive; removing
        // callbacks twice does no harm.
        handler.removeCallbacks(tickRunnable)
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * 初始化 Tabs
     */
    private fun initTabs() {
        val tabEntities = ArrayList<CustomTabEntity>()
        tabEntities.add(TabEntity("小时榜"))
        tabEntities.add(TabEntity("日榜"))
        tabEntities.add(TabEntity("周榜"))

        binding.apply {
            tabLayout.setTabData(tabEntities)
            tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    // Selecting a period always returns to that period's current board and resets
                    // the title colours, whatever sub-board was showing before. Only the hour tab
                    // shows the live clock; day and week show a fixed closing-time note.
                    if (position == 0) {
                        hourFragment?.let {
                            showFragment(it)
                            currentTab = PopularityFragment.hourLastTab()
                        }

                        // The higher-alpha black marks the selected title, and the lower-alpha
                        // black marks the other.
                        binding.tvNowTitle.setTextColor(Color.parseColor("#D9000000"))
                        binding.tvLastTitle.setTextColor(Color.parseColor("#66000000"))
                        binding.tvClock.setVisibleOrGone(true)
                        binding.tvDayEnd.setVisibleOrGone(false)
                        binding.tvNowTitle.text = "本小时"
                        binding.tvLastTitle.text = "上小时"
                    } else if (position == 1) {
                        dayFragment?.let {
                            showFragment(it)
                            currentTab = PopularityFragment.dayLastTab()
                        }

                        binding.tvNowTitle.setTextColor(Color.parseColor("#D9000000"))
                        binding.tvLastTitle.setTextColor(Color.parseColor("#66000000"))
                        binding.tvClock.setVisibleOrGone(false)
                        binding.tvDayEnd.setVisibleOrGone(true)
                        binding.tvDayEnd.text = "每日0点结榜"
                        binding.tvNowTitle.text = "今日"
                        binding.tvLastTitle.text = "昨日"
                    } else if (position == 2) {
                        weekFragment?.let {
                            showFragment(it)
                            currentTab = PopularityFragment.weekLastTab()
                        }

                        binding.tvNowTitle.setTextColor(Color.parseColor("#D9000000"))
                        binding.tvLastTitle.setTextColor(Color.parseColor("#66000000"))
                        binding.tvClock.setVisibleOrGone(false)
                        binding.tvDayEnd.setVisibleOrGone(true)
                        binding.tvDayEnd.text = "每周一0点结榜"
                        binding.tvNowTitle.text = "本周"
                        binding.tvLastTitle.text = "上周"
                    }
                }

                override fun onTabReselect(position: Int) {
                }
            })
        }

        // 初始化六个Fragment
        hourFragment = PopularityFragment.newInstance(liveId, PopularityFragment.hourLastTab())
        // Ignores a null item and forwards the dialog's liveId together with the clicked entry's
        // live id, nick and user id as strings; all six fragments forward the same way.
        hourFragment?.setOnItemClickListener {
            it?.let { it1 ->
                listener(
                    liveId,
                    it1.liveId.toString(),
                    it1.nick,
                    it1.userId.toString()
                )
            }
        }
        lastHourFragment = PopularityFragment.newInstance(liveId, PopularityFragment.hourNowTab())
        lastHourFragment?.setOnItemClickListener {
            it?.let { it1 ->
                listener(
                    liveId,
                    it1.liveId.toString(),
                    it1.nick,
                    it1.userId.toString()
                )
            }
        }

        dayFragment = PopularityFragment.newInstance(liveId, PopularityFragment.dayLastTab())
        dayFragment?.setOnItemClickListener {
            it?.let { it1 ->
                listener(
                    liveId, it1.liveId.toString(), it1.nick, it1.userId.toString()
                )
            }

        }
        lastDayFragment = PopularityFragment.newInstance(liveId, PopularityFragment.dayNowTab())
        lastDayFragment?.setOnItemClickListener {
            it?.let { it1 ->
                listener(
                    liveId, it1.liveId.toString(), it1.nick, it1.userId.toString()
                )
            }
        }
        weekFragment = PopularityFragment.newInstance(liveId, PopularityFragment.weekLastTab())
        weekFragment?.setOnItemClickListener {
            it?.let { it1 ->
                listener(
                    liveId, it1.liveId.toString(), it1.nick, it1.userId.toString()
                )
            }
        }
        lastWeekFragment = PopularityFragment.newInstance(liveId, PopularityFragment.weekNowTab())
        lastWeekFragment?.setOnItemClickListener {
            it?.let { it1 ->
                listener(
                    liveId, it1.liveId.toString(), it1.nick, it1.userId.toString()
                )
            }
        }
        // The other five fragments are added by showFragment the first time they are shown.
        // commitAllowingStateLoss lets the commit go ahead even after state has been saved.
        fragmentTransaction = childFragmentManager.beginTransaction()
        fragmentTransaction!!
            .add(R.id.container, hourFragment!!)
            .show(hourFragment!!)
            .commitAllowingStateLoss()
        // Must match the fragment just shown so that the first showFragment call hides it.
        currentFragment = hourFragment
    }

    private fun showFragment(fragment: Fragment) {
        fragmentTransaction = childFragmentManager.beginTransaction()
        // Asking for the fragment already visible leaves the screen unchanged, and the begun
        // transaction is not committed.
        if (currentFragment !== fragment) {
            if (currentFragment != null) fragmentTransaction!!.hide(currentFragment!!)
            // Fragments are hidden rather than removed, so each keeps its view after the first
            // add; isAdded picks add-and-show for the first display and a plain show afterwards.
            if (!fragment.isAdded)
                fragmentTransaction!!
                    .add(R.id.container, fragment)
                    .show(fragment)
                    .commitAllowingStateLoss()
            else
                fragmentTransaction!!
                    .show(fragment)
                    .commitAllowingStateLoss()
            currentFragment = fragment
        }
    }

    private fun updateClock() {
        // Rescheduling comes first, so the next tick is already queued before the label is
        // written.
        handler.postDelayed(tickRunnable, 1000)
        // Computes the time left until the next full hour of the device clock.
        val ca = Calendar.getInstance()
        val minute = ca[Calendar.MINUTE] //分
        val second = ca[Calendar.SECOND] //秒
        val milSecond = ca[Calendar.MILLISECOND] //毫秒
        // At 12:34:20.500, minuteRest is 25 and secondRest is 40, dropped to 39 for the partial
        // second, which gives 25:39; the true remainder of 25:39.5 is truncated.
        var minuteRest = 59 - minute
        var secondRest = 60 - second
        if (milSecond > 0) {
            secondRest -= 1
        }
        // On an exact second such as 12:34:00.000, secondRest stays 60, so it becomes 0 and
        // minuteRest rises from 25 to 26, showing 26:00. At 12:59:59.500 the result is 00:00.
        minuteRest = if (secondRest < 0) minuteRest - 1 else if (secondRest == 60) minuteRest + 1 else minuteRest
        secondRest = if (secondRest == 60) 0 else if (secondRest >= 0) secondRest else 59
        binding.apply {
            // The label is refreshed on every tick, even while tvClock is hidden on the day and
            // week tabs.
            tvClock.text = String.format("%02d:%02d", minuteRest, secondRest) + "后结榜"
        }

    }

    private fun onBackClick(view: View) {
        dismiss()
    }

    /**
     * Switches from a previous board back to the current board of the same period, using
     * currentTab to tell which period; if the current board is already showing, only the colours
     * are reapplied.
     */
    private fun onNowTitleClick(view: View) {
        binding.apply {
            tvNowTitle.setTextColor(Color.parseColor("#D9000000"))
            tvLastTitle.setTextColor(Color.parseColor("#66000000"))
            // hourNowTab() is the value stored while the previous-hour fragment is visible, so
            // this branch runs only from that board.
            if (currentTab == PopularityFragment.hourNowTab()) {
                hourFragment?.let {
                    showFragment(it)
                }
                currentTab = PopularityFragment.hourLastTab()
                binding.tvClock.setVisibleOrGone(true)
                binding.tvDayEnd.setVisibleOrGone(false)
            } else if (currentTab == PopularityFragment.dayNowTab()) {
                dayFragment?.let {
                    showFragment(it)
                }
                currentTab = PopularityFragment.dayLastTab()
                binding.tvClock.setVisibleOrGone(false)
                binding.tvDayEnd.setVisibleOrGone(true)
                binding.tvDayEnd.text = "每日0点结榜"
            } else if (currentTab == PopularityFragment.weekNowTab()) {
                weekFragment?.let {
                    showFragment(it)
                }
                currentTab = PopularityFragment.weekLastTab()
                binding.tvClock.setVisibleOrGone(false)
                binding.tvDayEnd.setVisibleOrGone(true)
                binding.tvDayEnd.text = "每周一0点结榜"
            }
        }
    }

    /**
     * Works like onNowTitleClick in reverse: moves from the current board to the previous board of
     * the same period and shows the closed-board note instead of the clock.
     */
    private fun onLastTitleClick(view: View) {
        binding.apply {
            tvLastTitle.setTextColor(Color.parseColor("#D9000000"))
            tvNowTitle.setTextColor(Color.parseColor("#66000000"))
            // hourLastTab() is what currentTab holds while the current-hour fragment is visible,
            // as set by the tab listener and onNowTitleClick.
            if (currentTab == PopularityFragment.hourLastTab()) {
                lastHourFragment?.let {
                    showFragment(it)
                }
                currentTab = PopularityFragment.hourNowTab()
                binding.tvClock.setVisibleOrGone(false)
                binding.tvDayEnd.setVisibleOrGone(true)
                binding.tvDayEnd.text = "已结榜"
            } else if (currentTab == PopularityFragment.dayLastTab()) {
                lastDayFragment?.let {
                    showFragment(it)
                }
                currentTab = PopularityFragment.dayNowTab()
                binding.tvClock.setVisibleOrGone(false)
                binding.tvDayEnd.setVisibleOrGone(true)
                binding.tvDayEnd.text = "已结榜"
            } else if (currentTab == PopularityFragment.weekLastTab()) {
                lastWeekFragment?.let {
                    showFragment(it)
                }
                currentTab = PopularityFragment.weekNowTab()
                binding.tvClock.setVisibleOrGone(false)
                binding.tvDayEnd.setVisibleOrGone(true)
                binding.tvDayEnd.text = "已结榜"
            }
        }
    }

    private fun onFaqClick(view: View) {
        // Passes the rules URL through H5Urls.withCommonParams and opens it in WebActivity with a
        // rules-explanation title.
        WebActivity.launchWithTitle(requireContext(), H5Urls.withCommonParams(H5Urls.liveListRulesUrl), "规则说明")
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it sits in onCreate.
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialog)
    }


    /**
     * Receives every ranking-item click from the six fragments; because it is lateinit, a click
     * before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var listener: (
        liveId: String?,
        itLiveId: String,
        itNick: String,
        itUserId: String
    ) -> Unit
}
