/*
 * Immutable data holder for one user's profile fields and online value.
 */
package com.zy.gamapp.family

data class RecentUserInfo(
    val gender: Int,
    val headImgUrl: String,
    val nickName: String,
    val online: Int,
    val userId: Int
)
