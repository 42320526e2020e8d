package com.zy.gamapp.ui.mine.giftwall

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.drake.net.Net
import com.tencent.liteav.login.UserInfo
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zy.gamapp.m.GamRepository
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamlib.base.mvvm.vm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * ViewModel of the gift-wall cards: loads a gift's card and sends that gift to a user, in a
 * private chat or in the family chat. The result code of each send is published for the card to
 * react to (0 sent, 9 not enough coins, 16 VIP only...).
 */
class HomeView : BaseViewModel() {

    private val repository = GiftWallRepository()

    val giftWallDetail = MutableLiveData<GiftWallDetailResponse>()

    private val resultCode = MutableLiveData<Int>()

    fun getResultCode(): LiveData<Int> = resultCode

    fun loadGiftWallDetail(giftId: Int, scene: String) {
        viewModelScope.launch {
            runCatching { withContext(Dispatchers.IO) { repository.giftWallDetail(giftId, scene) } }
                .onSuccess { response -> response.data?.let { giftWallDetail.value = it } }
                .onFailure { it.printStackTrace() }
        }
    }

    fun sendGift(toUserId: Int, giftId: Int) {
        send { repository.sendGift(toUserId, giftId) }
    }

    fun familySendGift(familyId: String, giftId: Int, toUserId: Int) {
        send { repository.familySendGift(familyId, giftId, toUserId) }
    }

    private fun send(request: () -> GamResponse<Any>) {
        viewModelScope.launch {
            runCatching { withContext(Dispatchers.IO) { request() } }
                .onSuccess { response ->
                    if (!response.resultInfo.isNullOrEmpty() && response.resultCode != GamResponse.STATUS_SUCCESS) {
                        ToastUtil.toastShortMessage(response.resultInfo)
                    }
                    resultCode.value = response.resultCode
                }
                .onFailure { it.printStackTrace() }
        }
    }

    private class GiftWallRepository : GamRepository() {

        fun giftWallDetail(giftId: Int, scene: String): GamResponse<GiftWallDetailResponse> {
            val json = JSONObject().put("giftId", giftId).put("scene", scene)
            val request = Net.post(HttpManager.getCommonPath(310))
            request.body = HttpManager.toJsonRequestBody(wrapRequestParam("giftWall", json))
            return request.execute<GamResponse<GiftWallDetailResponse>>()
        }

        /** One gift to a user from a private chat's gift card. */
        fun sendGift(toUserId: Int, giftId: Int): GamResponse<Any> {
            val json = JSONObject()
                .put("formUserId", UserInfo.getInstance().userId)
                .put("toUserId", toUserId)
                .put("giftId", giftId)
                .put("giftNumber", 1)
            val request = Net.post(HttpManager.getImPath(4))
            request.body = HttpManager.toJsonRequestBody(wrapRequestParam("sendIM", json))
            return request.execute<GamResponse<Any>>()
        }

        /** One gift to a member from the family chat's gift card; it shows in the family chat. */
        fun familySendGift(familyId: String, giftId: Int, toUserId: Int): GamResponse<Any> {
            val json = JSONObject()
                .put("formUserId", UserInfo.getInstance().userId)
                .put("toUserId", toUserId)
                .put("giftId", giftId)
                .put("familyId", familyId)
            val request = Net.post(HttpManager.getImPath(73))
            request.body = HttpManager.toJsonRequestBody(wrapRequestParam("sendIM", json))
            return request.execute<GamResponse<Any>>()
        }
    }
}
