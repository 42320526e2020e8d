/*
 * Shows a bottom sheet with three pages of quick-chat items (words, voice and pictures) and a
 * horizontal strip of chosen items that is sent back to the caller as a list of ids. Each page
 * reports check changes through its listener, and the sheet keeps at most one chosen item per type
 * in the default fields, mirrored in the chosen-items adapter. Removing a chip unchecks it on the
 * pages and clears the matching default. Sending stores each chosen id per user in SPUtils, passes
 * the ids to the confirm callback and closes the sheet. Only the page shown gets nested scrolling,
 * so its list drives the sheet's drag.
 */
package com.zy.gamapp.ui.words

import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.chat.ui.GreetChooseAdapter
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cy.yuetian.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.tencent.liteav.login.UserInfo
import com.tencent.qcloud.tim.uikit.modules.bean.FastMessageBean
import com.tencent.qcloud.tim.uikit.utils.findFragmentAtPosition
import com.zy.gamapp.base.ViewUtils
import com.zy.gamapp.base.disableNestedScroll
import com.zy.gamapp.base.setFragments
import com.zy.gamapp.databinding.FragmentBottomSheetQuickChatBinding
import com.zy.gamlib.base.ktx.setVisibleOrGone
import com.zy.gamlib.base.mvvm.v.BaseBottomSheetDialogFragment
import kotlinx.coroutines.NonCancellable
import me.jessyan.autosize.utils.AutoSizeUtils

class QuickChatBottomSheetFragment(private val activity: AppCompatActivity?) : BaseBottomSheetDialogFragment() {
    /**
     * No-argument constructor so the framework can re-create the fragment; the activity is then
     * null and show() cannot be used.
     */
    constructor() : this(null)

    /**
     * References to the three pages, set in setupTabLayout either from the fragments restored by
     * tag or from new instances.
     */
    private var wordsFragment: BasaQuickChatFragment? = null
    private var voiceFragment: BasaQuickChatFragment? = null
    private var pictureFragment: BasaQuickChatFragment? = null
    /**
     * Chosen item of each type; each new check of a type replaces the earlier chip of that type.
     */
    private var defaultWord: FastMessageBean? = null
    private var defaultVoice: FastMessageBean? = null
    private var defaultPhoto: FastMessageBean? = null

    private lateinit var binding: FragmentBottomSheetQuickChatBinding
    private var chooseAdapter: GreetChooseAdapter? = null

    /**
     * Receives the ids of the chosen items, in strip order, when send succeeds.
     */
    private var onConfirmCallback: ((List<String>) -> Unit)? = null

    /**
     * Read in onViewCreated to show or hide the send bar; kept across re-creation by
     * onSaveInstanceState.
     */
    private var showSendLayout: Boolean = false
    fun setShowSendLayout(show: Boolean) {
        showSendLayout = show
    }

    fun setOnConfirmCallback(callback: (List<String>) -> Unit) {
        onConfirmCallback = callback
    }
    /**
     * Page to open on; applied in a post after the pager has its adapter, and saved with the
     * instance state.
     */
    private var currentPage = 0

    fun setCurrentPage(currentPage: Int) {
        this.currentPage = currentPage
    }
    private lateinit var pagerAdapter: FragmentStateAdapter
    /**
     * Indexed by page position, so its order must match the order of pages passed to setFragments.
     */
    private val tabTitles = listOf("绵绵蜜语", "绵绵妙音", "绵绵靓图")
    /**
     * Turns off long-press and, on API 26+, the tooltip that tabs show on long press.
     */
    private fun disableTabLongClicks() {
        for (i in 0 until binding.tabLayout.tabCount) {
            binding.tabLayout.getTabAt(i)?.let { tab ->
                tab.view.isLongClickable = false
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    tab.view.tooltipText = null
                }
            }
        }
    }

    /**
     * Handles a click inside a chip: unchecks the item on every page fragment currently in the
     * child manager, clears the default of its type, then removes the chip.
     */
    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        val itemData = adapter.getItem(i) as FastMessageBean
        childFragmentManager.fragments.forEach {
            when(it){
                is QuickWordsFragment  ->{
                    it.uncheckItem(itemData)
                }
                is QuickVoiceFragment  ->{
                    it.uncheckItem(itemData)
                }
                is QuickPictureFragment  ->{
                    it.uncheckItem(itemData)
                }
            }
        }


        // Type 1 is voice, 2 is word and 3 is photo, the same mapping saveDefaultGreet uses.
        when(itemData.messageType){
            1->{
                if (defaultVoice?.id == itemData.id) {
                    defaultVoice = null
                }
            }
            2->{
                if (defaultWord?.id == itemData.id) {
                    defaultWord = null
                }
            }
            3->{
                if (defaultPhoto?.id == itemData.id) {
                    defaultPhoto = null
                }

            }
        }

        // Removed by position i after the bean has been read, so itemData stays valid for the
        // steps above.
        chooseAdapter?.removeAt(i)
        updateSendButton()
    }

    private  fun updateSendButton() {
        // If chooseAdapter is still null, null == 0 is false and the non-empty styling is used;
        // onViewCreated calls this only after setupChooseList.
        val isEmpty = chooseAdapter?.itemCount == 0
        if (isEmpty) {
            binding.tvSend.setBackgroundColor(Color.parseColor("#D7DFE9"))
            binding.tvTip.setVisibleOrGone(true)
        } else {
            binding.tvSend.setBackgroundColor(Color.parseColor("#A177FE"))
            binding.tvTip.setVisibleOrGone(false)
        }
    }

    private fun setupChooseList() {
        chooseAdapter = GreetChooseAdapter()
        binding.rcvChoose.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Adds an 8dp left gap before every chip except the one at adapter position 0.
        binding.rcvChoose.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                if (parent.getChildAdapterPosition(view) != 0) {
                    outRect.left = AutoSizeUtils.dp2px(context,8f)
                }
            }
        })
        binding.rcvChoose.adapter = chooseAdapter
        // Starts empty, so the tip shows and send looks disabled until something is checked.
        chooseAdapter?.setList(mutableListOf())

        chooseAdapter?.setOnItemChildClickListener { adapter, view, i ->
            onItemChildClick(adapter,view,i)
        }
    }

    /**
     * Saves the id under a per-type key in the store named by the current user's id; the id must
     * parse as an Int, since String.toInt throws otherwise.
     */
    private fun saveDefaultGreet(it: FastMessageBean) {
        when(it.messageType){
          1->{
              SPUtils.getInstance(UserInfo.getInstance().userId).put("sp_is_greet_default_voice",it.id.toInt())
          }
          2->{
              SPUtils.getInstance(UserInfo.getInstance().userId).put("sp_is_greet_default_word",it.id.toInt())
          }
          3->{
              SPUtils.getInstance(UserInfo.getInstance().userId).put("sp_is_greet_default_photo",it.id.toInt())
          }
        }
    }

    /**
     * Depth-first walk that sets nested scrolling and no overscroll on every RecyclerView reached,
     * without searching inside a RecyclerView; other non-group views are left alone.
     */
    private fun findFirstScrollChild(view: View, b: Boolean) {
        if (view is RecyclerView) {
            view.overScrollMode = View.OVER_SCROLL_NEVER
            view.isNestedScrollingEnabled = b
        } else {
            if (view is ViewGroup) {
                // 获取ViewGroup下面的子view
                view.children.forEach {
                    findFirstScrollChild(it, b)
                }
            }
        }
    }
    private fun getTabView(index: Int): View {
        // Inflated with no parent because TabLayout attaches it as the tab's custom view.
        val tabView = LayoutInflater.from(getActivity()).inflate(R.layout.family_tab_item, null)
        tabView.setTag(R.id.view_common, index)
        val tabTv = tabView.findViewById<TextView>(R.id.tabtext)!!
        val icon = tabView.findViewById<AppCompatImageView>(R.id.badgeImage)!!
        icon.visibility = View.GONE
        // The title comes from tabTitles, so index must be 0 to 2.
        tabTv.text = tabTitles[index]
        return tabView
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The saved values win over those from the setters, which are lost when the fragment is
        // re-created.
        if (savedInstanceState != null) {
            showSendLayout = savedInstanceState.getBoolean("showSendLayout", showSendLayout)
            currentPage = savedInstanceState.getInt("currentPage", currentPage)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("showSendLayout", showSendLayout)
        outState.putInt("currentPage", currentPage)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBottomSheetQuickChatBinding.inflate(inflater, container, false)
        return binding.root
    }
    /**
     * setNestedScrollEnable registers the page callback before setupTabLayout gives the pager its
     * adapter, and setupChooseList must run before updateSendButton reads the adapter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setNestedScrollEnable()
        if (showSendLayout) {
            binding.layoutSend.setVisibleOrGone(true)
        }else{
            binding.layoutSend.setVisibleOrGone(false)
        }
        setupTabLayout()
        setupChooseList()
        updateSendButton()

        ViewUtils.setThrottleClick(binding.tipDeleteContainer) {
            ViewUtils.hideView(binding.tipDeleteContainer)
        }

        ViewUtils.setThrottleClick(binding.backIv) {
            dismissAllowingStateLoss()
        }
        ViewUtils.setThrottleClick(binding.tvAddBtn) {
            // Forwards the add action to whichever page fragment is shown.
            val fragment = binding.viewPager.findFragmentAtPosition(childFragmentManager, binding.viewPager.currentItem)
            when(fragment){
             is   QuickWordsFragment->{
                 fragment.onAddClick()
             }
             is   QuickVoiceFragment->{
                 fragment.onAddClick()
             }
             is   QuickPictureFragment->{
                 fragment.onAddClick()
             }
            }
        }
        ViewUtils.setThrottleClick(binding.tvSend) {
            // Built only to test for an empty selection; the ids sent are gathered again below.
            val sendList = mutableListOf<String>()
            chooseAdapter?.data?.forEach {
                sendList.add(it.id)
            }
            if (sendList.isEmpty()) {
                ToastUtils.showShort("请选择搭讪方式")
                return@setThrottleClick
            }

            // All three keys are cleared first, so a type with no chip this time keeps no earlier
            // default. Example: chips word "12" and photo "40" store word=12 and photo=40, leave
            // voice unset and send ["12", "40"].
            SPUtils.getInstance(UserInfo.getInstance().userId).remove("sp_is_greet_default_voice")
            SPUtils.getInstance(UserInfo.getInstance().userId).remove("sp_is_greet_default_word")
            SPUtils.getInstance(UserInfo.getInstance().userId).remove("sp_is_greet_default_photo")
            val ids = mutableListOf<String>()
            chooseAdapter?.data?.forEach {
                saveDefaultGreet(it)
                ids.add(it.id)
            }
            onConfirmCallback?.invoke(ids)
            dismissAllowingStateLoss()
        }
    }


    /**
     * Stops the pager from scrolling the sheet itself, then hands nested scrolling to the selected
     * page's lists each time a page is selected.
     */
    private fun setNestedScrollEnable() {
        binding.viewPager.disableNestedScroll()
        val find = NonCancellable.children.find { it is RecyclerView }
        find?.apply {
            this as RecyclerView
            isNestedScrollingEnabled = false
            overScrollMode = View.OVER_SCROLL_NEVER // 禁用越滑效果
        }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                setPageViewNestedScrollEnable(position)
                // Asks the bottom sheet container to lay out again so it measures against the new
                // page.
                dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.requestLayout()

            }
        })
    }

    /**
     * The pager's first child is its internal RecyclerView. Every page gets nested scrolling
     * only where i == position, so just the visible page's list drives the sheet.
     * findViewByPosition returns null for pages not laid out, and those are skipped.
     */
    private fun setPageViewNestedScrollEnable(position: Int) {
        if (position >= 0) {
            for (i in 0 until (binding.viewPager.adapter?.itemCount ?: 0)) {
                val recycerView = binding.viewPager.getChildAt(0) as RecyclerView
                val layoutManager = recycerView.layoutManager
                val viewAtPosition = layoutManager?.findViewByPosition(i)
                // 确保位置i处的视图不为null
                viewAtPosition?.let {
                    findFirstScrollChild(it, i == position)
                }
            }
        }
    }

    /**
     * Both states show the title and hide the image; the selected tab gets 17sp text and one
     * color, the others 15sp and another color, both bold.
     */
    private fun setTabStatus(tab: TabLayout.Tab, selected: Boolean) {
        val iv_text = tab.customView?.findViewById<ImageView>(R.id.tab_img_text)
        val tvTitle = tab.customView?.findViewById<TextView>(R.id.tabtext)
        if (selected) {
            iv_text?.visibility = View.GONE
            tvTitle?.visibility = View.VISIBLE
            tvTitle?.setTextColor(Color.parseColor("#1E0758"))
            tvTitle?.textSize = 17f
            tvTitle?.setTypeface(null, Typeface.BOLD)
        } else {
            iv_text?.visibility = View.GONE
            tvTitle?.visibility = View.VISIBLE
            tvTitle?.setTypeface(null, Typeface.BOLD)
            tvTitle?.textSize = 15f
            tvTitle?.setTextColor(Color.parseColor("#8C87A2"))
        }
    }

    private fun setupTabLayout() {
        val viewPager = binding.viewPager

        // Pages restored by the pager's "f0"..."f2" tags are reused, so their listeners are set
        // again below and no second copy is made.
        viewPager.setFragments(
            childFragmentManager,
            lifecycle,
            listOf(
                (restoredPage("f0") ?: QuickWordsFragment.create(this)).also { wordsFragment = it },
                (restoredPage("f1") ?: QuickVoiceFragment.create2(this)).also { voiceFragment = it },
                (restoredPage("f2") ?: QuickPictureFragment.createInstance(this)).also { pictureFragment = it }
            )
        )
        pagerAdapter = viewPager.adapter as FragmentStateAdapter
       
        // The mediator sets the plain title; the loop below then replaces each tab's view with a
        // custom one.
        TabLayoutMediator(binding.tabLayout, viewPager) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()

        for (i in 0 until binding.tabLayout.tabCount) {
            var tabView = binding.tabLayout.getTabAt(i)
            tabView?.customView = getTabView(i)
            // The first tab is styled by hand because the listener is added after attach and does
            // not fire for the selection made then.
            if (i == 0) {
                setTabStatus(tabView!!, true)
            }
        }

        // Posted so it runs after the tabs and their custom views are in place.
        binding.tabLayout.post { disableTabLongClicks() }

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                setTabStatus(tab!!, true)
                // Sets the delete hint for the page of the selected tab; any position above 1 uses
                // the picture text.
                binding.tipDeleteText.text = when(tab.position){
                    0 -> "长按可删除绵绵蜜语"
                    1 -> "长按可删除绵绵妙音"
                    else -> "长按可删除绵绵靓图"
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                setTabStatus(tab!!, false)
            }
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
        binding.viewPager.isNestedScrollingEnabled = false
        // Posted so the pager has its pages before it jumps; false means the jump is not animated.
        viewPager.post {
            scrollToCurrentPage(viewPager)
        }

        // Single choice per type: checking word B while A is chosen removes A's chip, adds B and
        // makes B the default. Unchecking clears the default only when it is that bean, then
        // removes its chip.
        wordsFragment?.setListener { bean, b ->
            if (b) {
                //checked
                if (defaultWord != null) {
                    chooseAdapter?.remove(defaultWord!!)
                }
                defaultWord = bean
                chooseAdapter?.addData(bean)
            }else{
                if (defaultWord?.id == bean.id) {
                    defaultWord = null
                }
                chooseAdapter?.remove(bean)
            }
            updateSendButton()
        }
        // Same single-choice handling as words, for photos.
        pictureFragment?.setListener { bean, b ->
            if (b) {
                //checked
                if (defaultPhoto != null) {
                    chooseAdapter?.remove(defaultPhoto!!)
                }
                defaultPhoto = bean
                chooseAdapter?.addData(bean)
            }else{
                if (defaultPhoto?.id == bean.id) {
                    defaultPhoto = null
                }
                chooseAdapter?.remove(bean)
            }
            updateSendButton()
        }
        // Same single-choice handling as words, for voice.
        voiceFragment?.setListener { bean, b ->
            if (b) {
                //checked
                if (defaultVoice != null) {
                    chooseAdapter?.remove(defaultVoice!!)
                }
                defaultVoice = bean
                chooseAdapter?.addData(bean)
            }else{
                if (defaultVoice?.id == bean.id) {
                    defaultVoice = null
                }
                chooseAdapter?.remove(bean)
            }
            updateSendButton()
        }
    }
    /** The page the pager restored with this sheet (its tag is "f" and the position), given back its sheet. */
    private fun restoredPage(tag: String) =
        (childFragmentManager.findFragmentByTag(tag) as BasaQuickChatFragment?)?.also { it.parentDialogFragment = this }

    private fun scrollToCurrentPage(viewPager: ViewPager2) {
        viewPager.setCurrentItem(currentPage, false)
    }

    /**
     * Fixed sheet height of 568 scaled units through ViewUtils.scaleHeight.
     */
    override fun getSheetHeight(): Int {
        return ViewUtils.scaleHeight(568)
    }

    /**
     * Needs the activity passed to the one-argument constructor; with the no-argument constructor
     * it is null and the !! throws.
     */
    fun show() {
        show(activity!!.supportFragmentManager,"QuickChatBottomSheetFragment")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
    }
}
