/*
 * Serializable bundle of a user's nickName, avatar, pkId, play and push URLs and linkId; time
 * defaults to 300.
 */
package com.tencent.qcloud.tuicore.model

import java.io.Serializable

class ExtInfo(

    var nickName: String?,

    var headImgUrl: String?,

    var pkId: String?,

    var time: Int = 300,

    var toRtcPlayUrl: String?,

    var rtcPlayUrl: String?,

    var pushUrl: String?,

    var linkId: String?

) : Serializable
