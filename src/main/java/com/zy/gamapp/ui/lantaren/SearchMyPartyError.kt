/*
 * Reports a failed search to the observer as code -1000 with HttpManager's message for e.
 */
package com.zy.gamapp.ui.lantaren

import com.zy.gamapp.base.ResponseObserver
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.ui.lantaren.bean.VoicePartyList

internal fun postSearchMyPartyError(
    liveRequestCallback: ResponseObserver<VoicePartyList>,
    e: Throwable
) {
    liveRequestCallback.postValue(-1000, HttpManager.toErrorMessage(e))

}
