package com.zy.gamapp.business

/**
 * Noble order constants: the default noble id, and the id of the last noble order
 * ("defaultNobleId&targetUserId") that createNobleOrder writes.
 */
object Constants {
    const val DEFAULT_NOBLE_ID = "0"

    @JvmField
    var DefaultOrderId: String = DEFAULT_NOBLE_ID
}
