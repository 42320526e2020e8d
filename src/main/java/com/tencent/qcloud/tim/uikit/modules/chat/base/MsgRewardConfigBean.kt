/*
 * Immutable data holder with six integer fields for a message reward config.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.base

data class MsgRewardConfigBean(
    val type: Int,
    val level: Int,
    val minTime: Int,
    val maxTime: Int,
    val value: Int,
    val state: Int,
)
