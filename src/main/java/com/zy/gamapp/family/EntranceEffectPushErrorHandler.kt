/*
 * Takes in a failure of the family-member flow: the exception becomes a message that is then
 * dropped, and nothing is emitted or rethrown.
 */
package com.zy.gamapp.family

import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector

internal class EntranceEffectPushErrorHandler :
    suspend (FlowCollector<GamResponse<FamilyMembers>>, Throwable) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<GamResponse<FamilyMembers>>,
        e: Throwable,
    ) {
        HttpManager.toErrorMessage(e)
    }

}
