package com.zy.gamapp.business

import com.zy.gamapp.model.responseBean.SignInResponse

/**
 * The daily task page (ac 185): the task tabs and the user's sign-in state.
 */
data class DailyTaskEntity(
    var tasks: ArrayList<TaskCategory> = ArrayList(),
    var signInResponse: SignInResponse? = null
)
