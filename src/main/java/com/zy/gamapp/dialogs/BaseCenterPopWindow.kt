/*
 * Abstract base for centered popups. onCreate binds the layout given by getImplLayoutId into the
 * typed dataBinding, and setDialogClickCallBack stores a callback that subclasses may call with a
 * D value.
 */
package com.zy.gamapp.dialogs

import android.content.Context
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.callback.TaskCallback
import com.lxj.xpopup.core.CenterPopupView
import com.zy.gamapp.helper.DialogTurnHelper

abstract class BaseCenterPopWindow<T : androidx.viewbinding.ViewBinding, D> : CenterPopupView {

    lateinit var dataBinding: T

    /**
     * 窗口点击回调
     */
    var clickCallBack: TaskCallback<D>? = null

    constructor(context: Context) : super(context) {

    }

    override fun onCreate() {
        super.onCreate()
        // The cast to T is unchecked, so T must match the layout's generated binding; dataBinding
        // is unset until this runs.
        dataBinding = DataBindingUtil.bind<ViewDataBinding>(popupImplView)!! as T
    }

    abstract override fun getImplLayoutId(): Int

    /**
     * The getter returns null on every read.
     */
    val helper: DialogTurnHelper?
        get() = null

    /**
     * 设置点击回调
     */
    fun setDialogClickCallBack(dialogClickCallBack: TaskCallback<D>) {
        this.clickCallBack = dialogClickCallBack
    }
}
