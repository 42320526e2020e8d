package com.zy.gamapp.family

import com.blankj.utilcode.util.GsonUtils

/**
 * JSON for the family copies kept in DatabasePreferences.
 */
object GamJson {
    fun toJson(any: Any?): String = GsonUtils.toJson(any)

    /** The parsed value, or null when the text is not a valid clazz. */
    fun <T> tryParse(json: String?, clazz: Class<T>): T? = try {
        GsonUtils.fromJson(json, clazz)
    } catch (e: Throwable) {
        null
    }
}
