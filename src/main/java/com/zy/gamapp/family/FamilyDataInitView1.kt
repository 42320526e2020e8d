/*
 * A shared view callback object that ignores its view and does nothing.
 */
package com.zy.gamapp.family

import android.view.View

internal object FamilyDataInitView1 : (View) -> Unit {
    override fun invoke(view: View) {
    }
}
