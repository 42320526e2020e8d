/*
 * Lets the user pick family or chat-square members, either one at a time or in a multi-select
 * mode, and returns the picks to the hosting activity as the "result" extra of an OK result. The
 * main list adapter starts on allMembers. It is filled either from the family member API when
 * familyId is positive, or from paged square-member loads through ChatSquareViewModel otherwise,
 * and each page is handed to a DataLoaderPresenter. Picks live in selectedMembers, which also
 * backs a horizontal avatar strip that is resized after every change, and each item's isSelected
 * flag has to be kept in step with that list. Members passed in the "list" argument are re-marked
 * as selected after every page arrives. Typed text filters the list locally or through a server
 * search.
 */
package com.zy.gamapp.redpackage

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.cy.yuetian.R
import com.tencent.liteav.login.UserInfo
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zy.gamapp.base.BaseMvvmFragment
import com.zy.gamapp.base.ResponseObserver
import com.zy.gamapp.databinding.LayoutFamilyMemberAllBinding
import com.zy.gamapp.databinding.RlFragMultipleContactsSelectBinding
import com.zy.gamapp.family.DataLoaderPresenter
import com.zy.gamapp.family.Family
import com.zy.gamapp.family.FamilyMemberListItem
import com.zy.gamapp.family.FamilyMembers
import com.zy.gamapp.family.FamilyViewModel
import com.zy.gamapp.family.FamilyWrap
import com.zy.gamapp.family.MemberDataLoader
import com.zy.gamapp.family.UserBase
import com.zy.gamapp.model.responseBean.ChatSquareMembersResponse
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamapp.ui.chat.chat.ChatSquareViewModel
import com.zy.gamapp.utils.LogUtils2
import com.zy.gamapp.utils.MediaUtils
import com.zy.gamlib.base.ktx.getFragmentViewModel
import com.zy.gamlib.base.ktx.setThrottleClickListener
import androidx.core.content.ContextCompat
import cache.FamilyCache
import kotlin.math.min

/**
 * Needs a MultipleSelectMemberActivity as its host, because onAttach casts to it and setupView,
 * hasAtAllPermission and the result handlers all read from or finish that activity.
 */
class MultipleSelectMemberFragment : BaseMvvmFragment<RlFragMultipleContactsSelectBinding, FamilyViewModel>() {
    private lateinit var multipleMemberActivity: MultipleSelectMemberActivity

    private lateinit var dataLoaderPresenter: DataLoaderPresenter<FamilyMemberListItem>
    private lateinit var divider: DividerItemDecoration
    private var subMembersAdapter: FamilyMemberAvatarAdapter? = null
    private var viewCreated = false
    private var familyId: Int = 0 // 从Activity中得到ID
    private lateinit var inputEditText: AppCompatEditText
    private lateinit var smoothScroller: LinearSmoothScroller
    private lateinit var coverAvatars: View

    // @所有人 头部布局
    private var layoutFamilyMemberAllBinding: LayoutFamilyMemberAllBinding? = null
    private var familyMembers: FamilyMembers? = null
    /**
     * Read from the "scene" argument. Per the comment below, 133 is the gift scene: it opens in
     * multi-select, caps picks at 30 and drops banned or non-zero accountStatus members from every
     * load.
     */
    private var scene: Int = 0
    private var subAdapterReady = false
    private lateinit var rlInnerRecyclerView: RecyclerView
    private var rootView: View? = null
    private var rlItemRecyclerParent: LinearLayoutCompat? = null
    /**
     * Set by the scroll listener before it asks for a square page and cleared in
     * onSquareMembersLoaded, so a fast scroll does not request the same page twice.
     */
    private var loading = false
    private var selectedCount: Int = 0

    override val viewModel by viewModels<FamilyViewModel>()

    private lateinit var adapter: FamilyMemberAdapter
    /**
     * Preselected members from the "list" argument. Only their userId is used, matched in
     * syncSelectedStates against the items the adapter currently holds.
     */
    private var initialMembers: ArrayList<FamilyMemberListItem> = ArrayList()
    private var currentPage = 1
    /**
     * The full loaded list. It is passed both to the adapter and to MemberDataLoader. Filtering
     * points the adapter at another list, and blank text or cancel point it back here.
     */
    private var allMembers: ArrayList<FamilyMemberListItem> = ArrayList()
    /**
     * Picks in the order they were made. This list backs the avatar strip adapter and is put into
     * every result Intent.
     */
    private var selectedMembers: ArrayList<FamilyMemberListItem> = ArrayList()
    /**
     * Records userIds already restored from initialMembers, so that a preselected member is added
     * to selectedMembers at most once, even when later pages or refreshes bring it back.
     */
    private val syncedUserIds = HashSet<String>()

    private val chatSquareViewModel: ChatSquareViewModel by lazy {
        getFragmentViewModel<ChatSquareViewModel>()
    }

    /**
     * Arguments are read before the views are built, because scene decides title mode, filtering
     * and limits in setupView. When arguments exist, a "list" entry is required for the cast to
     * succeed.
     */
    override fun initView() {
        arguments?.apply {
            scene = getInt("scene")
            initialMembers = getSerializable("list") as ArrayList<FamilyMemberListItem>
        }
        initStateLayout()
    }

    /**
     * Builds all views first, then wires the state layout's retry to the same loader that familyId
     * selects elsewhere, and shows the loading state.
     */
    private fun initStateLayout() {
        setupView()
        binding.stateLayout.onRefresh {
            if (familyId > 0) {
                loadFamilyMembersFromNetwork()
            } else {
                loadNextSquarePage()
            }
        }
        binding.stateLayout.showLoading()
    }

    /**
     * Inflates the selected-avatar strip and the search box into rlSubFrameLayout. The
     * isInitialized check makes repeat calls do nothing. subMembersAdapter has to exist before
     * this runs, and setupView creates it first.
     */
    private fun initInnerLayout() {
        if (::rlInnerRecyclerView.isInitialized) return
        val view = LayoutInflater.from(requireActivity())
                .inflate(R.layout.rl_item_contact_layout_recyclerview_inner, binding.rlSubFrameLayout, true)
        val recyclerView = view.findViewById<RecyclerView>(R.id.itemRecyclerview)!!
        inputEditText = view.findViewById<AppCompatEditText>(R.id.inputEditText)!!
        rlItemRecyclerParent = view.findViewById(R.id.rlItemRecyclerParent)
        coverAvatars = view.findViewById<View>(R.id.coverAvatars)!!
        rlInnerRecyclerView = recyclerView
        // A horizontal layout keeps the avatars in one row, which the width rule in
        // scheduleInnerRecyclerResize depends on.
        rlInnerRecyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        rlInnerRecyclerView.adapter = subMembersAdapter
        rlInnerRecyclerView.itemAnimator = DefaultItemAnimator()
    }

    private fun setupView() {
        // familyId has to be read before anything below, since the header, scroll paging, loader
        // flag and observers all branch on it.
        familyId = multipleMemberActivity.familyId
        requireView().findViewById<RecyclerView>(R.id.rlRecyclerView)!!.apply {
            layoutManager = LinearLayoutManager(activity)
        }

        divider = DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
        divider.setDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.rl_drawable_horizontal_line)!!)
        requireView().findViewById<RecyclerView>(R.id.rlRecyclerView)!!.apply {
            addItemDecoration(divider)
            setHasFixedSize(false)
            DefaultItemAnimator()
            itemAnimator = null
        }

        adapter = FamilyMemberAdapter()
        // The @all header is added before any data is set. In scene 133 it is removed again by
        // setupMultipleSelectTitle.
        addAtAllHeader()
        adapter.setNewInstance(allMembers)
        // Mode 1 is single pick: a tap returns at once. Mode 2 toggles items in and out of
        // selectedMembers.
        adapter.setSelectMode(1)
        subMembersAdapter = FamilyMemberAvatarAdapter().apply {
            setNewInstance(selectedMembers)
        }
        subAdapterReady = true
        requireView().findViewById<RecyclerView>(R.id.rlRecyclerView)!!.adapter = adapter

        // Scroll paging is only attached for negative familyId. Family loads and a zero familyId
        // rely on the state layout's refresh alone.
        if (familyId < 0) {
            requireView().findViewById<RecyclerView>(R.id.rlRecyclerView)!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                    val totalItemCount = layoutManager.itemCount // 当前item总个数
                    val lastVisibleItem = layoutManager.findLastVisibleItemPosition() // 最后一个可显示item position
                    if (getChatViewModel().hasMore() && !loading) {
                        // The next page is requested when the last visible row is within five of
                        // the end. For example, 40 items with row 35 visible gives 40 <= 40, so a
                        // load starts.
                        val layoutHeightCount = lastVisibleItem + 5
                        if (totalItemCount <= layoutHeightCount) {
                            loading = true
                            loadNextSquarePage()
                        }
                    }
                }
            })
        }
        // 点击一级列表条目
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val asList = adapter.data
            val item = adapter.getItem(position) as FamilyMemberListItem
            // Single pick adds the tapped row to any existing picks and finishes with the whole
            // list as the result.
            if (this@MultipleSelectMemberFragment.adapter.selectMode == 1) {
                val intent = Intent();
                selectedMembers.add(asList[position] as FamilyMemberListItem)
                intent.putExtra("result", selectedMembers)
                requireActivity().setResult(Activity.RESULT_OK, intent)
                requireActivity().finish()
            } else {
                // 送礼场景(133)最多选择30人
                if (selectedMembers.size >= 30 && scene == 133 && !item.isSelected) {
                    ToastUtil.toastLongMessage("送礼人数不能超过30人")
                    return@setOnItemChildClickListener
                }

                // 判断是否已被选中
                val isContains = item.isSelected
                if (!isContains) {
                    item.isSelected = true

                    selectedMembers.add(item)
                    subMembersAdapter!!.notifyItemInserted(selectedMembers.size - 1)
                    /**
                     * 1.根据recyclerview position找到该条目基本位置
                     * 2.接着让其滚动到最后一个
                     * 3.刷新上面的线性布局控件
                     */
                    if (rlInnerRecyclerView.layoutManager != null) {
                        val manager = rlInnerRecyclerView.layoutManager as LinearLayoutManager
                        // Brings the newest avatar, which is always appended at the end, into view
                        // in the strip.
                        manager.scrollToPositionWithOffset(selectedMembers.size - 1, 0)
                        Log.e(TAG, "scrollToPositionWithOffset:" + (selectedMembers.size - 1))
                    }
                } else {
                    // 找到data，然后remove掉
                    val dataClly = selectedMembers
                    // Walks backwards so that removeAt does not shift entries still to be checked.
                    // Every equal entry is removed and its row removal announced before its flag
                    // is cleared.
                    for (i in dataClly.size - 1 downTo 0) {
                        val any = dataClly[i]
                        if (any == item) {
                            selectedMembers.removeAt(i).apply {
                                subMembersAdapter!!.notifyItemRemoved(i)
                                isSelected = false
                            }
                        }
                    }
                }
                updateSelectedCount(selectedMembers.size)
                requireView().findViewById<FrameLayout>(R.id.rlSubFrameLayout)!!.visibility = View.VISIBLE
                // Looks up the item in the adapter's current data, which may be a filtered list,
                // so that only its row redraws with the new check state.
                val indexOf = asList.indexOf(item)
                adapter.notifyItemChanged(indexOf)
                // The strip width is recomputed after every add or remove; see
                // scheduleInnerRecyclerResize.
                scheduleInnerRecyclerResize()
            }
        }
        // 点击下面已选中的成员，取消选择
        subMembersAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as FamilyMemberListItem
            val wasSelected = item.isSelected

            val dataClly = selectedMembers
            for (i in dataClly.size - 1 downTo 0) {
                val any = dataClly[i]
                if (any == item) {
                    selectedMembers.removeAt(i).apply {
                        subMembersAdapter!!.notifyItemRemoved(i)
                        isSelected = false
                    }
                }
            }
            updateSelectedCount(selectedMembers.size)
            requireView().findViewById<FrameLayout>(R.id.rlSubFrameLayout)!!.visibility = View.VISIBLE
            val asList: List<*> = this@MultipleSelectMemberFragment.adapter.data
            this@MultipleSelectMemberFragment.adapter.notifyItemChanged(asList.indexOf(item))
            scheduleInnerRecyclerResize()
        }
        smoothScroller = MemberSmoothScroller(activity)
        initInnerLayout()

        // 多选列表点击事件
        binding.toolBarRightMultipleTitle.setThrottleClickListener {
            binding.toolBarLeftCancelMultipleTitle.visibility = View.VISIBLE
            binding.backBtn.visibility = View.GONE
            binding.toolBarRightMultipleTitle.visibility = View.GONE
            binding.toolBarRightTitle.visibility = View.VISIBLE
            // Switches to toggle mode, removes the @all header and redraws every row for the new
            // mode.
            adapter.setSelectMode(2)
            removeAtAllHeader()
            adapter.notifyDataSetChanged()
        }
        // 多选列表 取消按钮
        binding.toolBarLeftCancelMultipleTitle.setThrottleClickListener {
            // In scene 133, cancel stays in multi-select and only clears every pick, every flag in
            // the shown list and the search text. Elsewhere it also goes back to single pick,
            // restores the full list and re-adds the @all header.
            if (scene == 133) {
                selectedMembers.forEach { it.isSelected = false }
                selectedMembers.clear()
                val itemSize: Int = adapter.data.size
                for (i in 0 until itemSize) {
                    (adapter.getItem(i) as FamilyMemberListItem).isSelected = false
                }
                adapter.notifyDataSetChanged()
                subMembersAdapter?.notifyDataSetChanged()
                updateBackButton(selectedMembers.size)
                updateSelectedCount(selectedMembers.size)
                inputEditText.clearFocus()
                // Clearing the text fires afterTextChanged, and blank text makes filterMembers put
                // allMembers back into the adapter.
                inputEditText.setText("")
                scheduleInnerRecyclerResize()
            } else {
                binding.toolBarLeftCancelMultipleTitle.visibility = View.GONE
                binding.backBtn.visibility = View.VISIBLE
                binding.toolBarRightMultipleTitle.visibility = View.VISIBLE
                binding.toolBarRightTitle.visibility = View.GONE
                adapter.setSelectMode(1)
                selectedMembers.forEach {
                    it.isSelected = false
                }
                selectedMembers.clear()
                rlInnerRecyclerView.visibility = View.GONE
                subMembersAdapter!!.notifyDataSetChanged()
                inputEditText.clearFocus()
                // 如果当前列表不是全部成员，则重新设置为全部成员
                if (adapter.data != allMembers) {
                    adapter.setNewInstance(allMembers)
                }
                inputEditText.setText("")
                adapter.notifyDataSetChanged()
                scheduleInnerRecyclerResize()
                addAtAllHeader()
            }
        }
        // In scene 133, back returns the current picks as an OK result. In other scenes it just
        // leaves.
        binding.backBtn.setThrottleClickListener {
            if (scene == 133) {
                val intent = Intent()
                intent.putExtra("result", selectedMembers)
                requireActivity().setResult(Activity.RESULT_OK, intent)
                multipleMemberActivity.finish()
            } else {
                requireActivity().onBackPressed()
            }
        }
        // Done returns all picks. updateSelectedCount disables this button when there are none.
        binding.toolBarRightTitle.setThrottleClickListener {
            val intent = Intent();
            intent.putExtra("result", selectedMembers)
            requireActivity().setResult(Activity.RESULT_OK, intent)
            multipleMemberActivity.finish()
        }
        // 点击已选成员区域时聚焦输入框并弹出键盘
        rlItemRecyclerParent!!.setThrottleClickListener {
            inputEditText.requestFocus()
            // Places the cursor after the existing text, so typing continues the current search.
            inputEditText.setSelection(inputEditText.text!!.length)
            KeyboardUtils.showSoftInput(inputEditText)
        }

        // 聚焦键盘输入过滤
        inputEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                val textContent = editable.toString()
                // 按输入内容过滤成员
                filterMembers(textContent)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // The gift scene starts directly in multi-select with its own title.
        if (scene == 133) {
            setupMultipleSelectTitle()
        }
        val swipeRefreshLayout = SwipeRefreshLayout(requireActivity())
        // The loader is given the same allMembers list and a flag for family mode. Each load later
        // calls loadDataSuccess with currentPage.
        dataLoaderPresenter = MemberDataLoader(
                adapter, binding.rlRecyclerView, swipeRefreshLayout, binding.stateLayout,
                allMembers, familyId > 0,
        )
        // Page results go through onSquareMembersLoaded. Search results replace the shown data
        // through applyFamilySquareMembers. Both observers are tied to the fragment's lifecycle.
        getChatViewModel().getSquareMembers().observe(this) { response ->
            onSquareMembersLoaded(response)
        }
        getChatViewModel().getSearchedMembers().observe(this) { response ->
            applyFamilySquareMembers(response)
        }
    }

    private fun addAtAllHeader() {
        if (familyId < 0) return
        val isClanMine = FamilyCache.hasFamily()
        val clanData = if (isClanMine) FamilyCache.familyWrap else null
        if (clanData == null || !hasAtAllPermission(clanData)) return
        if (layoutFamilyMemberAllBinding == null) {
            layoutFamilyMemberAllBinding = LayoutFamilyMemberAllBinding.inflate(layoutInflater,
                    requireView().findViewById<RecyclerView>(R.id.rlRecyclerView)!!,
                    false,
            )
            layoutFamilyMemberAllBinding!!.allMemberLayout.setThrottleClickListener {
                familyMembers?.run {
                    // Blocks @all when no daily uses remain. Before the first family page arrives,
                    // familyMembers is null and the check is skipped.
                    if (atAllTotal - atAllCount <= 0) {
                        ToastUtils.showShort("@所有人次数已消耗完")
                        return@setThrottleClickListener
                    }
                }
                val intent = Intent()
                selectedMembers.clear()
                // Builds an empty item from "{}" and tags it with type "all". The result then
                // holds only this marker, because earlier picks were cleared just above.
                GsonUtils.fromJson("{}", FamilyMemberListItem::class.java).apply {
                    type = "all"
                    selectedMembers.add(this)
                }
                intent.putExtra("result", selectedMembers)
                requireActivity().setResult(Activity.RESULT_OK, intent)
                requireActivity().finish()
            }
        }
        val contentView = layoutFamilyMemberAllBinding!!.root
        adapter.addHeaderView(contentView)
    }

    /**
     * Elder and deputy positions always qualify. Anyone else needs the activity's userLevel to be
     * 6 or higher.
     */
    fun hasAtAllPermission(clanData: FamilyWrap): Boolean {
        val familyPv = clanData.mine
        return if (Family.isClanElder(familyPv.positionLevel) || Family.isDeputy(familyPv.positionLevel)) true else multipleMemberActivity.userLevel >= 6
    }

    /** 关键字为空时显示全部成员；家族成员在本地按昵称过滤，否则请求接口搜索  */
    private fun filterMembers(condition: String?) {
        if (condition.isNullOrBlank()) {
            adapter.setNewInstance(allMembers)
        } else {
            if (familyId > 0) {
                val filteredList = allMembers.filter {
                    // The nickname match is a case-sensitive substring match. Members with no user
                    // base or no nickname never match.
                    it.userBase?.nickName?.contains(condition, ignoreCase = false) ?: false
                }
                adapter.setNewInstance(ArrayList(filteredList))
            } else {
                // Square search is asynchronous. applyFamilySquareMembers later replaces the
                // adapter data, and allMembers stays untouched.
                getChatViewModel().searchSquareMembers(familyId, condition)
            }
        }
    }

    private fun setupMultipleSelectTitle() {
        binding.titleTv.text = "选择送礼的人"
        binding.toolBarLeftCancelMultipleTitle.visibility = View.VISIBLE
        binding.backBtn.visibility = View.GONE
        binding.toolBarRightMultipleTitle.visibility = View.GONE
        binding.toolBarRightTitle.visibility = View.VISIBLE

        adapter.setSelectMode(2)
        removeAtAllHeader()
        adapter.notifyDataSetChanged()
        updateBackButton(selectedMembers.size)
    }

    /**
     * Fills the header with the remaining uses and the member count. For example, atAllTotal 3 and
     * atAllCount 1 shows 2/3. The data is stored even when no header exists.
     */
    private fun bindAtAllInfo(data: FamilyMembers) {
        familyMembers = data
        layoutFamilyMemberAllBinding?.apply {
            val consumeSurplus = data.atAllTotal - data.atAllCount
            content.text = "今日剩余次数" + consumeSurplus + "/" + data.atAllTotal
            title.text = "家族成员(" + data.members.size + ")"
        }
    }

    /**
     * Counts selected flags across allMembers rather than selectedMembers, and uses that count for
     * the Done label. It runs on every onResume.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun refreshSelection() {
        val dataClly = allMembers
        var count = 0
        for (i in dataClly.size - 1 downTo 0) {
            val any = dataClly[i]
            if (any.isSelected) {
                count++
            }
        }
        adapter.notifyDataSetChanged()
        updateSelectedCount(selectedCount = count)
        if (selectedMembers.isEmpty()) {
            subMembersAdapter?.notifyDataSetChanged()
            requireView().findViewById<FrameLayout>(R.id.rlSubFrameLayout)!!.visibility = View.VISIBLE
        } else {
            subMembersAdapter?.notifyDataSetChanged()
        }
        adapter.notifyDataSetChanged()
    }

    private fun loadFamilyMembersFromNetwork() {
        // currentPage gets the presenter's value before the increment, so it names the page
        // handled by this request while the presenter moves on to the next one.
        currentPage = dataLoaderPresenter.currentPage++
        viewModel.loadAllFamilyMembers(familyId, object : ResponseObserver<FamilyMembers>(this) {
            override fun onFailure(code: Int, msg: String) {
                super.onFailure(code, msg)
                // Errors only switch to the error state on the first page. Later pages fail
                // without changing the shown list.
                if (currentPage == 1) {
                    binding.stateLayout.showError(msg)
                }
            }

            override fun onSuccessful(data: GamResponse<FamilyMembers>) {
                if (data.resultCode == 0) {
                    val result = data.data
                    if (currentPage == 1) {
                        // The @all header is filled only from the first page.
                        result?.let { bindAtAllInfo(it) }
                    }
                    // Drops the current user, and in scene 133 also banned members and those with
                    // a non-zero accountStatus. A null body becomes an empty page.
                    val member = if (result != null) ArrayList((result.members ?: emptyList()).filter {
                        if (scene == 133) {
                            it.userId != UserInfo.getInstance().userId
                                    && !it.userBase.banned
                                    && it.userBase.accountStatus == 0
                        } else {
                            it.userId != UserInfo.getInstance().userId
                        }
                    }) else ArrayList()
                    dataLoaderPresenter.loadDataSuccess(currentPage, ArrayList(member))
                    // Preselections are restored after every page, so members that arrive on later
                    // pages get checked too.
                    syncSelectedStates()
                    // When the first page is empty, the multi-select toggle is hidden because
                    // there is nothing to pick.
                    if (currentPage == 1 && member.isEmpty()) {
                        binding.toolBarRightMultipleTitle.visibility = View.GONE
                    }
                } else {
                    if (currentPage == 1) {
                        binding.stateLayout.showError(data.resultInfo)
                    }
                }
            }
        })
    }

    private fun loadNextSquarePage() {
        // Uses the same page bookkeeping as the family loader. The response arrives through the
        // getSquareMembers observer.
        currentPage = dataLoaderPresenter.currentPage++
        getChatViewModel().loadSquareMembers(familyId)
    }

    private fun onSquareMembersLoaded(response: com.zy.gamapp.model.responseBean.ChatSquareMembersResponse) {
        // loading is cleared first, so scroll paging can resume even when this response turns out
        // to be empty.
        loading = false
        LogUtils2.d("$TAG:", "page:$currentPage")
        val members = response.familySquareMembers
        // An empty first page shows the no-data error. An empty later page is ignored.
        if (members.isNullOrEmpty()) {
            if (currentPage == 1) {
                binding.stateLayout.showError("暂无数据")
            }
            return
        }
        val member = ArrayList(members
                .map {
                    createMemberItem(it.userId, it.familyId, it.family?.familyName, it.createDate, it.userBase,
                            it.hideMyself)
                }
                .filter {
                    if (scene == 133) {
                        !it.userBase.banned && it.userBase.accountStatus == 0
                    } else {
                        true
                    }
                })
        dataLoaderPresenter.loadDataSuccess(currentPage, ArrayList(member))
        syncSelectedStates()
        if (currentPage == 1 && member.isEmpty()) {
            binding.toolBarRightMultipleTitle.visibility = View.GONE
        }
    }

    /**
     * Search results replace the adapter's data with a new list. Only members whose hideMyself is
     * exactly false are kept, so null is dropped as well. Page loads do not apply this filter.
     */
    private fun applyFamilySquareMembers(response: com.zy.gamapp.model.responseBean.ChatSquareMembersResponse) {
        val members = response.familySquareMembers
        if (members.isNullOrEmpty()) {
            adapter.setNewInstance(arrayListOf())
            return
        }
        val list = members
                .filter { it.hideMyself == false }
                .map {
                    createMemberItem(it.userId, it.familyId, it.family?.familyName, it.createDate, it.userBase,
                            it.hideMyself)
                }
        val filtered = if (scene == 133) {
            list.filter { !it.userBase.banned && it.userBase.accountStatus == 0 }
        } else {
            list
        }
        adapter.setNewInstance(ArrayList(filtered))
    }

    /**
     * Turns a square member into a list item, filling absent values with 0, empty strings or
     * false. userId becomes its string form, which is what syncSelectedStates compares against
     * preselected ids.
     */
    private fun createMemberItem(
            userId: Int?,
            familyId: Int?,
            familyName: String?,
            createDate: Long?,
            userBase: UserBase?,
            hideMyself: Boolean?,
    ): FamilyMemberListItem {
        return FamilyMemberListItem(
                "", 2, 0, createDate ?: 0L, 0, familyId ?: 0, familyName ?: "", 0, false, false, 0, "", 0, 0, 0,
                0, 0L, userBase ?: createEmptyUserBase(), userId?.toString() ?: "", false, hideMyself ?: false,
        )
    }

    /**
     * Placeholder for square members with no user base, so that the banned and accountStatus
     * filters can read it without a null check.
     */
    private fun createEmptyUserBase(): UserBase {
        return UserBase(0, false, 0, 0, 0, 0, "", "", 0, null)
    }

    private fun getChatViewModel(): ChatSquareViewModel {
        return chatSquareViewModel
    }

    /**
     * Checks each shown item whose non-empty userId matches a preselected member. syncedUserIds
     * allows this only once per id. The scan covers adapter.data, so it only sees what the adapter
     * shows at that moment.
     */
    private fun syncSelectedStates() {
        initialMembers.forEach { selected ->
            val selectedUserId = selected.userId ?: return@forEach
            for (i in 0 until adapter.data.size) {
                val item = adapter.data[i] as FamilyMemberListItem
                if (item.userId.isNullOrEmpty()) continue
                if (item.userId == selectedUserId && syncedUserIds.add(selectedUserId)) {
                    item.isSelected = true
                    selectedMembers.add(item)
                    updateSelectedCount(selectedMembers.size)
                }
            }
        }
        adapter.notifyDataSetChanged()
        if (selectedMembers.isNotEmpty()) {
            scheduleInnerRecyclerResize()
            subMembersAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Shared delayed action that applies the final strip width once a shrink has waited.
     */
    private val resetInnerRecyclerViewRunnable: () -> Unit = { layoutInnerRecycler() }

    /**
     * 宽度变大时立即生效，变小时延迟 350ms 再更新布局
     */
    private fun scheduleInnerRecyclerResize() {
        // The target width grows by 50dp per pick up to 230dp. For example, 3 picks give 150dp and
        // 5 or more give 230dp. Growing applies at once, shrinking is posted 350ms later, and an
        // unchanged width returns early.
        val maxWidth = MediaUtils.dpToPx(230f)
        val singleWidth = MediaUtils.dpToPx(50f)
        rlInnerRecyclerView.setVisibility(if (selectedMembers.size > 0) View.VISIBLE else View.GONE);
        val targetWidth = min(maxWidth, selectedMembers.size * singleWidth)
        val layoutParams = rlInnerRecyclerView.layoutParams
        val currentWidth = layoutParams.width
        if (currentWidth == targetWidth) {
            return
        }
        if (targetWidth > currentWidth) {
            layoutParams.width = targetWidth
            rlInnerRecyclerView.layoutParams = layoutParams
            rlInnerRecyclerView.requestLayout()
        } else {
            rlInnerRecyclerView.removeCallbacks { resetInnerRecyclerViewRunnable.invoke() }
            rlInnerRecyclerView.postDelayed({ resetInnerRecyclerViewRunnable.invoke() }, 350)
        }
    }

    /**
     * Applies the same width rule as scheduleInnerRecyclerResize, with no delay and no early
     * return when the width is unchanged.
     */
    private fun layoutInnerRecycler() {
        val maxWidth = MediaUtils.dpToPx(230f)
        val singleWidth = MediaUtils.dpToPx(50f)
        rlInnerRecyclerView.setVisibility(if (selectedMembers.size > 0) View.VISIBLE else View.GONE);
        val targetWidth = min(maxWidth, selectedMembers.size * singleWidth);
        val layoutParams = rlInnerRecyclerView.layoutParams
        layoutParams.width = targetWidth;
        rlInnerRecyclerView.layoutParams = layoutParams
        rlInnerRecyclerView.requestLayout()
    }

    /**
     * Does nothing if the header binding was never inflated.
     */
    private fun removeAtAllHeader() {
        layoutFamilyMemberAllBinding?.let {
            adapter.removeHeaderView(it.root)
        }
    }

    /**
     * Recounts picks and redraws both lists each time the screen comes back.
     */
    override fun onResume() {
        super.onResume()
        refreshSelection()
    }

    override fun initData() {}

    override fun initObserve() {
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // This cast fails for any other host activity.
        multipleMemberActivity = activity as MultipleSelectMemberActivity
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootView = binding.root
        viewCreated = true
    }

    /**
     * At zero picks, Done is dimmed and disabled. Otherwise it shows the count, so 3 picks read
     * 完成(3). Either way the back and cancel buttons are synced afterwards.
     */
    private fun updateSelectedCount(selectedCount: Int) {
        this.selectedCount = selectedCount
        if (selectedCount <= 0) {
            binding.toolBarRightTitle.text = "完成"
            binding.toolBarRightTitle.alpha = .2f;
            binding.toolBarRightTitle.isEnabled = false;
        } else {
            binding.toolBarRightTitle.text = String.format("完成(%1\$s)", selectedCount)
            binding.toolBarRightTitle.alpha = 1f;
            binding.toolBarRightTitle.isEnabled = true;
        }
        updateBackButton(selectedCount)
    }

    private fun updateBackButton(selectedCount: Int) {
        // Cancel replaces back only while something is picked in mode 2.
        if (selectedCount > 0 && adapter.selectMode == 2) {
            binding.backBtn.visibility = View.GONE
            binding.toolBarLeftCancelMultipleTitle.visibility = View.VISIBLE
        } else {
            binding.backBtn.visibility = View.VISIBLE
            binding.toolBarLeftCancelMultipleTitle.visibility = View.GONE
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.e(TAG, "$TAG : onDestroy")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.e(TAG, "$TAG : onDestroyView")
    }

    /**
     * Sets the current picks as the OK result without finishing the activity.
     */
    fun setResultWithSelected() {
        val intent = Intent()
        intent.putExtra("result", selectedMembers)
        requireActivity().setResult(Activity.RESULT_OK, intent)
    }

    companion object {
        val TAG: String = MultipleSelectMemberFragment::class.java.simpleName
    }
}
