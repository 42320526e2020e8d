package com.zy.gamapp.ui.live.bean

/**
 * A recent chat partner offered in a share dialog's friend row; isSelect marks the ones picked to
 * receive the share.
 */
class ShareFriendBean(
    var userId: String,
    var name: String?,
    var iconUrlList: List<Any?>?,
    var isSelect: Boolean
)
