/*
 * Generic reply envelope pairing a numeric code and message with a typed payload.
 */
package com.zy.gamapp.ui.mine.certification

data class TencentResponse<T>(
    val code: Int,
    val message: String,
    val data: T
)
