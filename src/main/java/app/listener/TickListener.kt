/*
 * Callback interface whose onTick method receives a Long time value.
 */
package app.listener

interface TickListener {
    fun onTick(time: Long)
}
