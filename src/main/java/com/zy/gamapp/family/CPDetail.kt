/*
 * Pairs a detail string and nick with a CPToMember.
 */
package com.zy.gamapp.family

data class CPDetail(
    val detail: String,
    val nick: String,
    val toMember: CPToMember
)
