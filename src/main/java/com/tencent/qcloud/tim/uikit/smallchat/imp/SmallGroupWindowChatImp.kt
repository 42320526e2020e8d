/*
 * Loads a group's message history through the IM SDK message manager, fifty messages per request,
 * and passes every page to a UIChatKitCallBack with true as its second argument. Paging depends on
 * one cursor, lastMsg. Each non-empty page moves it to that page's last message, and the next
 * getGroupHistory call passes it back so the SDK continues from there. The class also holds a
 * simple and an advanced message listener whose overrides either pass through to the SDK base
 * classes or do nothing.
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

class SmallGroupWindowChatImp {
    private val TAG: String = "SmallGroupWindowChatImp"
    private val MSG_PAGE_COUNT = 50

    /**
     * Fetches group history, MSG_PAGE_COUNT (50) messages per call, starting from the lastMsg
     * cursor.
     */
    fun getGroupHistory(groupId: String, callback: UIChatKitCallBack) {
        V2TIMManager.getMessageManager()
            .getGroupHistoryMessageList(
                groupId,
                MSG_PAGE_COUNT, lastMsg,
                object : V2TIMValueCallback<List<V2TIMMessage>> {
                    override fun onSuccess(v2TIMMessageList: List<V2TIMMessage>?) {
                        // The caller is told about the page before lastMsg advances, so a
                        // getGroupHistory call made synchronously inside its onSuccess still sends
                        // the old cursor and gets the same page again.
                        callback.onSuccess(v2TIMMessageList, true)
                        // A null or empty page leaves the cursor where it was. For example, after
                        // pages of 50, 50 and 12 messages the cursor stays on the 112th message,
                        // and further calls keep asking from it.
                        if (v2TIMMessageList != null && v2TIMMessageList.any()) {
                            lastMsg = v2TIMMessageList[v2TIMMessageList.size - 1]
                        }
                    }

                    override fun onError(errorCode: Int, desc: String) {
                        // Failures reach the caller tagged with TAG and leave lastMsg unchanged,
                        // so a retry asks for the same page.
                        callback.onError(TAG, errorCode, desc)
                    }
                })
    }

    /**
     * Each instance keeps its own paging cursor. Only the success path above assigns it, so a
     * fresh instance starts at null and sends no cursor on its first request.
     */
    private var lastMsg: V2TIMMessage? = null

    //消息监听
    private val v2TIMSimpleMsgListener: V2TIMSimpleMsgListener =
        object : V2TIMSimpleMsgListener() {
            override fun onRecvC2CTextMessage(msgID: String?, sender: V2TIMUserInfo?, text: String?) {
                super.onRecvC2CTextMessage(msgID, sender, text)

            }

            // Unlike the other overrides here, this one does not call super and ignores all its
            // arguments.
            override fun onRecvC2CCustomMessage(
                msgID: String,
                sender: V2TIMUserInfo,
                customData: ByteArray
            ) {
            }

            override fun onRecvGroupCustomMessage(
                msgID: String?,
                groupID: String?,
                sender: V2TIMGroupMemberInfo?,
                customData: ByteArray?
            ) {
                super.onRecvGroupCustomMessage(msgID, groupID, sender, customData)
            }

            override fun onRecvGroupTextMessage(
                msgID: String?,
                groupID: String?,
                sender: V2TIMGroupMemberInfo?,
                text: String?
            ) {
                super.onRecvGroupTextMessage(msgID, groupID, sender, text)
            }
        }

    //消息监听 recv
    private val v2TIMAdvancedMsgListener: V2TIMAdvancedMsgListener =
        object : V2TIMAdvancedMsgListener() {
            override fun onRecvMessageRevoked(msgID: String?, operateUser: V2TIMUserFullInfo?, reason: String?) {
                super.onRecvMessageRevoked(msgID, operateUser, reason)
            }

            override fun onGroupMessagePinned(groupID: String?, message: V2TIMMessage?, isPinned: Boolean, opMember: V2TIMGroupMemberInfo?) {
                super.onGroupMessagePinned(groupID, message, isPinned, opMember)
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

            override fun onRecvMessageModified(msg: V2TIMMessage?) {
                super.onRecvMessageModified(msg)
            }

            override fun onRecvMessageReactionsChanged(changeList: MutableList<V2TIMMessageReactionChangeInfo>?) {
                super.onRecvMessageReactionsChanged(changeList)
            }

            override fun onRecvMessageReadReceipts(receiptList: MutableList<V2TIMMessageReceipt>?) {
                super.onRecvMessageReadReceipts(receiptList)
            }

            override fun onRecvNewMessage(msg: V2TIMMessage?) {
                super.onRecvNewMessage(msg)
            }
        }
}
