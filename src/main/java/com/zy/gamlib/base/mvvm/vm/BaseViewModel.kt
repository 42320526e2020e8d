package com.zy.gamlib.base.mvvm.vm

import androidx.lifecycle.ViewModel

/**
 * Base of the app's ViewModels: the type the MVVM screens are bound to. Requests a subclass starts
 * with itself as the owner, or in viewModelScope, end with it.
 */
open class BaseViewModel : ViewModel()
