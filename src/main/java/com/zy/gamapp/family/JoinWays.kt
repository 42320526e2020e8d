package com.zy.gamapp.family

import java.io.Serializable

/**
 * The answer to applying to join a family: joined is true when the family took the user in at
 * once, false when the application waits for the managers.
 */
data class JoinWays(
    val joined: Boolean,
    val applyWay: Int
) : Serializable
