package com.zy.gamapp.family

/**
 * One pair of the heart-beat rank: the member, the partner and the pair's value. distanceValue is
 * what the pair lacks to reach the rank above.
 */
data class Rank(
    val rank: Int,
    val rankValue: Int,
    val distanceValue: Int,
    val userId: Long,
    val userBase: UserBaseXX,
    val toUserBase: UserBaseXX
)
