package com.tencent.qcloud.tim.uikit.modules.conversation.interfaces

import com.tencent.qcloud.tim.uikit.modules.bean.ConversationTopMsgBean

/**
 * Gets the conversations pinned above the list.
 */
interface IConversationCallback {
    fun onTopMsgCallback(list: List<ConversationTopMsgBean?>?)
}
