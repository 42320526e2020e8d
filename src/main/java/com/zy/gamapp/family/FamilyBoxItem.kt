/*
 * Read-only record for one box entry; generated equality, hashing and copy cover all thirteen
 * properties.
 */
package com.zy.gamapp.family

data class FamilyBoxItem(
    val box: Int,
    val duration: Int,
    val familyActiveNum: Int,
    val imgUrl: String,
    val level: Int,
    val name: String,
    val num: Int,
    val propId: Int,
    val rewardNum: Int,
    val rewardState: Int,
    val type: String,
    val userActiveNum: Int,
    val userJoinHours: Int
)
