/*
 * Runs one manager-list request for the given party and page through the view model's repository.
 * Each response it emits goes to the callback through ManagerListCollector.
 */
package com.zy.gamapp.ui.lantaren

import com.zy.gamapp.base.ResponseObserver
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.ui.lantaren.bean.Users
import kotlinx.coroutines.flow.catch

class ManagerListAction(
    private val viewModel: VoicePartyViewModel,
    private val partyId: Long,
    private val page: Int,
    private val liveRequestCallback: ResponseObserver<Users>,
) {

    suspend operator fun invoke() {
        // The catch operator only sees failures from upstream of it: it posts -1000 with a
        // converted message, and then collect returns normally instead of throwing.
        viewModel.repository.getManagerList(partyId, page)
            .catch { e ->
                liveRequestCallback.postValue(-1000, HttpManager.toErrorMessage(e))
            }
            .collect(
                ManagerListCollector(
                    liveRequestCallback
                )
            )
    }

}
