package com.zy.gamapp.family

/**
 * Family members with today's @all allowance: atAllTotal uses a day, atAllCount of them spent.
 */
data class FamilyMembers(
    val atAllCount: Int,
    val atAllTotal: Int,
    val members: ArrayList<FamilyMemberListItem>
)
