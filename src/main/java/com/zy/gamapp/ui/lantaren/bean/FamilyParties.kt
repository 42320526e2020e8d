package com.zy.gamapp.ui.lantaren.bean

import java.io.Serializable

/**
 * The voice parties a family's members are hosting, shown on the family page.
 */
data class FamilyParties(
    val list: ArrayList<FamilyPartiesItem>?
) : Serializable

/**
 * One party card: its room id, cover and title.
 */
data class FamilyPartiesItem(
    val id: Long,
    val roomId: String?,
    val partyAvatar: String?,
    val partyTitle: String?
) : Serializable
