/*
 * Abstract base for positioned popups. It binds the subclass layout with data binding on creation
 * and hides the soft keyboard each time it is shown. It also keeps an optional typed click
 * callback.
 */
package com.zy.gamapp.dialogs

import android.content.Context
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.callback.TaskCallback
import com.lxj.xpopup.core.PositionPopupView
import com.lxj.xpopup.util.KeyboardUtils

abstract class BasePositionPopWindow<T : ViewDataBinding, D> : PositionPopupView {
    lateinit var dataBinding: T
    /**
     * 窗口点击回调
     */
    var clickCallBack: TaskCallback<D>? = null

    constructor(context: Context) : super(context) {
    }

    override fun onCreate() {
        super.onCreate()

        // Runs after super.onCreate; dataBinding stays unset until then, and a null bind result
        // fails the assertion.
        dataBinding = DataBindingUtil.bind<T>(popupImplView)!!
    }

    abstract override fun getImplLayoutId(): Int

    override fun onShow() {
        super.onShow()
        // Called on every show, so any open soft keyboard is closed whenever the popup appears.
        KeyboardUtils.hideSoftInput(this)
    }

    fun setDialogClickCallBack(dialogClickCallBack: TaskCallback<D>) {
        this.clickCallBack = dialogClickCallBack
    }

}
