/*
 * Posts a flow failure to the LifecycleResponseCallback as code -1000 with HttpManager's message
 * for the throwable. No emoticons are removed on this path.
 */
package com.zy.gamapp.pvp

import com.zy.gamapp.base.LifecycleResponseCallback
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.Empty

fun handleDeleteEmoticonIdsError(
    liveRequestCallback: LifecycleResponseCallback<Empty>,
    throwable: Throwable
) {
    liveRequestCallback.postValue(-1000, HttpManager.toErrorMessage(throwable))
    HttpManager.toErrorMessage(throwable)
}
