/*
 * Reports a failed airdrop request to its observer as result code -1000 with a message derived
 * from the throwable.
 */
package com.zy.gamapp.family

import com.tencent.qcloud.tim.uikit.modules.message.AirdropDetails
import com.zy.gamapp.base.ResponseObserver
import com.zy.gamapp.network.HttpManager

suspend fun onAirDropError(
    liveRequestCallback: ResponseObserver<AirdropDetails>,
    e: Throwable
) {
    e.printStackTrace()
    liveRequestCallback.postValue(-1000, HttpManager.toErrorMessage(e))
}
