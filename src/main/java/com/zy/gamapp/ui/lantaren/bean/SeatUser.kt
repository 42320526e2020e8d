package com.zy.gamapp.ui.lantaren.bean

/**
 * A taken seat of the party as the gift panel offers it: seat index (0 = host), the avatar of
 * its user, and whether the gift goes to that seat.
 */
class SeatUser(
    var index: Int = 0,
    var headImgUrl: String? = null,
    var isSelect: Boolean = false,
)
