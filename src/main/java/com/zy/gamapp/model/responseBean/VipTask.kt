/*
 * Pairs a strategy string with task content; both are optional, defaulting to null.
 */
package com.zy.gamapp.model.responseBean

data class VipTask(
    val strategy: String? = null,
    val content: VipTaskContent? = null,
)
