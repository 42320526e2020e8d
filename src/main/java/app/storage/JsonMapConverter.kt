/*
 * Converts between JSON text and an ArrayMap<String, Any> with a new Gson each call; an empty
 * string gives an empty map without reaching Gson.
 */
package app.storage

import android.util.ArrayMap
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class JsonMapConverter {
    fun parseMap(value: String): ArrayMap<String, Any> {
        val mapType = object : TypeToken<ArrayMap<String, Any>>(){}.type
        return if(value.isNotEmpty()) Gson().fromJson(value, mapType)
        else ArrayMap()
    }

    fun toJson2(value: ArrayMap<String, Any>): String = Gson().toJson(value)
}
