package com.zy.gamapp.business

/**
 * One task of the daily / beginner task lists (ac 185, api 114). status: 0 to do, 1 done and its
 * reward not yet claimed, 2 claimed. A task jumps to a live room (anchorUserId), a family
 * (familyId), a chat (jumpUserId), a profile (nextUserId) or else by jumpType / jumpUrl; reality 1
 * needs the certification first.
 */
data class TaskItem(
    var taskId: String = "",
    var taskName: String = "",
    var taskDsp: String = "",
    var rewardName: String = "",
    var status: Int = 0,
    var statusName: String = "",
    var taskNum: Int = 0,
    var completeNum: Int = 0,
    var jumpType: Int = 0,
    var jumpUrl: String = "",
    var extra: String? = null,
    var anchorUserId: Int = 0,
    var familyId: Int = 0,
    var jumpUserId: Int = 0,
    var nextUserId: Int = 0,
    var reality: Int = 0
)
