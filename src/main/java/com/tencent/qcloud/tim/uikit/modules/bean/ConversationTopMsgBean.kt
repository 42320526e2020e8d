package com.tencent.qcloud.tim.uikit.modules.bean

/**
 * An entry of the row above the conversation list: a user to chat with at once, or (type 4) a
 * banner, whose BannerBean is in bannerBean.
 */
class ConversationTopMsgBean {
    var type: Int = 0
    var msgUserId: String? = null
    var msgUserName: String? = null
    var userAvatar: String? = null
    var bannerBean: Any? = null
}
