/*
 * Contract for objects that reload or redraw their content when asked.
 */
package com.zy.gamapp.ui.live.dialog

interface Refreshable {
    fun refresh()
}
