package com.zy.gamapp.business

/**
 * Request ids (on the ac service) of the business calls.
 */
object ApiPath {
    /** Noble: open-noble orders, and the noble settings (hidden mode, harassment shield). */
    const val postOpenNobleOrder = 173
    const val USER_SETTING_MODIFY = 173
    const val ADMIN_OPERATE_USER = 173

    /** Daily sign-in. */
    const val DO_CHECK_IN = 3

    /** The reward bag of a task. */
    const val TASK_BAG_DETAIL_PATH = 4

    /** Claims the rewards of the finished tasks. */
    const val GET_REWARDS = 5
}
