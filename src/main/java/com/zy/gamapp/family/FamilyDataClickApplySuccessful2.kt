/*
 * A shared callback object with no arguments whose invoke does nothing.
 */
package com.zy.gamapp.family

internal object FamilyDataClickApplySuccessful2 : () -> Unit {
    override fun invoke() {
    }
}
