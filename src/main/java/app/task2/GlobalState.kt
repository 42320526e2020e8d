/*
 * Process-wide singleton that holds a blocking task queue and an extras map; release clears only
 * the queue.
 */
package app.task2

import app.task.BlockTaskQueue

class GlobalState private constructor() {
    private val taskQueue = BlockTaskQueue()
    private val extras: HashMap<String, Any> = HashMap<String, Any>()

    fun release() {
        taskQueue.clear()
    }

    companion object {
        @Volatile
        private var instance: GlobalState? = null

        /**
         * Double-checked locking: the volatile field and the second null check inside the lock
         * make sure only one instance is created.
         */
        fun getInstance(): GlobalState? {
            if (instance == null) {
                synchronized(GlobalState::class.java) {
                    if (instance == null) {
                        instance = GlobalState()
                    }
                }
            }
            return instance
        }
    }
}
