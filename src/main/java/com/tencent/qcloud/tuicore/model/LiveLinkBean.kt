/*
 * Serializable wrapper whose only field, memberList, stays null unless populated.
 */
package com.tencent.qcloud.tuicore.model

import java.io.Serializable

class LiveLinkBean : Serializable {
    val memberList: List<LiveLinkMember>? = null
}
