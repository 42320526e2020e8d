package com.zy.gamapp.ui.lantaren.bean

/**
 * A page of voice parties (voice 112, and the recent / family lists).
 */
class VoicePartyResponse {
    var voicePartyInfos: ArrayList<VoicePartyList>? = null
    var hasNextData: Boolean = false
}
