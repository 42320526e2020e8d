package com.zy.gamapp.family

/**
 * The user card inside red packet records and heart-beat ranks. hideMyself marks a user shown as
 * the mysterious man.
 */
data class UserBaseXX(
    val userId: Long,
    val nickName: String,
    val headImgUrl: String,
    val gender: Int,
    val age: Int,
    val hideMyself: Boolean,
    val nobleCardLevel: Int
)
