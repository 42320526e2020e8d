/*
 * Holds four color strings and an Int icon value for one level's styling.
 */
package com.zy.gamapp.model

data class LevelBean(
    val mainTextColor: String,
    val subTextColor: String,
    val startColor: String,
    val endColor: String,
    val icon: Int
)
