package com.zy.gamapp.ui.lantaren

import com.zy.gamapp.base.ResponseObserver
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.Empty
import kotlinx.coroutines.flow.catch

internal suspend fun VoicePartyViewModel.seatOpt(opType:String,partyId:Long,
                 liveRequestCallback: ResponseObserver<Empty>){
    // A failure posts -1000 with a message and then the flow completes normally, so the calling
    // coroutine does not fail.
    repository.seatOperation(opType,partyId)
        .catch {
            liveRequestCallback.postValue(-1000, HttpManager.instance.toErrorMessage(it))
        }
        .collect(SeatOptCollector(liveRequestCallback))
}
