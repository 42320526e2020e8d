/*
 * Binds a ResponseObserver to the given owner and ignores successful responses.
 */
package com.zy.gamapp.base

import androidx.lifecycle.LifecycleOwner

import com.zy.gamapp.network.model.GamResponse

class LifecycleResponseObserver<T>(lifecycleOwner: LifecycleOwner):ResponseObserver<T>(lifecycleOwner){

    override fun onSuccessful(response: GamResponse<T>) {

    }
}
