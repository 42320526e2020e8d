@file:OptIn(ExperimentalStdlibApi::class)

package com.zy.gamapp.m

import com.drake.net.Net
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.zy.gamapp.family.MyFamilyWrap
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamapp.ui.lantaren.VoicePartyRepository
import com.zy.gamapp.ui.lantaren.uploadPartyOnlineTime
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject

/**
 * The app-wide calls that several screens share, one instance for the process.
 */
class GlobalGamRepository : GamRepository() {

    /**
     * The signed-in user's family (live 246): myFamily is null when the user has none. A cold
     * flow: each collection sends the request again.
     */
    fun fetchMyFamilyFlow(): Flow<GamResponse<MyFamilyWrap>> = flow {
        val params = wrapRequestParam("requestParam", JSONObject())
        val request = Net.post(HttpManager.getLivePath(246))
        request.body = HttpManager.toJsonRequestBody(params)
        NetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(typeOf<GamResponse<MyFamilyWrap>>())
        val builtRequest = request.buildRequest()
        val response = request.okHttpClient.newCall(builtRequest).execute()
        val result = try {
            response.request.converter()
                .onConvert<GamResponse<MyFamilyWrap>>(typeOf<GamResponse<MyFamilyWrap>>().javaType, response) as GamResponse<MyFamilyWrap>
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
        emit(result)
    }

    /**
     * Reports seconds spent in the party room whose float window is up: the same time-in-room
     * report (voice 54) that the room screen sends.
     */
    fun reportWatchTime(roomId: String, duration: Int): Flow<GamResponse<Empty>> =
        VoicePartyRepository().uploadPartyOnlineTime(roomId, duration)

    companion object {
        @JvmStatic
        val instance: GlobalGamRepository by lazy { GlobalGamRepository() }
    }
}
