package com.zy.gamapp.family

import java.io.Serializable

/**
 * A family member's card. charmLevel and richLevel stay null when the server hides them.
 */
data class UserBase(
    var accountStatus: Int,
    var banned: Boolean,
    var age: Int,
    var gender: Int,
    var charmLevel: Int?,
    var richLevel: Int?,
    var nickName: String,
    var headImgUrl: String,
    var userId: Int,
    var familyName: String?
) : Serializable
