package com.zy.gamapp.ui.live.bean

import java.io.Serializable

/**
 * One programme of an anchor's play bill: its name and the experience it is worth; id stays null
 * until the server has stored it. isSelect is the row's tick in the edit list, not server data.
 */
class PlayBill : Serializable {
    var id: Int? = null
    var name: String? = null
    var exp: Int = 0
    var isSelect: Boolean = false
}
