package com.zy.gamapp.business

import com.zy.gamapp.model.responseBean.WxPayResponse

/** An Alipay order (ac 173 open-noble): the signed order string for the Alipay SDK. */
data class AlipayOrderEntity(
    val orderInfo: String = "",
    val outTradeNo: String = ""
)

/** A WeChat Pay order (ac 173 open-noble): the prepay fields for the WeChat SDK. */
data class WechatOrderEntity(
    val orderInfoBean: WxPayResponse.OrderInfoBean? = null,
    val outTradeNo: String = ""
)

/** The user's noble title (ac 173 type 1/2): the card held, until when, its settings and the
 * titles on offer. */
data class NobleRightCard(
    val cardId: Int = 0,
    val expireTime: String = "",
    val hidden: Int = 0,
    val muteType: Int = 0,
    val cards: List<NobleCard> = emptyList()
)

/** A noble title on offer: its name, the price (yuan) of its priceConfigId and the days it lasts. */
data class NobleCard(
    val cardId: Int = 0,
    val name: String = "",
    val priceConfigId: Int = 0,
    val price: Int = 0,
    val days: Int = 0
)

/** The noble settings (ac 173 type 4): hidden mode, harassment shield, whether a title is held. */
data class NobleSetting(
    val hidden: Int = 0,
    val muteType: Int = 0,
    val active: Boolean = false
)
