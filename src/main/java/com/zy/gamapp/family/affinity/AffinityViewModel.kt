/*
 * Each public method posts one IM request through NetUtils, with this view model as owner, and
 * turns the reply into a value on one of the LiveData fields the affinity dialogs observe. Every
 * failure shows the server's message as a toast, but only some also post a value, so an observer
 * waiting on a result may hear nothing after a failure. Claiming rewards chains into a fresh space
 * load: the reward result is posted first, then the reloaded space.
 */
package com.zy.gamapp.family.affinity

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.GsonUtils
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zy.gamapp.model.responseBean.AffinitySpaceResponse
import com.zy.gamapp.network.HttpCallback
import com.zy.gamapp.network.NetUtils
import com.zy.gamapp.network.model.responseBean.BaseResponse
import com.zy.gamlib.base.ktx.assignLiveValue
import com.zy.gamlib.base.mvvm.vm.BaseViewModel

/**
 * Requests of the affinity dialogs: the receiver's answer to an affinity invitation (im 199,
 * operation 2 accepts, 1 refuses). taskOperationsLiveDate gets {true: operation} once the server
 * took the answer, {false: operation} when it did not.
 * Building a relation: what the dialog offers (im 200) and the invitation with its keepsake (im
 * 201, inviteAffinityResultLiveDate gets 0 or the failure code, 9 for too few coins). A relation's
 * operations (im 202, 1 relieves it), its space (im 203: operation 1 loads tasks and rewards, 2
 * claims the rewards) and its memory record (im 204).
 */
class AffinityViewModel : BaseViewModel() {

    /**
     * Holds a single-entry map. The key tells whether the server took the answer and the value
     * which answer was sent; for example, {true: 2} follows an accepted invitation.
     */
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

    val buildRelationResponseLiveData = MutableLiveData<AffinityBuildRelationResponse>()
    val inviteAffinityResultLiveDate = MutableLiveData<Int>()
    /** The relation an operation was done on (the relieved one). */
    val affinityOperationsLiveData = MutableLiveData<Long>()
    val affinitySpaceResponseLiveData = MutableLiveData<AffinitySpaceResponse>()
    /**
     * Gets 0 after a successful reward claim, else the server's failure code.
     */
    val affinityTaskGetRewardLiveData = MutableLiveData<Int>()
    val memoryRecordLiveData = MutableLiveData<List<AffinityMemoryRecord>>()

    fun buildAffinity(toUserId: Long) {
        NetUtils.postImData(
            this, 200, "requestParam", mapOf("toUserId" to toUserId), BaseResponse::class.java,
            object : HttpCallback<BaseResponse<*>>() {
                override fun onSuccess(t: BaseResponse<*>?) {
                    // Posted only when the reply's data parses. A failed request or unparsable
                    // data posts nothing, so the observer hears nothing either.
                    GsonUtils.fromJson(t?.data, AffinityBuildRelationResponse::class.java)?.let {
                        assignLiveValue(buildRelationResponseLiveData, it)
                    }
                }

                override fun onFailure(code: Int, msg: String?) {
                    ToastUtil.toastShortMessage(msg)
                }
            }
        )
    }

    /** relationId is the pair's existing relation when it is upgraded, else 0. */
    fun inviteAffinity(toUserId: Long, relationValue: Int, giftId: Int, relationId: Long) {
        // The chosen relation goes to the server under the key subType. A success posts 0 and a
        // failure posts the server's code, so observers read 0 as success.
        NetUtils.postImData(
            this, 201, "requestParam",
            mapOf("toUserId" to toUserId, "subType" to relationValue, "giftId" to giftId, "relationId" to relationId),
            BaseResponse::class.java,
            object : HttpCallback<BaseResponse<*>>() {
                override fun onSuccess(t: BaseResponse<*>?) {
                    assignLiveValue(inviteAffinityResultLiveDate, 0)
                }

                override fun onFailure(code: Int, msg: String?) {
                    ToastUtil.toastShortMessage(msg)
                    assignLiveValue(inviteAffinityResultLiveDate, code)
                }
            }
        )
    }

    /**
     * Only a success posts, and it posts the relation's id rather than the operation.
     * AffinityRelationSpaceDialogFragment compares that id to close the matching space.
     */
    fun affinityOperations(relationId: Long, operation: Int) {
        NetUtils.postImData(
            this, 202, "requestParam", mapOf("id" to relationId, "operation" to operation),
            BaseResponse::class.java,
            object : HttpCallback<BaseResponse<*>>() {
                override fun onSuccess(t: BaseResponse<*>?) {
                    assignLiveValue(affinityOperationsLiveData, relationId)
                }

                override fun onFailure(code: Int, msg: String?) {
                    ToastUtil.toastShortMessage(msg)
                }
            }
        )
    }

    fun affinitySpaceOperations(relationId: Long, operation: Int) {
        NetUtils.postImData(
            this, 203, "requestParam", mapOf("id" to relationId, "operation" to operation),
            BaseResponse::class.java,
            object : HttpCallback<BaseResponse<*>>() {
                override fun onSuccess(t: BaseResponse<*>?) {
                    // A successful claim posts 0 before the reload starts, so the reward observer
                    // runs ahead of the new space data.
                    if (operation == 2) {
                        assignLiveValue(affinityTaskGetRewardLiveData, 0)
                        // The claim raised the guarding value (and maybe the level): the space shows it anew.
                        affinitySpaceOperations(relationId, 1)
                    } else {
                        // Any other operation is handled as a load: its data must parse as
                        // AffinitySpaceResponse, else nothing is posted.
                        GsonUtils.fromJson(t?.data, AffinitySpaceResponse::class.java)?.let {
                            assignLiveValue(affinitySpaceResponseLiveData, it)
                        }
                    }
                }

                override fun onFailure(code: Int, msg: String?) {
                    ToastUtil.toastShortMessage(msg)
                    // A failed load only toasts. A failed claim also posts the server's code, so
                    // the claim observer can tell it apart from the 0 of success.
                    if (operation == 2) {
                        assignLiveValue(affinityTaskGetRewardLiveData, code)
                    }
                }
            }
        )
    }

    fun affinityMemoryRecords(relationId: Long) {
        NetUtils.postImData(
            this, 204, "requestParam", mapOf("id" to relationId), BaseResponse::class.java,
            object : HttpCallback<BaseResponse<*>>() {
                override fun onSuccess(t: BaseResponse<*>?) {
                    // A reply with no data or no list posts an empty list, so the memory page gets
                    // an answer on every success.
                    val list = GsonUtils.fromJson(t?.data, AffinityMemoryRecordList::class.java)?.list
                    assignLiveValue(memoryRecordLiveData, list ?: emptyList())
                }

                override fun onFailure(code: Int, msg: String?) {
                    // On failure no value is posted.
                    ToastUtil.toastShortMessage(msg)
                }
            }
        )
    }
}
