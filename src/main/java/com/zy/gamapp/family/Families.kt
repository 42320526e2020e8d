package com.zy.gamapp.family

import com.zy.gamapp.model.responseBean.BannerBean

/**
 * A page of the family plaza: its families, whether another page follows, and the banners that
 * head the list.
 */
data class Families(
    val list: ArrayList<Family>?,
    val hasNextData: Boolean,
    val appBannerList: ArrayList<BannerBean>
)
