package com.zy.gamapp.family

import com.tencent.qcloud.tim.uikit.modules.group.member.GroupMemberInfo
import java.io.Serializable

/**
 * The family's members who are online now, as the chat's group member rows.
 */
data class OnLineMembers(
    val members: ArrayList<GroupMemberInfo>?
) : Serializable
