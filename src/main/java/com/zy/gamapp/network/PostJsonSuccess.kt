/*
 * Holds a result string and passes it to the listener's onSuccess when invoked.
 */
package com.zy.gamapp.network

class PostJsonSuccess(
    private val netWorkCallBackListener: HttpCallback<String>,
    private val result: String
) : () -> Unit {

    override fun invoke() {
        netWorkCallBackListener.onSuccess(result)
    }
}
