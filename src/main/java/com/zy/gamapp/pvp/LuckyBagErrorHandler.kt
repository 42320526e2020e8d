/*
 * Reports a failed LuckyBagSet request to its observer as code -1000 with a message built by
 * HttpManager.toErrorMessage, whatever the throwable type.
 */
package com.zy.gamapp.pvp

import com.zy.gamapp.base.ResponseObserver
import com.zy.gamapp.family.LuckyBagSet
import com.zy.gamapp.network.HttpManager

class LuckyBagErrorHandler(private val liveRequestCallback: ResponseObserver<LuckyBagSet>) {
    suspend operator fun invoke(e: Throwable) {
        HttpManager.apply {
            liveRequestCallback.postValue(-1000, toErrorMessage(e))
            toErrorMessage(e)
        }
    }
}
