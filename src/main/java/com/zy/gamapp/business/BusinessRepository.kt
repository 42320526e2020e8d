/*
 * Builds the app's check-in, daily-task, reward, hidden-mode, noble and banner requests, each
 * returned as a cold Flow that emits one GamResponse. Every method puts its fields into a
 * JSONObject and wraps the object under a request name. It then posts the result in one of two
 * ways: through GamRequest.gamPost, or through Net.post with a JSON body and execute. Nothing is
 * sent until the flow is collected, and each collection sends a fresh request. The only shared
 * state touched is Constants.DefaultOrderId, which createNobleOrder overwrites each time it runs.
 */
package com.zy.gamapp.business

import com.drake.net.Net
import com.tencent.liteav.login.UserInfo
import com.zy.gamapp.m.GamRepository
import com.zy.gamapp.model.responseBean.BannerResponse
import com.zy.gamapp.model.responseBean.SignInResponse
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse
import org.json.JSONObject
import kotlinx.coroutines.flow.flow

class BusinessRepository : GamRepository() {

    //随心窥开关：  1 开启  0 关闭
    fun changeHarssmentSetting(
        status: Int
    ) = flow {
        val params = JSONObject().apply {
            put("shieldingStatus", status)
        }
        val reqParams = GamRequestHelper.getInstance().wrapRequestParam(
            wrapName = "liveAnchorSetReq",
            requestParam = params
        )

        // The URL comes from HttpManager.getAcPath, while most other methods here use
        // getAcRelativePath. Keep the same builder if you move this endpoint. The response is
        // typed as Empty, so no payload fields are read.
        val response: GamResponse<Empty> = GamRequest.gamPost(
            url = HttpManager.getAcPath(ApiPath.USER_SETTING_MODIFY),
            requestParamJson = reqParams
        )
        emit(response)
    }

    //签到
    fun doCheckIn(
        type: Int
    ) = flow {
        val params = JSONObject().apply {
            put("type", type)
        }
        val reqParams = GamRequestHelper.getInstance().wrapRequestParam(
            wrapName = "signReq",
            requestParam = params
        )
        // The response is parsed as SignInResponse, the same type that getSignInData reads.
        val response: GamResponse<SignInResponse> = GamRequest.gamPost(
            url = HttpManager.getAcRelativePath(ApiPath.DO_CHECK_IN),
            requestParamJson = reqParams
        )
        emit(response)
    }


    fun getSignInData() = flow {
        val reqParams = wrapRequestParam("activityReq",
            JSONObject().apply {
                put("userId", UserInfo.getInstance().userId)
                put("activityType", 78)
            })
        // The request is built directly rather than through gamPost, and the declared GamResponse
        // type on the next lines tells execute what to parse into. The user id is read from the
        // UserInfo singleton when the flow is collected, not when the flow is created.
        val request = Net.post(HttpManager.getAcPath(1))
        request.body = HttpManager.toJsonRequestBody(reqParams)
        val response: GamResponse<SignInResponse> = request.execute()
        emit(response)
    }

    fun queryTaskBoll() = flow {
        val param = JSONObject().apply {
            put("userId", UserInfo.getInstance().userId)
        }

        val reqParams = wrapRequestParam("activityReq",param)

        val request = Net.post(HttpManager.getAcRelativePath(187))
        request.body = HttpManager.toJsonRequestBody(reqParams)
        val response : GamResponse<TaskBollData> = request.execute()
        emit(response)
    }

    /**
     * The task id is sent as a number under taskId, and the reply is parsed as GiftWrapper.
     */
    fun queryGiftDetail(taskId : Int) = flow {
        val param = JSONObject().apply {
            put("taskId", taskId)
        }

        val reqParams = GamRequestHelper.getInstance().wrapRequestParam("activityAwardRecord",param)

        val response : GamResponse<GiftWrapper> =
            GamRequest.gamPost(url = HttpManager.getAcRelativePath(ApiPath.TASK_BAG_DETAIL_PATH)
                , reqParams)
        emit(response)
    }

    /**
     * This posts the same empty body to the same path 185 as queryDailyTaskEntity. The two differ
     * only in the type the reply is parsed into: DailyWholeData here, DailyTaskEntity there.
     */
    fun queryDailyTasks() = flow {
        val params = JSONObject()

        val reqParams = wrapRequestParam("",params)

        val request = Net.post(HttpManager.getAcRelativePath(185))
        request.body = HttpManager.toJsonRequestBody(reqParams)
        val response: GamResponse<DailyWholeData> = request.execute()
        emit(response)
    }

    //每日任务页：任务分类与签到状态
    fun queryDailyTaskEntity() = flow {
        val reqParams = wrapRequestParam("", JSONObject())

        val request = Net.post(HttpManager.getAcRelativePath(185))
        request.body = HttpManager.toJsonRequestBody(reqParams)
        val response: GamResponse<DailyTaskEntity> = request.execute()
        emit(response)
    }

    fun getRewards(taskId : String) = flow {
        val param = JSONObject().apply {
            // The taskId argument is sent under the key taskType, as a string.
            put("taskType", taskId)
        }

        val reqParams = GamRequestHelper.getInstance().wrapRequestParam("activityAwardRecord",param)

        val response : GamResponse<Empty> =
            GamRequest.gamPost(url = HttpManager.getAcRelativePath(ApiPath.GET_REWARDS)
                , reqParams)
        emit(response)
    }

    fun doChangeHidden(status: Boolean) = flow {
        val params = JSONObject().apply {
            // The Boolean is sent as an integer; for example, true goes out as status 1 and false
            // as status 0.
            put("status", if (status) 1 else 0)
        }
        val reqParams = GamRequestHelper.getInstance().wrapRequestParam("hiddenModeReq",params)
        val response: GamResponse<Empty> = GamRequest.gamPost(
            url = HttpManager.getAcRelativePath(ApiPath.ADMIN_OPERATE_USER),
            requestParamJson = reqParams
        )
        emit(response)
    }

    // =============================== 贵族 ===============================

    fun openNobleDetail() = flow {
        val params = JSONObject()
            .apply {
                put("type",2)
        }

        val reqParams = wrapRequestParam("",params)

        val request = Net.post(HttpManager.getAcRelativePath(173))
        request.body = HttpManager.toJsonRequestBody(reqParams)
        val result : GamResponse<NobleRightCard> = request.execute()

        emit(result)
    }

    fun createNobleOrder(payAmount: Int, userId: String, cardId: String, payType: Int) = flow{
        val params = JSONObject()
            .apply {
                // Matching is exact, and the first entry equal to userId wins. With no
                // match, the default noble id is used as the target.
                val chooseUserId = TUIChatPresenter.ChooseUserIds.find { it == userId }
                    ?:Constants.DEFAULT_NOBLE_ID
                // Every collection overwrites the shared Constants.DefaultOrderId with the default
                // noble id, an ampersand and the chosen id. Any other reader of that field sees
                // the value from the most recent order.
                Constants.DefaultOrderId="${Constants.DEFAULT_NOBLE_ID}&${chooseUserId}"
                // Taking the text after the last ampersand normally gives back chooseUserId. For
                // example, a match on u7 yields u7. If the chosen id itself contains an ampersand,
                // only the part after its last ampersand is sent.
                val targetUserId = Constants.DefaultOrderId.split("&").last()

                put("amount", payAmount)
                put("orderType", "open-noble")
                put("priceId", cardId)
                put("payType", payType)
                put("targetUserId", targetUserId)
        }

        val reqParams = GamRequestHelper.getInstance().wrapRequestParam(null,params)

        //这边区分微信和支付宝下单
        if (payType == 3) {
            // Only payType 3 sends a request, parsing the reply as AlipayOrderEntity. For any
            // other payType the flow completes without emitting, so a collector receives nothing.
            val response : GamResponse<AlipayOrderEntity> =
                GamRequest.gamPost(
                    url = HttpManager.getAcRelativePath(ApiPath.postOpenNobleOrder),
                    requestParamJson = reqParams
                )
            emit(response)
        }

    }

    /**
     * This method uses the same order endpoint as createNobleOrder but sends userId unchanged as
     * targetUserId and leaves Constants.DefaultOrderId untouched. Only payType 1 emits; other
     * values complete the flow empty.
     */
    fun createWechatPayNobleOrder(payAmount: Int, userId: String, cardId: String, payType: Int) = flow{

        val params = JSONObject()
            .apply {

                put("amount", payAmount)


                put("orderType", "open-noble")
                put("priceId", cardId)
                put("payType", payType)
                put("targetUserId", userId)
            }

        val reqParams = GamRequestHelper.getInstance().wrapRequestParam(null,params)

        //这边区分微信和支付宝下单
        if (payType == 1) {

            val response : GamResponse<WechatOrderEntity> =
                GamRequest.gamPost(
                    url = HttpManager.getAcRelativePath(ApiPath.postOpenNobleOrder),
                    requestParamJson = reqParams
                )

            emit(response)
        }

    }

    fun getMyNobleDetail() = flow {
        val params = JSONObject()
            .apply {
                put("type",1)
            }

        val reqParams = wrapRequestParam("noblePrivilegeReq",params)

        val request = Net.post(HttpManager.getAcRelativePath(173))
        request.body = HttpManager.toJsonRequestBody(reqParams)
        // This sends type 1 under the noblePrivilegeReq name and parses the same NobleRightCard
        // shape as openNobleDetail.
        val result : GamResponse<NobleRightCard> = request.execute()

        emit(result)
    }

    fun getNobleSettings() = flow {
        val params = JSONObject()
            .apply {
                put("type",4)
            }

        val reqParams = wrapRequestParam("noblePrivilegeReq",params)

        val request = Net.post(HttpManager.getAcRelativePath(173))
        request.body = HttpManager.toJsonRequestBody(reqParams)
        // This sends type 4 on path 173, but the reply is read as NobleSetting rather than
        // NobleRightCard.
        val result : GamResponse<NobleSetting> = request.execute()

        emit(result)

    }

    /**
     * This posts type 102 under appBanner to path 93 and parses the reply as BannerResponse.
     */
    fun getHomeBanner() = flow {
        val params = JSONObject()
            .apply {
                put("type",102)
            }

        val reqParams = wrapRequestParam("appBanner",params)

        val request = Net.post(HttpManager.getAcRelativePath(93))
        request.body = HttpManager.toJsonRequestBody(reqParams)
        val result : GamResponse<BannerResponse> = request.execute()

        emit(result)
    }
}
