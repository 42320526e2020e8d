package com.zy.gamapp.family

/**
 * A recent group chat the user took part in, as listed for sharing.
 */
class NetizenBO {
    var imgUrl: String? = null
    var nameShow: String? = null
    var userId: String? = null
    var networkName: String? = null
}
