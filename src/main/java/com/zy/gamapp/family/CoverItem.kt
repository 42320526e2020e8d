package com.zy.gamapp.family

/**
 * A red packet cover; id -1 is the default cover, which has no decorateResource.
 */
data class CoverItem(
    val id: Int,
    val name: String,
    val decorateResource: DecorateResource
) {
    data class DecorateResource(
        val displayUrl: String
    )
}
