/*
 * Inspects each family response on its way downstream: a successful response with data is cached,
 * code 2017 posts a family-does-not-exist event with the id, and all others only pass through.
 */
package com.zy.gamapp.family

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import org.greenrobot.eventbus.EventBus
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class FetchFamilyByIdMapCollector(
    private val downstream: FlowCollector<GamResponse<FamilyWrap>>,
    private val owner: LifecycleOwner,
    val familyId: Int,
    val key: String,
) : FlowCollector<GamResponse<FamilyWrap>> {

    override suspend fun emit(response: GamResponse<FamilyWrap>) {


        if (response.resultCode == GamResponse.STATUS_SUCCESS && response.data != null) {
            // Launched, not awaited, so the IO write does not delay emission and is cancelled with
            // the owner's lifecycle scope.
            owner.lifecycleScope.launch(Dispatchers.IO, block = CacheFamilyAction(key, response))
        } else if (response.resultCode == 2017) {
            EventBus.getDefault()
                .post(MessageEvent(MessageEvent.FAMILY_DONT_EXIST, familyId))
        }

        // Runs for every response, after any side effect.
        downstream.emit(response)
    }
}
