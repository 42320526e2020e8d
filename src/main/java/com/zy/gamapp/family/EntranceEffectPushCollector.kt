/*
 * Collects family-member responses and ignores each one, so collecting only drives the upstream.
 */
package com.zy.gamapp.family

import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector

internal object EntranceEffectPushCollector : FlowCollector<GamResponse<FamilyMembers>> {
    override suspend fun emit(response: GamResponse<FamilyMembers>) {

    }

}
