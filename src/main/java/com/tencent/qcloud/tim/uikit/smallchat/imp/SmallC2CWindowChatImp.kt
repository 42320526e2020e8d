/*
 * Loads one-to-one chat history from the IM SDK one page at a time and holds two listener objects
 * that can be registered with that SDK. Each getC2CHistory call requests up to 50 messages, using
 * lastMsg as the paging anchor. After a page arrives, lastMsg moves to the last message returned,
 * so repeated calls continue from where the previous page ended. The listeners are single fixed
 * instances, so every add call should be matched by the remove call that passes the same object.
 */
package com.tencent.qcloud.tim.uikit.smallchat.imp

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageExtension
import com.tencent.imsdk.v2.V2TIMMessageReactionChangeInfo
import com.tencent.imsdk.v2.V2TIMMessageReceipt
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMUserInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tim.uikit.base.UIChatKitCallBack

class SmallC2CWindowChatImp {

    val TAG = "SmallC2CWindowChatImp"

    private val MSG_PAGE_COUNT = 50

    /**
     * The paging anchor shared by all getC2CHistory calls, whatever userId they pass. It stays
     * null until a non-empty page arrives and is never reset here, but it is public, so callers
     * can set it back to null.
     */
    var lastMsg: V2TIMMessage? = null

    fun getC2CHistory(userId: String, callback: UIChatKitCallBack) {
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(userId, MSG_PAGE_COUNT, lastMsg,
            object : V2TIMValueCallback<List<V2TIMMessage>> {
                override fun onSuccess(list: List<V2TIMMessage>?) {
                    // The page is handed over before the anchor moves, always with true as the
                    // second argument. A load started synchronously from inside the callback would
                    // therefore still use the old anchor.
                    callback.onSuccess(list, true)
                    // A null or empty page leaves the anchor unchanged, so the next call repeats
                    // the same request.
                    if (list != null && list.isNotEmpty()) {
                        lastMsg = list.get(list.size - 1)
                    }
                }

                override fun onError(code: Int, desc: String) {
                    // Errors are reported with TAG as the source, and the anchor is left as it
                    // was, so a retry asks for the same page.
                    callback.onError(TAG, code, desc)
                }
            }
        )
    }

    /**
     * Each override here is either empty or only calls the base class, so registering this
     * listener adds no behaviour of its own.
     */
    private val v2TIMSimpleMsgListener: V2TIMSimpleMsgListener =
        object : V2TIMSimpleMsgListener() {

            override fun onRecvC2CCustomMessage(
                msgID: String,
                sender: V2TIMUserInfo,
                customData: ByteArray
            ) {
            }

            override fun onRecvC2CTextMessage(msgID: String?, sender: V2TIMUserInfo?, text: String?) {
                super.onRecvC2CTextMessage(msgID, sender, text)
            }

            override fun onRecvGroupCustomMessage(
                msgID: String?,
                groupID: String?,
                sender: V2TIMGroupMemberInfo?,
                customData: ByteArray?
            ) {
                super.onRecvGroupCustomMessage(msgID, groupID, sender, customData)
            }

            override fun onRecvGroupTextMessage(msgID: String?, groupID: String?, sender: V2TIMGroupMemberInfo?, text: String?) {
                super.onRecvGroupTextMessage(msgID, groupID, sender, text)
            }
        }


    /**
     * Every override only delegates to the base class.
     */
    private val v2TIMAdvancedMsgListener: V2TIMAdvancedMsgListener =
        object : V2TIMAdvancedMsgListener() {
            override fun onGroupMessagePinned(groupID: String?, message: V2TIMMessage?, isPinned: Boolean, opUser: V2TIMGroupMemberInfo?) {
                super.onGroupMessagePinned(groupID, message, isPinned, opUser)
            }

            override fun onRecvC2CReadReceipt(receiptList: MutableList<V2TIMMessageReceipt>?) {
                super.onRecvC2CReadReceipt(receiptList)
            }

            override fun onRecvMessageExtensionsChanged(msgID: String?, extensions: MutableList<V2TIMMessageExtension>?) {
                super.onRecvMessageExtensionsChanged(msgID, extensions)
            }

            override fun onRecvMessageExtensionsDeleted(msgID: String?, extensionKeys: MutableList<String>?) {
                super.onRecvMessageExtensionsDeleted(msgID, extensionKeys)
            }

            override fun onRecvMessageModified(message: V2TIMMessage?) {
                super.onRecvMessageModified(message)
            }

            override fun onRecvMessageReactionsChanged(changeList: MutableList<V2TIMMessageReactionChangeInfo>?) {
                super.onRecvMessageReactionsChanged(changeList)
            }

            override fun onRecvMessageReadReceipts(receiptList: MutableList<V2TIMMessageReceipt>?) {
                super.onRecvMessageReadReceipts(receiptList)
            }

            override fun onRecvMessageRevoked(msgID: String?, operateUser: V2TIMUserFullInfo?, reason: String?) {
                super.onRecvMessageRevoked(msgID, operateUser, reason)
            }

            override fun onRecvNewMessage(msg: V2TIMMessage?) {
                super.onRecvNewMessage(msg)
            }
        }

    /**
     * This listener is attached to the message manager, while the simple one is attached to the
     * V2TIMManager instance, so each needs its own matching remove call.
     */
    fun addAdvancedMsgListener() {
        V2TIMManager.getMessageManager().addAdvancedMsgListener(v2TIMAdvancedMsgListener)
    }

    fun addSimpleMsgListener() {
        V2TIMManager.getInstance().addSimpleMsgListener(v2TIMSimpleMsgListener)
    }

    fun removeAdvancedMsgListener() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(v2TIMAdvancedMsgListener)
    }

    fun removeSimpleMsgListener() {
        V2TIMManager.getInstance().removeSimpleMsgListener(v2TIMSimpleMsgListener)
    }
}
