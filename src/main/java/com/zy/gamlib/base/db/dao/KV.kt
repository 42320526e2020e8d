/*
 * Row of key_values: a generated id, plus a key that is indexed but not unique, and its value.
 */
package com.zy.gamlib.base.db.dao

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "key_values")
data class KV(
    @PrimaryKey(autoGenerate = true) val id: Int,
    @ColumnInfo(name = "key", index = true) val key: String,
    val value: String,
)
