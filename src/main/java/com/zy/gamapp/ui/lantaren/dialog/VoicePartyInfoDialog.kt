/*
 * A bottom popup for viewing and editing a voice room's name, bulletin, type, cover and managers.
 * The caller sets the public fields before it is shown, and onCreate copies them into the views.
 * Name and bulletin edits open child input dialogs and go through submitRoomInfo. The view model
 * call updates the field and the label and notifies the listener only after the server returns
 * result code 0. Type changes stay local and only reach the listener; cover and manager taps are
 * handed straight to the listener.
 */
package com.zy.gamapp.ui.lantaren.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.blankj.utilcode.util.StringUtils
import com.cy.yuetian.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zy.gamapp.base.ResponseObserver
import com.zy.gamapp.databinding.DialogLantaRenEditBinding
import com.zy.gamapp.dialogs.InputDialog
import com.zy.gamapp.dialogs.TextInputDialog
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamapp.ui.lantaren.VoicePartyViewModel
import com.zy.gamapp.utils.GlideImageLoader

/**
 * 语音房信息展示弹窗
 */
class VoicePartyInfoDialog(context: Context) : BottomPopupView(context), View.OnClickListener, ViewModelStoreOwner {

    /**
     * Needed for name and bulletin submits: while it is null, confirmed input is dropped without
     * any request or message.
     */
    var anchorUserId: String? = null
    var roomName: String? = null
    var coverUrl: String? = null
    var bulletin: String? = null
    /**
     * 0 shows the public label; any other value shows the family-only label, both here and in
     * showTypeDialog.
     */
    var type = 0

    /**
     * Controls whether the manager row is shown and whether a type change reaches the listener.
     */
    var isInRoom = false
    private lateinit var binding: DialogLantaRenEditBinding

    private var typeDialog: VoicePartyTypeDialog? = null
    private var bulletinDialog: InputDialog? = null
    private var nameDialog: TextInputDialog? = null

    private var listener: InfoEditListener? = null

    /**
     * The provider is built on first access, so the view model store is requested only once.
     */
    val viewModel by lazy {
        ViewModelProvider(this)[VoicePartyViewModel::class.java]
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_voice_room_edit

    /**
     * Each call hands back a new, empty store.
     */
    override fun getViewModelStore(): ViewModelStore = ViewModelStore()

    fun setCallback(callback: InfoEditListener) {
        listener = callback
    }

    /**
     * 房间信息编辑回调
     */
    interface InfoEditListener {
        //房间名称修改
        fun onRoomNameChanged(name: String)

        //房间公告修改
        fun onBulletinChanged(text: String)

        //房管编辑
        fun onManagerClick()

        //房间类型修改
        fun onTypeChanged(type: Int)

        //房间封面编辑
        fun onCoverClick()

    }

    override fun onCreate() {
        super.onCreate()
        // The binding is created here, so methods that touch binding must not run before onCreate.
        binding = DialogLantaRenEditBinding.bind(popupImplView)

        //房间类型
        if (type == 0) {
            binding.tvTypeDes.text = "公开可见"
        } else {
            binding.tvTypeDes.text = "仅家族可见"
        }

        //房间封面
        GlideImageLoader.loadRoundedAll(context, coverUrl, binding.ivCover, 8)

        // A null name or empty bulletin leaves the layout's default text in place.
        if (roomName != null) {
            binding.tvRoomName.text = roomName
        }

        if (!bulletin.isNullOrEmpty()) {
            binding.tvBulletin.text = bulletin
        }

        if (isInRoom) {
            binding.managerView.visibility = View.VISIBLE
        } else {
            binding.managerView.visibility = View.GONE
        }

        binding.ivCover.setOnClickListener(this)
        binding.tvEditCover.setOnClickListener(this)
        binding.tvEditName.setOnClickListener(this)
        binding.tvEditType.setOnClickListener(this)
        binding.tvEditManager.setOnClickListener(this)
        binding.tvEditBulletin.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivCover, R.id.tvEditCover -> {
                listener?.onCoverClick()
            }
            R.id.tvEditName -> {
                showNameInput(roomName)
            }
            R.id.tvEditType -> {
                showTypeDialog()
            }
            R.id.tvEditManager -> {
                listener?.onManagerClick()
            }
            R.id.tvEditBulletin -> {
                showBulletinInput()
            }
        }
    }

    /**
     * @desp 房间名称修改弹窗
     */
    fun showNameInput(name: String?) {
        // This guard stops a second name dialog opening while one is visible; a new instance is
        // built each time because the old one is destroyed on dismiss.
        if (nameDialog?.isShow == true) return
        nameDialog = TextInputDialog(context)
        nameDialog?.apply {
            setMaxLength(10)
            setFilterEmoji(true)
            setContent(name)
            // The typed name comes back through this callback object, which holds a reference to
            // this popup.
            setClickCallBack(VoicePartyInfoDialogListener(this@VoicePartyInfoDialog))
            XPopup.Builder(this@VoicePartyInfoDialog.context)
                .navigationBarColor(Color.BLACK)
                .isDestroyOnDismiss(true)
                .autoOpenSoftInput(true)
                .asCustom(nameDialog)
                .show()
        }
    }

    /**
     * @desp 房间公告弹窗
     */
    fun showBulletinInput() {
        // The bulletin dialog uses isShowing rather than isShow because it is a different dialog
        // class from the name and type popups.
        if (bulletinDialog?.isShowing == true) {
            return
        }
        bulletinDialog = InputDialog(context)
        bulletinDialog?.apply {
            setMaxLength(100)
            setTitleText("房间公告")
            setHint("输入您的房间公告")
            setFilterEmoji(true)
            setContent(binding.tvBulletin.text.toString())
            // A submit is sent only for non-empty text that differs from the label. For example,
            // confirming the current bulletin unchanged sends nothing.
            setOnConfirmListener { text ->
                if (!StringUtils.isEmpty(text) && text != binding.tvBulletin.text.toString()) {
                    anchorUserId?.let {
                        submitRoomInfo("tip", it, text)
                    }
                }
            }
            show()
        }
    }

    /**
     * @desp 房间类型弹窗
     */
    fun showTypeDialog() {
        if (typeDialog?.isShow == true) return
        typeDialog = VoicePartyTypeDialog(context)
        typeDialog?.apply {
            type = this@VoicePartyInfoDialog.type
            listener = setListener@{
                // Picking the current type returns early. Otherwise the field and label change
                // even when isInRoom is false, but only an in-room popup tells the listener.
                if (this@VoicePartyInfoDialog.type == it) return@setListener
                this@VoicePartyInfoDialog.type = it
                this@VoicePartyInfoDialog.binding.tvTypeDes.text = if (it == 0) "公开可见" else "仅家族可见"
                if (isInRoom) {
                    this@VoicePartyInfoDialog.listener?.onTypeChanged(it)
                }
            }
            XPopup.Builder(this@VoicePartyInfoDialog.context)
                .navigationBarColor(Color.BLACK)
                .asCustom(this)
                .show()
        }
    }

    /**
     *  提交修改后的[title]
     *  [value] 需要修改的内容
     */
    fun submitRoomInfo(title: String, userId: String, value: String) {
        // title picks both the field sent to the server and the branch below; a value other than
        // "title" or "tip" changes nothing locally even on success.
        viewModel.updateRoomInfo(title, userId, value, object : ResponseObserver<Empty>() {
            override fun onSuccessful(response: GamResponse<Empty>) {
                if (response.resultCode == 0) {
                    if (title == "title") {
                        roomName = value
                        binding.tvRoomName.text = roomName
                        listener?.onRoomNameChanged(value)
                    } else if (title == "tip") {
                        bulletin = value
                        binding.tvBulletin.text = (bulletin)
                        listener?.onBulletinChanged(value)
                    }
                } else {
                    // A non-zero result code leaves the field and the label as they were and shows
                    // the server's resultInfo.
                    ToastUtil.toastShortMessage(response.resultInfo)
                }
            }
        })
    }

    override fun dismiss() {
        super.dismiss()
    }

    companion object {
        /**
         * The room name typed in the name dialog (VoicePartyInfoDialogListener).
         */
        @JvmStatic
        fun onRoomNameInput(dialog: VoicePartyInfoDialog, content: Any?) {
            // A null content becomes the text "null". Names must be at least 5 characters, and the
            // input dialog caps them at 10, so "abcd" (4) is rejected while "abcde" is submitted
            // if it differs from roomName.
            val text = content.toString()
            if (dialog.roomName == text) {
                ToastUtil.toastShortMessage("房间名称未更改")
            } else if (text.length < 5) {
                ToastUtil.toastShortMessage("房间名称至少需要5个字哦")
            } else {
                dialog.anchorUserId?.let {
                    dialog.submitRoomInfo("title", it, text)
                }
            }
        }
    }

}
