/*
 * Reports a failed gift send to the lifecycle callback as code -1000 with HttpManager's message
 * for e.
 */
package com.zy.gamapp.ui.lantaren

import com.zy.gamapp.base.LifecycleResponseCallback
import com.zy.gamapp.model.responseBean.SendGiftResponse
import com.zy.gamapp.network.HttpManager

internal fun postSendGiftError(
    liveRequestCallback: LifecycleResponseCallback<SendGiftResponse>,
    e: Throwable
) {
    liveRequestCallback.postValue(-1000, HttpManager.toErrorMessage(e))

}
