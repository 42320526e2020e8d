package com.zy.gamapp.ui.live.bean

import com.zy.gamapp.network.model.responseBean.BaseResponse

/**
 * An anchor's play bill as the server answers it (list, save, delete, sort): the programmes,
 * whether the bill is hidden from the audience, and the server's note on a rejected name.
 */
class LivePlayBillBean : BaseResponse<LivePlayBillBean>() {
    var list: MutableList<PlayBill>? = null
    var hide: Boolean = false
    var checkMsg: String? = null
}
