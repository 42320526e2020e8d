package com.zy.gamapp.family

import com.zy.gamapp.model.responseBean.BannerBean

/**
 * The plaza's tabs and its banners.
 */
data class PlazaTab(
    val homeTabs: ArrayList<HomeTab>,
    val appBannerList: ArrayList<BannerBean>
)
