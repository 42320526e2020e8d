/*
 * Callback that fully resets the given PopManager and dismisses any visible pop.
 */
package com.zy.gamlib.base.popmanager

private class ClearCurrentPopCallback(private val popManager: PopManager) : () -> Unit {
    override fun invoke() {
        popManager.clearCurrentInternal(true)
    }
}
