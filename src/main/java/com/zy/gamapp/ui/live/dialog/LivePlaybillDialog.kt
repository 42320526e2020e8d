/*
 * Bottom sheet that shows a live room's program list and, in edit mode, lets the user add, rename,
 * delete, reorder and hide programs, sending each change to the server through NetUtils. On view
 * creation it wires the clicks, builds two lists (the main list in playAdapter and an insert list
 * in insertAdapter), then loads the bills for anchorUserId and liveId. A ShowState value (SHOW,
 * ADD or REMOVE) picks which controls updateTitle shows, so each button sets the state and then
 * calls updateTitle. Selection lives on each PlayBill's isSelect flag, and renamed bills wait in
 * addedBills until confirm. A drag in REMOVE sets a flag that makes confirm submit the new order.
 */
package com.zy.gamapp.ui.live.dialog

import com.chad.library.adapter.base.listener.OnItemDragListener
import adapters.InsertProgramAdapter
import adapters.PlayBillSelectAdapter
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cy.yuetian.R
import com.zy.gamlib.base.mvvm.v.BaseBottomSheetDialogFragment
import com.lxj.xpopup.XPopup
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zy.gamapp.App
import com.zy.gamapp.databinding.DialogLivePlayBillBinding
import com.zy.gamapp.dialogs.BaseXpopup
import com.zy.gamapp.dialogs.TextInputDialog
import com.zy.gamapp.network.HttpCallback
import com.zy.gamapp.network.NetUtils
import com.zy.gamapp.network.model.responseBean.BaseResponse
import com.zy.gamapp.ui.live.bean.LivePlayBillBean
import com.zy.gamapp.ui.live.bean.PlayBill
import me.jessyan.autosize.utils.AutoSizeUtils
import org.json.JSONArray
import org.json.JSONObject
import com.zy.gamlib.base.ktx.setThrottleClickListener

/**
 * 直播间中的节目单弹窗
 */
class LivePlaybillDialog : BaseBottomSheetDialogFragment() {


    /**
     * 是否有拖拽排序操作, 有则确认时需要提交更改后的排序
     */
    private var canDelete = false


    /**
     * Read once by onViewCreated and sent to the server as anchorUserId, so it must be set before
     * the sheet is shown.
     */
    var anchorUserId: String? = null

    /**
     * Sent alongside anchorUserId in the single load request made from onViewCreated.
     */
    var liveId: String? = null

    /**
     * 是否为可编辑模式
     */
    var editMode = false

    private val TAG = "LivePlaybillDialog"

    private lateinit var binding: DialogLivePlayBillBinding

    /**
     * Holds the bills being added or renamed in the ADD state; tapping a row opens the name
     * editor, and its footer appends a blank bill.
     */
    private var insertAdapter: InsertProgramAdapter? = null

    /**
     * Main list of bills shown in SHOW and REMOVE; selection, deletion, sort submission and exp
     * clearing all work on its data.
     */
    private var playAdapter: PlayBillSelectAdapter? = null

    /**
     * 编辑模式下按钮的显示状态
     */
    enum class ShowState {
        /**
         * SHOW is the resting state; ADD shows the insert list; REMOVE shows row checkboxes,
         * select-all and remove, and enables dragging.
         */
        SHOW, ADD, REMOVE
    }

    /**
     * Changing this alone changes nothing on screen; updateTitle reads it to switch the visible
     * controls, so every change is followed by an updateTitle call.
     */
    var showState = ShowState.SHOW

    /**
     * Kept so that a second tap on a row opens no second editor while one is showing; a new
     * instance is built on each open.
     */
    private var nameInputDialog: TextInputDialog? = null

    /**
     * 是否对观众隐藏节目单
     */
    private var hideProgram = true

    /**
     * Bills renamed in the insert list, queued by identity until confirm; saveBills sends them and
     * clears the queue on success, and cancel clears it at once.
     */
    private val addedBills = ArrayList<PlayBill>()

    /**
     * True only after the select-all control is tapped; unchecking any single row or calling
     * deselectBills resets it, but checking every row by hand does not set it.
     */
    private var allSelected = false

    /**
     * Must be set through setSelectListener before a gift icon is tapped, otherwise reading this
     * lateinit property throws.
     */
    private lateinit var listener: (PlayBill) -> Unit

    fun setSelectListener(listener: (PlayBill) -> Unit) {
        this.listener = listener
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Every other method reaches its views through binding, so none of them may run before
        // this inflation.
        binding = DialogLivePlayBillBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: the adapters are created in setupLists before loadBills, whose reply
        // fills playAdapter and calls updateTitle.
        initClickEvents()
        setupLists()
        loadBills(anchorUserId, liveId)
    }


    /**
     * 统一初始化视图点击事件
     */
    private fun initClickEvents() {
        // 显示所有的节目单条目 并设置每条目标可以多选状态
        binding.ivRemoveMenu.setThrottleClickListener {
            // Turns on per-row selection and redraws all rows so the checkboxes appear; the title
            // count stays the current list size.
            playAdapter?.setSelectMode(true)
            playAdapter?.notifyDataSetChanged()
            showState = ShowState.REMOVE
            updateTitle(playAdapter?.itemCount)
        }

        //添加按钮
        binding.ivAddMenu.setThrottleClickListener {
            showState = ShowState.ADD
            // The insert list starts from the current bills, so existing programs can be renamed
            // alongside new ones.
            insertAdapter?.setList(playAdapter?.data)
            updateTitle(playAdapter?.itemCount)
        }
        // 插入按钮
        binding.btnInsert.setThrottleClickListener {
            showState = ShowState.ADD
            // Reached from the empty screen: the insert list starts empty and the title count is
            // 0.
            insertAdapter?.setList(null)
            updateTitle(0)
        }

        binding.btnConfirm.setThrottleClickListener {
            var count = 0
            if (showState == ShowState.ADD) {
                // saveBills is asynchronous; the count below is read at once from the insert list,
                // and a successful reply calls updateTitle again with the size of the list the
                // server returns.
                saveBills()
                count = insertAdapter?.data?.size ?: 0
            } else if (showState == ShowState.REMOVE) {
                // canDelete is set when a drag starts, so the order is sent only if a row was
                // dragged.
                if (canDelete) {
                    submitSortOrder()
                }
                canDelete = false
                playAdapter?.setSelectMode(false)

                val data = playAdapter?.data
                if (data != null) {
                    // Clears every row's isSelect and the select-all state, so the next REMOVE
                    // session starts with nothing checked.
                    deselectBills(data)
                }

                count = playAdapter?.itemCount ?: 0
            }
            // Confirm returns to SHOW before the controls are redrawn.
            showState = ShowState.SHOW
            updateTitle(count)
        }
        binding.btnCancel.setThrottleClickListener {
            if (showState == ShowState.ADD) {
                // Names already written into PlayBill objects by confirmBillName stay in memory;
                // only the queue and the insert list are dropped.
                addedBills.clear()
                insertAdapter?.setList(null)
            }

            if (showState == ShowState.REMOVE) {
                // Leaves REMOVE without sending a delete or a sort request.
                playAdapter?.setSelectMode(false)
                val data = playAdapter?.data
                if (data != null) {
                    deselectBills(data)
                }

            }
            showState = ShowState.SHOW
            updateTitle(playAdapter?.itemCount)

        }
        // 节目单隐藏按钮
        binding.btnToggle.setThrottleClickListener {
            // btnToggle is selected while the list is shown to viewers; showing it again needs no
            // confirmation, but hiding goes through showDialog first because it also clears exp
            // values.
            if (hideProgram) {
                updateHideProgram(false)
            } else {
                showDialog()
            }

        }

        binding.tvSelectAll.setThrottleClickListener {
            // A second tap undoes select-all: deselectBills clears every row, the flag and the
            // control's selected state.
            if (allSelected) {
                val data = playAdapter?.data
                if (data != null) {
                    deselectBills(data)
                }

            } else {
                // it is the tapped view, tvSelectAll itself.
                it.isSelected = true
                allSelected = true

                val data = playAdapter?.data
                if (data != null) {
                    selectBills(data)
                }

            }
        }
        binding.tvRemove.setThrottleClickListener {
            // Row isSelect flags are left as they are, because requestRemoveBills sends the ids of
            // the rows that are still selected.
            binding.tvSelectAll.isSelected = false
            allSelected = false
            playAdapter?.setSelectMode(false)

            val data = playAdapter?.data
            if (data != null) {
                //移除选中的条目 并请求服务器更改
                requestRemoveBills(data)
            }

            // The title uses the count from before the server replies; rows leave the list later,
            // in removeSelectedBills.
            showState = ShowState.SHOW
            updateTitle(playAdapter?.itemCount)

        }
    }

    /**
     * 设置是否对观众隐藏节目单
     */
    private fun updateHideProgram(enable: Boolean) {
        val params = ArrayMap<String, Any?>()
        // The body is a single flag: true hides the list from viewers, false shows it.
        params["hideProgram"] = enable

        NetUtils.postApiResponse(this, REQUEST_HIDE, "privacyConf", params, object : HttpCallback<BaseResponse<*>>() {
            override fun onSuccess(response: BaseResponse<*>) {
                // Local state changes only after the server accepts, so a failure leaves the
                // toggle as it was.
                hideProgram = enable
                binding.btnToggle.isSelected = !hideProgram
                if (hideProgram) {
                    // Hiding also zeroes every exp locally, as the confirmation dialog warns.
                    clearExpiry()
                }

            }

            override fun onFailure(code: Int, error: String) {
                ToastUtil.toastShortMessage(error)
            }
        })
    }

    /**
     * 确认关闭节目单展示
     */
    private fun showDialog() {
        // Called only when hiding; cancel does nothing and confirm sends hideProgram = true.
        val xpopup = BaseXpopup(requireContext())
        xpopup.setContent("观众将不可见，期待值将被清空")
        xpopup.setTitle("是否关闭展示")
        xpopup.setCancelText("取消")
        xpopup.setConfirmText("不展示")
        xpopup.setOnBtnClickListener(object : BaseXpopup.OnBtnClickListener {
            override fun cancel() {
            }

            override fun confirm() {
                updateHideProgram(true)
            }
        })
        XPopup.Builder(requireContext()).navigationBarColor(Color.BLACK).asCustom(xpopup).show()
    }


    /**
     * 请求删除
     */
    private fun requestRemoveBills(item: MutableList<PlayBill>) {
        // Sends the ids of all rows whose isSelect is true; on success those rows are removed from
        // this same list, and on failure the rows are only redrawn.
        NetUtils.postEmptyTyped(this, REQUEST_DELETE, "requestList", buildSelectedIdsJson(item),
                LivePlayBillBean::class.java, object : HttpCallback<LivePlayBillBean>() {
            override fun onSuccess(data: LivePlayBillBean?) {
                removeSelectedBills(item)
            }

            override fun onFailure(code: Int, msg: String?) {
                playAdapter?.notifyDataSetChanged()
            }
        })
    }

    /**
     * 移除选中条目
     */
    private fun removeSelectedBills(item: MutableList<PlayBill>) {
        // Removing through the iterator avoids skipped elements or a
        // ConcurrentModificationException while walking the list. Example: [A selected, B, C
        // selected] leaves [B].
        val iterator = item.iterator()
        while (iterator.hasNext()) {
            val bill = iterator.next()
            if (bill.isSelect) {
                iterator.remove()
            }
        }
        // From tvRemove, item is playAdapter.data itself, so this redraw shows the shortened list.
        playAdapter?.notifyDataSetChanged()
    }

    /**
     * 选择子项
     */
    private fun selectBills(itemList: List<PlayBill>) {
        for (item in itemList) {
            item.isSelect = true
        }

        playAdapter?.notifyDataSetChanged()
    }

    /**
     * 取消选择子项
     */
    private fun deselectBills(itemList: List<PlayBill>) {
        // Also resets the select-all control, so any caller that clears the rows clears that state
        // too.
        binding.tvSelectAll.isSelected = false
        allSelected = false
        for (item in itemList) {
            item.isSelect = false
        }
        playAdapter?.notifyDataSetChanged()
    }


    /**
     * 保存新增的节目单
     */
    private fun saveBills() {
        // Posts the queue built by buildBillsJson; the reply carries the full list, which replaces
        // playAdapter's rows.
        NetUtils.postEmptyTyped(this, REQUEST_SAVE, "requestList", buildBillsJson(), LivePlayBillBean::class.java, object : HttpCallback<LivePlayBillBean>() {
            override fun onSuccess(data: LivePlayBillBean?) {
                // applyBillList replaces the rows only when the returned list is non-empty; an
                // empty list only sets the title.
                applyBillList(data?.responseBean)
                addedBills.clear()
                val checkMsg = data?.responseBean?.checkMsg

                // checkMsg is an optional server notice shown as a toast; null or empty shows
                // nothing.
                if (!checkMsg.isNullOrEmpty()) {
                    ToastUtil.toastShortMessage(data?.responseBean?.checkMsg)
                }
            }

            override fun onFailure(code: Int, msg: String?) {
                ToastUtil.toastShortMessage(msg)
            }
        })
    }


    /**
     * 初始化列表数据
     */
    private fun setupLists() {
        playAdapter = PlayBillSelectAdapter()
        binding.rcvPlay.layoutManager = LinearLayoutManager(requireContext())
        playAdapter?.apply {
            // editMode is read here, so it must be set before the view is created.
            setGiftVisible(editMode)

            // 设置拖拽监听
            draggableModule.setOnItemDragListener(object : OnItemDragListener {
                override fun onItemDragStart(holder: RecyclerView.ViewHolder?, pos: Int) {
                    // Any drag start marks the order as changed, even if the row ends where it
                    // began; confirm in REMOVE then submits the whole order.
                    canDelete = true
                }

                override fun onItemDragEnd(holder: RecyclerView.ViewHolder?, pos: Int) {
                }

                override fun onItemDragMoving(source: RecyclerView.ViewHolder?, from: Int, target: RecyclerView.ViewHolder?, to: Int) {
                }

            })
            setOnItemClickListener { _, _, _ ->
            }
            setOnItemChildClickListener { adapter, view, position ->
                val item = adapter.getItem(position) as PlayBill
                when (view.id) {
                    R.id.ivSelect -> {
                        // The row's flag and the icon's selected state are flipped together;
                        // unchecking a row also drops select-all.
                        val isSelect = item.isSelect
                        view.isSelected = !isSelect
                        item.isSelect = !isSelect
                        if (isSelect) {
                            binding.tvSelectAll.isSelected = false
                            allSelected = false
                        }
                    }

                    R.id.ivGift -> {
                        // Passes the tapped bill out and closes the sheet; setSelectListener must
                        // have been called first.
                        listener.invoke(item)
                        dismiss()
                    }
                }
            }
            binding.rcvPlay.adapter = this
        }
        // Setup insert adapter
        val inflateFooter = LayoutInflater.from(requireContext()).inflate(R.layout.item_live_program_footer, null)
        val inserView = inflateFooter.findViewById<ImageView>(R.id.ivInsert)
        // Tapping the footer appends a bill with an empty name; it enters addedBills only after it
        // is named through the editor, and buildBillsJson skips empty names.
        inflateFooter.setOnClickListener { view ->
            // 添加一个空的bill到底部 同时滚动到底部
            val blank = PlayBill()
            blank.name = ""
            insertAdapter?.addData(blank)

            // 滚动到 插入的 footer view
            insertAdapter?.let { adapter ->
                val lastVisibleItemPosition = adapter.itemCount
                // Scrolls to adapter position itemCount - 1, the last position the adapter
                // reports.
                binding.rcvInsert.smoothScrollToPosition(lastVisibleItemPosition - 1)
            }

        }

        insertAdapter = InsertProgramAdapter()
        insertAdapter?.apply {
            binding.rcvInsert.layoutManager = LinearLayoutManager(requireContext())
            setOnItemChildClickListener { adapter, view, position ->
                val item = adapter.getItem(position) as PlayBill
                when (view.id) {
                    R.id.ivRemove -> {
                        // A bill without an id exists only locally, so it is dropped at once; one
                        // with an id is marked selected and deleted on the server first.
                        if (item.id == null) {
                            removeAt(position)
                        } else {
                            //存在id, 请求服务器删除后再从列表移除
                            item.isSelect = true
                            // On success removeBill takes the bill out of both lists.
                            requestBillDetail(item)
                        }

                    }
                }
            }

            // Tapping a row opens the name editor for that bill; the position is kept so that only
            // that row is redrawn later.
            setOnItemClickListener { adapter, view, position ->
                // 增加 编辑名称

                showNameInput(adapter.getItem(position) as PlayBill, position)
            }
            binding.rcvInsert.adapter = this

            // The footer added here is the inflated row whose click appends blank bills.
            addFooterView(inflateFooter)
        }

    }

    /**
     * 请求删除单个节目
     */
    private fun requestBillDetail(bill: PlayBill) {
        val jsonArray = JSONArray()
        // Sends a one-element array holding this bill's id; a bill without an id sends nothing and
        // gets no callback.
        if (bill.id != null) {
            jsonArray.put(bill.id)
            NetUtils.postEmptyTyped(this, REQUEST_DETAIL, "requestList", jsonArray, LivePlayBillBean::class.java,
                    object : HttpCallback<LivePlayBillBean>() {
                        override fun onSuccess(data: LivePlayBillBean?) {
                            removeBill(bill)
                        }

                        override fun onFailure(code: Int, msg: String?) {
                            // On failure only the main list is redrawn, and the bill stays in the
                            // insert list.
                            playAdapter?.notifyDataSetChanged()
                        }
                    })
        }
    }

    /**
     * 展示节目单名称编辑框
     */
    private fun showNameInput(bean: PlayBill, i: Int) {
        // 已经显示则不再次显示
        if (nameInputDialog?.isShow == true) {
            return
        }
        // A fresh editor each time, capped at 10 characters with emoji filtered and prefilled with
        // the bill's current name.
        nameInputDialog = TextInputDialog(requireContext())
        nameInputDialog?.setMaxLength(10)
        nameInputDialog?.setFilterEmoji(true)
        nameInputDialog?.setContent(bean.name)
        // PlayBillCallback gets the bill, this dialog and the row position; confirmBillNameAt in
        // the companion is the entry point that hands a typed name back to confirmBillName.
        nameInputDialog?.setClickCallBack(PlayBillCallback(bean, this, i))
        XPopup.Builder(context).navigationBarColor(Color.BLACK).isDestroyOnDismiss(true).autoOpenSoftInput(true).asCustom(nameInputDialog).show()
    }

    /**
     * Applies a typed name. Example: renaming A to A returns silently; a name already in the
     * insert list shows the duplicate toast and returns; an empty string shows the empty-name
     * toast.
     */
    private fun confirmBillName(bean: PlayBill, i: Int, content: Any) {
        // content is untyped and turned into text with toString.
        val newValue = content.toString()

        if (newValue.isEmpty()) {
            ToastUtil.toastShortMessage("节目名称不能为空")
            return
        }
        // The equality check runs first, so keeping the same name never triggers the duplicate
        // toast; the bill's own row cannot match here, because its name differs from newValue.
        if (bean.name == newValue || hasDuplicateName(newValue)) {
            return
        }
        // Each bill is queued only once, however often it is renamed. saveBills sends this
        // queue on confirm.
        if (addedBills.none { it === bean }) {
            addedBills.add(bean)
        }
        bean.name = newValue
        // Only the edited row is redrawn, at the position captured when the editor opened.
        insertAdapter?.notifyItemChanged(i)
    }

    private fun hasDuplicateName(name: String?): Boolean {
        // Compares against every bill in the insert list, old and new, and toasts on the first
        // match; null data counts as no duplicate.
        insertAdapter?.data?.forEach {
            if (it.name == name) {
                ToastUtil.toastShortMessage("已存在相同的节目")
                return true
            }
        }
        return false
    }

    /**
     * 从两个列表中移除该节目
     */
    private fun removeBill(bill: PlayBill) {
        // Removed from both adapters, because the insert list can hold the same bills after
        // ivAddMenu fills it from playAdapter.data.
        insertAdapter?.remove(bill)
        playAdapter?.remove(bill)
    }


    /**
     * 清空所有节目的期待值
     */
    private fun clearExpiry() {
        // Local only: every exp becomes 0 once the server has accepted hiding.
        playAdapter?.data?.forEach {
            it.exp = 0
        }
        playAdapter?.notifyDataSetChanged()
    }

    /**
     * 提交排序规则
     */
    private fun submitSortOrder() {
        // Sends every row's id with its current index; BillSortCallback ignores the reply.
        NetUtils.postEmptyTyped(this, REQUEST_SORT, "requestList", buildSortJson(), LivePlayBillBean::class.java, BillSortCallback())
    }

    /**
     * 请求节目单列表
     */
    private fun loadBills(anchorUserId: String?, liveId: String?) {
        val params = ArrayMap<String, Any?>()
        // Null values are put into the map as they are.
        params["anchorUserId"] = anchorUserId
        params["liveId"] = liveId
        NetUtils.postEmptyTyped(this, REQUEST_ALL_BILL, "requestParam", params, LivePlayBillBean::class.java, object : HttpCallback<LivePlayBillBean>() {
            override fun onSuccess(data: LivePlayBillBean?) {
                // The loading cover is hidden only on success; a server failure shows tvRequest
                // instead, and a plain failure only toasts.
                binding.rlLoading.visibility = View.GONE
                applyBillList(data?.responseBean)
                val dataBean = data?.responseBean
                if (dataBean != null) {
                    // btnToggle's selected state is the inverse of the hide flag, the same rule
                    // updateHideProgram keeps.
                    binding.btnToggle.isSelected = !dataBean.hide
                    hideProgram = dataBean.hide
                }
            }

            override fun onServerFailure(code: Int, msg: String?) {
                super.onServerFailure(code, msg)
                binding.tvRequest.visibility = View.VISIBLE
            }


            override fun onFailure(code: Int, msg: String?) {
                ToastUtil.toastShortMessage(msg)
            }
        })
    }

    /**
     * 应用节目单列表
     */
    private fun applyBillList(data: LivePlayBillBean?) {
        // A null bean changes nothing, not even the title.
        data?.let {
            if (data.list.isNullOrEmpty()) {
                updateTitle(0)
            } else {
                // Example: 4 returned bills set the title count to 4 and replace playAdapter's
                // rows.
                updateTitle(data.list?.size)
                playAdapter?.setList(data.list)
            }

        }
    }


    /**
     * 更新最外层头部标题
     */
    private fun updateTitle(count: Int?) {
        // Only exactly 0 counts as empty; a null count goes to the non-empty branch and is printed
        // as null in the title.
        val emptyList = count == 0
        // Example: count 3 appends (3) to the title, while 0 gives the bare title.
        binding.tvTitle.text = if (emptyList) "节目单" else "节目单($count)"

        //纯展示模式
        if (!editMode) {

            // Read-only mode ignores showState: the editing controls are hidden and only the list
            // or the empty message is shown.
            binding.tvTitle.visibility = View.VISIBLE
            binding.textView1.visibility = View.VISIBLE
            binding.textView2.visibility = View.VISIBLE
            binding.btnCancel.visibility = View.GONE
            binding.btnConfirm.visibility = View.GONE
            binding.ivAddMenu.visibility = View.GONE
            binding.ivRemoveMenu.visibility = View.GONE
            binding.tvDescription.visibility = View.GONE
            binding.line.visibility = View.GONE
            binding.toggleGroup.visibility = View.GONE
            binding.rcvInsert.visibility = View.GONE
            binding.tvSelectAll.visibility = View.GONE
            binding.tvRemove.visibility = View.GONE
            binding.btnInsert.visibility = View.GONE

            if (emptyList) {
                binding.emptyGroup.visibility = View.VISIBLE
                binding.rcvPlay.visibility = View.GONE
                binding.textView1.visibility = View.GONE
                binding.textView2.visibility = View.GONE

                binding.tvEmpty.text = "主播还没有添加节目单"
            } else {
                binding.emptyGroup.visibility = View.GONE
                binding.rcvPlay.visibility = View.VISIBLE
            }
            return
        }
        // In edit mode showState picks one of three layouts, and dragging of main-list rows is
        // enabled only in REMOVE.
        when (showState) {
            ShowState.ADD -> {
                // ADD swaps the main list for the insert list and hides the menu icons and the
                // toggle group.
                binding.tvTitle.visibility = View.VISIBLE
                binding.btnCancel.visibility = View.VISIBLE
                binding.btnConfirm.visibility = View.VISIBLE
                binding.ivAddMenu.visibility = View.GONE
                binding.ivRemoveMenu.visibility = View.GONE
                binding.tvDescription.visibility = View.VISIBLE
                binding.line.visibility = View.VISIBLE
                binding.toggleGroup.visibility = View.GONE
                binding.rcvInsert.visibility = View.VISIBLE
                binding.rcvPlay.visibility = View.GONE
                binding.tvSelectAll.visibility = View.GONE
                binding.tvRemove.visibility = View.GONE
                binding.btnInsert.visibility = View.GONE
                binding.emptyGroup.visibility = View.GONE
                binding.textView2.visibility = View.GONE
                binding.textView1.visibility = View.GONE
                playAdapter?.draggableModule?.isDragEnabled = false
            }

            ShowState.REMOVE -> {
                binding.tvTitle.visibility = View.VISIBLE
                binding.btnCancel.visibility = View.VISIBLE
                binding.btnConfirm.visibility = View.VISIBLE
                binding.ivAddMenu.visibility = View.GONE
                binding.ivRemoveMenu.visibility = View.GONE
                binding.tvDescription.visibility = View.VISIBLE
                binding.line.visibility = View.VISIBLE
                binding.toggleGroup.visibility = View.VISIBLE
                binding.rcvInsert.visibility = View.GONE
                binding.rcvPlay.visibility = View.VISIBLE
                binding.tvSelectAll.visibility = View.VISIBLE
                binding.tvRemove.visibility = View.VISIBLE
                binding.btnInsert.visibility = View.GONE
                binding.emptyGroup.visibility = View.GONE
                binding.textView2.visibility = View.VISIBLE
                binding.textView1.visibility = View.VISIBLE

                // allow item to drag
                playAdapter?.draggableModule?.isDragEnabled = true
            }

            else -> {
                binding.btnCancel.visibility = View.GONE
                binding.btnConfirm.visibility = View.GONE
                binding.tvSelectAll.visibility = View.GONE
                binding.tvRemove.visibility = View.GONE
                binding.rcvInsert.visibility = View.GONE
                playAdapter?.draggableModule?.isDragEnabled = false

                // An empty list in SHOW offers btnInsert, which starts ADD with an empty insert
                // list.
                if (emptyList) {
                    binding.btnInsert.visibility = View.VISIBLE
                    binding.emptyGroup.visibility = View.VISIBLE
                    binding.tvTitle.visibility = View.GONE
                    binding.ivAddMenu.visibility = View.GONE
                    binding.ivRemoveMenu.visibility = View.GONE
                    binding.tvDescription.visibility = View.GONE
                    binding.line.visibility = View.GONE
                    binding.toggleGroup.visibility = View.GONE
                    binding.rcvPlay.visibility = View.GONE
                    binding.textView1.visibility = View.GONE
                    binding.textView2.visibility = View.GONE
                } else {
                    binding.emptyGroup.visibility = View.GONE
                    binding.btnInsert.visibility = View.GONE
                    binding.tvTitle.visibility = View.VISIBLE
                    binding.ivAddMenu.visibility = View.VISIBLE
                    binding.ivRemoveMenu.visibility = View.VISIBLE
                    binding.tvDescription.visibility = View.VISIBLE
                    binding.line.visibility = View.VISIBLE
                    binding.toggleGroup.visibility = View.VISIBLE
                    binding.rcvPlay.visibility = View.VISIBLE
                    binding.textView1.visibility = View.VISIBLE
                    binding.textView2.visibility = View.VISIBLE
                }
            }
        }
    }


    /**
     * 构建添加的节目单JSON
     */
    private fun buildBillsJson(): JSONArray {
        // Example: queued bills {id 7, name X} and {no id, name Y} give [{id:7,name:X},{name:Y}];
        // a bill with an empty name is left out entirely, id included.
        val jsonArray = JSONArray()
        for (bill in addedBills) {
            val billJson = JSONObject()

            if (bill.id != null) {
                billJson.putOpt("id", bill.id)
            }

            if (!TextUtils.isEmpty(bill.name)) {
                billJson.putOpt("name", bill.name)
                jsonArray.put(billJson)
            }
        }
        return jsonArray
    }

    /**
     * 构建删除或选择的节目单JSON
     */
    private fun buildSelectedIdsJson(bills: List<PlayBill>): JSONArray {
        // Ids are taken in list order, only for rows whose isSelect is true; an empty selection
        // gives an empty array, which is still sent.
        val json = JSONArray()
        for (bill in bills) {
            if (bill.isSelect) {
                json.put(bill.id)
            }
        }
        return json
    }

    /**
     * 构建排序节目单JSON
     */
    private fun buildSortJson(): JSONArray {
        val json = JSONArray()
        // Example: rows [A id 5, B id 9] give [{id:5,sort:0},{id:9,sort:1}]; sort is the row's
        // index in playAdapter.data.
        playAdapter?.data?.forEachIndexed { index, it ->
            val item = JSONObject()

            item.put("id", it.id)
            item.put("sort", index)
            json.put(item)
        }
        return json
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }


    override fun getSheetHeight(): Int {
        // 385 dp converted to pixels with the application context.
        return AutoSizeUtils.dp2px(App.getContext(), 385f)
    }


    companion object {
        /**
         * Request codes passed as the second argument of each NetUtils call in this class.
         */
        const val REQUEST_ALL_BILL = 69
        const val REQUEST_SORT = 68
        const val REQUEST_SAVE = 66
        const val REQUEST_DELETE = 67
        const val REQUEST_DETAIL = 67
        const val REQUEST_HIDE = 62

        /** The name typed for the bill at i (PlayBillCallback). */
        @JvmStatic
        fun confirmBillNameAt(bean: PlayBill, dialog: LivePlaybillDialog, i: Int, content: Any) {
            // Forwards to the private confirmBillName, so code outside this class can apply a
            // typed name.
            dialog.confirmBillName(bean, i, content)
        }
    }
}
