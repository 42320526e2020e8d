package com.zy.gamapp.base

import dialog.LoadingDialog
import androidx.viewbinding.ViewBinding
import com.zy.gamlib.base.mvvm.v.BaseFrameActivity
import com.zy.gamlib.base.mvvm.vm.BaseViewModel

abstract class BaseMvvmActivity<VB : ViewBinding,VM : BaseViewModel>: BaseFrameActivity<VB,VM>(){

    private var loadDialog: LoadingDialog? = null


    public fun hideLoading() {
        if (loadDialog != null) {
            loadDialog!!.dismiss()
        }
    }


    fun showLoading(tip: String = "") {
        // Dismisses any current dialog first, so only one loading dialog is on screen.
        hideLoading()
        loadDialog = LoadingDialog(this)
        // A blank tip keeps the dialog's default message.
        if (tip.isNotBlank()) {
            loadDialog!!.setMessage(tip)
        }
        loadDialog!!.show()

    }


}
