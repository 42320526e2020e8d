/*
 * Posts code -1000 and HttpManager's message for the throwable to the callback, then prints the
 * throwable's stack trace.
 */
package com.zy.gamapp.pvp

import com.zy.gamapp.base.LifecycleResponseCallback
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.Empty

internal fun handleSubmitVoiceEditInfoError(
    liveRequestCallback: LifecycleResponseCallback<Empty>,
    e: Throwable
) {
    liveRequestCallback.postValue(
        -1000,
        HttpManager.toErrorMessage(e)
    )

    e.printStackTrace()
}
