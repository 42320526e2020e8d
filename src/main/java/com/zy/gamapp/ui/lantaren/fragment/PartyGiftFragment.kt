/*
 * Shows a paged grid of gifts for a voice party room, loads the gift list over the network, and
 * passes the user's choice, count and send actions to a GiftPanelListener. onViewCreated reads the
 * arguments, then sets up views, listeners and an empty pager before starting the request, because
 * a successful load fills the pager through setViewPagerData. That method splits the list into
 * pages of columns*rows items, each a RecyclerView grid with its own GiftAdapter. Tapping a gift
 * starts a pulsing animation, highlights it, resets the count when the gift changes and notifies
 * the listener. The count popup builds its options from giftResponse, so its choices depend on a
 * completed load.
 */
package com.zy.gamapp.ui.lantaren.fragment

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.adapter.GiftAdapter
import app.adapter.GiftPagerAdapter
import recharge.RechargeConfig
import androidx.core.content.res.ResourcesCompat
import animation.Interpolator
import com.cy.yuetian.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.tencent.liteav.login.UserInfo
import com.zy.gamapp.base.BaseFragment
import com.zy.gamapp.base.BasePresenter
import com.zy.gamapp.base.ViewUtils
import com.zy.gamapp.databinding.FragmentPartyGiftBinding
import com.zy.gamapp.dialogs.GiftNumberDialog
import com.zy.gamapp.helper.DialogHelper
import com.zy.gamapp.model.responseBean.GiftListBean
import com.zy.gamapp.model.responseBean.GiftListNumberBean
import com.zy.gamapp.model.responseBean.GiftResourceResponse
import com.zy.gamapp.network.NetUtils
import com.zy.gamapp.network.HttpCallback
import com.zy.gamapp.ui.lantaren.VoicePartyViewModel
import com.zy.gamapp.utils.ViewPagerUtils
import me.jessyan.autosize.utils.AutoSizeUtils
import kotlin.math.min

class PartyGiftFragment : BaseFragment<FragmentPartyGiftBinding?, BasePresenter<*>?>() {
        /**
         * Gift currently chosen. It starts from the "gift" argument, is replaced by each grid tap,
         * and is read by sending, the count popup and findPosition.
         */
        private var selectedGift: GiftListBean? =
        null


    /**
     * Callbacks to the host. sendGift and changeCloseNum can receive a null gift when nothing has
     * been selected yet.
     */
    interface GiftPanelListener {
        fun sendGift(giftBean: GiftListBean?, giftCount: Int)
        fun selectGift(giftBean: GiftListBean, giftCount: Int)
        fun changeCloseNum(giftBean: GiftListBean?, giftCount: Int, closeRate: Double)
        fun dismiss()
    }

    private var listener: GiftPanelListener? = null

        /**
         * Page shown before the latest page change, so the indicator can animate from the old page
         * to the new one.
         */
        private var currentPage = 0

    /**
     * Adapter of the page that holds the initially selected gift, used after layout to click that
     * gift.
     */
    private var gridAdapter: GiftAdapter? = null

    /**
     * At most one pulse animation runs; it is cancelled before a new one starts and when the view
     * is destroyed.
     */
    private var giftAnimator: AnimatorSet? = null

    private var giftImage: ImageView? = null

    /**
     * Highlighted item container; its selected state is cleared before another item is marked.
     */
    private var selectedLayout: LinearLayout? = null

    /**
     * Last successful response, the source of closeRate and giftNumberMap.
     */
    private var giftResponse: GiftResourceResponse? = null

        private var pagerAdapter: GiftPagerAdapter? = null
        /**
         * Together with rows this gives 10 gifts per page; the grid's span count of 5 in
         * setViewPagerData must match columns.
         */
        private val columns = 5
    private val rows = 2

        /**
         * One RecyclerView per page, rebuilt on every full load and shared with the pager adapter
         * and ViewPagerUtils.
         */
        private val gridViews = ArrayList<View>()
        private var numberList: MutableList<GiftListNumberBean?>? = null

        /**
         * Starts at 1 and goes back to 1 in initView and when a different gift is tapped; the
         * count popup sets it otherwise.
         */
        private var giftCount = 1
        /**
         * Created on the first tap of the count field, reused afterwards, and dropped in
         * onDestroyView.
         */
        private var numberDialog: GiftNumberDialog? = null


        private var anchorUserId: String? = null

        /**
         * Scoped to the activity, so the same instance is shared with other fragments of that
         * activity.
         */
        private val viewModel: VoicePartyViewModel by viewModels(ownerProducer = { requireActivity() })

    fun setListener(listener: GiftPanelListener) {
        this.listener = listener
    }

    /**
     * Returns [page, index within page] by matching with indexOf. For list index 22: 22/10 = 2 and
     * 22%10 = 2, giving [2, 2]. A gift not in the list gives -1, so [0, -1], which callers clamp;
     * a null gift gives [0, 0].
     */
    fun findPosition(list: List<GiftListBean>, giftBean: GiftListBean?): IntArray {
        if (giftBean == null) {
            return intArrayOf(0, 0)
        }
        val i = list.indexOf(giftBean)
        val size = columns * rows
        return intArrayOf(i / size, i % size)
    }

    /**
     * Reports the current gift and count again, then the close rate once a response has loaded;
     * does nothing without a gift or a listener.
     */
    fun getBannerUrl() {
        val giftBean = selectedGift
        if (giftBean != null && listener != null) {
            listener!!.selectGift(giftBean, giftCount)

            val responseBean = giftResponse?.responseBean
            if (responseBean != null) {
                val closeRate = responseBean.closeRate
                listener!!.changeCloseNum(selectedGift, giftCount, closeRate)
            }
        }
    }

    /**
     * type false is a full load that shows the loading layer, rebuilds the pages and offers a
     * retry on failure; true only updates the balance on success.
     */
    fun getGiftData(type: Boolean) {
                if (this.isDetached) {
            return
        }
        if (!type) dataBinding?.rlError?.setVisibility(View.VISIBLE)
        val params = ArrayMap<String, Any?>()
        params["giftType"] = 14
        params["anchorId"] = anchorUserId
        params["userId"] = UserInfo.getInstance().userId
        params["showPositions"] = "1"

        NetUtils.postVoiceData<GiftResourceResponse>(
            this, 6, "gift",
            params, GiftResourceResponse::class.java, object : HttpCallback<GiftResourceResponse>() {
                override fun onSuccess(result: GiftResourceResponse) {
                    // The response can arrive after the fragment has been detached, so views are
                    // left alone then.
                    if (this@PartyGiftFragment.isDetached) {
                        return
                    }
                    giftResponse = result
                    dataBinding?.rlError?.setVisibility(View.GONE)
                    dataBinding?.tvRequest?.setVisibility(View.GONE)
                    val originList: MutableList<GiftListBean>? = result.responseBean?.giftList
                    // A null or empty list leaves the pages and balance as they were, although the
                    // loading layer is already hidden.
                    if (originList!=null){
                        if (originList.size>0){
                            if(!type){
                                setViewPagerData(originList);
                            }
                            dataBinding?.tvBalance?.setText(result.responseBean!!.diamond.toString())
                        }
                    }
                }

                override fun onFailure(code: Int, msg: String) {
                    if (!type) {
                        dataBinding?.progressBar?.setVisibility(View.GONE)
                        dataBinding?.tvRequest?.setVisibility(View.VISIBLE)
                        // Each failure installs a click handler that shows progress again and
                        // restarts a full load.
                        dataBinding?.tvRequest?.setOnClickListener(View.OnClickListener {
                            dataBinding?.progressBar?.setVisibility(View.VISIBLE)
                            dataBinding?.tvRequest?.setVisibility(View.GONE)
                            getGiftData(false)
                        })
                    }
                }
            })

    }

    /**
     * Ceiling division by the page size: 23 gifts give 23/10 = 2 with remainder 3, so 3 pages; 20
     * gives 2; null or empty gives 0.
     */
    fun getPagerCount(list: List<GiftListBean>?): Int {
        var i = 0
        if (list != null && !list.isEmpty()) {
            val pageSize = columns * rows
            i = list.size / pageSize
            if (list.size % pageSize != 0) i++
        }
        return i
    }

    fun initListener() {
        // Opens the recharge dialog and asks the host to dismiss the panel.
        dataBinding?.tvRecharge?.setOnClickListener(View.OnClickListener {
            val rechargeConfig = RechargeConfig.config()
            DialogHelper.getInstance()
                .showRechargeDialog(context, "VOICE", rechargeConfig)
            listener?.dismiss()
        })
        dataBinding?.tvSendGift?.let { tvSendGift ->
            ViewUtils.setOnSafeClick(tvSendGift) {
                // Sends whatever is selected at tap time, with the current count.
                listener?.sendGift(selectedGift, giftCount)
            }
        }
        // One builder anchored to the count field, created here and reused for every popup show.
        val builder: XPopup.Builder = XPopup.Builder(context)
        builder.watchView(dataBinding?.tvGiftNum)
        dataBinding?.tvGiftNum?.setOnClickListener(View.OnClickListener {
            // Each tap rebuilds the options: for each id in the selected gift's giftNumberIdList,
            // the entry from giftNumberMap is added, and ids missing from the map add null. With
            // no selection the list stays empty.
            val list: MutableList<GiftListNumberBean?> = ArrayList<GiftListNumberBean?>()
            numberList = list
            if (selectedGift != null) {
                list.clear()
                val idList: MutableList<String?>? = selectedGift?.giftNumberIdList
                val numberMap: MutableMap<String?, GiftListNumberBean?>? =
                    giftResponse?.responseBean?.giftNumberMap
                if (idList != null && numberMap != null) {
                    for (s in idList) {
                        numberList?.add(numberMap[s])
                    }
                }
            }

            // The callback sets the count from the chosen entry, updates the text, reports the
            // response's closeRate and closes the popup.
            if (numberDialog == null) {
                numberDialog = GiftNumberDialog(requireContext(), numberList) {
                    giftCount = it.number.toInt()
                    dataBinding!!.tvGiftNum.setText("" + giftCount)
                    listener?.changeCloseNum(selectedGift, giftCount, giftResponse!!.responseBean.closeRate)
                    numberDialog?.dismiss()
                }
            }

            // The arrow points down while the popup is open; dismissWith swaps it back when the
            // popup closes, checking context because that can happen after the fragment has lost
            // it.
            val dropArrowDown: Drawable? = ResourcesCompat.getDrawable(resources,
                R.drawable.ic_gift_arrow_down, null)
            dropArrowDown?.setBounds(
                0,
                0,
                dropArrowDown.minimumWidth,
                dropArrowDown.minimumHeight
            )
            dataBinding!!.tvGiftNum.setCompoundDrawables(null, null, dropArrowDown, null)
            numberDialog?.dismissWith(Runnable {
                if (context != null) {
                    val dropArrowUp: Drawable? = ResourcesCompat.getDrawable(
                        requireContext().resources,
                        R.drawable.ic_gift_arrow, null
                    )
                    dropArrowUp?.setBounds(
                        0,
                        0,
                        dropArrowUp.minimumWidth,
                        dropArrowUp.minimumHeight
                    )
                    dataBinding!!.tvGiftNum.setCompoundDrawables(null, null, dropArrowUp, null)
                }
            })
            // The tag flag follows whether giftFunction contains "7"; when the gift or its
            // giftFunction is null, the reused dialog keeps its previous flag.
            selectedGift?.let { selectedGift ->
                selectedGift.giftFunction?.let { value ->
                    val containsRgg = value.contains("7")
                    numberDialog?.setShowRggTag(containsRgg)
                }
            }
            if (selectedGift != null) {
                numberDialog?.setGiftNumber(selectedGift!!.comboTriggerCount)
            }
            // The reused dialog still holds the list from its first opening, so the fresh list is
            // passed on every show.
            numberDialog?.setNumberBeanList(numberList)
            // Shown with no focus, shadow or animation, offset -65dp horizontally and 20dp
            // vertically, over an opaque black navigation bar.
            builder.isRequestFocus(false).hasShadowBg(false)
                .offsetX(AutoSizeUtils.dp2px(context, -65f))
                .offsetY(AutoSizeUtils.dp2px(context, 20f))
                .popupAnimation(PopupAnimation.NoAnimation).navigationBarColor(-0x1000000)
                .asCustom(numberDialog).show()
        })
    }

    fun initView() {
        giftCount = 1
        dataBinding?.tvGiftNum?.setText("" + giftCount)
    }

    /**
     * The pager adapter stays empty until setViewPagerData provides pages; each page change
     * animates the indicator and limits scrolling to the active grid.
     */
    fun initViewPager() {
        val adapter = GiftPagerAdapter()
        pagerAdapter = adapter
        dataBinding?.giftViewPager?.setAdapter(adapter)
        dataBinding?.giftViewPager?.let { ViewPagerUtils.installTouchListener(it) }

        dataBinding?.giftViewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                dataBinding?.giftIndicator?.playBy(currentPage, position)
                currentPage = position
                dataBinding?.giftViewPager?.let { viewPager ->
                    ViewPagerUtils.setActivePageScrolling(viewPager, gridViews, position)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The pulse repeats forever, so it must be cancelled here; the listener is cleared too, so
        // a new view needs setListener again.
        if (giftAnimator != null) {
            giftAnimator!!.cancel()
        }
        giftAnimator = null
        numberDialog = null
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = arguments

        if (bundle != null) {
            // The gift argument is optional and, when present, is cast to GiftListBean.
            if (bundle.getSerializable("gift") != null) {
                selectedGift = bundle.getSerializable("gift") as GiftListBean
            }
            anchorUserId = bundle.getString("anchorUserId")
            val sendSize = bundle.getInt("sendSize")
            // A sendSize of 0 hides the bottom bar.
            if (sendSize == 0) {
                dataBinding!!.rlBottom.setVisibility(View.GONE)
            }
        }

        initView()
        initListener()
        initViewPager()
        getGiftData(false)
    }

    /**
     * Builds every page from the full list, selects the page of selectedGift and then clicks that
     * gift once layout is done.
     */
    private fun setViewPagerData( originList: List<GiftListBean>) {
        //构造网格列表，然后填充数据
        val context: Context = context ?:return
        val pageCount = getPagerCount(originList)
        

        val selectPosition = findPosition(originList, selectedGift)
        val pageSize = columns * rows
        gridViews.clear()
        // Each page takes a slice of the list: with 23 gifts, page 2 is subList(20, 23).
        for (i in 0..<pageCount) {
            val gridRecyclerView = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.layout_gift_grid, null, false) as RecyclerView

            //初始化每页网格中数据并显示
            val subList = originList.subList(pageSize * i, min(pageSize * (i + 1), originList.size))
            // Copied so that the adapter and the click lookup use the same per-page list.
            val pageGiftList = ArrayList<GiftListBean>(subList)
            gridRecyclerView.setLayoutManager(GridLayoutManager(context, 5))
            val adapter = GiftAdapter()
            gridRecyclerView.setAdapter(adapter)
            adapter.setList(pageGiftList)
            if (i == selectPosition[0]) {
                gridAdapter = adapter
            }
            // Item positions are within the page, so pageGiftList.get(position) gives the tapped
            // gift.
            adapter.setOnItemClickListener { _, _, position ->
                if (giftAnimator != null) {
                    giftAnimator!!.cancel()
                }
                giftImage = adapter.getViewByPosition(position, R.id.tvGift) as ImageView?
                val animatorSizeX = ObjectAnimator.ofFloat(
                    giftImage,
                    View.SCALE_X,
                    0.9f,
                    1.1f
                )

                val animatorSizeY = ObjectAnimator.ofFloat(
                    giftImage,
                    View.SCALE_Y,
                    0.9f,
                    1.1f
                )

                // Infinite repeat keeps the gift pulsing until the next tap or onDestroyView
                // cancels it.
                animatorSizeX.setRepeatCount(ValueAnimator.INFINITE)
                animatorSizeY.setRepeatCount(ValueAnimator.INFINITE)
                giftAnimator = AnimatorSet()
                giftAnimator!!.playTogether(animatorSizeX, animatorSizeY)
                giftAnimator!!.setDuration(2000)
                giftAnimator!!.setInterpolator(Interpolator())
                giftAnimator!!.start()

                // The previous highlight may be on another page; it is cleared before the new one
                // is set.
                selectedLayout?.setSelected(false)
                selectedLayout = adapter.getViewByPosition(position, R.id.llSelect) as LinearLayout?
                selectedLayout?.setSelected(true)
                // Choosing a different gift resets the count to 1. Tapping the same gift again, or
                // choosing when nothing was selected, keeps the count.
                if (selectedGift != null && selectedGift!!.id != pageGiftList.get(position).id) {
                    dataBinding?.tvGiftNum?.text = "1"
                    giftCount = 1
                }
                val bean = pageGiftList.get(position)
                selectedGift = bean
                listener?.selectGift(bean, giftCount)
            }
            gridViews.add(gridRecyclerView)
        }

        dataBinding?.giftIndicator?.init(getPagerCount(originList))
        pagerAdapter?.setViews(gridViews)
        pagerAdapter?.notifyDataSetChanged()

        // Negative page indexes are clamped to zero before the page is selected.
        val targetPage = ViewPagerUtils.clampToNonNegative(selectPosition[0])
        dataBinding?.giftViewPager?.let { viewPager ->
            viewPager.setCurrentItem(targetPage)
            ViewPagerUtils.setActivePageScrolling(viewPager, gridViews, targetPage)
        }
        if (gridAdapter != null) {
            // Posted so it runs after the pager lays out; it clicks the child at the in-page index
            // of selectedGift, or the first child when the index was -1, and does nothing if that
            // child does not exist.
            dataBinding?.giftViewPager?.post {
                val recyclerView = gridAdapter!!.recyclerView
                val pos = selectPosition[1]
                val targetIndex = if (pos < 0) 0 else pos
                val childView = recyclerView.getChildAt(targetIndex)
                childView?.performClick()
            }
        }
    }

    override fun bindPresenter() {}

    override fun getLayoutId(): Int {
        return R.layout.fragment_party_gift
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        /**
         * Packs the arguments that onViewCreated reads: gift, anchor id and sendSize.
         */
        fun newInstance(
            bean: GiftListBean?,
            anchorUserId: String,
            sendSize: Int
        ): PartyGiftFragment {
            val fragment =
                PartyGiftFragment()
            val bundle = Bundle()
            bundle.putSerializable("gift", bean)
            bundle.putString("anchorUserId", anchorUserId)
            bundle.putInt("sendSize", sendSize)
            fragment.setArguments(bundle)
            return fragment
        }
    }
}
