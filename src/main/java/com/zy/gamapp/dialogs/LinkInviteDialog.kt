/*
 * Shows an invitation to join the link, with the inviter's avatar and name and buttons to accept
 * or reject. A five-second countdown on the reject label rejects the invite by itself if the user
 * does nothing. The countdown coroutine lives in countdownJob. Accepting or dismissing the dialog
 * cancels it, so the automatic reject only runs after an uninterrupted countdown.
 */
package com.zy.gamapp.dialogs

import android.content.Context

import androidx.lifecycle.lifecycleScope

import com.cy.yuetian.R
import com.tencent.qcloud.tuicore.model.ExtInfo
import com.zy.gamapp.databinding.DialogLinkInviteBinding
import com.zy.gamapp.utils.GlideImageLoader

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

/**
 * 上麦邀请弹窗
 */
class LinkInviteDialog(context: Context) : BaseBottomPopWindow<DialogLinkInviteBinding, String>(context) {

    /**
     * Must be set before onCreate runs, because the name, the avatar and the accept payload are
     * read from it there.
     */
    var linkData: ExtInfo? = null

    private var countdownJob: Job? = null

    override fun getImplLayoutId() = R.layout.dialog_link_invite

    /**
     * 每隔一秒依次发出剩余秒数 totalSeconds..1
     */
    fun countdownFlow(totalSeconds: Int): Flow<Int> {
        // Each value comes after a one-second delay: countdownFlow(5) emits 5 after 1s and so on
        // down to 1 at about 5s. flowOn runs the delays on IO, while collection stays in
        // lifecycleScope.
        return flow {
            for (i in totalSeconds downTo 1) {
                delay(1000)
                emit(i)
            }
        }.flowOn(Dispatchers.IO)
    }

    override fun onCreate() {
        super.onCreate()

        GlideImageLoader.loadCircleSmall(context, linkData?.headImgUrl, dataBinding.ivHead)
        dataBinding.tvName.text = linkData?.nickName

        dataBinding.tvReject.setOnClickListener {
            clickCallBack?.cancel()
            dismiss()
        }

        dataBinding.tvConfirm.setOnClickListener {
            // linkId is null when linkData is unset.
            clickCallBack?.onSuccess(linkData?.linkId)
            countdownJob?.cancel()
            dismiss()
        }

        // 默认5秒后自动拒绝
        countdownJob = lifecycleScope.launch {
            // The label shows it - 1, so the emissions 5..1 read "4s" through "0s".
            countdownFlow(5).onEach { dataBinding.tvReject.text = "拒绝(${it - 1}s)" }
                .onCompletion { error ->
                    if (error == null) {
                        dismiss()
                        clickCallBack?.cancel()
                    }

                }
                .launchIn(this)
        }
    }


    override fun onDismiss() {
        super.onDismiss()

        // Stops the countdown on every dismissal, including the reject button, which does not
        // cancel it itself.
        countdownJob?.cancel()
    }
}
