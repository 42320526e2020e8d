package com.zy.gamapp.family

import java.io.Serializable

/**
 * A page of applications to join the family, for review (newest first); hasNextData tells
 * whether another page follows.
 */
data class ApplyRecordWrap(
    val records: List<ApplyRecord>?,
    val hasNextData: Boolean
) : Serializable {

    /**
     * One application: status 0 waits for review, 1 was approved, 2 refused.
     */
    data class ApplyRecord(
        val id: String,
        val applyUserId: String,
        var status: Int,
        val createTime: String?,
        val userBase: UserBase?
    ) : Serializable
}
