package com.tencent.qcloud.tim.uikit.modules.bean

/**
 * A button of the chat's bottom task bar: a task (free gift, lucky bag, ...) with its icon and
 * text, where it leads (jumpType 1 a web page, 2 an app page, at jumpUrl), and for a timed one
 * when it started and when it ends (ms).
 */
class ChatQuickControlItem {
    var taskId: String? = null
    var taskName: String? = null
    var taskDesc: String? = null
    var taskIcon: String? = null
    /** The kind of task, e.g. "lucky_bag_reward". */
    var controlType: String? = null
    var bizId: String? = null
    var jumpType: Int? = null
    var jumpUrl: String? = null
    var triggerTime: Long? = null
    var expireTime: Long? = null
}
