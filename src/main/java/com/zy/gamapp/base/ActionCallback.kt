/*
 * Declares a single no-argument callback whose execute method runs some action.
 */
package com.zy.gamapp.base

interface ActionCallback {
    fun execute()
}
