package com.zy.gamlib.base.utils

object MessageReadTracker {
      var readStates = mutableMapOf<String, MutableMap<String, Boolean>>()

    /**
     * 是否全部已读
     */
    fun isAllRead(chatId: String): Boolean {
        // A chat with no recorded messages counts as all read.
        val map = readStates[chatId] ?: return true
        return map.values.none { it } // 没有任何为true才算
    }
    /**
     * 标记单条消息已读状态
     */
    fun setRead(chatId: String, msgId: String, isRead: Boolean) {
        // The per-chat map is created on first use; setting the same msgId again overwrites its
        // state.
        val map = readStates.getOrPut(chatId) { mutableMapOf() }
        map[msgId] = isRead
    }

    /**
     * 清空所有缓存
     */
    fun clearAll() {
        readStates.clear()
    }
}
