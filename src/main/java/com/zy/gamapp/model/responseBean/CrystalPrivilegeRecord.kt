/*
 * Crystal privilege status with level, experience and expiry figures, where every field may be
 * null.
 */
package com.zy.gamapp.model.responseBean

data class CrystalPrivilegeRecord(
    val state:Int?=null,
    val expInt:Int?=null,
    val nextExpDistance:Int?=null,
    val level:Int?=null,
    val expireDay:Int?=null,
    val singleExp:Double?=null
)
