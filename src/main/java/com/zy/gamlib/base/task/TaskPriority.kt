package com.zy.gamlib.base.task

/**
 * How soon a queued task (an effect, a popup) runs relative to the others, lowest first.
 */
enum class TaskPriority {
    LOW,
    DEFAULT,
    HIGH
}
