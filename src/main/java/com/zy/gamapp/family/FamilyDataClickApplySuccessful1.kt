/*
 * Observes the apply request and, on success, calls the activity's join with the captured family,
 * ignoring the response body.
 */
package com.zy.gamapp.family

import com.zy.gamapp.base.ResponseObserver
import com.zy.gamapp.network.model.GamResponse

internal class FamilyDataClickApplySuccessful1(
    private val activity: FamilyDataActivity,
    private val family: Family
) : ResponseObserver<MyFamilyWrap>(activity) {
    override fun onSuccessful(response: GamResponse<MyFamilyWrap>) {
        activity.join(family)
    }
}
