/*
 * Converts a throwable from a VoiceRoomStatus request into an error post on the
 * LifecycleResponseCallback it holds.
 */
package com.zy.gamapp.pvp

import com.tencent.qcloud.tim.uikit.component.face.VoiceRoomStatus
import com.zy.gamapp.base.LifecycleResponseCallback
import com.zy.gamapp.network.HttpManager

class LantaRenStatusErrorHandler(private val liveRequestCallbackV2: LifecycleResponseCallback<VoiceRoomStatus>) {
    suspend operator fun invoke(e: Throwable) {
        HttpManager.apply {
            // Code -1000 is used for every exception; the message text comes from
            // HttpManager.toErrorMessage.
            liveRequestCallbackV2.postValue(-1000, toErrorMessage(e))
            toErrorMessage(e)
        }
    }
}
