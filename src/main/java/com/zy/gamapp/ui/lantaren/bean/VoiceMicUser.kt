package com.zy.gamapp.ui.lantaren.bean

/**
 * A user on a seat of a voice party (the list's avatar row).
 */
class VoiceMicUser {
    var userId: Long = 0
    var nickName: String? = null
    var headImgUrl: String = ""
    /** The seat index, 0 = the host seat. */
    var seat: Int = 0
}
