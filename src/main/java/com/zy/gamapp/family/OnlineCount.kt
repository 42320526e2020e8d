/*
 * Holds how many family members are online; the count may be null.
 */
package com.zy.gamapp.family

data class OnlineCount(
    val onlineCount: Int?
)
