package com.zy.gamapp.family

/**
 * The answer to opening a red packet: the packet, whether this user got a share, and that share.
 */
data class OpenRedPacket(
    val redPacket: RedPacket0,
    val isGet: Boolean,
    val redPacketRecord: Record
)
