/*
 * Carries one voice party's list data, including its banners and mic users, in mutable fields that
 * start at zero or null; equality and hashing use id alone.
 */
package com.zy.gamapp.ui.lantaren.bean

import com.zy.gamapp.model.responseBean.BannerBean

import java.util.Objects

class VoicePartyList {
    var appBannerList: java.util.ArrayList<BannerBean>? = null
    var id: Long = 0
    var roomId: String? = null
    var partyTitle: String? = null
    var partyAvatar: String? = null
    var familyId: Long = 0
    var familyName: String? = null
    var partyValue: Long = 0
    var partyLabel: String? = null
    var partyLevel = 0
    var partyOwner: Long = 0

    var micCount = 0
    var micUsers: java.util.ArrayList<VoiceMicUser>? = null


    // Parties are considered equal when their ids match
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is VoicePartyList) {
            return false
        }
        return id == other.id
    }


    /**
     * Hashes id only, which agrees with equals; changing id while the entry sits in a hash set or
     * map leaves it under the old hash.
     */
    override fun hashCode(): Int {
        return Objects.hash(id)
    }


}
