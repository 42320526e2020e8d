package com.zy.gamapp.family

/**
 * 等级数据
 */
data class FamilyLevel(
    val difference: Int,
    val exp: Int,
    val id: Int,
    val level: Int,
    val memberNum: Int,
    val setting: String
)
