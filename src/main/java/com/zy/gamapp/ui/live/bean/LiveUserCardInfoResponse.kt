/*
 * Holds what a live-room user card shows about a viewed user: mic link id, room, family and
 * relation records, two permission flags and gift-wall counts. Every field is mutable with a
 * default, so values are filled in after construction.
 */
package com.zy.gamapp.ui.live.bean

import android.text.TextUtils
import com.zy.gamapp.family.CPDetail
import com.zy.gamapp.family.Family
import com.zy.gamapp.family.Mine
import com.zy.gamapp.model.responseBean.LiveRoomResponse
import com.zy.gamapp.model.responseBean.FamilyRelationRecord

class LiveUserCardInfoResponse {
    var liveMicId: String? = null
    var liveRoom: LiveRoomResponse.LiveRooms? = null
    var irRecordList: ArrayList<FamilyRelationRecord>? = null
    var toFamily: Family? = null
    var toFamilyMemberPosition: Mine? = null
    var myFamilyInvite //和被看用户无家族 是否可以邀请加入
            = false
    var myUserManager //我是否对改用户有管理权限
            = false

    var partyRole: String? = null
    var cpEquityNick: CPDetail? = null
    var giftWallLightNum = 0    // 有价值礼物点亮
    var giftWallAllNum = 0      // 礼物总数
    var hideGiftWall = false    // 是否隐藏礼物墙
    /**
     * True only when liveMicId is neither null nor empty, so a missing or blank id means the user
     * is not linked.
     */
    fun isLinkUser(): Boolean {
        return !TextUtils.isEmpty(liveMicId)
    }

}
