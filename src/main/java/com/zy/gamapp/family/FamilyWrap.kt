/*
 * Holds a family, the current member's record and optional related data, and decides whether
 * inviting is open. isOpenInvite checks, in order, the member's position level, the family's
 * explicit invite flag, a cached earlier result, and finally the JSON in thresholdSetting.
 */
package com.zy.gamapp.family

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.zy.gamapp.ui.lantaren.bean.FamilyParties

data class FamilyWrap(
    val family: Family,
    val mine: Mine,
    val familyAuditRecords:ArrayList<FamilyAuditRecordsItem>?=null,
    var memberForm:MemberForm?,
    var familyBox: FamilyBox?,
    var partyInfos: FamilyParties?
) {
    /**
     * Parsed thresholdSetting entries; non-null once parsing has run, which marks enabledThreshold
     * as cached.
     */
    private var settings: ArrayList<FamilySetting>? = null
    private var enabledThreshold = false


    fun isOpenInvite(): Boolean {
        if (Family.isClanElder(mine.positionLevel)) {//族长
            return true
        }
        var invite = family.invite
        if (invite != null) {
            return invite
        }

        // After one parse, later calls return the cached enabledThreshold without parsing again.
        if (settings != null) {
            return enabledThreshold
        }

        if (family.thresholdSetting.isNullOrBlank()) {
            return false
        }
        val jsonTyp = object : TypeToken<ArrayList<FamilySetting>>() {}.type

        try {
            settings = GsonUtils.fromJson<java.util.ArrayList<FamilySetting>>(
                family.thresholdSetting,
                jsonTyp
            )
            val arrayList = ArrayList<FamilySetting>()
            for (setting in settings!!) {
                if (setting.settingCode == "INVITE") {
                    arrayList.add(setting)
                }
            }
            if (arrayList.isEmpty()) {
                return false
            }
            // Inverted: an enabled INVITE threshold means inviting is closed. A null enabled
            // throws, and the catch returns false, but settings stays set, so later calls return
            // false from the cache.
            invite = !arrayList[0].enabled!!
            enabledThreshold = invite
            return invite
        } catch (th: Throwable) {
            th.printStackTrace()
            return false
        }
    }


}
