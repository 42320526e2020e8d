/*
 * Turns a flow failure into a posted result for the ResponseObserver: code -1000 with
 * HttpManager's message for the throwable, then prints the stack trace.
 */
package com.zy.gamapp.pvp

import com.zy.gamapp.base.ResponseObserver
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.Empty

fun handleDeleteChatQuickWordError(
    liveRequestCallback: ResponseObserver<Empty>,
    throwable: Throwable
) {
    liveRequestCallback.postValue(-1000, HttpManager.toErrorMessage(throwable))
    throwable.printStackTrace()
}
