package com.tencent.qcloud.tim.uikit.component.face

/**
 * The state of a voice party room as the server reports it (2 while it is open).
 */
class VoiceRoomStatus {
    var partyStatus: Int = 0
}
