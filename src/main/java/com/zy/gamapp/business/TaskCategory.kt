package com.zy.gamapp.business

/**
 * A tab of the daily task page: its title and its tasks.
 */
data class TaskCategory(
    var title: String = "",
    var items: ArrayList<TaskItem> = ArrayList()
)
