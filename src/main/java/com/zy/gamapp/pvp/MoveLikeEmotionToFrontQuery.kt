package com.zy.gamapp.pvp

import com.zy.gamapp.base.LifecycleResponseCallback
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.Empty

/**
 * Reports a throwable to a LifecycleResponseCallback of Empty as code -1000, with text from
 * HttpManager.toErrorMessage.
 */
internal object MoveLikeEmotionToFrontQuery {
    suspend fun handleError(e: Throwable, liveRequestCallbackV2: LifecycleResponseCallback<Empty>) {
        liveRequestCallbackV2.postValue(-1000, HttpManager.toErrorMessage(e))
        HttpManager.toErrorMessage(e)
    }
}
