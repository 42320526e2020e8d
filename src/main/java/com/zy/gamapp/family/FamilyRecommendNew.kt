package com.zy.gamapp.family

/**
 * The family recommended to the user, with how much of it shares their province and how much is
 * of the other sex (fractions), and its cash box.
 */
data class FamilyRecommendNew(
    val recommendFamily: RecommendFamily
) {
    data class RecommendFamily(
        val family: Family,
        val familyCashbox: FamilyCashbox?,
        val province: String?,
        val samePorvMemberPercent: Float,
        val diffGenderPercent: Float
    )

    data class FamilyCashbox(
        val amount: Int
    )
}
