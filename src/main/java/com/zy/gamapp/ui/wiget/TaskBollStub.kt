/*
 * Holds a static validate function that throws NullPointerException whatever it receives.
 */
package com.zy.gamapp.ui.wiget

class TaskBollStub {
    companion object {
        @JvmStatic
        fun validate(taskBollStub: TaskBollStub, flag: Boolean) {
            throw NullPointerException()
        }
    }
}
