package com.zy.gamapp.ui.live.bean

/**
 * A share target of a share dialog's menu row: its icon resource, its name and the tag the dialog
 * acts on ("wechat_item", "link_item", "friend_item"...).
 */
class ShareMenu(var id: Int, var name: String, var tag: String)
