/*
 * Removes userId from the blacklist and posts the outcome to the given observer.
 */
package com.zy.gamapp.ui.lantaren

import com.zy.gamapp.base.ResponseObserver
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.Empty
import kotlinx.coroutines.flow.catch

//移出黑名单
internal suspend fun VoicePartyViewModel.removeFromBlackList(
    userId: String,
    liveRequestCallback: ResponseObserver<Empty>
){
    repository.optBlackList(userId,2)
        .catch {
            // Upstream exceptions are posted as code -1000 with a readable message, not rethrown.
            liveRequestCallback.postValue(-1000, HttpManager.toErrorMessage(it))
        }
        .collect(RemoveFromBlackListCollector(liveRequestCallback))
}
