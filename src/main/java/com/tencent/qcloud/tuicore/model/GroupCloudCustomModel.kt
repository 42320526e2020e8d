/*
 * Mutable carrier of custom message display data, covering colors, the mention target, sender role
 * values, fan badge fields, HTML content, message time and a decoration list. Every field has a
 * default, so a freshly built instance is usable as is.
 */
package com.tencent.qcloud.tuicore.model

class GroupCloudCustomModel {

    var contentColor: String? = null
    var atUserColor: String? = null
    var atUserId: String? = null
    var atUserValue: String? = null

    var role = 0

    var guard = 0
    var isDanmu = false

    var richValue: String? = null
    var anchorValue: String? = null

    var nameColor: String? = null

    var unShowConversation: Int = 0

    var hideMyself = false

    /**
     * Fan level and status start as the string "0", not null.
     */
    var fansLevel: String? = "0"
    var fansStatus: String? = "0"
    var fansName: String? = null

    // 发送消息的壳子颜色值
    var bgColor: String = ""

    // 发送消息的 HTML 内容
    var htmlContent: String = ""

    // 消息类型
    var msgType: String? = null

    // 发送消息的时间戳
    var msgTime: Long? = 0

    // 贵族卡等级
    var nobleCardLevel = 0

    // 粉丝样式
    var fansStyle: String? = null

    // 装饰资源列表
    var decorateResources: List<DecorateResourceSimple>? = null
}
