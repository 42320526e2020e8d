package com.zy.gamapp.ui.mine.giftwall

import com.zy.gamapp.network.model.responseBean.BaseResponse
import java.io.Serializable

/**
 * A user's gift wall (api 138, listType 3): every gift of the catalogue with how many of it the
 * user has received; a gift received at least once is lit.
 */
class GiftWallListResponse : BaseResponse<GiftWallListResponse>() {
    var giftList: List<WallGift>? = null

    class WallGift : Serializable {
        var id: Int = 0
        var name: String? = null
        var staticImgUrl: String? = null
        var num: Int = 0
    }
}
