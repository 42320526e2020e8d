/*
 * Keeps one process-wide map from group name to task, and putting an existing name replaces its
 * task.
 */
package app.task

import java.util.HashMap

object TaskGroups {

    private var groups = HashMap<String, Task?>()

    fun putGroup(group: String, task: Task?) {
        groups.put(group, task)
    }

    fun removeGroup(group: String) {
        groups.remove(group)
    }

}
