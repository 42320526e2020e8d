/*
 * Turns each red packet call into a blocking HTTP exchange inside a flow. The public methods only
 * build the JSON body. post wraps that body under "requestParam", sends it to the live path of the
 * service id and converts the reply into a GamResponse of the reified type. Conversion needs the
 * full generic type at runtime, which is why the file opts in to typeOf's javaType and why the
 * helper is inline and reified.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package com.zy.gamapp.redpackage

import com.drake.net.Net
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.zy.gamapp.family.CheckRedPacketStatusResult
import com.zy.gamapp.family.OpenRedPacket
import com.zy.gamapp.family.RedPacket0
import com.zy.gamapp.family.RedpackDetail
import com.zy.gamapp.m.GamRepository
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.GamResponse
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject

/**
 * The family red packet calls (service live): send 247, status 248, open 249, detail 250. Each
 * method returns a cold flow that sends its request once per collection.
 */
class RedPacketRepository : GamRepository() {

    fun sendRedPacket(amount: Int, count: Int, message: String, mystery: Boolean, openPrice: Int): Flow<GamResponse<RedPacket0>> {
        val json = JSONObject()
        json.put("amount", amount)
        json.put("count", count)
        json.put("message", message)
        // The server gets mystery as the integer 1 or 0, not as a JSON boolean.
        json.put("mystery", if (mystery) 1 else 0)
        json.put("openPrice", openPrice)
        return post(SEND_RED_PACKET, json)
    }

    fun checkRedPacketStatus(id: Int): Flow<GamResponse<CheckRedPacketStatusResult>> =
        post(CHECK_RED_PACKET_STATUS, JSONObject().put("id", id))

    fun openRedPacket(id: Int): Flow<GamResponse<OpenRedPacket>> =
        post(OPEN_RED_PACKET, JSONObject().put("id", id))

    fun getRedPacketDetail(id: Int, pageNum: Int): Flow<GamResponse<RedpackDetail>> =
        post(RED_PACKET_DETAIL, JSONObject().put("id", id).put("pageNum", pageNum))

    /**
     * execute() blocks the collecting thread, so collectors must run off the main thread, as the
     * view model does on Dispatchers.IO.
     */
    private inline fun <reified T> post(serviceId: Int, json: JSONObject): Flow<GamResponse<T>> = flow {
        val params = wrapRequestParam("requestParam", json)
        val request = Net.post(HttpManager.getLivePath(serviceId))
        request.body = HttpManager.toJsonRequestBody(params)
        // The globally configured interceptor, when one is set, runs before the request is built,
        // so its changes are part of what is sent.
        NetConfig.requestInterceptor?.interceptor(request)
        // Records the full generic type, e.g. GamResponse<OpenRedPacket>, on the request that the
        // converter is later reached through.
        request.okHttpRequest.setKType(typeOf<GamResponse<T>>())
        val builtRequest = request.buildRequest()
        val response = request.okHttpClient.newCall(builtRequest).execute()
        // Cancellation and NetException pass through unchanged. Any other converter error is
        // wrapped in a ConvertException that carries the response.
        val result = try {
            response.request.converter()
                .onConvert<GamResponse<T>>(typeOf<GamResponse<T>>().javaType, response) as GamResponse<T>
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        } finally {
            // Closes the response on every path, after the converter has read the body and before
            // anything is emitted.
            response.close()
        }
        // Emits exactly once. Errors thrown above leave the flow and reach the caller's catch.
        emit(result)
    }

    companion object {
        const val SEND_RED_PACKET = 247
        const val CHECK_RED_PACKET_STATUS = 248
        const val OPEN_RED_PACKET = 249
        const val RED_PACKET_DETAIL = 250
    }
}
