package com.zy.gamapp.family

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

/**
 * One row of a family member list. itemType 1 is a header row titled by type, 2 a member row;
 * isSelected is the row's selection state in the list, not server data.
 */
data class FamilyMemberListItem(
    var remark: String,
    override var itemType: Int,
    var activeValue: Int,
    var createDate: Long,
    var dayExp: Int,
    var familyId: Int,
    var familyName: String?,
    var id: Int,
    var isHeader: Boolean,
    var isMystery: Boolean,
    var joinDays: Int,
    var muteEndTime: String,
    var positionLevel: Int,
    var status: Int,
    var weekExp: Int,
    var exp: Int,
    var updateDate: Long,
    var userBase: UserBase,
    var userId: String,
    var isSelected: Boolean,
    var hideMyself: Boolean
) : MultiItemEntity, Serializable {
    var type: String? = null
}
