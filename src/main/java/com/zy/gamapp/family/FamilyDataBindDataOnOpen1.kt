/*
 * A callback with no arguments that only dismisses the captured BusinessDialog.
 */
package com.zy.gamapp.family

internal class FamilyDataBindDataOnOpen1(private val businessDialog: BusinessDialog) :
    () -> Unit {
    override fun invoke() {
        businessDialog.dismiss()
    }
}
