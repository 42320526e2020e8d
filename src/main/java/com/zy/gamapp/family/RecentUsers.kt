/*
 * Wraps a mutable list of RecentUserInfo entries in one field.
 */
package com.zy.gamapp.family

data class RecentUsers(
    val userList: ArrayList<RecentUserInfo>
)
