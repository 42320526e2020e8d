package com.zy.gamapp.family

/**
 * A family's switches as the settings page edits and submits them.
 */
data class FamilySettingWrap(
    val familyId: Int,
    val familySetting: Settings
) {
    data class Settings(
        var applyHallOff: Boolean,
        var giftHallOff: Boolean,
        var tailLight: Boolean,
        var tailLightId: Int,
        var applyByFamily: Boolean
    )
}
