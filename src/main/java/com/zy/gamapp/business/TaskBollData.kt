package com.zy.gamapp.business

/**
 * The floating task ball (ac 187): the next task to do, or null when every task is claimed.
 */
data class TaskBollData(
    val taskBall: TaskBall? = null
) {
    /** Its reward, icon (image or SVGA), the lines the ball cycles through and where it jumps. */
    data class TaskBall(
        val taskId: String = "",
        val rewardName: String = "",
        val iconUrl: String = "",
        val dspList: ArrayList<String> = ArrayList(),
        val jumpType: Int = 0,
        val jumpUrl: String = "",
        val extra: String? = null
    )
}
