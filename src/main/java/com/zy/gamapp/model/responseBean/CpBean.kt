/*
 * Serializable user record: id, nickname, avatar URL, and integer state and gender codes.
 */
package com.zy.gamapp.model.responseBean

import java.io.Serializable

open class CpBean constructor(
    val userId: Int,
    val nickName: String,
    val headImgUrl: String,
    val state: Int,
    val gender: Int

) : Serializable {
}
