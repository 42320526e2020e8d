package com.zy.gamapp.family

/**
 * The current user's place in the family. newFamilyMemberMark is the day of a newcomer's first
 * week in the family (0 on the day of joining), -1 once the user is no newcomer.
 */
data class Mine(
    val positionLevel: Int,
    val newFamilyMemberMark: Int
)
