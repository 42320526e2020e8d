/*
 * Turns a thrown error into one callback post with code -1000 and the message from
 * HttpManager.toErrorMessage, the same post the actions' catch blocks make.
 */
package com.zy.gamapp.ui.lantaren

import com.zy.gamapp.base.ResponseObserver
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.ui.lantaren.bean.VoicePartyResponse

class PartyListErrorHandler(
    private val liveRequestCallback: ResponseObserver<VoicePartyResponse>,
) {
    suspend operator fun invoke(e: Throwable) {
        liveRequestCallback.postValue(-1000, HttpManager.toErrorMessage(e))
    }
}
