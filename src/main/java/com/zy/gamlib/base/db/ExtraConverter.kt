package com.zy.gamlib.base.db

import android.util.ArrayMap
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** Stores PointEvent.extra as the JSON text that MIGRATION_1_2's TEXT column holds. */
class ExtraConverter {
    @TypeConverter
    fun fromExtra(extra: ArrayMap<String, Any>): String = Gson().toJson(extra)

    @TypeConverter
    fun toExtra(json: String): ArrayMap<String, Any> =
        Gson().fromJson(json, object : TypeToken<ArrayMap<String, Any>>() {}.type) ?: ArrayMap()
}
