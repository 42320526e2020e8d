/*
 * Holds a single integer count value as an immutable data class.
 */
package com.zy.gamapp.family

data class Count(
    val count: Int
)
