/*
 * Posts a failed lucky-bag request to the ResponseObserver as code -1000 with HttpManager's
 * message for the throwable.
 */
package com.zy.gamapp.pvp

import com.tencent.qcloud.tim.uikit.modules.message.LuckyBagEvent
import com.zy.gamapp.base.ResponseObserver
import com.zy.gamapp.network.HttpManager

fun handleDoRewardRequestError(
    liveRequestCallback: ResponseObserver<LuckyBagEvent>,
    throwable: Throwable
) {
    liveRequestCallback.postValue(-1000, HttpManager.toErrorMessage(throwable))
    HttpManager.toErrorMessage(throwable)
}
