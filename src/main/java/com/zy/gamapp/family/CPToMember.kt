/*
 * Member profile: gender code, head image url, nickname, id, decoration.
 */
package com.zy.gamapp.family

data class CPToMember(
    val gender: Int,
    val headImgUrl: String,
    val nickName: String,
    val userId: String,
    val decorHead: String
)
