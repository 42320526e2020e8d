/*
 * Shows a bottom popup that lists `LinkUser` entries from `data`. A row's child tap is reported
 * through `clickCallBack` only when that entry's userId matches the logged-in user's id, and the
 * popup then closes. The list is handed to the adapter once, in `onCreate`.
 */
package com.zy.gamapp.dialogs

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.cy.yuetian.R
import com.tencent.liteav.login.UserInfo
import com.zy.gamapp.databinding.DialogLinkOtherUserBinding
import com.zy.gamapp.ui.live.bean.LinkUser

class LinkOtherUserDialog(context: Context) : BaseBottomPopWindow<DialogLinkOtherUserBinding, LinkUser>(context) {
    /**
     * Read only in `onCreate`, so it must be assigned before the popup is created; later
     * assignments do not reach the adapter.
     */
    var data: MutableList<LinkUser>? = null
    var link: Boolean = false

    var linkUserAdapter: LinkUserAdapter? = null

    override fun onCreate() {
        super.onCreate()
        dataBinding.rcvLink.layoutManager = LinearLayoutManager(context)
        linkUserAdapter = LinkUserAdapter()
        dataBinding.rcvLink.adapter = linkUserAdapter
        linkUserAdapter?.setList(data)
        linkUserAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val linkUser = adapter.getItem(position) as LinkUser
            // Only react when the clicked entry is the logged-in user
            if (UserInfo.getInstance().userId?.equals(linkUser.userId) == true) {
                // The matching entry goes to the callback before the popup closes; taps on any
                // other user's row leave the popup open.
                clickCallBack?.onSuccess(linkUser)
                dismiss()
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_link_other_user
    }
}
