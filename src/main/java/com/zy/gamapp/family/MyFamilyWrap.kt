package com.zy.gamapp.family

/**
 * The current user's own family, as the my-family request returns it.
 */
data class MyFamilyWrap(
    val myFamily: Family,
    val mine: Mine,
    val familyAuditRecords: ArrayList<FamilyAuditRecordsItem>? = null,
    val memberForm: MemberForm?,
    val familyBox: FamilyBox?
)
