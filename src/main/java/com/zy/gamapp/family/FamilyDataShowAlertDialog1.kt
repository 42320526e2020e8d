/*
 * Confirm action for the dialog: it dismisses the dialog first, then starts the activity's apply
 * flow.
 */
package com.zy.gamapp.family

internal class FamilyDataShowAlertDialog1(
    private val businessDialog: BusinessDialog,
    private val activity: FamilyDataActivity
) :
    () -> Unit {
    override fun invoke() {
        businessDialog.dismiss()
        activity.clickApply()
    }
}
