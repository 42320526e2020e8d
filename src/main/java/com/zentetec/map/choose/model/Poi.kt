package com.zentetec.map.choose.model

/**
 * A point of interest found by a search: a named place with its address and coordinates. The
 * choose screen marks the one the user picked with [isSelected].
 */
class Poi(
    private val name: String?,
    private val address: String?,
    private val latitude: Double,
    private val longitude: Double
) {
    var isSelected: Boolean = false

    fun name(): String? = name

    fun address(): String? = address

    fun latitude(): Double = latitude

    fun longitude(): Double = longitude
}
