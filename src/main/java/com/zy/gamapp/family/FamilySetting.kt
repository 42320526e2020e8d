package com.zy.gamapp.family

/**
 * One threshold setting of a family, e.g. settingCode "INVITE".
 */
data class FamilySetting(
    val settingCode: String,
    val enabled: Boolean?
)
