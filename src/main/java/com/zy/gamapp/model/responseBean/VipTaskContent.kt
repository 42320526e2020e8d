/*
 * Describes one VIP task reward item: prop id, count, expiry days and display fields.
 */
package com.zy.gamapp.model.responseBean

data class VipTaskContent(
    val propId: Int? = null,
    val propNum: Int? = null,
    val expireDay: Int? = null,
    val source: String? = null,
    val iconUrl: String? = null,
    val desc: String? = null,
    val name: String? = null
)
