package com.tencent.qcloud.tuicore.model

/**
 * A decoration picture (red packet cover, frame, ...) by its address.
 */
class DecorateResourceSimple {
    var url: String? = null
}
