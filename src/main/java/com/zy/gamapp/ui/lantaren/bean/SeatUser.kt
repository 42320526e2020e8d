package com.zy.gamapp.ui.lantaren.bean

import java.io.Serializable

/**
 * A taken seat of a voice party as the gift panel lists it: the seat index (0 is the host), the
 * sitter's avatar, and whether the gift goes to this seat.
 */
class SeatUser(
    var index: Int = 0,
    var headImgUrl: String? = null,
    var isSelect: Boolean = false
) : Serializable
