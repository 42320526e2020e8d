/*
 * Carries a RedPacket0, an isGet flag and a requiredDiamond count.
 */
package com.zy.gamapp.family

data class CheckRedPacketStatusResult(
    val redPacket: RedPacket0,
    val isGet: Boolean,
    val requiredDiamond: Int
)
