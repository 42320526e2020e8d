/*
 * Shows a bottom sheet for sharing a voice party, with an optional horizontal row of up to ten
 * recent one-to-one chat partners and a row of share menu items. Tapping friends toggles their ids
 * in selectedUserIds, and updateSendButton then swaps the menu row for the description and send
 * button. The send button and the family menu item both fill the shared shareParams map and post
 * it on the default EventBus as a MessageEvent with code 106. showFriendList is read only in
 * onCreate, so it must be set before the dialog is shown.
 */
package com.zy.gamapp.ui.lantaren.dialog

import adapters.ShareFriendAdapter
import adapters.ShareMenuAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.util.ArrayMap
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import pay.PayManager
import org.greenrobot.eventbus.EventBus
import cache.FamilyCache
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.cy.yuetian.R
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationUtils
import com.tencent.qcloud.tim.uikit.utils.DoubleClickUtils
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zy.gamapp.base.BottomDialog
import com.zy.gamapp.databinding.DialogSharePartyBinding
import com.zy.gamapp.family.ShareUserListsBottomSheetDialogFragment
import com.zy.gamapp.ui.live.bean.ShareFriendBean
import com.zy.gamapp.ui.live.bean.ShareMenu
import com.zy.gamapp.utils.TimeFormatUtils

/**
 * 分享语音派对
 */
@SuppressLint("SetTextI18n")
class SharePartyDialog(context: Context) : BottomDialog(context) {
    lateinit var binding: DialogSharePartyBinding

    /**
     * Used for the layout managers and by showUserListDialog, which casts it to AppCompatActivity.
     */
    private val mContext: Context = context

    private var anchorName: String? = null
    private var friendAdapter: ShareFriendAdapter? = null
    private var menuAdapter: ShareMenuAdapter? = null
    private var wechatTitle: String? = null
    private var momentsTitle: String? = null
    private var shareDescription: String? = null
    private var momentsDescription: String? = null
    private var linkUrl: String? = null
    private var shareImage: Bitmap? = null
    var showFriendList: Boolean = false

    // 菜单列表数据: the party goes to picked users or to my family, the two shares the room sends (live 29)
    private val menuItems = arrayListOf(
        ShareMenu(R.mipmap.ic_share_friend, "私信好友", "friend_item"),
        ShareMenu(R.mipmap.ic_share_family, "我的家族", "family_item")
    )
    /**
     * Reused by every share and cleared before each fill, so a post never carries keys left from
     * an earlier one; shareType 1 means picked users and 2 means the family.
     */
    private val shareParams = ArrayMap<String, Any>()

    // 选中的好友列表
    private val selectedUserIds = arrayListOf<String>()

    /**
     * 加载最近聊天联系人
     */
    private fun loadRecentFriends() {
        // Requests the first page of conversations from offset 0, at most 30 entries. Only
        // non-group chats whose id gives a value above zero through TimeFormatUtils.parseIntOrZero
        // become ShareFriendBean entries, and all of them start unselected.
        V2TIMManager.getConversationManager().getConversationList(
            0, 30,
            object : V2TIMValueCallback<V2TIMConversationResult> {
                override fun onSuccess(v2TIMConversationResult: V2TIMConversationResult?) {
                    val friendList = mutableListOf<ShareFriendBean>()
                    v2TIMConversationResult?.let { result ->
                        val inviteEnterModels = ConversationUtils.convertV2TIMConversationList(result.conversationList)
                        if (inviteEnterModels != null) {
                            // 最多取 10 个好友
                            for (info in inviteEnterModels) {
                                if (!info.isGroup && TimeFormatUtils.parseIntOrZero(info.id) > 0) {
                                    val shareFriendBean = ShareFriendBean(
                                        info.id, info.title, info.iconUrlList, false
                                    )
                                    friendList.add(shareFriendBean)
                                }
                                // The size check runs after every entry, so the scan stops once
                                // ten friends are collected even if more of the 30 qualify. With
                                // fewer than ten, the whole page is scanned.
                                if (friendList.size >= 10) {
                                    break
                                }
                            }
                        }
                    }

                    // Also runs when the result or its converted list is null, and then the
                    // adapter gets an empty list.
                    friendAdapter?.setList(friendList)
                }

                override fun onError(code: Int, desc: String) {

                }
            },
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogSharePartyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 设置好友列表
        if (showFriendList) {
            // Friends load only when showFriendList was true at creation. Otherwise friendAdapter
            // stays null and the row is hidden.
            binding.msgRcv.visibility = View.VISIBLE
            initFriendList()
            loadRecentFriends()
        } else {
            binding.msgRcv.visibility = View.GONE
        }

        // 设置菜单列表
        initMenu()

        // 设置关闭按钮
        binding.ivClose.setOnClickListener {
            dismiss()
        }

        // Debounced at 500 ms, so a quick double tap posts only once. toUserIdList holds the
        // current selectedUserIds, and the dialog closes right after posting.
        binding.btnSend.setOnClickListener(object : ClickUtils.OnDebouncingClickListener(500) {
            override fun onDebouncingClick(v: View) {
                shareParams.clear()
                shareParams.put("shareType", 1)
                shareParams.put("toUserIdList", selectedUserIds)
                EventBus.getDefault()
                    .post(MessageEvent(106, shareParams))
                dismiss()
            }
        })

        anchorName?.let {
            binding.tvDescription.setText("分享 $it 的直播间，邀请伙伴一起来玩吧~")
        }
    }

    /**
     * 初始化好友列表
     */
    private fun initFriendList() {
        friendAdapter = ShareFriendAdapter()
        binding.msgRcv.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        binding.msgRcv.adapter = friendAdapter
        friendAdapter?.let {
            // Each tap flips the item's isSelect and adds or removes its userId. It then refreshes
            // only that row with the check payload, so the adapter can rebind just the selection
            // state.
            it.setOnItemClickListener { adapter, view, position ->
                if (it.getItem(position).isSelect) {
                    it.getItem(position).isSelect = false
                    selectedUserIds.remove(it.getItem(position).userId)
                    it.notifyItemChanged(position, "check")
                } else {
                    it.getItem(position).isSelect = true
                    selectedUserIds.add(it.getItem(position).userId)
                    it.notifyItemChanged(position, "check")
                }
                // isSendEnabled changes only at sizes 0 and 1. Picking A sets it true, and picking
                // B keeps it true. Dropping A leaves one pick, so it stays true. Dropping B leaves
                // zero and sets it false.
                if (selectedUserIds.size == 1) {
                    it.isSendEnabled = true
                }
                if (selectedUserIds.size == 0) {
                    it.isSendEnabled = false
                }
                updateSendButton()
            }
        }
    }
    private fun showUserListDialog() {
        // The dialog's context must be an AppCompatActivity, or this cast fails when the friend
        // menu item is tapped. The sheet opens with share type 1 and the title 分享至.
        val dialog = ShareUserListsBottomSheetDialogFragment(mContext as AppCompatActivity)
        dialog.setShareType(1)
        dialog.setTitle("分享至")
        dialog.show()
    }

    /**
     * 初始化菜单列表
     */
    private fun initMenu() {
        menuAdapter = ShareMenuAdapter()
        binding.menuRcv.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        binding.menuRcv.adapter = menuAdapter
        // Dispatches on the tapped item's string tag. A null item or a tag that matches no branch
        // does nothing.
        menuAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = menuAdapter?.getItem(position)
            when (item?.tag) {
                "friend_item" -> {
                    // Fast repeat taps are ignored, so only one user list sheet opens.
                    if (DoubleClickUtils.isFastDoubleClick())return@setOnItemClickListener
                    showUserListDialog()
                }
                "link_item" -> {
                    ClipboardUtils.copyText(linkUrl)
                    ToastUtil.toastShortMessage("复制成功")
                    dismiss()
                }
                "wechat_item" -> {
                    // 检查微信是否安装
                    if (!PayManager.getInstance().isWechatInstalled()) {
                        ToastUtils.showShort("请安装微信")
                        return@setOnItemClickListener
                    }
                    // 分享到微信好友
                    if (shareImage != null) {
                        // A non-null shareImage selects the image share, and otherwise only the
                        // link is shared; both use wechatTitle and shareDescription. The dialog
                        // closes only after a share call, not after the missing-WeChat toast.
                        PayManager.getInstance().shareWechat(wechatTitle, shareDescription, linkUrl, shareImage)
                    } else {
                        PayManager.getInstance().shareWechatLink(wechatTitle, shareDescription, linkUrl)
                    }
                    dismiss()
                }
                "wechat_moments_item" -> {
                    // 检查微信是否安装
                    if (!PayManager.getInstance().isWechatInstalled()) {
                        ToastUtils.showShort("请安装微信")
                        return@setOnItemClickListener
                    }
                    // 分享到微信朋友圈
                    if (shareImage != null) {
                        PayManager.getInstance().shareWechatMoments(momentsTitle, momentsDescription, linkUrl, shareImage)
                    } else {
                        PayManager.getInstance().shareWechatMomentsLink(momentsTitle, momentsDescription, linkUrl)
                    }
                    dismiss()
                }
                "qq_zone_item" -> {
                    TODO("待开发")
                }
                "qq_item" -> {
                    TODO("待开发")
                }
                "family_item" -> {
                    if (DoubleClickUtils.isFastDoubleClick())return@setOnItemClickListener
                    // Posts only when the cache reports a family and familyWrap is present.
                    // familyId can still be null if familyWrap holds no family. Unlike the send
                    // button, this branch leaves the dialog open.
                    if (FamilyCache.hasFamily() && FamilyCache.familyWrap != null){
                        shareParams.clear()
                        shareParams.put("shareType", 2)
                        shareParams.put("familyId", if (FamilyCache.hasFamily()) FamilyCache.familyWrap?.family?.id else null)
                        EventBus.getDefault()
                            .post(MessageEvent(106, shareParams))
                    }else{
                        ToastUtil.toastShortMessage("暂未加入家族")
                    }

                }
            }
        }
        menuAdapter?.setList(menuItems)
    }

    /**
     * 更新发送按钮状态
     */
    private fun updateSendButton() {
        // Runs after every friend tap. With no picks, the menu row is visible and the description
        // and send button are hidden. With one or more picks it is the reverse, so the friend send
        // and the menu shares never show together.
        if (selectedUserIds.isEmpty()) {
            // 未选择任何用户，显示菜单列表
            binding.menuRcv.visibility = View.VISIBLE
            binding.tvDescription.visibility = View.GONE
            binding.btnSend.visibility = View.GONE
        } else {
            // 已选择用户，显示发送按钮
            binding.menuRcv.visibility = View.GONE
            binding.tvDescription.visibility = View.VISIBLE
            binding.btnSend.visibility = View.VISIBLE
        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.dialog_share_party
    }
}
