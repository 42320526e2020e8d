package com.zy.gamapp.ui.mine.giftwall

import java.io.Serializable

/**
 * The gift-wall card of one gift: its picture, name, price, how it is obtained and its effect.
 */
class GiftWallDetailResponse : Serializable {
    var giftWallDetail: GiftWallDetail? = null

    class GiftWallDetail : Serializable {
        var staticImgUrl: String? = null
        var title: String? = null
        var diamond: Int? = null
        var source: String? = null
        var effectUrl: String? = null
        var md5Key: String? = null
    }
}
