/*
 * Response bean holding a nullable list of HomeTop entries; the companion defines five string
 * constants, such as customer and family.
 */
package com.zy.gamapp.model

import com.zy.gamapp.network.model.responseBean.BaseResponse

class HomeTopBean: BaseResponse<HomeTopBean>() {
    companion object{
        const val CUSTOMER = "customer"
        const val VIDEO_MATCH = "video_match"
        const val FAMILY = "family"
        const val INVITE = "invite"
        const val DAILY_TASK = "daily_task"
    }
    var list: ArrayList<HomeTop>? = null
}
