/*
 * Filters incoming IM messages once a single listener is registered through init, and reacts to a
 * few kinds of them. Messages with no group ID go to systemEventMessage, which parses the custom
 * payload and may store gift data in preferences. Messages from groups whose ID starts with "@TGS"
 * are split by element type. Text messages flagged as danmu in their cloud data are posted to
 * EventBus. Custom messages are routed by their JSON "type": red packets flow through
 * settingConversation into settingConversationSetDraft, and member-join types call
 * TUIKitImpl.postJoin for the logged-in user.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.filter

import android.text.TextUtils
import org.greenrobot.eventbus.EventBus
import app.storage.DatabasePreferences
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.liteav.login.UserInfo
import com.tencent.qcloud.tim.uikit.TUIKitImpl
import com.tencent.qcloud.tim.uikit.base.IMEventListener
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent
import com.tencent.qcloud.tim.uikit.modules.message.GiftEvent
import com.tencent.qcloud.tim.uikit.modules.message.SystemEventMessage
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog
import org.json.JSONObject

object MessageFilter {
    private const val TAG = "MessageFilter"

    /**
     * Set on the first init call so later calls return before adding a second listener; nothing in
     * this object resets it.
     */
    var isInit = false

    /**
     * Marks the group conversation of a red packet message by storing
     * "redPacketType" in its draft JSON.
     */
    internal fun settingConversation(message: V2TIMMessage) {
        // The same "group_" prefix is rebuilt in settingConversationSetDraft, so both calls
        // address the same conversation.
        val conversationId = "group_" + message.groupID
        V2TIMManager.getConversationManager().getConversation(conversationId, object : V2TIMValueCallback<V2TIMConversation> {
            override fun onSuccess(conversation: V2TIMConversation?) {
                // A null conversation writes nothing.
                if (conversation != null) {
                    val str = conversation.draftText
                    // An existing JSON draft is kept and extended, e.g. {"a":2} becomes
                    // {"a":2,"redPacketType":1}; a plain-text draft such as "hello" is replaced by
                    // {"redPacketType":1}.
                    if (!str.isNullOrBlank() && str.startsWith("{")) {
                        val jsonObject = try {
                            JSONObject(str)
                        } catch (e: Exception) {
                            // A draft that starts with "{" but fails to parse is dropped, and only
                            // the new key is written.
                            JSONObject()
                        }
                        jsonObject.put("redPacketType", 1)
                        settingConversationSetDraft(message, jsonObject.toString())
                    } else {
                        val jsonObject = JSONObject()
                        jsonObject.put("redPacketType", 1)
                        settingConversationSetDraft(message, jsonObject.toString())
                    }
                }
            }

            override fun onError(code: Int, desc: String?) {
                LogUtils.e("getConversation error : $code $desc conversationId:$conversationId")
            }
        })
    }

    private fun settingConversationSetDraft(message: V2TIMMessage, draftJson: String) {
        V2TIMManager.getConversationManager().setConversationDraft("group_" + message.groupID, draftJson, object : V2TIMCallback {
            override fun onSuccess() {
                TUIKitLog.i(TAG, "set draft success ")
            }

            override fun onError(code: Int, desc: String) {
                TUIKitLog.e(TAG, "set draft error : $code $desc")
            }
        })
    }

    /**
     * Returns true only when the sender is "-10" and the custom payload parses as
     * SystemEventMessage; the listener ignores the result.
     */
    internal fun systemEventMessage(message: V2TIMMessage): Boolean {
        if ("-10" != message.sender) return false
        val eventData: SystemEventMessage = try {
            // Any throwable is caught here, including the one thrown when the message has no
            // custom element.
            GsonUtils.fromJson(String(message.customElem.data), SystemEventMessage::class.java)
        } catch (e: Throwable) {
            e.printStackTrace();
            return false;
        }
        LogUtils.e("SystemEventMessage:" + GsonUtils.toJson(eventData))
        if (eventData.eventType == 5) {
        } else if (eventData.eventType == 6) {
            val fromJson = GsonUtils.fromJson(eventData.eventData, GiftEvent::class.java);
            // The key ends with the family ID, so a later event for the same family overwrites the
            // stored JSON.
            DatabasePreferences.getInstance().putString("key_gift_reciprotocal_" + fromJson.familyId, GsonUtils.toJson(fromJson));
        }
        return true;
    }

    fun init() {
        if (isInit) return;
        isInit = true;
        TUIKitImpl.addIMEventListener(object : IMEventListener() {

            override fun onNewMessage(v2TIMMessage: V2TIMMessage) {
                super.onNewMessage(v2TIMMessage)
                val elemType = v2TIMMessage.elemType
                val groupID = v2TIMMessage.groupID
                var isFamilyMessage = false
                // Messages without a group ID get only the system-event check, and the return
                // stops any further handling.
                if (TextUtils.isEmpty(groupID)) {
                    systemEventMessage(v2TIMMessage);
                    return;
                } else if (!TextUtils.isEmpty(groupID) && groupID.startsWith("@TGS")) {
                    isFamilyMessage = true
                }
                if (isFamilyMessage) {
                    when (elemType) {
                        V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> {
                            val customJSONObject = v2TIMMessage.cloudCustomData
                            try {
                                // A null or non-JSON cloudCustomData throws and is caught, and a
                                // missing "isDanmu" reads as false, so in both cases nothing is
                                // posted.
                                val showDanmuMessage = JSONObject(customJSONObject).optBoolean("isDanmu")
                                LogUtils.e("showDanmuMessage", showDanmuMessage, " this:$this, customJSONObject：$customJSONObject")
                                if (showDanmuMessage) {
                                    EventBus.getDefault().post(MessageEvent(MessageEvent.NOBLE_DANMU_MESSAGE, v2TIMMessage))
                                }
                            } catch (e: Exception) {
                                e.printStackTrace();
                            }
                        }
                        V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> {
                            val json = try {
                                JSONObject(String(v2TIMMessage.customElem.data))
                            } catch (e: Exception) {
                                e.printStackTrace();
                                // An unparseable custom payload ends onNewMessage for this
                                // message.
                                return
                            }
                            // A missing "type" reads as an empty string, which matches no branch.
                            val messageType = json.optString("type")
                            LogUtils.e("messageType:$messageType");
                            if ("SEND_RED_PACKET" == messageType) {
                                settingConversation(v2TIMMessage)
                            } else if ("NEW_MEMBER" == messageType) {
                                // The joining user comes from the payload's "userId", whereas
                                // NEW_FAMILY_MEMBER uses the sender; in both cases postJoin runs
                                // only for the logged-in user.
                                val userId = json.optString("userId")
                                if (userId == UserInfo.getInstance().userId) {
                                    TUIKitImpl.postJoin(v2TIMMessage.groupID)
                                }
                            } else if ("NEW_FAMILY_MEMBER" == messageType) {
                                val userId = v2TIMMessage.sender;
                                LogUtils.e("NEW_FAMILY_MEMBER userId:" + userId);
                                if (userId == UserInfo.getInstance().userId) {
                                    TUIKitImpl.postJoin(v2TIMMessage.groupID)
                                }
                            } else if ("GROUP_CREATE" == messageType) {
                            }
                        }
                    }

                }
            }
        })
    }

    private fun atMe(message: V2TIMMessage) {
        LogUtils.e(TAG, " 有人at 我")
    }
}
