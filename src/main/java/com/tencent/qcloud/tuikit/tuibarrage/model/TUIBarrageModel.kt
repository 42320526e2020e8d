package com.tencent.qcloud.tuikit.tuibarrage.model

/**
 * A barrage (room chat) message: its text and extra fields (atUserId / atUserValue when it
 * mentions someone).
 */
class TUIBarrageModel {
    var message: String? = null
    var extInfo: HashMap<String, String> = HashMap()
}
