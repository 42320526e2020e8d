/*
 * Hosts a mini-game web page in a fragment for a one-to-one session with another user, and layers
 * gift animations, chat, a voice call and exit controls over it. `start` packs the launch data
 * into intent extras, and `initView` reads them before it builds the fragment and sets up the gift
 * view. `initObserve` wires the buttons and registers an IM message listener and an unread-count
 * watcher; `onDestroy` removes both again. Custom messages from either party are turned into gift
 * models by `parseGiftModel` and queued into the gift play view. Every exit path runs the same
 * sequence: `playGame`, dismissing the float window, then `finish`, either directly or after
 * `showExitDialog`.
 */
package com.zy.gamapp.ui.mine.web

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import app.callback.FamilyGiftListener
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.StringUtils
import com.cy.yuetian.R
import com.lxj.xpopup.XPopup
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener
import com.tencent.imsdk.v2.V2TIMUserInfo
import com.tencent.liteav.login.UserInfo
import com.tencent.qcloud.tim.uikit.base.IInterceptActivity
import com.tencent.qcloud.tim.uikit.config.CallConfig
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit
import com.tencent.qcloud.tim.uikit.modules.family.FamilyGiftModel
import com.tencent.qcloud.tim.uikit.simple.SimpleChatBottomSheetFragment
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zy.gamapp.AppConfig2
import com.zy.gamapp.base.BaseMvvmActivity
import com.zy.gamapp.databinding.ActivityWebGameBinding
import com.zy.gamapp.dialogs.DeleteDialog
import com.zy.gamapp.dialogs.GiftAndBackpackDialog
import com.zy.gamapp.family.InteractGiftFragment
import com.zy.gamapp.family.affinity.AffinityGiftFragment
import com.zy.gamapp.helper.AnimCacheHelper
import com.zy.gamapp.helper.CallHelper2
import com.zy.gamapp.ui.chat.chat.BackpackFragment
import com.zy.gamapp.ui.chat.chat.GiftFragment
import com.zy.gamapp.ui.chat.chat.VipKnapsackFragment
import com.zy.gamapp.utils.AppLogger
import com.blankj.utilcode.util.LogUtils
import com.zy.gamlib.base.ktx.getActivityViewModel
import com.zy.gamlib.base.ktx.setGone
import com.zy.gamlib.base.utils.AutoRegister
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject
import com.zy.gamlib.base.ktx.setThrottleClickListener
import com.zy.gamlib.base.ktx.setVisible

@AutoRegister
class GameWebActivity : BaseMvvmActivity<ActivityWebGameBinding, SmallGameViewModel>(), IInterceptActivity {

    /**
     * Resolved lazily through `getActivityViewModel`, so it is created on first use, at the latest
     * when an exit calls `playGame`.
     */
    override val viewModel: SmallGameViewModel by lazy { getActivityViewModel() }

    /**
     * Null until `initView` creates it, and it is never replaced afterwards.
     */
    var webFragment: GameWebFragment? = null
    /**
     * Kept so that `onDestroy` can unregister the same object that `registerMsgListener` added.
     */
    private var msgListener: V2TIMSimpleMsgListener? = null
    /**
     * The other user's id, reused as the gift view's group id, as the sender filter for incoming
     * messages, as the call target and as the chat id in the gift dialog.
     */
    private var toUserId: String = ""
    private var gameUrl: String = ""
    /**
     * Passed unchanged to `playGame` on exit and to the gift dialog.
     */
    private var gameIds: String = ""
    private  var sameGender: String = ""

    companion object {

        /**
         * Every argument may be null; a null extra reads back as null and becomes an empty string
         * in `initView`.
         */
        fun start(context: Context, toUserId: String?, gameUrl: String?, gameIds: String?, sameGender: String?) {
            val intent = Intent(context, GameWebActivity::class.java)
            intent.putExtra("toUserId", toUserId)
            intent.putExtra("gameUrl", gameUrl)
            intent.putExtra("gameIds", gameIds)
            intent.putExtra("sameGender", sameGender)
            context.startActivity(intent)
        }
    }

    override fun initData() {}


    override fun initView() {
        // Extras are read here because `initData` is empty; a missing extra becomes "" so later
        // comparisons and calls never see null.
        toUserId = intent.getStringExtra("toUserId")?:""
        gameUrl = intent.getStringExtra("gameUrl")?:""
        gameIds = intent.getStringExtra("gameIds")?:""
        sameGender =  intent.getStringExtra("sameGender")?:""
        LogUtils.d("fktest7", "gameUrl: $gameUrl")
        // The gift view runs in group mode keyed by `toUserId`. When its download callback fires,
        // the model goes to `AnimCacheHelper` along with `giftListener`, which later puts the
        // model at the front of the play queue.
        binding.groupGiftPlayView.setGroup(true)
        binding.groupGiftPlayView.setGroupId(toUserId)
        binding.groupGiftPlayView.setDownloadListener { model, groupId ->
            AnimCacheHelper.getInstance().fetchFamilyGiftAnimation(model, toUserId, giftListener)
        }
        webFragment = GameWebFragment.newInstance(gameUrl)
        webFragment?.let {
            // `commitAllowingStateLoss` lets the replacement go through even after state has been
            // saved; in that case the transaction is simply not restored.
            supportFragmentManager.beginTransaction()
                .replace(binding.fragmentContainer.id, it)
                .commitAllowingStateLoss()
        }
        // Only the exact string "1" hides the three buttons; any other value, including an empty
        // string, shows them.
        if(sameGender == "1"){
            binding.tvCall.setGone()
            binding.tvGift.setGone()
            binding.tvNoAnim.setGone()
        }else{
            binding.tvCall.setVisible()
            binding.tvGift.setVisible()
            binding.tvNoAnim.setVisible()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both removals mirror the registrations in `initObserve`; if the listener was never
        // created, nothing is removed.
        msgListener?.let {
            V2TIMManager.getInstance().removeSimpleMsgListener(it)
        }
        ConversationManagerKit.getInstance().removeUnreadWatcher(unreadWatcher)

    }

    override fun initObserve() {
        binding.tvGift.setThrottleClickListener {
            showGiftDialog()
        }
        // Registered here rather than in `initView` order; the callbacks write to `binding`, which
        // already exists at this point.
        registerMsgListener()
        ConversationManagerKit.getInstance().addUnreadWatcher(unreadWatcher)

        binding.tvMessage.setThrottleClickListener {
            // The badge is hidden right away; the unread watcher shows it again the next time it
            // reports a count above zero.
            showChatSheet()
            binding.tvUnread.setGone()
        }
        binding.tvCall.setThrottleClickListener {
            // The keyboard is hidden before the call to `toUserId` starts, and the `0` argument is
            // passed through unchanged.
            KeyboardUtils.hideSoftInput(this)
            CallHelper2.getInstance().startCallWithoutKnapsack(this, toUserId, 0)
        }
        binding.tvFinish.setThrottleClickListener {
            // Passing `false` selects the longer warning text about losing the game.
            showExitDialog(false)
        }

        binding.tvNoAnim.setThrottleClickListener {
            // Either player being visible counts as "on". For example, SVGA visible and anim gone
            // leads to both being hidden with the `ic_no_anim` icon. They are shown again only
            // when both are already gone.
            if(binding.groupGiftPlayView.svgePlayer.visibility == View.VISIBLE || binding.groupGiftPlayView.animView.visibility == View.VISIBLE){
                binding.groupGiftPlayView.svgePlayer.setGone()
                binding.groupGiftPlayView.animView.setGone()
                binding.tvNoAnim.setImageResource(R.drawable.ic_no_anim)
                ToastUtil.toastShortMessage("已关闭特效展示")
            }else{
                binding.groupGiftPlayView.svgePlayer.setVisible()
                binding.groupGiftPlayView.animView.setVisible()
                binding.tvNoAnim.setImageResource(R.drawable.ic_have_anim)
                ToastUtil.toastShortMessage("已开启特效展示")
            }
        }

    }

    /**
     * Receives each model once `AnimCacheHelper` has fetched its animation and pushes it ahead of
     * queued gifts via `addToFirst`.
     */
    private val giftListener = object : FamilyGiftListener {

        override fun onFamilyGiftSelected(
            model: FamilyGiftModel,
            groupId: String
        ) {
            binding.groupGiftPlayView.addToFirst(model)
        }
    }
    private fun registerMsgListener() {
        msgListener = object : V2TIMSimpleMsgListener() {

            override fun onRecvC2CCustomMessage(
                msgID: String,
                sender: V2TIMUserInfo,
                customData: ByteArray
            ) {
                try {
                    // The bytes are decoded with the platform default charset; text that is not
                    // JSON throws below and is caught at the end.
                    val msg = String(customData) // 消息的自定义数据
                    AppLogger.logInfo("收到自定义消息===:$msg")
                    // Nothing is parsed unless AppConfig2.customMsgEnabled is on; text that is not JSON
                    // throws here and is caught below.
                    if (!TextUtils.isEmpty(msg) && AppConfig2.customMsgEnabled) {
                        val json = JSONObject(msg)
                        // A message qualifies when `customType` is 37 or `giftId` is non-empty.
                        // For example, `{"giftId":""}` without `customType` returns here and plays
                        // nothing.
                        val isSingle = json.has("customType") && json.getInt("customType") == 37
                        val hasGiftId = json.has("giftId") && json.getString("giftId").isNotEmpty()
                        if (!isSingle && !hasGiftId) return

                        // 对方或自己的消息都要处理
                        if (sender.userID == UserInfo.getInstance().userId || sender.userID == toUserId) {
                            // For `customType` 37 the parsed model is tagged
                            // `GIFT_INTERACT_EFFECT`. If parsing fails, a null model is still
                            // handed to `receiveGift`.
                            val model = parseGiftModel(json, sender.userID, isSingle)
                            if (isSingle && model != null) {
                                model.giftType = "GIFT_INTERACT_EFFECT"
                            }
                            binding.groupGiftPlayView.receiveGift(model)
                        }
                    }
                } catch (e: Exception) {
                    // Any exception raised while decoding or parsing is printed, and that message
                    // is dropped.
                    e.printStackTrace()
                }            }

            override fun onRecvC2CTextMessage(
                msgID: String,
                sender: V2TIMUserInfo,
                text: String
            ) {
                super.onRecvC2CTextMessage(msgID, sender, text)
            }

            override fun onRecvGroupCustomMessage(
                msgID: String,
                groupID: String,
                sender: V2TIMGroupMemberInfo,
                customData: ByteArray
            ) {
                super.onRecvGroupCustomMessage(msgID, groupID, sender, customData)
            }
        }

        // The listener stays registered with `V2TIMManager` until `onDestroy` removes it.
        V2TIMManager.getInstance().addSimpleMsgListener(msgListener)
    }
    /**
     * 解析礼物模型，生成 FamilyGiftModel
     */
    fun parseGiftModel(json: JSONObject, senderId: String?, isSingle: Boolean): FamilyGiftModel? {
        // Three message shapes are handled. `isSingle` reads a nested JSON string under `content`.
        // A message with `toUserId` reads only the path and md5, with an empty gift id, and
        // returns null when the path is empty. Otherwise the full set of fields is read. Any
        // missing key throws `JSONException`, which makes the whole result null.
        return try {
            val giftGifUrl: String
            val name: String
            val giftImgUrl: String
            val md5: String
            val giftId: String
            if (isSingle) {
                // `content` holds JSON encoded as a string, so it is parsed a second time.
                val contentJson = JSONObject(json.getString("content"))
                giftGifUrl = contentJson.getString("animationUrl")
                name = ""
                giftImgUrl = " "
                md5 = contentJson.getString("md5Key")
                giftId = contentJson.getString("giftId")
            } else if (json.has("toUserId")) {
                giftGifUrl = json.getString("giftGifPath")
                name = ""
                giftImgUrl = " "
                md5 = json.getString("md5Key")
                giftId = ""
                // This return is inside the `try` block, so it returns null from `parseGiftModel`
                // itself.
                if (StringUtils.isEmpty(giftGifUrl)) return null
            } else {
                giftGifUrl = json.getString("giftGifPath")
                name = json.getString("name")
                giftImgUrl = json.getString("giftIconPath")
                md5 = json.getString("md5Key")
                giftId = json.getString("giftId")
            }
            if (json.has("giftNumber")) json.getInt("giftNumber")
            AppLogger.logWarn(json.toString())
            val model = FamilyGiftModel()
            model.animationUrl = giftGifUrl
            model.giftName = name
            model.imageUrl = giftImgUrl
            model.md5Key = md5
            model.giftId = giftId
            // 用户信息
            val userInfo = FamilyGiftModel.DataExtInfo()
            // The sender id goes into `extInfo`, so the play view receives who sent the gift
            // together with the model.
            userInfo.userId = senderId
            model.extInfo = userInfo
            model
        } catch (e: JSONException) {
            null
        }
    }

    /**
     * 显示退出确认弹窗
     */
    private fun showExitDialog(isCalling: Boolean) {
        // `isCalling` changes only the warning text; the confirm callback is the same in both
        // cases.
        val dialog = DeleteDialog(this)
        dialog.setTitle("是否退出游戏")
        if (isCalling) {
            dialog.setContent("正在语音通话，退出将自动挂断")
        } else {
            dialog.setContent("游戏未结束，退出将自动判负，且如果正在语音通话，将自动挂断")
        }
        dialog.setSureTxt("确定")
        dialog.setCancelTxt("取消")
        dialog.setCallBack {
            // A hang-up event is posted only when a call is active and `callType` is 0, before the
            // game state is sent and the activity closes.
            if (CallConfig.isCalling && CallConfig.callType == 0) {
                EventBus.getDefault().post(MessageEvent(MessageEvent.TCAudioCallActivity_HANGUP_CALL))
            }
            dialog.dismiss()
            // This exit sequence matches the direct-exit branch of `onMessageEvent`: `playGame`,
            // float window dismissed, then `finish`.
            viewModel.playGame(4, "", gameIds, "", "")
            CallFloatWindowManager.dismiss(this)
            finish()
        }
        // The dialog is shown through XPopup with a black navigation bar.
        XPopup.Builder(this)
            .navigationBarColor(Color.BLACK)
            .asCustom(dialog)
            .show()
    }

    /**
     * Delivered on the main thread. Type 161 asks for confirmation when a call with `callType` 0
     * is active, and otherwise exits at once. Type 162 maps `intValue` 1 to show, 2 to remove the
     * float ball, and any other value to dismiss.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        if (event.type == 161) {
            if (CallConfig.isCalling && CallConfig.callType == 0) {
                // 语音通话中，弹窗
                showExitDialog(true)
            } else {
                viewModel.playGame(4, "", gameIds, "", "")
                CallFloatWindowManager.dismiss(this)
                finish()
            }
        }else if (event.type == 162) {
            when (event.intValue) {
                1 -> {
                    CallFloatWindowManager.show(this);
                }
                2 -> {
                    CallFloatWindowManager.removeFloatBall(this);
                }
                else -> {
                    CallFloatWindowManager.dismiss(this);
                }
            }
        }
    }

    override fun setStatusBar() {
        // Hides the status bar and sets it transparent with dark font for a full-screen game.
        com.gyf.immersionbar.ImmersionBar.with(this)
            .statusBarColor(com.cy.yuetian.R.color.transparent)
            .statusBarDarkFont(true)
            .hideBar(com.gyf.immersionbar.BarHide.FLAG_HIDE_STATUS_BAR)
            .init()
    }
    /**
     * 监听未读消息
     */
    private val unreadWatcher = ConversationManagerKit.MessageUnreadWatcher { unreadCount ->
        binding.tvUnread.setVisibility(if (unreadCount > 0) View.VISIBLE else View.GONE)
    }

    /**
     * 显示聊天底部弹窗
     */
    private fun showChatSheet() {
        val fragment = SimpleChatBottomSheetFragment.newInstance(this)
        // The bottom sheet is flagged as opened inside a mini game.
        fragment.setInMiniGame(true)
        fragment.show()
    }

    /**
     * 显示礼物弹窗
     */
    private fun showGiftDialog() {
        KeyboardUtils.hideSoftInput(this)
        val giftDialog = GiftAndBackpackDialog(this)
        // The dialog is configured for a one-to-one chat with `toUserId`; the tabs are registered
        // with `putFragmentFlag` in the order listed.
        giftDialog.setShowPosition("1")
        giftDialog.sceneType = GiftAndBackpackDialog.SceneType.CHAT
        giftDialog.putFragmentFlag(GiftFragment::class.java.simpleName, "礼物")
        giftDialog.putFragmentFlag(VipKnapsackFragment::class.java.simpleName, "特权")
        giftDialog.putFragmentFlag(InteractGiftFragment::class.java.simpleName, "互动")
        giftDialog.putFragmentFlag(AffinityGiftFragment::class.java.simpleName, "关系")
        giftDialog.putFragmentFlag(BackpackFragment::class.java.simpleName, "背包")
        val chatInfo = ChatInfo()
        chatInfo.id = toUserId
        chatInfo.type = V2TIMConversation.V2TIM_C2C
        giftDialog.setChatInfo(chatInfo)
        giftDialog.setGameId(gameIds)
        giftDialog.show(supportFragmentManager, "GiftAndBackpackDialog")
    }

    override fun onBackPressed() {
        // Back never finishes directly and does not call `super`; every back press goes through
        // the exit dialog with the game-loss warning.
        showExitDialog(false)
    }
}
