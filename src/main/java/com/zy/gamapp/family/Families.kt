package com.zy.gamapp.family

import com.zy.gamapp.model.responseBean.BannerBean

/**
 * A page of the family plaza; its banners head the list.
 */
data class Families(
    val appBannerList: ArrayList<BannerBean>
)
