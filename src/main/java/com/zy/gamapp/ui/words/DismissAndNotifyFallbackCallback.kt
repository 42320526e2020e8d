/*
 * Reply handler passed with voice template submissions. On success it runs the base handling,
 * closes the sheet with dismissAllowingStateLoss and posts MessageEvent(174) on the default
 * EventBus. On failure it only calls the base class.
 */
package com.zy.gamapp.ui.words

import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent
import com.zy.gamapp.base.LifecycleResponseCallback
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse
import org.greenrobot.eventbus.EventBus

class DismissAndNotifyFallbackCallback(private val fragment: RecordVoiceBottomSheetFragment) :
    LifecycleResponseCallback<Empty>(fragment) {
    override fun onSuccessful(response: GamResponse<Empty>) {
        super.onSuccessful(response)
        fragment.dismissAllowingStateLoss()
        EventBus.getDefault().post(MessageEvent(174))
    }

    override fun onFailure(errorCode: Int, msg: String) {
        super.onFailure(errorCode, msg)
    }
}
