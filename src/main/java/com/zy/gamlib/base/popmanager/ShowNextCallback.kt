/*
 * Callback that ends the current pop through finishCurrentPop, starting the 3000 ms gap.
 */
package com.zy.gamlib.base.popmanager

private class ShowNextCallback(private val popManager: PopManager) : () -> Unit {
    override fun invoke() {
        popManager.finishCurrentPop()
    }
}
