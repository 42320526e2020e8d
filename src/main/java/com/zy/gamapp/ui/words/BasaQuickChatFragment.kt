/*
 * Shows a user's saved quick-chat phrases in a list, marks which one is picked and reports picks
 * to a host-supplied callback. Loading goes from initData through the view model, then to
 * onWordsLoaded. That step pre-checks the stored default entry and fills the shared list before
 * the adapter is refreshed and the state layout is switched. Taps and long presses on rows lead to
 * selection or a delete menu. Creating or deleting a phrase calls the view model, then reloads the
 * list or trims it. setListener must be called before any default match or row tap reaches the
 * callback.
 */
package com.zy.gamapp.ui.words

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cy.yuetian.R
import com.drake.statelayout.StateLayout
import com.lxj.xpopup.XPopup
import com.tencent.liteav.login.UserInfo
import com.tencent.qcloud.tim.uikit.modules.bean.FastMessageBean
import com.tencent.qcloud.tim.uikit.utils.DoubleClickUtils
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.tencent.qcloud.tuicore.view.RadiusTextView
import com.zy.gamapp.base.BaseMvvmFragment
import com.zy.gamapp.base.LifecycleResponseCallback
import com.zy.gamapp.base.ResponseObserver
import com.zy.gamapp.base.dp2px
import com.zy.gamapp.databinding.FragmentQuickChatWordsPageBinding
import com.zy.gamapp.dialogs.CreateCommonWordDialog
import com.zy.gamapp.family.BottomSheetListDialog
import com.zy.gamapp.model.responseBean.RecordResponse
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamapp.pvp.ChatViewModel
import com.zy.gamapp.ui.chat.greet.GreetEditActivity

open class BasaQuickChatFragment : BaseMvvmFragment<FragmentQuickChatWordsPageBinding, ChatViewModel>() {
    companion object {}

    override val viewModel: ChatViewModel by viewModels()

    /**
     * Built from the overridable createAdapter, so subclasses can swap in a different row layout
     * and binding.
     */
    val adapter: BaseQuickAdapter<FastMessageBean, BaseViewHolder> = createAdapter()

    /**
     * Holds the rows that onWordsLoaded refills, that deleteItem trims and that the long-press
     * menu indexes by position.
     */
    val list = ArrayList<FastMessageBean>()

    open lateinit var parentDialogFragment: QuickChatBottomSheetFragment


    lateinit var recyclerView: RecyclerView
    /**
     * This is lateinit, so reaching markDefaultGreet with a match, or a sendable tap in clickItem,
     * before setListener throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: (FastMessageBean, Boolean) -> Unit

    protected open fun createAdapter(): BaseQuickAdapter<FastMessageBean, BaseViewHolder> = QuickChatAdapter()

    /**
     * Binds one phrase per row, with a status badge and the selected state taken from isCheck.
     */
    open class QuickChatAdapter : BaseQuickAdapter<FastMessageBean, BaseViewHolder>(R.layout.item_quick_chat_words) {
        init {
            // Both the text and its container are registered, so a tap on either reaches the
            // fragment's child-click listener.
            addChildClickViewIds(R.id.content)
            addChildClickViewIds(R.id.container)

            addChildLongClickViewIds(R.id.container)
            addChildLongClickViewIds(R.id.content)
        }

        override fun convert(helper: BaseViewHolder, item: FastMessageBean) {
            val itemState = helper.getView<RadiusTextView>(R.id.itemState)
            // messageName is copied from the content on every bind, so whatever receives the item
            // later reads the phrase text as its name.
            item.messageName = item.messageContent

            // The badge is hidden only for status 1, which is also the only status clickItem lets
            // through for sending.
            itemState.visibility = when (item.status) {
                1 -> View.GONE
                else -> View.VISIBLE
            }
            itemState.text = when (item.status) {
                0 -> "审核中"
                2 -> "未通过"
                3 -> "已删除"
                else -> "已通过"
            }
            helper.getView<AppCompatTextView>(R.id.content).apply {
                text = item.messageContent
            }
            // The row and its text view both get the selected flag, so selector backgrounds on
            // either follow isCheck.
            helper.itemView.isSelected = item.isCheck
            helper.getView<TextView>(R.id.content).isSelected = item.isCheck
        }

    }


    override fun initData() {
        binding.commonPager.stateLayout.showLoading()
        loadData()
    }

    override fun initView() {
        binding.commonPager.stateLayout.showLoading()

        recyclerView = binding.commonPager.recyclerView
        recyclerView.apply {
            setBackgroundColor(Color.TRANSPARENT)
            adapter = this@BasaQuickChatFragment.adapter
            setPadding(0, 0, 0, dp2px(100))
        }
        // The adapter is handed this fragment's list here, and onWordsLoaded and deleteItem later
        // change that list before calling notifyDataSetChanged.
        adapter.setNewInstance(list)

        recyclerView.layoutManager = LinearLayoutManager(requireActivity())

        adapter.setOnItemChildClickListener { adapter, view, i ->
            when (view.getId()) {
                // This branch fires only if the adapter in use registers editVoiceIv as a
                // child-click id, which QuickChatAdapter does not.
                R.id.editVoiceIv -> {
                    onEditVoiceClick(view, i)
                }

                else -> {
                    clickItem(view, i)
                }
            }
        }

        // Returning true consumes the long press, so the same touch does not also count as a
        // click.
        adapter.setOnItemChildLongClickListener { adapter, view, i ->
            showItemMenu(list[i])
            true
        }
    }


    protected open fun onEditVoiceClick(view: View, position: Int) { }


    open fun showItemMenu(item: FastMessageBean) {
        val popupDialog = BottomSheetListDialog(requireActivity() as AppCompatActivity)

        // The sheet has a single entry, so position 0 is the only one that triggers a delete.
        popupDialog.setDatas(listOf<CharSequence>(SpanUtils.with(null)
            .append("删除")
            .setForegroundColor(Color.parseColor("#FD454F"))
            .setFontSize(15, true)
            .create()))
        popupDialog.setOnItemClickListener { position, _ ->
            if (position == 0) {
                deleteItem(item)
            }
        }
        popupDialog.show()
    }

    private var pageType = 1

    fun setListener(listener: (FastMessageBean, Boolean) -> Unit) {
        this.listener = listener
    }

    /**
     * The failure path shows the error text in the state layout, and success is handled in
     * onWordsLoaded.
     */
    protected open fun loadData() {
        viewModel.queryChatQuickWords(object : ResponseObserver<RecordResponse>(this) {
            override fun onFailure(code: Int, desc: String) {
                super.onFailure(code, desc)
                binding.commonPager.stateLayout.showError(desc)
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun onSuccessful(response: GamResponse<RecordResponse>) {
                onWordsLoaded(response)
            }

        })
    }

    open fun onWordsLoaded(response: GamResponse<RecordResponse>) {
        if (response.resultCode == 0) {
            // Default flags are set on the response items before they are copied into the list, so
            // the first bind already shows the default phrase as selected.
            markDefaultGreet(response, 2)

            if (response.data?.userSendWords != null &&
                response.data?.userSendWords?.isNotEmpty() == true) {
                list.clear()
                list.addAll(response.data!!.userSendWords!!)
                adapter.notifyDataSetChanged()
                binding.commonPager.stateLayout.showContent()
            } else {
                // An absent or empty word list shows the empty state rather than an error.
                binding.commonPager.stateLayout.showEmpty()
            }
        } else {
            binding.commonPager.stateLayout.showError(response.resultInfo)
        }
    }

    /**
     * pageTypeValue selects the source: 1 means voices, 2 means words and 3 means photos, each
     * with its own stored key in a preferences file named by the user id. The fallback of -2 and
     * the check for a value above 0 mean nothing is marked until a positive id is stored. Ids are
     * compared as strings, so a stored 15 matches an item whose id is "15". Each match is checked
     * and passed to the listener with true.
     */
    protected open fun markDefaultGreet(response: GamResponse<RecordResponse>, pageTypeValue: Int) {
        when (pageTypeValue) {
            1 -> {
                val defaultGreet =
                    SPUtils.getInstance(UserInfo.getInstance().userId)
                        .getInt("sp_is_greet_default_voice", -2)
                if (defaultGreet > 0) {
                    response.data?.userSendVoices?.forEach {
                        if (it.id == defaultGreet.toString()) {
                            it.isCheck = true
                            listener.invoke(it, true)
                        }
                    }
                }
            }
            2 -> {
                val defaultGreet =
                    SPUtils.getInstance(UserInfo.getInstance().userId)
                        .getInt("sp_is_greet_default_word", -2)
                if (defaultGreet > 0) {
                    response.data?.userSendWords?.forEach {
                        if (it.id == defaultGreet.toString()) {
                            it.isCheck = true
                            it.messageName = it.messageContent
                            listener.invoke(it, true)
                        }
                    }
                }
            }
            3 -> {
                val defaultGreet =
                    SPUtils.getInstance(UserInfo.getInstance().userId)
                        .getInt("sp_is_greet_default_photo", -2)
                if (defaultGreet > 0) {
                    response.data?.userSendPhotos?.forEachIndexed() { index, sendPhotosBean ->
                        val count = index + 1

                        if (sendPhotosBean.id == defaultGreet.toString()) {
                            sendPhotosBean.isCheck = true
                            sendPhotosBean.messageName = "图片${count}"
                            listener.invoke(sendPhotosBean, true)
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The item is found by list equality, so nothing changes when it is not present, and only that
     * one row is redrawn.
     */
    fun uncheckItem(item: FastMessageBean) {
        val indexOf = adapter.data.indexOf(item)
        if (indexOf != -1) {
            adapter.getItem(indexOf).isCheck = false

            adapter.notifyItemChanged(indexOf)
        }
    }

    protected open fun deleteItem(item: FastMessageBean) {
        viewModel.deleteChatQuickWord(item.id, object : LifecycleResponseCallback<Empty>(this) {
            @SuppressLint("NotifyDataSetChanged")
            override fun onSuccessful(response: GamResponse<Empty>) {
                super.onSuccessful(response)
                // Only a result code of 0 removes the row, and an empty list then switches the
                // page to the empty state.
                if (response.resultCode == 0) {
                    list.remove(item)
                    adapter.notifyDataSetChanged()
                    if (list.isEmpty()) {
                        binding.commonPager.stateLayout.showEmpty()
                    }
                }
            }

            override fun onFailure(code: Int, desc: String) {
                super.onFailure(code, desc)
            }

        })
    }

    fun showCreateDialog() {
        // Taps that come too fast in a row are ignored, so a second dialog is not stacked on the
        // first.
        if (DoubleClickUtils.isFastDoubleClick()) return
        val dialog = CreateCommonWordDialog(requireActivity())
        // New phrases are capped at 20 characters by the dialog.
        dialog.setMaxLength(20)

        dialog.apply {
            setCallback {
                createCommonWord(it)
            }
            dismissWith {
            }
        }
        XPopup.Builder(requireActivity())
            .navigationBarColor(Color.BLACK)
            .isDestroyOnDismiss(true)
            .asCustom(dialog)
            .show()

        dialog.show()
    }

    open fun onAddClick() {
        showCreateDialog()
    }

    private fun createCommonWord(content: String) {
        viewModel.submitText(content, object : LifecycleResponseCallback<Empty>(this@BasaQuickChatFragment) {
            @SuppressLint("NotifyDataSetChanged")
            override fun onSuccessful(response: GamResponse<Empty>) {
                super.onSuccessful(response)
                // On success the whole list is fetched again rather than the new phrase being
                // appended, so server-side status and ids are picked up.
                loadData()
            }

            override fun onFailure(code: Int, desc: String) {
                super.onFailure(code, desc)
            }
        })
    }

    /**
     * 切换当前position的选中状态，并取消其他选中
     */
    @SuppressLint("NotifyDataSetChanged")
    protected fun selectItem(position: Int) {
        // This toggles rather than only selecting. With item 1 checked, tapping 1 leaves all rows
        // unchecked. Tapping 2 instead checks only row 2, because every other row is forced to
        // false.
        adapter.data.forEachIndexed { index, fastMessageBean ->
            if (index == position && !fastMessageBean.isCheck) {
                fastMessageBean.isCheck = true
            } else {
                fastMessageBean.isCheck = false
            }

        }
        adapter.notifyDataSetChanged()
    }

    protected open fun clickItem(view: View, position: Int) {

        // Rows are not selectable when the host activity is GreetEditActivity.
        if(requireActivity() is GreetEditActivity) return

        val item = adapter.getItem(position)
        if (item != null) {
            // Only status 1 can be sent, and every other status shows a toast and leaves the
            // selection as it is.
            if (item.status != 1) {
                ToastUtil.toastShortMessage("审核中或未通过，无法发送")
            } else {
                selectItem(position)
                // The second argument is the state after toggling, so the callback gets false when
                // a tap deselects the current row.
                listener.invoke(item, adapter.getItem(position).isCheck)
            }
        }
    }

}
