/*
 * Carries one response payload: a user, a count of lit wall entries against the total count, and a
 * list of templates, each holding URLs, state codes and its own lit count.
 */
package com.zy.gamapp.model.responseBean

import com.tencent.qcloud.tim.uikit.modules.bean.UserBase
import com.zy.gamapp.network.model.responseBean.BaseResponse

class SuitGiftResponse : BaseResponse<SuitGiftResponse>() {
    /**
     * Every property here has a private setter, so code outside this class can read these values
     * but never assign them.
     */
    var userBase: UserBase? = null
        private set
    var giftWallLightNum: Int? = null
        private set
    var giftWallAllNum: Int? = null
        private set
    var giftWallTemplateList: List<GiftWallTemplate>? = null
        private set


    data class GiftWallTemplate(
        var id: Long? = null,
        var type: String? = null,
        var typeSub: String? = null,
        var title: String? = null,
        var staticUrl: String? = null,
        var effectUrl: String? = null,
        var md5Key: String? = null,
        var bgUrl: String? = null,
        var defaultState: Int? = null,
        var state: Int? = null,
        var serial: Int? = null,
        var refs: String? = null,
        var remark: String? = null,
        var num: Int? = null,
        var lightNum: Int? = null,
        var lightState: Boolean? = null,
    )
}
