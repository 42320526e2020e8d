package com.zy.gamapp.family

/**
 * The current user's place in the family.
 */
data class Mine(
    val positionLevel: Int
)
