/*
 * Holds a length, image url, font colour string and width.
 */
package com.zy.gamapp.family

data class CPNick(
    val len: Int,
    val url: String,
    val fontColor: String,
    val width: Int,
)
