/*
 * Holds one voice party room's details as a data class, so equals, hashCode, copy and toString are
 * generated over every constructor property, and Serializable lets Java serialization write the
 * whole object.
 */
package com.zy.gamapp.ui.lantaren.bean

import java.io.Serializable

/**
 * Only isAnchor is a var and defaults to false; because it is a constructor property, changing it
 * also changes equals and hashCode results.
 */
data class LantaRenInfo(

    val id: Long,
    val roomId:String,
    val managerCount: Int,
    val micCount: Int,
    val onMicCount: Int,
    val ownerState: Int,
    val isLike: Boolean,
    val micMode: String,

    val familyName: String,
    val familyId: Int,
    val partyAvatar: String,
    val partyBg: String,

    val partyBiz: String,
    val partyOwner: Long,
    val partyStatus: Int,
    val partyTitle: String,
    val partyTip: String,
    val auditingTitle: String,
    val  auditingBg: String,
    val  auditToast: String,
    val auditingAvatar: String,
    val auditingTip: String,
    val partyVisible:Int,
    var isAnchor:Boolean = false,
    val gender: Int,
    val age: Int,
    val partyValue: Long,
    val viewNum: Int,
    val giftValue:Long,

    val duration:String,
    val headImgUrl:String,
    val nickName:String,
    val seq:String,
    val createTime:Long,
    val modifyTime:Long,
    val startTime:Long,
    val partyChannel:Int,
    val zegoToken:String,
) : Serializable
