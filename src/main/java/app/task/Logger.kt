/*
 * Receives info-level log lines, each a tag and a message, from BlockTaskQueue.
 */
package app.task

interface Logger {
    fun i(tag: String, log: String)
}
