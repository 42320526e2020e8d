/*
 * Fetches a user's authentication records as a cold Flow. Each collection builds the JSON body,
 * sends one POST on the IO dispatcher and emits the single parsed response; an exception thrown by
 * the request reaches the collector instead.
 */
package com.zy.gamapp.ui.mine.certification

import com.drake.net.Net
import com.zy.gamapp.m.GamRepository
import com.zy.gamapp.model.responseBean.UserAuthListResponse
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject

class VerifiedRepository : GamRepository() {

    fun authProvider(accountId: String): Flow<GamResponse<UserAuthListResponse>> = flow {
        val body = JSONObject()
            .put("authContent", "")
            .put("authType", 0)
            .put("userId", accountId)
            .put("verifyCode", "")
        // The account id goes both inside the wrapped body and on the outer parameters.
        val params = wrapRequestParam("userAuthRecords", body).put("userId", accountId)
        val response = Net.post(HttpManager.getLivePath(45)).apply {
            this.body = HttpManager.toJsonRequestBody(params)
        }.execute<GamResponse<UserAuthListResponse>>()
        emit(response)
    }.flowOn(Dispatchers.IO)
}
