/*
 * Read-only scene value with optional family and live details, each null by default.
 */
package com.zy.gamapp.model.responseBean

data class UserGuideBean(
    val scene: String? = null,
    val family: FamilyInfo? = null,
    val live: LiveInfo? = null,
)
