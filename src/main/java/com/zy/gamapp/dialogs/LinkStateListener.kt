package com.zy.gamapp.dialogs

import com.zy.gamapp.ui.live.bean.LinkUser

/**
 * What the anchor changes in LinkUserDialog: a linked user's mic muted or restored, and the three
 * link settings (1/0: fans only, invited only, link video off).
 */
interface LinkStateListener {
    fun onLinkUserUpdated(mute: Boolean, user: LinkUser)
    fun onCountChanged(onlyFans: Int, onlyInvite: Int, viewDisable: Int)
}
