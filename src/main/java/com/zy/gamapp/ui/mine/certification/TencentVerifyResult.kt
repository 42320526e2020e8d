package com.zy.gamapp.ui.mine.certification

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 腾讯人脸核身结果 DTO。
 */
@Keep
data class TencentVerifyResult(
    @SerializedName("authSessionId") val authSessionId: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("verified") val verified: Boolean? = null,
    @SerializedName("reason") val reason: String? = null
)
