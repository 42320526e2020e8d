/*
 * Base response observer that turns server messages into short toasts. onFailure shows its
 * message, and a successful response with a non-zero resultCode shows resultInfo. Blank or null
 * messages show nothing.
 */
package com.zy.gamapp.base

import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ToastUtils
import com.zy.gamapp.network.model.GamResponse

abstract class LifecycleResponseCallback<D>(owner: LifecycleOwner) : ResponseObserver<D>(owner) {
    override fun onFailure(code: Int, msg: String) {
        super.onFailure(code, msg)
        if (msg.isNotBlank()) {
            ToastUtils.showShort(msg)
        }
    }

    /**
     * Subclasses that override this without calling super lose the non-zero resultCode toast.
     */
    override fun onSuccessful(response: GamResponse<D>) {
        if (response.resultCode != 0) {
            response.resultInfo?.apply {
                if (this.isNotBlank()) {
                    ToastUtils.showShort(this)
                }
            }
        }
    }
}
