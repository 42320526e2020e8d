/*
 * A comparable task that exposes an integer priority and named start and finish hooks.
 */
package app.task2

interface PriorityTask : Comparable<PriorityTask> {
    fun startTask(taskName: String)
    fun finishTask(taskName: String)
    val priority: Int
}
