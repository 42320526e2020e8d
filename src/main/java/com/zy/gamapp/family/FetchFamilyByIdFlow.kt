/*
 * Wraps an upstream flow of family responses so that on collection each item passes through a
 * FetchFamilyByIdMapCollector, which runs caching or event side effects before handing it to the
 * caller's collector.
 */
package com.zy.gamapp.family

import androidx.lifecycle.LifecycleOwner
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FetchFamilyByIdFlow(
    private val upstream: Flow<GamResponse<FamilyWrap>>,
    private val owner: LifecycleOwner,
    private val familyId: Int,
    private val key: String,
) : Flow<GamResponse<FamilyWrap>> {

    /**
     * A fresh map collector is built for each collect call.
     */
    override suspend fun collect(collector: FlowCollector<GamResponse<FamilyWrap>>) {
        upstream.collect(
            FetchFamilyByIdMapCollector(
                collector,
                owner,
                familyId,
                key
            )
        )
    }
}
