/*
 * Message carrying an integer type; DailyTaskFragment reloads its list on type 1.
 */
package com.zy.gamapp.ui.daily

class DailyTaskEvent(val type: Int)
