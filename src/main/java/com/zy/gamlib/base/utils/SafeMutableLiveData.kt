package com.zy.gamlib.base.utils

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * A MutableLiveData that may be set from any thread: a value set off the main thread is posted
 * to it instead of throwing.
 */
class SafeMutableLiveData<T> : MutableLiveData<T>() {

    override fun setValue(value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.setValue(value)
        } else {
            postValue(value)
        }
    }
}
