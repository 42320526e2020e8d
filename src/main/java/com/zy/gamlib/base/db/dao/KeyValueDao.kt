/*
 * Reads and writes key_values rows by key.
 */
package com.zy.gamlib.base.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface KeyValueDao {
    /**
     * REPLACE only acts on an id clash, and a KV with id 0 gets a fresh id, so inserting the same
     * key twice adds a second row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(value: KV)

    @Query("DELETE FROM key_values WHERE `key` = :key")
    fun delete(key: String)

    /**
     * Returns null when no row has the key, and one arbitrary row when several do.
     */
    @Query("SELECT * FROM key_values WHERE `key` = :key LIMIT 1")
    fun findByKey(key: String): KV?
}
