/*
 * Implements ApiBridge by forwarding each bridge call to app-side dialogs, activities, view
 * models, network helpers and singletons. The bridge passes some arguments as Any, and ApiImpl
 * casts them back to the TIM UI kit types it needs. Results come back either as return values or
 * through the lambdas the caller supplies. No state is kept between calls.
 */
package com.zy.gamapp.base

import api.ApiBridge
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import org.greenrobot.eventbus.EventBus
import config.ApiConfig
import recharge.RechargeConfig
import com.blankj.utilcode.util.ActivityUtils
import com.google.gson.JsonObject
import com.tencent.qcloud.tim.uikit.component.face.EmoticonPackget
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import com.tencent.qcloud.tim.uikit.modules.message.RedPacketMsgBody
import com.zy.gamapp.family.Router
import com.zy.gamapp.helper.DialogHelper
import com.zy.gamapp.m.GlobalGamRepository
import com.zy.gamapp.network.NetUtils
import com.zy.gamapp.pvp.ChatViewModel
import com.zy.gamapp.redpackage.RedPacketDetailActivity
import com.zy.gamapp.redpackage.RedPacketStatusDialog
import com.zy.gamapp.redpackage.StyleRedPacketDialog
import com.zy.gamapp.ui.emoticon.EmoticonSearchBottomSheetFragment
import com.zy.gamapp.utils.PointReporter

class ApiImpl : ApiBridge {
    /**
     * Casting fails with ClassCastException if the caller passes other types. A packet with a
     * cover opens the styled dialog, and one without opens the status dialog. In both cases block
     * is attached as the dialog's update callback right after show.
     */
    override fun openRedPacket(appCompatActivity: AppCompatActivity, redPacketMsgBody0: Any, messageInfo0: Any, position: Int, block: () -> Unit) {
        val redPacketMsgBody = redPacketMsgBody0 as RedPacketMsgBody
        val messageInfo = messageInfo0 as MessageInfo
        if (redPacketMsgBody.redPacketCover != null) {
            val dialog = StyleRedPacketDialog(appCompatActivity, messageInfo)
            dialog.show()
            dialog.updateCallback = block
        } else {
            val dialog = RedPacketStatusDialog(appCompatActivity, messageInfo)
            dialog.show()
            dialog.setUpdateCallback(block)
        }
    }

    override fun openRedPacketDetail(requireActivity: FragmentActivity, msgBody: String) {
        // Hands the raw msgBody string to the detail screen under the extra key "redpacketinfo".
        requireActivity.startActivity(Intent(requireActivity, RedPacketDetailActivity::class.java).putExtra("redpacketinfo", msgBody))
    }

    override fun showEmoticonSearchBottomSheet(requireActivity: FragmentActivity, text: String, block: (emoticonJson: String) -> Unit) {
        EmoticonSearchBottomSheetFragment().apply {
            // A null selection reaches block as an empty string rather than as JSON.
            setOnEmojiSelectedListener { emoji ->
                block(emoji?.toJson() ?: "")
            }
            setKeyword(text)
        }.show()
    }

    override fun loadMyLikeEmoticons(requireActivity: FragmentActivity) {
        // Uses an activity-scoped ChatViewModel, which is a different instance from the
        // fragment-scoped one BaseChatFragment gets from ViewModelProvider(this).
        ViewModelProvider(requireActivity).get(ChatViewModel::class.java).getMyLikeEmoticonList(EmoticonPackageCallback(requireActivity))
    }

    /**
     * Adds nothing to LifecycleResponseCallback, so only its toasts on failure or non-zero result
     * codes take effect.
     */
    class EmoticonPackageCallback(owner: FragmentActivity) : LifecycleResponseCallback<EmoticonPackget>(owner)

    override fun logout() {
        /**
         * Works on whatever activity is on top rather than a passed context, and does nothing if
         * there is none.
         */
        ActivityUtils.getTopActivity()?.apply {
            DialogHelper.getInstance().logout(this)
        }
    }

    override fun showRecharge(requireActivity: FragmentActivity) {
        DialogHelper.getInstance().showRechargeDialog(requireActivity, "LIVE", RechargeConfig.defaultConfig())
    }

    override fun buildRequestJson(key: String, value: Any, code: Int): JsonObject = NetUtils.getJsonObject(key, value, code)
    override fun buildMapJson(map: Map<String, Any?>, code: Int): JsonObject = NetUtils.getJsonObject(map, code)
    /**
     * Posts a MessageEvent with the fixed code 128 on the default EventBus.
     */
    override fun postMessageEvent(key: Double, value: Double, type: Int, reason: String) {
        EventBus.getDefault().post(MessageEvent(128))
    }

    override fun showPermissionDialog(context: Context?, permissions: Array<out String>?, title: String, content: String) {
        // A null context shows nothing.
        context?.apply { DialogHelper.getInstance().showPermissionDesDialog(this, title, content, permissions) }
    }

    /**
     * Callers must cast the returned object back to GlobalGamRepository to use it.
     */
    override fun getRepository(): Any {
        return GlobalGamRepository.instance
    }

    override fun reportPoint(eventType: String, params: Map<String, Any?>?) {
        PointReporter.recordEventDup(eventType, params)
    }

    override fun getApiBaseUrl(): String {
        return ApiConfig.baseUrl
    }

    override fun isJoinTalkLiveRoom(): Boolean = Router.isJoinTalkLiveRoom()

    override fun dismissPermissionDialog() {
        DialogHelper.getInstance().dismissPermissionDesDialog()
    }

    override fun isRoomConversationUnreadShow(block: (hasUnread: Boolean) -> Unit) {
        // Passes true when at least one returned room conversation has unRead above zero. An empty
        // list passes false.
        ConversationManagerKit.getInstance().getRoomConversationList(0x35) {
            block(it.find { it.unRead > 0 } != null)
        }
    }
}
