/*
 * Keeps in-memory chat square state and classifies group IDs of the form @TGS#_ followed by a
 * number. The province check builds on the negative-ID check and excludes the two fixed groups.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.base

/**
 * 大区群内存缓存（退出 app 清空）
 */
object ChatSquareMemoryCache {
    // 是否在聊天广场里
    var isInChatSquare = false

    // 群组列表
    var groupList: List<String> = arrayListOf()

    //世界群
    val WROLD_GROUP = "@TGS#_-100"

    //超越大神群组
    val CPDD_GROUP = "@TGS#_-101"

    //返回@TGS#_-16 中的-16
    fun extractTgsNumber(str: String?): Int {
        // find matches anywhere in the string, so "x@TGS#_-16y" gives -16. Null, no match, or a
        // number too large for Int gives 0.
        val pattern = Regex("@TGS#_(-?\\d+)")
        return pattern.find(str ?: "")?.groupValues?.get(1)?.toIntOrNull() ?: 0
    }

    // 是否大区群
    fun isProvinceGroup(str: String?): Boolean {
        return isNegativeTgsId(str) && str != WROLD_GROUP && str != CPDD_GROUP
    }

    // 是否为 @TGS#_ 后接负数的群 ID
    fun isNegativeTgsId(str: String?): Boolean {
        // matches needs the whole string, so "@TGS#_-16" passes, while "@TGS#_16" and " @TGS#_-16"
        // fail.
        val pattern = Regex("@TGS#_-(\\d+)")
        return str != null && pattern.matches(str)
    }
}
