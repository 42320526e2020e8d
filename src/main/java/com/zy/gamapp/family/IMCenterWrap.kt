package com.zy.gamapp.family

import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tim.uikit.base.IUIKitCallback
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo

/**
 * The IM side the family screens read: the signed-in user's conversations.
 */
object IMCenterWrap {

    private val provider = ConversationProvider()

    @JvmStatic
    fun getConversationProvider(): ConversationProvider = provider

    /** Loads the user's conversations (the latest 100) as conversation rows. */
    class ConversationProvider {
        fun loadConversation(callback: IUIKitCallback<List<ConversationInfo>>) {
            V2TIMManager.getConversationManager().getConversationList(0, 100,
                object : V2TIMValueCallback<V2TIMConversationResult> {
                    override fun onSuccess(result: V2TIMConversationResult) {
                        callback.onSuccess(result.conversationList.map { conversation ->
                            ConversationInfo().also {
                                val group = conversation.type == V2TIMConversation.V2TIM_GROUP
                                it.type = conversation.type
                                it.isGroup = group
                                it.id = if (group) conversation.groupID else conversation.userID
                                it.conversationId = (if (group) "group_" else "c2c_") + it.id
                                it.title = conversation.showName
                                it.iconPath = conversation.faceUrl
                            }
                        })
                    }

                    override fun onError(code: Int, desc: String?) {
                        callback.onError("IMCenterWrap", code, desc ?: "")
                    }
                })
        }
    }
}

/**
 * Conversation helpers of the IM SDK types.
 */
object IMWrap {
    /** The IM conversation type of a row type (1 one-to-one, 2 group), null for any other value. */
    @JvmStatic
    fun conversationType2Null(type: Int): Int? = when (type) {
        V2TIMConversation.V2TIM_C2C, V2TIMConversation.V2TIM_GROUP -> type
        else -> null
    }
}
