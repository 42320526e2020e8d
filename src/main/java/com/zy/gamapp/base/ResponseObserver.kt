package com.zy.gamapp.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ProcessLifecycleOwner

import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.GamResponse

abstract class ResponseObserver<D>() {

    private val mutableLiveData: MutableLiveData<Any> = MutableLiveData<Any>()

    var owner: LifecycleOwner?=null

    private val observer = Observer<Any> {
        // Fragment已分离或未添加到宿主时忽略回调，避免访问已销毁视图
        if (owner is Fragment) {
            val fragment = owner as Fragment
            if (fragment.isDetached) {
                return@Observer
            }
            if (!fragment.isAdded) {
                return@Observer
            }
        }
        // Only the two postValue methods feed the private LiveData. Anything that is not a
        // GamResponse is the Pair from postValue(num, msg), and any other type would throw
        // ClassCastException.
        if ((it is GamResponse<*>)) {
            onSuccessful(it as GamResponse<D>)
        } else {
            val pair = it as Pair<Int, String>
            val code = pair.first
            val msg = pair.second
            onFailure(code,msg)
        }
    }
    constructor(owner: LifecycleOwner):this(){
        this.owner = owner
        mutableLiveData.removeObserver(observer)
        mutableLiveData.observe(owner, observer)
    }

    /**
     * 解绑回调
     */
    fun clear() {
        // Removes observers tied to the owner, then the observeForever one, so both binding modes
        // are released.
        val owner = this.owner
        if (owner != null) {
            mutableLiveData.removeObservers(owner)
        }
        mutableLiveData.removeObserver(observer)
    }

    fun postValue(data: GamResponse<D>): Boolean {
        // LiveData.postValue delivers on the main thread. If several values are posted before it
        // runs, only the last is delivered.
        mutableLiveData.postValue(data)
        return true
    }

    fun postValue(num: Int, msg: String): Boolean {
        mutableLiveData.postValue(num to msg)
        return true
    }

    open fun onFailure(num: Int, msg: String) {

    }

    abstract fun onSuccessful(data: GamResponse<D>)

    /**
     * Without an owner, the process-wide lifecycle is used.
     */
    val lifecycleOwner: LifecycleOwner
        get() = owner ?: ProcessLifecycleOwner.get()

    /** Called before a request starts. */
    open fun onStart() {
    }

    /** Hands a response to onSuccessful, on the main thread. */
    fun onSuccess(response: GamResponse<D>) {
        postValue(response)
    }

    /** Same as onSuccess, for callers that observe a stream of responses. */
    fun onChanged(response: GamResponse<D>) {
        postValue(response)
    }

    /** A response with code 0 goes to onSuccessful, any other code to onFailure with its resultInfo. */
    fun handlerCode(response: GamResponse<D>) {
        if (response.resultCode == GamResponse.STATUS_SUCCESS) {
            postValue(response)
        } else {
            postValue(response.resultCode, response.resultInfo ?: "")
        }
    }

    /** A request that failed before any answer: onFailure with code -1000. */
    fun onError(e: Throwable) {
        postValue(-1000, HttpManager.toErrorMessage(e))
    }

    /** Same as onError, with the caller's message. */
    fun netErr(msg: String) {
        postValue(-1000, msg)
    }

    init {
        // 优先绑定生命周期：当 owner 进入 DESTROYED 时 LiveData 会自动移除该 observer
        val owner = this.owner
        if (owner != null) {
            mutableLiveData.observe(owner!!, observer)
        } else {
            // 不绑定生命周期的场景，直接永久观察
            mutableLiveData.observeForever(observer)
        }
    }
}
