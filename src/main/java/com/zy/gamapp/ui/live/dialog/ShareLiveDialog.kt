/*
 * Bottom sheet that shares a room link, a picture or an invite through recent chat contacts,
 * WeChat, the clipboard, a family group or a posted moment. Callers set the public fields,
 * showMessages and the menu items before the dialog is shown, because onCreate reads them once to
 * build a horizontal friend strip and a horizontal menu strip. Ticking friends fills
 * selectedUserIds and swaps the menu strip for the description and send button. The send button
 * and the family shortcut fill the shared shareParams map and post it on EventBus, with a
 * different event code when picturePath is set. WeChat shares go through PayManager, and moment
 * posts go through UploadScheduler.
 */
package com.zy.gamapp.ui.live.dialog

import adapters.ShareFriendAdapter
import adapters.ShareMenuAdapter

import cache.FamilyCache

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

import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.cy.yuetian.R
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.liteav.login.UserInfo
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationUtils
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo
import com.tencent.qcloud.tim.uikit.utils.DoubleClickUtils
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zy.gamapp.base.BottomDialog
import com.zy.gamapp.databinding.DialogShareLiveBinding
import com.zy.gamapp.family.ShareUserListsBottomSheetDialogFragment
import com.zy.gamapp.dialogs.GiftAndBackpackDialog.SceneType
import com.zy.gamapp.manager.LocationManager
import com.zy.gamapp.manager.UploadScheduler
import com.zy.gamapp.ui.live.bean.ShareFriendBean
import com.zy.gamapp.ui.live.bean.ShareMenu
import com.zy.gamapp.utils.TimeFormatUtils

class ShareLiveDialog : BottomDialog {

    private val context: Context
    /**
     * Inflated in onCreate, so reading it before the dialog is created throws because it is
     * lateinit.
     */
    lateinit var binding: DialogShareLiveBinding
    var  linkUrl: String?=null;
    /**
     * When non-null, WeChat and Moments shares use the image variants; otherwise they use the
     * link-only variants.
     */
    var thumbnail: Bitmap?= null;
    var wechatTitle: String? = null
    var wechatDesc: String? = null
    var momentsTitle: String? = null
    var momentsDesc: String? = null
    /**
     * Chooses the description wording in onCreate; PARTY leaves out the live-room phrase.
     */
    private var shareScene: SceneType = SceneType.LIVE
    /**
     * Read only in onCreate, so it must be set before the dialog is first shown; false hides the
     * friend strip and skips the conversation query.
     */
    var showMessages: Boolean = false
    /**
     * Checked in loadConversations against the own user id.
     */
    var excludeUserId: String? = null
        private set
    /**
     * Filled by addMenu and handed to the menu adapter once, in setupMenuList.
     */
    private var menuList: ArrayList<ShareMenu> = ArrayList()
    private var friendAdapter: ShareFriendAdapter? = null
    private var menuAdapter: ShareMenuAdapter? = null;
    /**
     * When set through setPicture, sharing switches to picture mode: send and family posts use
     * event 160 with picture fields, and publishDynamic uploads the file.
     */
    var picturePath: String? =null
        private set
    var subtitle: String? = null
    var roomTitle: String? = null
    var extraInfo: String? = null
    /**
     * User ids ticked in the friend strip, in tap order; whether it is empty drives
     * updateViewVisibility.
     */
    private var selectedUserIds: ArrayList<String> = ArrayList()
    /**
     * The same map instance is reused for every EventBus post and cleared first each time, so a
     * later post also changes the map an earlier event carried.
     */
    private var  shareParams: ArrayMap<String,Any?> = ArrayMap()
    constructor(context: Context) : super(context) {
        this.context = context
    }

    override fun getContentLayoutId(): Int {
        return R.layout.dialog_share_live
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every view reference through binding is valid only from this point on.
        binding = DialogShareLiveBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (showMessages) {
            binding.msgRcv.visibility=View.VISIBLE;
            // The adapter must exist before loadConversations runs, because its callback fills
            // friendAdapter through a safe call and would otherwise drop the result.
            setupMessageList()
            // 加载会话列表
            loadConversations()
        }else{
            binding.msgRcv.visibility=View.GONE;
        }
        // Built whatever showMessages is, from the items addMenu added before this point.
        setupMenuList()
        binding.ivClose.setOnClickListener { dismiss() }
        // Debounced at 500 ms, so a double tap posts only one event.
        binding.btnSend.setOnClickListener(object : ClickUtils.OnDebouncingClickListener(500) {
            override fun onDebouncingClick(view: View) {
                // Cleared so keys left by an earlier family share, such as familyId, do not leak
                // into this post.
                shareParams.clear()
                // Example: with two friends ticked and no picture, event 106 is posted with
                // shareType 1 and toUserIdList [a, b]; with a picture, activityType 157,
                // picturePath and content are added and event 160 is posted.
                shareParams["shareType"] = 1
                // The list itself is stored, not a copy, so later selection changes show in the
                // posted map.
                shareParams["toUserIdList"] = selectedUserIds
                if(picturePath.isNullOrEmpty()){
                    EventBus.getDefault().post(
                        MessageEvent(
                            106,
                            shareParams
                        )
                    )
                }else{
                    shareParams["activityType"] = 157
                    shareParams["picturePath"] = picturePath
                    shareParams["content"] = "今日份收获！一条大鱼~"
                    EventBus.getDefault().post(
                        MessageEvent(160,shareParams)
                    )
                }
                dismiss()
            }

        })

        // With no roomTitle, the elvis return leaves the layout's description text as it is; this
        // is the last step of onCreate, so nothing else is skipped.
        if(shareScene == SceneType.PARTY){
            val title = roomTitle ?: return
            binding.tvDescription.text =
                "分享 " + title + "，邀请伙伴一起来玩吧~"
        }else{
            val title =roomTitle ?: return
            binding.tvDescription.text =
                "分享 " + title + " 的直播间，邀请伙伴一起来玩吧~"
        }


    }

    /**
     * Builds the friend strip and a tap handler that toggles a friend's selection, keeping the
     * item flag, selectedUserIds and the send state in step.
     */
    private fun setupMessageList() {
        friendAdapter = ShareFriendAdapter();
        binding.msgRcv.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.msgRcv.adapter = friendAdapter
        friendAdapter?.setOnItemClickListener { adapter, view, position ->
            if (friendAdapter!!.getItem(position).isSelect) {
                friendAdapter!!.getItem(position).isSelect = false
                selectedUserIds.remove(friendAdapter!!.getItem(position).userId)
                // Passes the "check" payload so the adapter can do a partial rebind of just this
                // row.
                friendAdapter!!.notifyItemChanged(position, "check")
            } else {
                friendAdapter!!.getItem(position).isSelect = true
                selectedUserIds.add(friendAdapter!!.getItem(position).userId)
                friendAdapter!!.notifyItemChanged(position, "check")
            }
            // Send is enabled when the count goes from zero to one and disabled when it falls back
            // to zero. Counts above one leave it as it is; for example, taps on A, B, A give sizes
            // 1, 2, 1, and send stays enabled throughout.
            if (selectedUserIds.size == 1) {
                friendAdapter?.isSendEnabled = true
            }
            if (selectedUserIds.size == 0) {
                friendAdapter?.isSendEnabled = false
            }
            updateViewVisibility()
        }
    }

    /**
     * Builds the menu strip and sends each tap to a branch chosen by the item's tag; a tag with no
     * matching branch does nothing.
     */
    private fun setupMenuList() {
        menuAdapter = ShareMenuAdapter()
        binding.menuRcv.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.menuRcv.adapter = menuAdapter
        menuAdapter?.setOnItemClickListener { adapter, view, position ->
            val menuItem = menuAdapter!!.getItem(position)
            when (menuItem.tag) {
                "qq_item" -> {
                    TODO("待开发")
                }

                "qq_zone_item" -> {
                    TODO("待开发")
                }

                "wechat_item"-> {
                    // Without WeChat a toast is shown and the dialog stays open.
                    if (!PayManager.getInstance().isWechatInstalled) {
                        ToastUtils.showShort("请安装微信");
                        return@setOnItemClickListener
                    }
                    if (thumbnail!=null) {
                        PayManager.getInstance()
                            .shareWechatWithImage(wechatTitle, wechatDesc, linkUrl, thumbnail)
                    } else {
                        PayManager.getInstance().shareWechatWithLink(wechatTitle, wechatDesc, linkUrl)
                    }
                    dismiss();
                }

                "wechat_moments_item" -> {
                    if (!PayManager.getInstance().isWechatInstalled) {
                        ToastUtils.showShort("请安装微信");
                        return@setOnItemClickListener
                    }
                    if (thumbnail!=null) {
                        PayManager.getInstance()
                            .shareMomentsWithImage(momentsTitle, momentsDesc, linkUrl, thumbnail)
                    } else {
                        PayManager.getInstance().shareMomentsWithLink(momentsTitle, momentsDesc, linkUrl)
                    }
                    dismiss();
                }

                "link_item" -> {
                    ClipboardUtils.copyText(linkUrl);
                   ToastUtil.toastShortMessage("复制成功");
                    dismiss();
                }
                "family_item"-> {
                    // Ignores a fast second tap, so one share is not started twice.
                    if (DoubleClickUtils.isFastDoubleClick()) {
                        return@setOnItemClickListener
                    }
                    // Needs both the family flag and a loaded familyWrap; if either is missing, a
                    // toast is shown and the dialog stays open.
                    if (FamilyCache.hasFamily() == false || FamilyCache.familyWrap == null) {
                        ToastUtil.toastShortMessage("暂未加入家族")
                        return@setOnItemClickListener
                    } else {
                        shareParams.clear()
                        // Same picture and non-picture split as the send button, but with
                        // shareType 2 and a familyId instead of a user id list.
                        shareParams["shareType"] = 2
                        // The branch already requires hasFamily, so this gives the family id
                        // reached through familyWrap.
                        shareParams["familyId"] = if (FamilyCache.hasFamily()) FamilyCache.familyWrap?.family?.id else null
                        if(picturePath.isNullOrEmpty()){
                            EventBus.getDefault().post(
                                MessageEvent(
                                    106,
                                    shareParams
                                )
                            )
                        }else{
                            shareParams["activityType"] = 157
                            shareParams["picturePath"] = picturePath
                            shareParams["content"] = "今日份收获！一条大鱼~"
                            EventBus.getDefault().post(
                                MessageEvent(160,shareParams)
                            )
                        }
                        dismiss()
                    }
                }

                "friend_item" -> {
                    if (DoubleClickUtils.isFastDoubleClick()) {
                        return@setOnItemClickListener
                    }

                    // Opens a separate sheet and leaves this dialog showing.
                    showShareUserList();

                }
                "dynamic_item" ->{
                    // Does nothing without picturePath, yet the dialog still closes.
                    publishDynamic();
                    dismiss();
                }
            }
        }
        menuAdapter?.setList(menuList)
    }

    /**
     * Fetches up to 30 conversations from the start of the list and shows at most 10 one-to-one
     * contacts in the friend strip.
     */
    private fun loadConversations() {
        V2TIMManager.getConversationManager().getConversationList(
            0L,
            30,
            object : V2TIMValueCallback<V2TIMConversationResult> {
                override fun onSuccess(v2TIMConversationResult: V2TIMConversationResult?) {
                    val userList = ArrayList<ShareFriendBean>()
                    val converList = if (v2TIMConversationResult != null) ConversationUtils.convertV2TIMConversationList(
                        v2TIMConversationResult.conversationList
                    ) else null
                    // A null result still sets an empty list, which clears the strip.
                    if (converList != null) {
                        for (`object`: ConversationInfo in converList) {
                            // Group chats are skipped, so only single chats can be picked.
                            if (`object`.isGroup) continue
                            // Only ids that parse to a positive int are kept; for example, an id
                            // parsed to 0 is skipped.
                            val TIMid: Int =
                                TimeFormatUtils.parseIntOrZero(`object`.id)
                            if (TIMid <= 0) continue
                            // Only the conversation whose id equals the own user id is left out.
                            if (`object`.id == UserInfo.getInstance().userId) continue
                            if (!excludeUserId.isNullOrEmpty() && excludeUserId?.contains(UserInfo.getInstance().userId) == true) continue
                             // Each friend starts unselected.
                             userList.add(
                                 ShareFriendBean(
                                 `object`.id,
                                 `object`.title,
                                 `object`.iconUrlList,
                                 false
                             )
                             )
                            // Stops once 10 friends are collected, even if more conversations
                            // remain.
                            if (userList.size >= 10) break
                        }
                    }
                    // The safe call means nothing is shown if setupMessageList did not run.
                    friendAdapter?.setList(userList)
                }

                override fun onError(code: Int, desc: String) {

                }
            })
    }

    /**
     * Switches between two modes: with no friend ticked the menu strip shows; with at least one,
     * the description and send button take its place.
     */
    private fun updateViewVisibility() {
        if ((selectedUserIds).isEmpty()) {
            binding.menuRcv.visibility = View.VISIBLE
            binding.tvDescription.visibility = View.GONE
            binding.btnSend.visibility = View.GONE
        } else {
            binding.menuRcv.visibility = View.GONE
            binding.tvDescription.visibility = View.VISIBLE
            binding.btnSend.visibility = View.VISIBLE
        }
    }


    private fun showShareUserList() {
        // The dialog's context must be an AppCompatActivity, otherwise this cast throws
        // ClassCastException.
        var share = ShareUserListsBottomSheetDialogFragment(context as AppCompatActivity);
        share.shareType=1;
        share.title="分享至";
        share.dynamicPhotoPath = picturePath;
        share.show()
    }

    /**
     * 添加菜单项
     */
    fun addMenu(id: Int, name: String, tag: String): ShareLiveDialog {
        menuList?.add(ShareMenu(id, name, tag))
        return this;
    }

    /**
     * Turns on picture mode for later send, family and dynamic actions.
     */
    fun setPicture(path: String) {
        picturePath = path
    }

    /**
     * Queues picturePath for upload as a moment with fixed text and momentType 3, adding
     * coordinates when a location is known.
     */
    private fun publishDynamic() {
        if(picturePath.isNullOrEmpty()){
            return;
        }
        val params = ArrayMap<String, Any?>()
        params.put("userId", UserInfo.getInstance().userId);
        params.put("description", "今日份收获！一条大鱼~");//描述
        params.put("momentType", 3);
        params.put("commentType", 0);
        params.put("topicIds", "");
        val loc = LocationManager.getLocation()
        // The latitude and longitude keys are absent when LocationManager has no location.
        if (loc != null) {
            params.put("latitude", loc.latitude);
            params.put("longitude", loc.longitude);
        }
        val photo = Photo();
        photo.path = picturePath;
        // Fixed dimensions of 496 by 524 are sent whatever the real image size is.
        photo.width = 496;
        photo.height = 524;
        // The upload service is set up before the photo is queued.
        UploadScheduler.getInstance().prepare();
        UploadScheduler.getInstance().enqueuePhotos(arrayListOf(photo), params)
    }

}
