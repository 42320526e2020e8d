/*
 * Wraps a delegate that may hold null so that reads return the given default while the stored
 * value is null. Writes go straight to the wrapped delegate.
 */
package delegates

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * The same property, reading [default] while nothing is stored.
 */
@Suppress("UNCHECKED_CAST")
fun <R, T> ReadWriteProperty<R, Any?>.withDefault(default: T): ReadWriteProperty<R, T> {
    val stored = this
    return object : ReadWriteProperty<R, T> {
        override fun getValue(thisRef: R, property: KProperty<*>): T =
            (stored.getValue(thisRef, property) as T?) ?: default

        override fun setValue(thisRef: R, property: KProperty<*>, value: T) =
            stored.setValue(thisRef, property, value)
    }
}
