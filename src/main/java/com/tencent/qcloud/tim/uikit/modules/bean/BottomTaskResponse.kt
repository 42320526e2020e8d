package com.tencent.qcloud.tim.uikit.modules.bean

/**
 * The buttons of a chat's bottom task bar.
 */
class BottomTaskResponse {
    var buttons: List<ChatQuickControlItem>? = null
}
