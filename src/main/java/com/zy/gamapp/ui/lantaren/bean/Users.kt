package com.zy.gamapp.ui.lantaren.bean

import com.zy.gamapp.model.responseBean.UserBaseInfoBean

/**
 * A page of a party's users (managers, black list).
 */
class Users {
    var list: ArrayList<UserBaseInfoBean>? = null
}
