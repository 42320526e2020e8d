/*
 * Sends edited user info to the server and reports the outcome two ways. The saveCallback receives
 * the returned data degree along with the params that were sent, and saveResult is set to
 * "success" or "fail".
 */
package com.zy.gamapp.ui.mine.editInfo

import androidx.lifecycle.MutableLiveData
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zy.gamapp.model.responseBean.SaveUserInfoResponse
import com.zy.gamapp.network.HttpCallback
import com.zy.gamapp.network.NetUtils
import com.zy.gamlib.base.ktx.assignLiveValue
import com.zy.gamlib.base.mvvm.vm.BaseViewModel

class EditUserInfoViewModel : BaseViewModel() {
    /**
     * 保存结果：success / fail
     */
    val saveResult = MutableLiveData<String>()

    /**
     * Invoked only on success, before saveResult changes, with the degree from the response and
     * the same params map that was passed to saveUserInfo.
     */
    var saveCallback: ((Float?, Map<String, Any>) -> Unit)? = null
    /**
     * Starts at 0 and is overwritten by each successful response, while failures leave it
     * unchanged.
     */
    var dataDegree: Float? = 0f
    fun saveUserInfo(params: Map<String, Any>) {
        NetUtils.postApiData(this,189,"userBase",params,
            SaveUserInfoResponse::class.java,object : HttpCallback<SaveUserInfoResponse>() {
                override fun onSuccess(data: SaveUserInfoResponse) {
                    dataDegree = data.responseBean.dataDegree
                    saveCallback?.invoke(dataDegree, params)
                    assignLiveValue(saveResult, "success")
                }

                // On failure the server's message is shown as a toast and saveCallback is not
                // invoked.
                override fun onFailure(code: Int, message: String) {
                    ToastUtil.toastShortMessage(message)
                    assignLiveValue(saveResult, "fail")
                }
            }
        )
    }
}
