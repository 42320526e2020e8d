package com.zy.gamapp.ui.live.bean

/**
 * A room message the server accepted: its id and place in the room's message order.
 */
class LiveSendMsgResponse {
    var msgID: String? = null
    var seq: Long = 0
}
