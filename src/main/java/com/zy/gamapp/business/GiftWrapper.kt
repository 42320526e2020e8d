package com.zy.gamapp.business

import com.zy.gamapp.model.responseBean.GiftListBean

/**
 * The gift of a task reward bag (ac 4).
 */
data class GiftWrapper(
    val gift: GiftListBean? = null
)
