/*
 * Reports a flow failure by posting code -1000 with the message HttpManager derives from the
 * throwable, then prints the stack trace.
 */
package com.zy.gamapp.pvp

import com.zy.gamapp.base.LifecycleResponseCallback
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.Empty

fun handleAddPictureQuickChatError(
    liveRequestCallback: LifecycleResponseCallback<Empty>,
    throwable: Throwable
) {
    liveRequestCallback.postValue(-1000, HttpManager.toErrorMessage(throwable))
    throwable.printStackTrace()
}
