/*
 * A view model that requests the small-game list and sends game actions through NetUtils, then
 * publishes the results as LiveData. A failed list request or a null list response publishes an
 * empty response object instead of nothing. Action results are published only for act 2. A failed
 * action shows the server message as a toast for any act.
 */
package com.zy.gamapp.ui.mine.web

import androidx.lifecycle.MutableLiveData
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zy.gamapp.model.responseBean.SmallGameCreateResponse
import com.zy.gamapp.model.responseBean.SmallGameListResponse
import com.zy.gamapp.model.responseBean.SmallGamePlayResponse
import com.zy.gamapp.network.HttpCallback
import com.zy.gamapp.network.NetUtils
import com.zy.gamlib.base.ktx.assignLiveValue
import com.zy.gamlib.base.mvvm.vm.BaseViewModel
import com.zy.gamlib.base.ktx.assignLiveValue

class SmallGameViewModel : BaseViewModel() {

    // 游戏列表 LiveData
    val gameListLiveData = MutableLiveData<SmallGameListResponse>()
    
    // 游戏创建 LiveData
    val gameCreateLiveData = MutableLiveData<SmallGameCreateResponse>()
    
    // 游戏行为 LiveData
    val playResult = MutableLiveData<SmallGamePlayResponse>()

    /**
     * 获取游戏列表
     */
    fun loadGameList() {
        // The request passes this view model as its first argument and is typed to
        // SmallGameListResponse.
        NetUtils.postEmptyTypedSimple(
            this@SmallGameViewModel,
            426,
            SmallGameListResponse::class.java,
            object : HttpCallback<SmallGameListResponse>() {
                override fun onSuccess(response: SmallGameListResponse?) {
                    assignLiveValue(
                        gameListLiveData,
                        response?.responseBean ?: SmallGameListResponse()
                    )
                }

                override fun onFailure(code: Int, message: String?) {
                    assignLiveValue(gameListLiveData, SmallGameListResponse())
                }
            })
    }

    /**
     * 游戏行为操作，仅 act 为 2 时把结果发到 [playResult]
     */
    fun playGame(act: Int, confCode: String, id: String?, familyId: String, toUserId: String) {
        // A null id is sent as an empty string, so the request always carries all five keys.
        val params = mapOf(
            "act" to act,
            "confCode" to confCode,
            "id" to (id ?: ""),
            "familyId" to familyId,
            "toUserId" to toUserId
        )

        // The parameter map is sent under the key "requestParam".
        NetUtils.postEmptyTyped(
            this@SmallGameViewModel,
            427,
            "requestParam",
            params,
            SmallGamePlayResponse::class.java,
            object : HttpCallback<SmallGamePlayResponse>() {
                override fun onSuccess(response: SmallGamePlayResponse?) {
                    // Falls back to an empty response when the body or its responseBean is null.
                    val responseData = response?.responseBean ?: SmallGamePlayResponse()
                    // Act 1 results are dropped and unknown acts are ignored; only act 2 reaches
                    // playResult.
                    when (act) {
                        1 -> {
                        }
                        2 -> {
                            assignLiveValue(playResult, responseData)
                        }
                        else -> {}
                    }
                }

                override fun onFailure(code: Int, message: String?) {
                    // Shown for every act, including acts whose success results are dropped.
                    ToastUtil.toastShortMessage(message)
                    when (act) {
                        // Act 2 observers also get an empty response on failure.
                        2 -> assignLiveValue(playResult, SmallGamePlayResponse())
                        else -> {}
                    }
                }
            })
    }
}
