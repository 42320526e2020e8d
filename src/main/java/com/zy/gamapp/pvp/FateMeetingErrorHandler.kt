/*
 * Reports a failed FateMeeting request to its observer as an error post, so failures arrive
 * through the same channel as responses.
 */
package com.zy.gamapp.pvp

import com.tencent.qcloud.tim.uikit.modules.bean.FateMeeting
import com.zy.gamapp.base.ResponseObserver
import com.zy.gamapp.network.HttpManager

class FateMeetingErrorHandler(private val liveRequestCallback: ResponseObserver<FateMeeting>) {
    suspend operator fun invoke(e: Throwable) {
        HttpManager.apply {
            // Every throwable maps to code -1000; apply puts HttpManager's toErrorMessage in scope
            // to build the text.
            liveRequestCallback.postValue(-1000, toErrorMessage(e))
            toErrorMessage(e)
        }
    }
}
