/*
 * Holds a task only weakly, so task reads null once it is collected. The sequence field is
 * separate from the task.
 */
package app.task

import java.lang.ref.WeakReference

class WeakTaskHolder {
    var taskRef: WeakReference<Task>? = null
    val task: Task?
        get() = taskRef?.get()

    fun setTask(mTask: Task) {
        taskRef = WeakReference(mTask)
    }

    var sequence = 0
}
