package com.zy.gamapp.ui.chat.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatSquareMemoryCache
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo

/**
 * The chat square: the group chat of a square room (the world group, or a province group
 * "@TGS#_-n"). While it is open ChatSquareMemoryCache.isInChatSquare is set.
 */
class ChatSquareActivity : ChatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ChatSquareMemoryCache.isInChatSquare = true
    }

    override fun onDestroy() {
        ChatSquareMemoryCache.isInChatSquare = false
        super.onDestroy()
    }

    companion object {
        /** Opens the world square. */
        fun enter(context: Context) {
            start(context, ChatSquareMemoryCache.WROLD_GROUP)
        }

        /** Opens the square room [tgsId]. */
        fun start(context: Context, tgsId: String) {
            val chatInfo = GroupInfo()
            chatInfo.type = 2
            chatInfo.id = tgsId
            chatInfo.chatName = "聊天广场"
            val intent = Intent(context, ChatSquareActivity::class.java)
            intent.putExtra("ChatInfo", chatInfo)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
