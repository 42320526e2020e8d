/*
 * Refreshes FamilyCache from a live response: myFamily is overwritten even with null, while
 * familyWrap changes only when data exists and converts without throwing.
 */
package com.zy.gamapp.family

import cache.FamilyCache
import com.zy.gamapp.network.model.GamResponse

internal class FetchMyFamilyUpdateLambda(
    private val response: GamResponse<MyFamilyWrap>
) {
    operator fun invoke() {
        FamilyCache.myFamily = response.data?.myFamily
        val data = response.data
        if (data != null) {
            try {
                FamilyCache.familyWrap = data.toFamilyWrap()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }
}
