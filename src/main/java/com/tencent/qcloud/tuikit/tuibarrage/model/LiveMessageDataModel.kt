package com.tencent.qcloud.tuikit.tuibarrage.model

/**
 * One line of the live room's message list: its kind (type), the sender's name, the text, the
 * badge text (tips) and the mention/anchor marks. The span strategies build the line from it; a
 * click on the name or on the mention sets clickAt / click and posts the model on the event bus.
 */
class LiveMessageDataModel {
    var type: Int = TYPE_MESSAGE
    var name: String? = null
    var message: String? = null
    var tips: String? = null
    var atUserValue: String? = null
    var anchorValue: String? = null
    var click: Boolean = false
    var clickAt: Boolean = false

    companion object {
        const val TYPE_MESSAGE = 0
        const val TYPE_SYSTEM = 1
        const val TYPE_COMING = 2
        const val TYPE_FOLLOW = 3
        const val TYPE_LIKE = 4
        const val TYPE_GIFT = 5
        const val TYPE_AT_USER = 6
        const val TYPE_LIVE_LIMIT = 7
        const val TYPE_CLICK_SYSTEM = 8
        const val TYPE_WISH_SUCCESS = 9
        const val TYPE_FANS_GROUP_LEVEL_UPGRADE = 10
        const val TYPE_LIGHT_FANS_GROUP = 11
        const val TYPE_POPULARITY = 12
    }
}
