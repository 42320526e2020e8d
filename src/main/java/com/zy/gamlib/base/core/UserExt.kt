package com.zy.gamlib.base.core

import java.io.Serializable

/**
 * The signed-in user's extra profile that goes with each message they send (levels, dress-up,
 * privacy) and the counters the app keeps for them.
 */
class UserExt : Serializable {
    var age: Int = 0
    var gender: Int? = null
    var richLevel: String? = null
    var charmLevel: String? = null
    var positionLevel: Int = -1
    var crystalLevel: Int = 0
    var fullCardLevel: Int = 0
    var maxCardLevel: Int = 0
    var hideLevel: Boolean = false
    var hideMyself: Boolean = false
    var decorateResources: List<Decorate>? = null
    var isVip: Boolean = false
    var newUser: Boolean = false
    var openAppTimes: Int = 0
    var leftFreeBulletMsgCount: Int = 0
    var familyId: Int = 0
    var familyName: String? = null
}
