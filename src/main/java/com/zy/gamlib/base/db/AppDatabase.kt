/*
 * Declares the Room database that holds the key_values and point_events tables at schema version
 * 3, and exposes one DAO per table. It also defines the migrations that bring point_events from
 * version 1 up to 3. Room runs them in order, 1→2 and then 2→3, when it opens an older file, but
 * only if they are registered with the database builder.
 */
package com.zy.gamlib.base.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.zy.gamlib.base.db.dao.KV
import com.zy.gamlib.base.db.dao.KeyValueDao
import com.zy.gamlib.base.db.dao.PointEvent
import com.zy.gamlib.base.db.dao.PointEventDao

/**
 * The version must equal the end version of the newest migration, so a schema change needs a new
 * version and a matching migration. exportSchema false means no schema JSON is written.
 */
@Database(
    entities = [
        KV::class,
        PointEvent::class,
    ],
        version    = 3,
    exportSchema = false,
)
/**
 * ExtraConverter is what lets Room store field types SQLite cannot hold directly, such as
 * PointEvent.extra, which is kept in a TEXT column.
 */
@TypeConverters(ExtraConverter::class)
abstract class AppDatabase : RoomDatabase() {

    abstract fun getKeyValueDao(): KeyValueDao
    abstract fun getPointEventDao(): PointEventDao

    companion object {
        /**
         * Creates point_events as version 2 expects. Column names and NOT NULL flags must match
         * PointEvent's non-null fields, or Room's schema check fails on open.
         */
        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("""
        CREATE TABLE IF NOT EXISTS point_events (
            id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
            eventType TEXT NOT NULL,
            eventName TEXT NOT NULL,
            activityId TEXT NOT NULL,
            toUserId INTEGER NOT NULL,
            familyId INTEGER NOT NULL,
            anchorId INTEGER NOT NULL,
            liveId INTEGER NOT NULL,
            extra TEXT NOT NULL, -- 额外参数以 JSON 字符串存储
            retryCount INTEGER NOT NULL
        )
    """.trimIndent())
            }
        }

        /**
         * SQLite can only add a NOT NULL column to a table that already has rows if the column has
         * a DEFAULT. For example, an event stored before the upgrade reads back with num 0 and
         * source "".
         */
        val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // 添加新字段
                database.execSQL("ALTER TABLE point_events ADD COLUMN activityName TEXT NOT NULL DEFAULT ''")
                database.execSQL("ALTER TABLE point_events ADD COLUMN num INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE point_events ADD COLUMN source TEXT NOT NULL DEFAULT ''")
                database.execSQL("ALTER TABLE point_events ADD COLUMN duration INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE point_events ADD COLUMN result TEXT NOT NULL DEFAULT ''")
                database.execSQL("ALTER TABLE point_events ADD COLUMN result_detail TEXT NOT NULL DEFAULT ''")
            }
        }
    }
}
