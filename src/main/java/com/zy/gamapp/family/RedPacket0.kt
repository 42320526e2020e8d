package com.zy.gamapp.family

/**
 * A family red packet. status 1 means open, 2 all taken, 3 expired; myRecord is the current
 * user's grab, null when they took none; isGet tells whether the current user took a share;
 * msgSeq is the sequence of the family chat message that carries the packet (0 when unknown).
 */
data class RedPacket0(
    val id: String,
    val userId: String,
    val userBase: UserBase,
    val status: Int,
    val amount: Int,
    val balance: Int,
    val totalCount: Int,
    val remainingCount: Int,
    val message: String?,
    val myRecord: Record?,
    val records: List<Record>?
) {
    var isGet: Boolean = false
    var msgSeq: Long = 0
}
