package com.zy.gamapp.helper

import android.content.Context
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult

/**
 * Runs the face-verify SDK with the ids the server issued (orderNo, faceId, sign, nonce) and hands
 * its result to the caller; one check at a time.
 */
class TIMFaceVerifyHelper private constructor() {
    private var running = false

    companion object {
        private val helper by lazy { TIMFaceVerifyHelper() }

        fun getInstance(): TIMFaceVerifyHelper = helper
    }

    fun startFaceVerify(
        context: Context,
        orderNo: String?,
        faceId: String?,
        sign: String?,
        nonce: String?,
        callback: (WbFaceVerifyResult?) -> Unit
    ) {
        // A check without the server's ids, or while another check runs, gives no result.
        if (running || orderNo.isNullOrEmpty() || faceId.isNullOrEmpty() || sign.isNullOrEmpty()) {
            callback(null)
            return
        }
        running = true
        WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(context, faceId, orderNo, sign, nonce) { result ->
            running = false
            callback(result)
        }
    }
}
