/*
 * Abstract base for bottom popups that binds the subclass layout on creation and keeps an optional
 * typed click callback.
 */
package com.zy.gamapp.dialogs

import android.content.Context
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.callback.TaskCallback
import com.lxj.xpopup.core.BottomPopupView

abstract class BaseBottomPopWindow<T : androidx.viewbinding.ViewBinding, D> : BottomPopupView {

    lateinit var dataBinding: T

    /**
     * 窗口点击回调
     */
    var clickCallBack: TaskCallback<D>? = null

    constructor(context: Context) : super(context) {

    }

    override fun onCreate() {
        super.onCreate()
        // The binding is cast to T without a runtime check, so T must be the generated binding of
        // getImplLayoutId's layout or later use fails.
        dataBinding = DataBindingUtil.bind<ViewDataBinding>(popupImplView)!! as T
    }

    abstract override fun getImplLayoutId(): Int

}
