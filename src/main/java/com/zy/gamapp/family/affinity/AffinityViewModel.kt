package com.zy.gamapp.family.affinity

import androidx.lifecycle.MutableLiveData
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zy.gamapp.network.HttpCallback
import com.zy.gamapp.network.NetUtils
import com.zy.gamapp.network.model.responseBean.BaseResponse
import com.zy.gamlib.base.ktx.assignLiveValue
import com.zy.gamlib.base.mvvm.vm.BaseViewModel

/**
 * Requests of the affinity dialogs: the receiver's answer to an affinity invitation (im 199,
 * operation 2 accepts, 1 refuses). taskOperationsLiveDate gets {true: operation} once the server
 * took the answer, {false: operation} when it did not.
 */
class AffinityViewModel : BaseViewModel() {

    val taskOperationsLiveDate = MutableLiveData<Map<Boolean, Int>>()

    fun inviteOperations(recordId: Long, operation: Int) {
        NetUtils.postImData(
            this,
            199,
            "requestParam",
            mapOf("id" to recordId, "operation" to operation),
            BaseResponse::class.java,
            object : HttpCallback<BaseResponse<*>>() {
                override fun onSuccess(t: BaseResponse<*>?) {
                    assignLiveValue(taskOperationsLiveDate, mapOf(true to operation))
                }

                override fun onFailure(code: Int, msg: String?) {
                    ToastUtil.toastShortMessage(msg)
                    assignLiveValue(taskOperationsLiveDate, mapOf(false to operation))
                }
            }
        )
    }
}
