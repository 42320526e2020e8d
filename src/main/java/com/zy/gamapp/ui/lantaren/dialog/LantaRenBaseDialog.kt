/*
 * Declares a plain Dialog subclass whose constructor only subclasses can call.
 */
package com.zy.gamapp.ui.lantaren.dialog

import android.app.Dialog
import android.content.Context

class LantaRenBaseDialog protected constructor(context: Context) : Dialog(context) {
}
