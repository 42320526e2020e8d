/*
 * Wraps the answer that carries one red packet's details.
 */
package com.zy.gamapp.family

data class RedpackDetail(
    val redPacketDetail: RedPacket0
)
