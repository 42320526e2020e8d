package com.tencent.qcloud.tim.uikit.component.face

import java.io.Serializable

/**
 * One of the user's favourite (liked) emoticons as the server keeps it: its favourite id, the
 * image address (gif/url), md5 and size.
 */
class Emoticon : Serializable {
    var id: Int = 0
    var gif: String? = null
    var url: String? = null
    var md5: String? = null
    var w: Int = 0
    var h: Int = 0
}
