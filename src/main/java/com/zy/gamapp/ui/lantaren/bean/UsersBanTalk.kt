package com.zy.gamapp.ui.lantaren.bean

import com.zy.gamapp.model.responseBean.UserBaseInfoBean

/**
 * The users muted in a party.
 */
class UsersBanTalk {
    var list: ArrayList<UserBaseInfoBean>? = null
}
