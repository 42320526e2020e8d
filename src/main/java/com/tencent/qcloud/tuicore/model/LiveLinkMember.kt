/*
 * Describes one linked member; the helpers turn integer mic and camera codes into flags.
 */
package com.tencent.qcloud.tuicore.model

data class LiveLinkMember(
    var userId: String? = null,

    val nickName: String? = null,

    val headImgUrl: String? = null,

    val contValue: String? = null,

    val richLevelUri: String? = null,

    // 1=打开，3=被主播闭麦，其他=关闭
    val micState: Int = 1,

    // 1=打开
    val cameraState: Int = 2
) {

    /**
     * 是否打开了摄像头
     */
    fun isCameraEnabled(): Boolean {
        // cameraState defaults to 2, so a default member reads as camera off.
        return cameraState == 1
    }

    /**
     * 是否关闭了麦克风
     */
    fun isMicMute(): Boolean {
        // Any code but 1 counts as muted, including 3.
        return micState != 1
    }

    /**
     * 是否被主播闭麦
     */
    fun isMicAnchorMute(): Boolean {
        return micState == 3
    }
}
