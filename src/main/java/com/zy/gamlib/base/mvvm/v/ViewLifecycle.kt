package com.zy.gamlib.base.mvvm.v

import androidx.viewbinding.ViewBinding

/**
 * The steps an MVVM screen runs, in this order, once its binding is on screen: set the views up,
 * observe the ViewModel, then load.
 */
interface ViewLifecycle<VB : ViewBinding> {

    fun initView() {}

    fun initObserve() {}

    fun initData() {}
}
