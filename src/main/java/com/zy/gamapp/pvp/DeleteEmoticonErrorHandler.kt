/*
 * Reports a failed emoticon-delete flow as code -1000 plus HttpManager's message for the
 * throwable. The collection is not changed.
 */
package com.zy.gamapp.pvp

import com.zy.gamapp.base.LifecycleResponseCallback
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.Empty

fun handleDeleteEmoticonError(
    liveRequestCallback: LifecycleResponseCallback<Empty>,
    throwable: Throwable
) {
    liveRequestCallback.postValue(-1000, HttpManager.toErrorMessage(throwable))
    HttpManager.toErrorMessage(throwable)
}
