/*
 * Fetches the party owner's info, a request that takes no party or page arguments, and relays each
 * response through PartyOwnerCollector to the callback.
 */
package com.zy.gamapp.ui.lantaren

import com.zy.gamapp.base.ResponseObserver
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.ui.lantaren.bean.LantaRenInfo
import kotlinx.coroutines.flow.catch

class PartyOwnerAction(
    private val viewModel: VoicePartyViewModel,
    private val liveRequestCallback: ResponseObserver<LantaRenInfo>,
) {

    suspend operator fun invoke() {
        // An upstream error is posted once as -1000 with a message, and then collect returns.
        viewModel.repository.getPartyOwnerInfo()
            .catch { e ->
                liveRequestCallback.postValue(-1000, HttpManager.toErrorMessage(e))
            }
            .collect(
                PartyOwnerCollector(liveRequestCallback)
            )
    }
}
