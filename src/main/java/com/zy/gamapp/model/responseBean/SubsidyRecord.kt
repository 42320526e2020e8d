package com.zy.gamapp.model.responseBean

/**
 * Today's chat subsidy progress: mgsCount messages counted out of msgLimit. mgsCount is raised
 * locally as messages are sent.
 */
data class SubsidyRecord(
    var mgsCount: Int,
    val msgLimit: Int
)
