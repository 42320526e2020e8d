/*
 * Loads stored family data into FamilyCache; myFamily is set first, so it stays even if
 * toFamilyWrap throws.
 */
package com.zy.gamapp.family

import cache.FamilyCache

internal class FetchMyFamilyCacheRunnable(
    private val data: MyFamilyWrap
) {
    operator fun invoke() {
        FamilyCache.myFamily = data.myFamily
        try {
            FamilyCache.familyWrap = data.toFamilyWrap()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
