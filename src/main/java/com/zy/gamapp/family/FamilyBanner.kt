package com.zy.gamapp.family

import com.zy.gamapp.model.responseBean.BannerBean

/**
 * The banners of one family page position (the plaza is 34, the family data page 33).
 */
data class FamilyBanner(
    val appBannerList: ArrayList<BannerBean>?
)
