package com.tencent.qcloud.tim.uikit.component.face

/**
 * The answer to adding a favourite emoticon: the entry the server created.
 */
class EmoticonWrapper {
    var emoticon: Emoticon? = null
}
