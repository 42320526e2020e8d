/*
 * Buffers point events. Batches are inserted, then read back either without change or drained in
 * one transaction that reads and clears the table.
 */
package com.zy.gamlib.base.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface PointEventDao {

    /**
     * A row whose id already exists is skipped rather than failing the whole batch.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(events: List<PointEvent>)

    @Query("SELECT * FROM point_events")
    suspend fun getAll(): List<PointEvent>

    /**
     * The transaction keeps the read and the delete together. Without it, an event inserted
     * between getAll and deleteAll would be deleted without ever being returned.
     */
    @Transaction
    suspend fun getAllAndDelete(): List<PointEvent> {
        val list = getAll()
        deleteAll()
        return list
    }

    @Query("DELETE FROM point_events")
    suspend fun deleteAll()


    /**
     * 查出所有待处理的事件
     */
    @Query("SELECT * FROM point_events")
    suspend fun getPending(): List<PointEvent>
}
