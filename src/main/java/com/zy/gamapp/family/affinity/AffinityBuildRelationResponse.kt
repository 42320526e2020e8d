package com.zy.gamapp.family.affinity

import com.tencent.qcloud.tim.uikit.modules.bean.UserBase
import com.zy.gamapp.model.responseBean.GiftListBean

/**
 * What the build-relation dialog shows: the keepsakes (gifts) an invitation can carry, the
 * inviter's own card, and the relations (subType 1 to 7) that can't be offered to this user.
 */
class AffinityBuildRelationResponse(
    val giftList: List<GiftListBean>?,
    val userBase: UserBase?,
    val disableInviteList: List<Int>?
)

/** A line of a relation's memory record: what happened, and when. */
class AffinityMemoryRecord(val content: String?, val createTime: String?)

class AffinityMemoryRecordList(val list: List<AffinityMemoryRecord>?)
