package com.tencent.qcloud.tim.uikit.modules.bean

import java.io.Serializable

/**
 * 亲密关系实体
 *
 */
 data class AffinityRelationRecord(
    val toUserHeadImgUrl: String,
    val fromUserId: Long,
    val toUserNickName: String,
    val giftStaticImgUrl: String,
    val fromUserHeadImgUrl: String,
    val giftDiamond: Int,
    val giftTitle: String,
    val inviteExpireTime: Long,
    val toUserId: Long,
    val content: String,
    val fromUserNickName: String,
    val expireDuration: Long,
    val state: Int,
    val subType: Int,
    val id: Long,
    val effectUrl: String,
    val md5Key: String
) : Serializable
