package com.zy.gamapp.ui.lantaren.dialog

import android.app.Dialog

/**
 * The dialog type held by the seat-invite click handlers.
 */
class LantaRenBaseDialog protected constructor() : Dialog(null) {
}
