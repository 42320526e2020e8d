package com.zy.gamapp.ui.mine.certification

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** init 接口返回的初始化数据 */
@Keep
data class TencentVerifyInit(
    @SerializedName("authSessionId") val authSessionId: String? = null,
    @SerializedName("h5Url") val h5Url: String? = null,
    @SerializedName("h5UrlExpireSeconds") val h5UrlExpireSeconds: Long? = null,
    @SerializedName("faceId") val faceId: String? = null,
    @SerializedName("orderNo") val orderNo: String? = null,
    @SerializedName("appId") val appId: String? = null,
    @SerializedName("version") val version: String? = null,
    @SerializedName("nonce") val nonce: String? = null,
    @SerializedName("sign") val sign: String? = null,
    @SerializedName("expireSeconds") val expireSeconds: Long? = null,
    // 本地记录的请求发起时刻（elapsedRealtime），不参与序列化
    @Transient val requestStartedAt: Long = 0L
)
