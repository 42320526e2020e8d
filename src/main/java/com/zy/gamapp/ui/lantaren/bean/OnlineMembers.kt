package com.zy.gamapp.ui.lantaren.bean

import com.zy.gamapp.model.responseBean.UserBaseInfoBean

/**
 * A page of the users in a party room (voice 118).
 */
class OnlineMembers {
    var list: ArrayList<UserBaseInfoBean>? = null
    var total: Int = 0
    var hasNextData: Boolean = false
}
