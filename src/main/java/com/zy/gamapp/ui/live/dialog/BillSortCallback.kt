/*
 * Handles the reply to a sort-order submission by ignoring it: both handlers are empty.
 */
package com.zy.gamapp.ui.live.dialog

import com.zy.gamapp.network.HttpCallback
import com.zy.gamapp.ui.live.bean.LivePlayBillBean

class BillSortCallback : HttpCallback<LivePlayBillBean>() {
    override fun onSuccess(data: LivePlayBillBean?) {
    }

    override fun onFailure(code: Int, msg: String?) {
    }
}
