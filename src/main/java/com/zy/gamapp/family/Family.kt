package com.zy.gamapp.family

/**
 * 家族资料. The ratios are fractions the plaza shows as whole percentages. invite and directJoin
 * stay null when the server leaves them out.
 */
data class Family(
    val id: Int,
    val groupId: String,
    val familyName: String,
    val coverImage: String,
    val declaration: String?,
    /** 家族公告, shown from the family chat's menu; null or blank when none is set. */
    val notice: String?,
    val memberNum: Int,
    val exp: Int,
    val weekExp: Int,
    val familyLevel: Int,
    val level: FamilyLevel?,
    val sameProvince: String,
    val sameProvinceRatio: Double,
    val oppositeSexRatio: Double,
    val thresholdSetting: String?,
    val invite: Boolean?,
    val directJoin: Boolean?,
    val apply: Boolean,
    val applyInvalid: Boolean,
    val members: List<Any>?,
    val positionLevel: Int
) {
    /** Whether the viewing member is this family's clan elder. */
    fun isClanElder(): Boolean = isClanElder(positionLevel)

    companion object {
        /** positionLevel of the clan elder (族长). */
        const val POSITION_CLAN_ELDER = 1

        /** positionLevel of a deputy (副族长). */
        const val POSITION_DEPUTY = 2

        @JvmStatic
        fun isClanElder(positionLevel: Int): Boolean = positionLevel == POSITION_CLAN_ELDER

        @JvmStatic
        fun isDeputy(positionLevel: Int): Boolean = positionLevel == POSITION_DEPUTY
    }
}
