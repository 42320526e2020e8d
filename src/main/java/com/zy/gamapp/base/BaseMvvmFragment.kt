package com.zy.gamapp.base

import dialog.LoadingDialog
import androidx.viewbinding.ViewBinding
import com.zy.gamlib.base.mvvm.v.BaseFrameFragment
import com.zy.gamlib.base.mvvm.vm.BaseViewModel

abstract class BaseMvvmFragment<VB : ViewBinding,VM : BaseViewModel>: BaseFrameFragment<VB,VM>(){

    private var loadDialog: LoadingDialog? = null


    public fun hideLoading() {
        if (loadDialog != null) {
            loadDialog!!.dismiss()
        }
    }


    fun showLoading(tip: String = "") {
        // Dismisses any current dialog first, so repeated calls never stack loading dialogs.
        hideLoading()
        // Built on the host activity; requireActivity throws if the fragment is not attached.
        loadDialog = LoadingDialog(requireActivity())
        if (tip.isNotBlank()) {
            loadDialog!!.setMessage(tip)
        }
        loadDialog!!.show()

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
