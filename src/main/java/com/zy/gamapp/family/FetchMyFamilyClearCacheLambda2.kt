/*
 * Clears the model's family cache when the refresh returns code 2017.
 */
package com.zy.gamapp.family

internal class FetchMyFamilyClearCacheLambda2(
    private val model: FamilyViewModel
) {
    operator fun invoke() {
        model.clearMyFamilyCache()
    }
}
