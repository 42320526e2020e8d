package prefs

import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Settings kept in the SharedPreferences file [name]; subclasses declare them as properties
 * delegated to [preference].
 */
open class SpSettings(context: Context, name: String) {
    val sp: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
}

/**
 * A setting stored under its property's name; null while it was never written.
 */
fun preference(): ReadWriteProperty<SpSettings, Any?> = object : ReadWriteProperty<SpSettings, Any?> {
    override fun getValue(thisRef: SpSettings, property: KProperty<*>): Any? = thisRef.sp.all[property.name]

    override fun setValue(thisRef: SpSettings, property: KProperty<*>, value: Any?) {
        val editor = thisRef.sp.edit()
        when (value) {
            null -> editor.remove(property.name)
            is Boolean -> editor.putBoolean(property.name, value)
            is Int -> editor.putInt(property.name, value)
            is Long -> editor.putLong(property.name, value)
            is Float -> editor.putFloat(property.name, value)
            is String -> editor.putString(property.name, value)
            else -> throw IllegalArgumentException("unsupported setting type: ${value.javaClass}")
        }
        editor.apply()
    }
}
