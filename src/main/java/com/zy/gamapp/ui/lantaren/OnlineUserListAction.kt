/*
 * Requests one page of online users for a room and party from the view model's repository. Each
 * emitted response is passed through OnlineUserListCollector to the callback.
 */
package com.zy.gamapp.ui.lantaren

import com.zy.gamapp.base.ResponseObserver
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.ui.lantaren.bean.OnlineMembers
import kotlinx.coroutines.flow.catch

class OnlineUserListAction(
    private val viewModel: VoicePartyViewModel,
    private val roomId: String,
    private val partyId: Long,
    private val page: Int,
    private val liveRequestCallback: ResponseObserver<OnlineMembers>,
) {
    suspend operator fun invoke() {
        // Exceptions from this request flow become a single -1000 post with the converted message,
        // after which collect completes instead of throwing.
        viewModel.repository.getOnlineUserList(roomId, partyId, page)
            .catch { e ->
                liveRequestCallback.postValue(-1000, HttpManager.toErrorMessage(e))
            }
            .collect(
                OnlineUserListCollector(
                    liveRequestCallback
                )
            )
    }

}
