/*
 * Clears the model's family cache after a refresh returns no family.
 */
package com.zy.gamapp.family

internal class FetchMyFamilyClearCacheLambda1(
    private val model: FamilyViewModel
) {
    operator fun invoke() {
        model.clearMyFamilyCache()
    }
}
