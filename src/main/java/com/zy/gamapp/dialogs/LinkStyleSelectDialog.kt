/*
 * Bottom popup for choosing a link style. Tapping the first option shows its selection marker and
 * hides the other one. The second option only shows a short toast. The open button reports the
 * marked style as 1 or 2 through `clickCallBack` and then always dismisses.
 */
package com.zy.gamapp.dialogs

import android.content.Context
import android.view.View
import com.cy.yuetian.R
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zy.gamapp.databinding.DialogLinkStyleSelectBinding

class LinkStyleSelectDialog(context: Context) : BaseBottomPopWindow<DialogLinkStyleSelectBinding, Int>(context) {

    override fun onCreate() {
        super.onCreate()
        dataBinding.ivLink1.setOnClickListener {
            dataBinding.rtSelect1.visibility = View.VISIBLE
            dataBinding.rtSelect2.visibility = View.INVISIBLE
        }

        dataBinding.ivLink2.setOnClickListener {
            ToastUtil.toastShortMessage("敬请期待")
        }

        // The choice is read from marker visibility. If no marker is visible, the popup closes
        // without a callback. If both were visible, both values would be sent in order.
        dataBinding.tvLinkOpen.setOnClickListener {
            if (dataBinding.rtSelect1.visibility == View.VISIBLE) {
                clickCallBack?.onSuccess(1)
            }

            if (dataBinding.rtSelect2.visibility == View.VISIBLE) {
                clickCallBack?.onSuccess(2)
            }
            dismiss()
        }
    }
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_link_style_select
    }
}
