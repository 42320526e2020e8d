package com.zy.gamapp.ui.lantaren.dialog

import android.view.View

/**
 * Click handler, as a View function, bound to a LantaRenBaseDialog.
 */
internal class ReceivedInviteTakeSeatDialogOnCreate3(val dialog: LantaRenBaseDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        throw NullPointerException()
    }
}
