/*
 * Shows the user's saved quick voice clips in a list and lets them record, rename or delete clips,
 * by overriding the hooks of BasaQuickChatFragment. onWordsLoaded replaces the contents of the
 * shared list with the loaded voices and refreshes the adapter and state layout. Renames go
 * through viewModel.editAudioName and reload the list on success; an EventBus event of type 174
 * also reloads it. Playback through the shared AudioPlayer singleton is stopped when the list
 * starts scrolling and when the view is destroyed.
 */
package com.zy.gamapp.ui.words

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cy.yuetian.R
import com.lxj.xpopup.XPopup
import com.tencent.qcloud.tim.uikit.component.AudioPlayer
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent
import com.tencent.qcloud.tim.uikit.modules.bean.FastMessageBean
import com.tencent.qcloud.tim.uikit.utils.DoubleClickUtils
import com.tencent.qcloud.tuicore.view.RadiusTextView
import com.zy.gamapp.base.LifecycleResponseCallback
import com.zy.gamapp.base.dp2px
import com.zy.gamapp.base.orDefault
import com.zy.gamapp.base.toJson
import com.zy.gamapp.dialogs.CreateCommonWordDialog
import com.zy.gamapp.family.BottomSheetListDialog
import com.zy.gamapp.model.responseBean.RecordResponse
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamapp.utils.AudioPathUtils
import com.zy.gamlib.base.utils.AutoRegister
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AutoRegister
open class QuickVoiceFragment : BasaQuickChatFragment() {

    override fun initView() {
        super.initView()
        // Any drag or fling stops the clip that is playing (see QuickVoiceScrollListener).
        binding.commonPager.recyclerView.addOnScrollListener(QuickVoiceScrollListener())
    }

    override fun createAdapter(): BaseQuickAdapter<FastMessageBean, BaseViewHolder> {
        return newVoiceAdapter()
    }

    override fun onWordsLoaded(response: GamResponse<RecordResponse>) {
        if (response.resultCode == 0) {
            markDefaultGreet(response, 1)
            // The list is replaced when the response has voices. An empty result clears the list
            // and shows the empty state.
            if (response.data != null && response.data!!.userSendVoices != null && response.data!!.userSendVoices!!.isNotEmpty()) {
                list.clear()
                list.addAll(response.data!!.userSendVoices!!)
                adapter.notifyDataSetChanged()
                binding.commonPager.stateLayout.showContent()
            } else {
                list.clear()
                adapter.notifyDataSetChanged()
                binding.commonPager.stateLayout.showEmpty()
            }
        } else {
            // A non-zero resultCode shows resultInfo in the error state and leaves the current
            // list as it was.
            binding.commonPager.stateLayout.showError(response.resultInfo)
        }
    }

    override fun initData() {
        super.initData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops playback so audio does not go on once the list view is gone.
        AudioPlayer.getInstance().stopPlay()
    }

    class QuickVoiceScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Only the return to idle is ignored, so both dragging and settling stop playback.
            if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                AudioPlayer.getInstance().stopPlay()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // Only type 174 is handled, and it reloads the list; any other type is ignored.
        when (event.type) {
            174 -> {
                loadData()
            }
        }
    }

    fun newVoiceAdapter(): VoiceAdapter {
        return VoiceAdapter()
    }

    fun showRecordVoiceSheet() {
        val sheet = RecordVoiceBottomSheetFragment(requireActivity() as androidx.appcompat.app.AppCompatActivity)
        sheet.arguments = Bundle().apply {
            // The current list is serialized to JSON and passed through
            // AudioPathUtils.toExtraString to the sheet under the "extraCommon" key.
            putString("extraCommon", AudioPathUtils.toExtraString(list.toJson()))
        }
        // parentDialogFragment is set by create2; if it is null, the !! throws a
        // NullPointerException.
        sheet.show(parentDialogFragment?.childFragmentManager!!, "RecordVoiceBottomSheetFragment")
    }

    override fun onAddClick() {
        showRecordVoiceSheet()
    }

    override fun onEditVoiceClick(view: View, position: Int) {
        super.onEditVoiceClick(view, position)
        // position indexes the shared list directly, so it must match the adapter position of the
        // data currently shown.
        val bean = list[position]
        showEditNameDialog(bean)
    }

    open class VoiceAdapter : BaseQuickAdapter<FastMessageBean, BaseViewHolder>(R.layout.item_quick_chat_voice) {

        init {
            // content and container report both clicks and long clicks, while editVoiceIv reports
            // clicks only.
            addChildClickViewIds(R.id.content)
            addChildLongClickViewIds(R.id.content)
            addChildClickViewIds(R.id.container)
            addChildLongClickViewIds(R.id.container)
            addChildClickViewIds(R.id.editVoiceIv)
        }

        override fun convert(holder: BaseViewHolder, item: FastMessageBean) {
            val itemStateTv = holder.getView<RadiusTextView>(R.id.itemState)
            // The badge is hidden for status 1; statuses 0, 2 and 3 get their own labels, and any
            // other value falls back to the last label.
            itemStateTv.visibility = if (item.status != 1) View.VISIBLE else View.GONE
            itemStateTv.text = if (item.status == 0) {
                "审核中"
            } else if (item.status == 2) {
                "未通过"
            } else if (item.status == 3) {
                "已删除"
            } else {
                "已通过"
            }

            val title = holder.getView<AppCompatTextView>(R.id.content)
            if (item.messageName.isNullOrBlank()) {
                // Unnamed clips get a fallback title with the id padded to two digits: id "7"
                // gives 07, "12" gives 12, and a non-numeric id becomes 00.
                val index = (item.id.toIntOrNull() ?: 0)
                title.text = "快捷语音" + if (index >= 10) index.toString() else "0$index"
            } else {
                title.text = item.messageName
            }

            // isCheck sets the selected state of both the row and its title.
            holder.itemView.isSelected = item.isCheck
            title.isSelected = item.isCheck

            val audioPlayView = holder.getView<AudioPlayerView>(R.id.audioPlayView)
            audioPlayView.setDuration(item.voiceDuration)
            // messageContent is used as the playback URL.
            audioPlayView.setUrl(item.messageContent)
        }
    }

    /**
     * 重命名ITEM
     */
    fun renameItem(bean: FastMessageBean, name: String) {
        // On success the whole list is reloaded rather than patched in place, so the new name
        // comes from the reload.
        viewModel.editAudioName(bean.id, name, object : LifecycleResponseCallback<Empty>(this) {
            override fun onSuccessful(response: GamResponse<Empty>) {
                super.onSuccessful(response)
                loadData()
            }
        })
    }

    fun showEditNameDialog(bean: FastMessageBean) {
        // Fast repeated taps are dropped, so only one dialog opens.
        if (DoubleClickUtils.isFastDoubleClick()) {
            return
        }

        val dialog = CreateCommonWordDialog(requireActivity())
        dialog.title = "编辑语音名称"
        dialog.maxLength = 5
        dialog.setHintTxt("请输入语音名称")
        dialog.setCallback {
            renameItem(bean, it)
        }
        dialog.dismissWith { }

        // The popup width is the screen width minus dp2px(30): if dp2px(30) is 90 px on a 1080 px
        // screen, the popup is 990 px wide.
        XPopup.Builder(requireActivity())
            .navigationBarColor(Color.BLACK)
            .isDestroyOnDismiss(true)
            .popupWidth(ScreenUtils.getScreenWidth() - dp2px(30))
            .maxWidth(ScreenUtils.getScreenWidth() - dp2px(30))
            .asCustom(dialog)
            .show()
        dialog.show()
    }

    override fun showItemMenu(item: FastMessageBean) {
        val dialog = BottomSheetListDialog(requireActivity() as AppCompatActivity)
        dialog.setDatas(
            listOf(
                "编辑",
                SpanUtils.with(null).append("删除").setForegroundColor(Color.parseColor("#FD454F"))
                    .setFontSize(15, true).create()
            )
        )
        // Positions follow the order passed to setDatas: 0 is edit and 1 is delete.
        dialog.setOnItemClickListener { position, _ ->
            if (position == 0) {
                showEditNameDialog(item)
            } else if (position == 1) {
                deleteItem(item)
            }
        }
        dialog.show()
    }

    companion object {

        /**
         * Sets parentDialogFragment, which showRecordVoiceSheet needs before it can open the
         * record sheet.
         */
        fun create2(dialogFragment: QuickChatBottomSheetFragment): BasaQuickChatFragment {
            val fragment = QuickVoiceFragment()
            fragment.parentDialogFragment = dialogFragment
            return fragment
        }

    }

}
