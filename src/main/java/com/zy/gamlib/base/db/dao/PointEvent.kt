/*
 * Row of point_events: an event with target ids, a map of extra parameters, a retry counter, and
 * the six fields added in version 3.
 */
package com.zy.gamlib.base.db.dao

import android.util.ArrayMap
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "point_events"
)
/**
 * Every field has a default, so events can be built from named arguments alone. An id of 0 lets
 * Room assign the id on insert.
 */
data class PointEvent(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val eventType: String = "",
    var eventName: String = "",
    var activityId: String = "",
    var toUserId: Int = 0,
    var familyId: Int = 0,
    var anchorId: Int = 0,
    var liveId: Int = 0,
    var extra: ArrayMap<String, Any> = ArrayMap(),
    var retryCount: Int = 0,

    var activityName: String = "",
    var num: Int = 0,
    var source: String = "",
    var duration: Long = 0,
    var result: String = "",
    var result_detail: String = ""
)
