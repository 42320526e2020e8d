/*
 * Wraps the app's family feature endpoints as request functions and keeps two small JSON caches.
 * Each request method returns a cold Flow. On collection, the flow builds a JSON parameter object,
 * passes it through the inherited wrapRequestParam, posts it with the drake Net builder, applies
 * the global request interceptor, runs the call synchronously through OkHttp, and converts the
 * body into a GamResponse of the stated payload type, emitting it once. Two put/read pairs store
 * whole responses as Gson JSON in DatabasePreferences under fixed keys; the readers emit nothing
 * when no entry exists. The three suspend functions collect the first value of such a flow. The
 * file-level opt-in is needed for KType.javaType, which turns each typeOf result into the
 * reflective Type the converter takes.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package com.zy.gamapp.family

import com.blankj.utilcode.util.GsonUtils
import com.drake.net.Net
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.tencent.qcloud.tim.uikit.modules.family.FamilyTasks
import com.tencent.qcloud.tim.uikit.modules.message.AirdropDetails
import com.tencent.qcloud.tim.uikit.modules.message.AirdropList
import com.zy.gamapp.m.GamRepository
import com.zy.gamapp.model.responseBean.CloseFriendsResponse
import com.zy.gamapp.model.responseBean.GetTargetUsersResponse
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse

import java.util.concurrent.CancellationException

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import kotlinx.coroutines.flow.Flow

import com.drake.net.request.converter
import com.drake.net.request.setKType

import org.json.JSONArray
import org.json.JSONObject

import app.storage.DatabasePreferences
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.first
import com.zy.gamapp.m.GlobalGamRepository

/**
 * Extends GamRepository, which supplies wrapRequestParam to every request builder below. The class
 * declares no fields of its own, so instances share nothing but the DatabasePreferences store and
 * the global Net configuration, and any instance can serve any caller.
 */
class FamilyRepository : GamRepository() {

    /**
     * Serialises the whole GamResponse envelope, not only its payload, so loadPlazaTabLocal gets
     * the same shape back and callers can treat cached and fresh answers alike. Each call
     * overwrites the earlier entry under the one fixed key.
     */
    fun putPlazaTabLocal(plazaTab: GamResponse<PlazaTab>) {
        // Must match the literal read in loadPlazaTabLocal character for character; renaming one
        // side alone makes the reader find nothing and emit nothing.
        val cacheKey = "plazaTabLocal"
        val cacheValue = GsonUtils.toJson(plazaTab)
        // Unlike the request methods, this is a plain function and not a Flow, so the write is
        // issued at the call itself, on the calling thread, rather than when something collects.
        DatabasePreferences.getInstance().putString(cacheKey, cacheValue)
    }

    /**
     * Keeps one entry per tab because the tab number is appended to the key: type 3 is stored
     * under queryFamilyPlazaByTypeFirstPageLocal_3 and never overwrites tab 4. Whatever response
     * the caller passes is stored as is; nothing here checks that it really is a first page.
     */
    fun putFamilyPlazaByTypeFirstPageLocal(type: Int, families: GamResponse<Families>) {
        // The prefix must stay identical to the one built in queryFamilyPlazaByTypeLocalFirstPage,
        // and type here must be the same number the reader gets as tabId.
        val cacheKey = "queryFamilyPlazaByTypeFirstPageLocal_" + type
        val cacheValue = GsonUtils.toJson(families)
        DatabasePreferences.getInstance().putString(cacheKey, cacheValue)
    }

    /**
     * Cold flow: nothing is sent until a collector starts it, and each new collection posts a
     * fresh request. It either emits exactly one converted response or ends with an exception. It
     * never emits a partial or empty result.
     */
    fun loadPlazaTab(): Flow<GamResponse<PlazaTab>> = flow {
        // Empty parameter object. This request carries no fields of its own, only what
        // wrapRequestParam puts around it.
        val json = JSONObject()
        // Every request in this class hands its fields to the inherited wrapRequestParam under the
        // name requestParam. The body actually sent is built from what that returns, not from json
        // directly.
        val params = wrapRequestParam("requestParam", json)
        // The path number 262 is passed straight to HttpManager.getLivePath rather than through a
        // FamilyApi constant. The request is a POST created by the drake Net builder.
        val request = Net.post(HttpManager.getLivePath(262))
        // The body is set before the interceptor runs, so an interceptor that reads or adds to the
        // request sees the final parameters.
        request.body = HttpManager.toJsonRequestBody(params)
        // Applies the globally configured request interceptor by hand, if one is set. Without this
        // line the request would go out without whatever that interceptor adds. When no
        // interceptor is configured, the ?. call does nothing.
        NetConfig.requestInterceptor?.interceptor(request)
        // Records the expected Kotlin type on the underlying request, so the converter fetched
        // during conversion can see which generic type to produce.
        request.okHttpRequest.setKType(typeOf<GamResponse<PlazaTab>>())
        // buildRequest turns everything set so far into an OkHttp Request. Changes made to request
        // after this line would not reach the network.
        val builtRequest = request.buildRequest()
        // execute() is OkHttp's synchronous call: it blocks the thread that collects this flow
        // until the response arrives. It throws IOException on network failure, and because it
        // sits outside the try below, such failures reach the collector unwrapped.
        val response = request.okHttpClient.newCall(builtRequest).execute()
        // The try covers conversion only. An HTTP error status does not make execute throw, so
        // that body also reaches the converter, which decides how to treat it.
        val result = try {
            // Asks the converter attached to the request for GamResponse<PlazaTab>, using javaType
            // to get the reflective type. If the converter returns null, the non-null cast throws
            // NullPointerException; the last catch below wraps it, so a null never reaches emit.
            response.request.converter()
                .onConvert<GamResponse<PlazaTab>>(typeOf<GamResponse<PlazaTab>>().javaType, response) as GamResponse<PlazaTab>
        } catch (e: CancellationException) {
            // Coroutine cancellation is rethrown untouched. Wrapping it in ConvertException would
            // turn a normal cancellation into a conversion error reported to the collector.
            throw e
        } catch (e: NetException) {
            // NetException and its subtypes, which the converter may raise itself, pass through
            // unchanged, so the caller sees the converter's own type and message.
            throw e
        } catch (e: Throwable) {
            // Any other throwable, such as the failed null cast or a parse error, becomes a
            // ConvertException carrying the response. Callers therefore get one exception type for
            // unexpected conversion failures.
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
        // This is the only emission; the flow completes right after, so a collector receives
        // exactly one value per collection.
        emit(result)
    }

    // Reads the tab list cached by putPlazaTabLocal
    fun loadPlazaTabLocal(): Flow<GamResponse<PlazaTab>> = flow {
        // The default is null, so when putPlazaTabLocal has never run, cacheValue is null.
        val cacheValue = DatabasePreferences.getInstance().getString("plazaTabLocal", null)
        // Gson needs the parameterized type GamResponse<PlazaTab> built by getType. With only
        // GamResponse::class.java, the nested payload would come back as generic maps and break
        // with a ClassCastException when read as PlazaTab.
        val data = GsonUtils.fromJson<GamResponse<PlazaTab>>(
            cacheValue,
            GsonUtils.getType(GamResponse::class.java, PlazaTab::class.java)
        )
        // When nothing was parsed, the flow completes without emitting. A collect simply sees no
        // value, but first() on this flow would throw NoSuchElementException.
        if (data != null) {
            emit(data)
        }
    }

    /**
     * Paged plaza listing without a tab. For example, queryFamilyPlaza(2, 20) sends pageNum 2 and
     * pageSize 20 inside requestParam. Whether pages count from 0 or 1 is not settled anywhere in
     * this code.
     */
    fun queryFamilyPlaza(page: Int, size: Int): Flow<GamResponse<Families>> = flow {
        val json = JSONObject()
        json.put("pageNum", page)
        json.put("pageSize", size)
        val params = wrapRequestParam("requestParam", json)
        // This uses a named FamilyApi constant for its path, where loadPlazaTab uses a bare
        // number; after this the build, intercept, execute and convert steps are the same.
        val request = Net.post(HttpManager.getLivePath(FamilyApi.QUERY_FAMILY_PLAZA))
        request.body = HttpManager.toJsonRequestBody(params)
        NetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(typeOf<GamResponse<Families>>())
        val builtRequest = request.buildRequest()
        val response = request.okHttpClient.newCall(builtRequest).execute()
        val result = try {
            response.request.converter()
                .onConvert<GamResponse<Families>>(typeOf<GamResponse<Families>>().javaType, response) as GamResponse<Families>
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
     * Adds tabId to the paging fields. For example, tabId 5, page 1, size 20 gives pageNum 1,
     * pageSize 20 and tabId 5. The answer is not cached here: keeping the first page for offline
     * display is left to the caller through putFamilyPlazaByTypeFirstPageLocal, with the same
     * tabId as the key suffix.
     */
    fun queryFamilyPlazaByType(tabId: Int, page: Int, size: Int): Flow<GamResponse<Families>> = flow {
        val json = JSONObject()
        json.put("pageNum", page)
        json.put("pageSize", size)
        json.put("tabId", tabId)
        val params = wrapRequestParam("requestParam", json)
        val request = Net.post(HttpManager.getLivePath(FamilyApi.QUERY_FAMILY_PLAZA_BY_TYPE))
        request.body = HttpManager.toJsonRequestBody(params)
        NetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(typeOf<GamResponse<Families>>())
        val builtRequest = request.buildRequest()
        val response = request.okHttpClient.newCall(builtRequest).execute()
        val result = try {
            response.request.converter()
                .onConvert<GamResponse<Families>>(typeOf<GamResponse<Families>>().javaType, response) as GamResponse<Families>
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
        emit(result)
    }

    // Reads the first page cached by putFamilyPlazaByTypeFirstPageLocal
    fun queryFamilyPlazaByTypeLocalFirstPage(tabId: Int): Flow<GamResponse<Families>> = flow {
        // Builds the key from tabId exactly as putFamilyPlazaByTypeFirstPageLocal builds it from
        // type, so tab 3 reads queryFamilyPlazaByTypeFirstPageLocal_3. A tab that was never cached
        // gives null.
        val cacheValue = DatabasePreferences.getInstance().getString("queryFamilyPlazaByTypeFirstPageLocal_" + tabId, null)
        // The type token is GamResponse<Families>, so the list payload is rebuilt as Families
        // rather than raw maps.
        val data = GsonUtils.fromJson<GamResponse<Families>>(
            cacheValue,
            GsonUtils.getType(GamResponse::class.java, Families::class.java)
        )
        // No entry means no emission, as in loadPlazaTabLocal. A caller that merges this flow with
        // queryFamilyPlazaByType must not wait for a cached value that may never come.
        if (data != null) {
            emit(data)
        }
    }

    /**
     * Sends only familyId and reads a FamilyManagerDot payload from the envelope.
     */
    fun queryFamilyTaskStatus(familyId: Int): Flow<GamResponse<FamilyManagerDot>> = flow {
        val json = JSONObject()
        json.put("familyId", familyId)
        val params = wrapRequestParam("requestParam", json)
        val request = Net.post(HttpManager.getLivePath(FamilyApi.QUERY_FAMILY_TASK_STATUS))
        request.body = HttpManager.toJsonRequestBody(params)
        NetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(typeOf<GamResponse<FamilyManagerDot>>())
        val builtRequest = request.buildRequest()
        val response = request.okHttpClient.newCall(builtRequest).execute()
        val result = try {
            response.request.converter()
                .onConvert<GamResponse<FamilyManagerDot>>(typeOf<GamResponse<FamilyManagerDot>>().javaType, response) as GamResponse<FamilyManagerDot>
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
     * type is sent as the same string the caller gives; nothing here limits its values.
     */
    fun getFamilyWelcomeText(type: String): Flow<GamResponse<FamilyWelComeText>> = flow {
        val json = JSONObject()
        json.put("type", type)
        val params = wrapRequestParam("requestParam", json)
        val request = Net.post(HttpManager.getLivePath(FamilyApi.QUERY_FAMILY_WELCOME))
        request.body = HttpManager.toJsonRequestBody(params)
        NetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(typeOf<GamResponse<FamilyWelComeText>>())
        val builtRequest = request.buildRequest()
        val response = request.okHttpClient.newCall(builtRequest).execute()
        val result = try {
            response.request.converter()
                .onConvert<GamResponse<FamilyWelComeText>>(typeOf<GamResponse<FamilyWelComeText>>().javaType, response) as GamResponse<FamilyWelComeText>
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
     * content always travels with updateType, but the key it goes under depends on type, as chosen
     * below.
     */
    fun updateFamilyData(type: String, content: String): Flow<GamResponse<Empty>> = flow {
        val json = JSONObject()
        json.put("updateType", type)
        // Worked cases: type "0" sends updateType "0" with welcome set to content; any other
        // value, say "1", sends updateType "1" with familyIntroduce set to content. Kotlin ==
        // compares the string contents, so "00" or " 0" also take the familyIntroduce branch.
        json.put(if (type == "0") "welcome" else "familyIntroduce", content)
        val params = wrapRequestParam("requestParam", json)
        val request = Net.post(HttpManager.getLivePath(FamilyApi.UPDATE_FAMILY_DATA))
        request.body = HttpManager.toJsonRequestBody(params)
        NetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(typeOf<GamResponse<Empty>>())
        val builtRequest = request.buildRequest()
        val response = request.okHttpClient.newCall(builtRequest).execute()
        val result = try {
            response.request.converter()
                .onConvert<GamResponse<Empty>>(typeOf<GamResponse<Empty>>().javaType, response) as GamResponse<Empty>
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
     * Both parameters are Int, so swapping queryType and familyId at a call site compiles
     * silently. The body lists familyId first, but JSON object members are unordered, so only the
     * key names matter.
     */
    fun queryFamilyMembersActiveStatistics(
        queryType: Int,
        familyId: Int
    ): Flow<GamResponse<FamilyManagerGuideTasks>> = flow {
        val json = JSONObject()
        json.put("familyId", familyId)
        json.put("queryType", queryType)
        val params = wrapRequestParam("requestParam", json)
        val request = Net.post(HttpManager.getLivePath(FamilyApi.QUERY_FAMILY_MEMBERS_ACTIVE_STATISTICS))
        request.body = HttpManager.toJsonRequestBody(params)
        NetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(typeOf<GamResponse<FamilyManagerGuideTasks>>())
        val builtRequest = request.buildRequest()
        val response = request.okHttpClient.newCall(builtRequest).execute()
        val result = try {
            response.request.converter()
                .onConvert<GamResponse<FamilyManagerGuideTasks>>(typeOf<GamResponse<FamilyManagerGuideTasks>>().javaType, response) as GamResponse<FamilyManagerGuideTasks>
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
     * Sends an empty parameter object to path 202 and expects FamilySettingWrap. That is the same
     * type submitFamilySettings takes, so a caller can load it, edit it and send it back.
     */
    fun queryFamilySettings(): Flow<GamResponse<FamilySettingWrap>> = flow {
        val json = JSONObject()
        val params = wrapRequestParam("requestParam", json)
        val request = Net.post(HttpManager.getLivePath(202))
        request.body = HttpManager.toJsonRequestBody(params)
        NetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(typeOf<GamResponse<FamilySettingWrap>>())
        val builtRequest = request.buildRequest()
        val response = request.okHttpClient.newCall(builtRequest).execute()
        val result = try {
            response.request.converter()
                .onConvert<GamResponse<FamilySettingWrap>>(typeOf<GamResponse<FamilySettingWrap>>().javaType, response) as GamResponse<FamilySettingWrap>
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
     * Flattens the wrapper: familyId comes from the wrapper itself and the five setting values
     * from its nested familySetting. Any other fields of familySetting are not sent.
     */
    fun submitFamilySettings(familySettingWrap: FamilySettingWrap): Flow<GamResponse<Empty>> = flow {
        val json = JSONObject()
        // run makes familySettingWrap the receiver, so familyId and familySetting inside the block
        // are its members, not local variables.
        familySettingWrap.run {
            json.put("familyId", familyId)
            json.put("applyHallOff", familySetting.applyHallOff)
            json.put("giftHallOff", familySetting.giftHallOff)
            json.put("tailLight", familySetting.tailLight)
            json.put("tailLightId", familySetting.tailLightId)
            json.put("applyByFamily", familySetting.applyByFamily)
        }
        val params = wrapRequestParam("requestParam", json)
        val request = Net.post(HttpManager.getLivePath(FamilyApi.UPDATE_FAMILY_SETTINGS))
        request.body = HttpManager.toJsonRequestBody(params)
        NetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(typeOf<GamResponse<Empty>>())
        val builtRequest = request.buildRequest()
        val response = request.okHttpClient.newCall(builtRequest).execute()
        val result = try {
            response.request.converter()
                .onConvert<GamResponse<Empty>>(typeOf<GamResponse<Empty>>().javaType, response) as GamResponse<Empty>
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
     * An empty request to path 209 that returns SettingDataWrap. It shares only the request steps
     * with queryFamilySettings, not the payload type.
     */
    fun queryFamilySettingData(): Flow<GamResponse<SettingDataWrap>> = flow {
        val json = JSONObject()
        val params = wrapRequestParam("requestParam", json)
        val request = Net.post(HttpManager.getLivePath(209))
        request.body = HttpManager.toJsonRequestBody(params)
        NetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(typeOf<GamResponse<SettingDataWrap>>())
        val builtRequest = request.buildRequest()
        val response = request.okHttpClient.newCall(builtRequest).execute()
        val result = try {
            response.request.converter()
                .onConvert<GamResponse<SettingDataWrap>>(typeOf<GamResponse<SettingDataWrap>>().javaType, response) as GamResponse<SettingDataWrap>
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
     * Sends familyId and day as given. For example, familyId 12 and day 7 go out as the numbers 12
     * and 7. The range of day is not checked here.
     */
    fun queryFamilyStatistisc(familyId: Int, day: Int): Flow<GamResponse<DataWrap>> = flow {
        val json = JSONObject()
        json.put("familyId", familyId)
        json.put("day", day)
        val params = wrapRequestParam("requestParam", json)
        val request = Net.post(HttpManager.getLivePath(FamilyApi.QUERY_FAMILY_DATA))
        request.body = HttpManager.toJsonRequestBody(params)
        NetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(typeOf<GamResponse<DataWrap>>())
        val builtRequest = request.buildRequest()
        val response = request.okHttpClient.newCall(builtRequest).execute()
        val result = try {
            response.request.converter()
                .onConvert<GamResponse<DataWrap>>(typeOf<GamResponse<DataWrap>>().javaType, response) as GamResponse<DataWrap>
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
     * Pages by cursor: the caller passes the lastOperationTime of the last record it already has
     * instead of a page number. Because the parameter is an Int, the cursor can only hold values
     * within Int range.
     */
    fun queryFamilyOperationRecord(familyId: Int, lastOperationTime: Int): Flow<GamResponse<FamilyOperationRecords>> = flow {
        val json = JSONObject()
        json.put("familyId", familyId)
        json.put("lastOperationTime", lastOperationTime)
        val params = wrapRequestParam("requestParam", json)
        val request = Net.post(HttpManager.getLivePath(FamilyApi.QUERY_FAMILY_OPERATION_RECORD))
        request.body = HttpManager.toJsonRequestBody(params)
        NetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(typeOf<GamResponse<FamilyOperationRecords>>())
        val builtRequest = request.buildRequest()
        val response = request.okHttpClient.newCall(builtRequest).execute()
        val result = try {
            response.request.converter()
                .onConvert<GamResponse<FamilyOperationRecords>>(typeOf<GamResponse<FamilyOperationRecords>>().javaType, response) as GamResponse<FamilyOperationRecords>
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
     * The type argument goes out under the key functionType. FamilyTasks is also the result type
     * of queryC2CBottomTasks.
     */
    fun queryFamilyBottomTasks(type: Int): Flow<GamResponse<FamilyTasks>> = flow {
        val json = JSONObject()
        json.put("functionType", type)
        val params = wrapRequestParam("requestParam", json)
        val request = Net.post(HttpManager.getLivePath(FamilyApi.QUERY_FAMILY_BOTTOM_TASKS))
        request.body = HttpManager.toJsonRequestBody(params)
        NetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(typeOf<GamResponse<FamilyTasks>>())
        val builtRequest = request.buildRequest()
        val response = request.okHttpClient.newCall(builtRequest).execute()
        val result = try {
            response.request.converter()
                .onConvert<GamResponse<FamilyTasks>>(typeOf<GamResponse<FamilyTasks>>().javaType, response) as GamResponse<FamilyTasks>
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
     * Takes the same two Int parameters as queryFamilyMembersActiveStatistics, but here the
     * argument order matches the body order, queryType and then familyId.
     */
    fun queryFamilyRecruitData(queryType: Int, familyId: Int): Flow<GamResponse<FamilyRecruit>> = flow {
        val json = JSONObject()
        json.put("queryType", queryType)
        json.put("familyId", familyId)
        val params = wrapRequestParam("requestParam", json)
        val request = Net.post(HttpManager.getLivePath(FamilyApi.QUERY_FAMILY_RECRUIT_LAST_COUNT_PRICE))
        request.body = HttpManager.toJsonRequestBody(params)
        NetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(typeOf<GamResponse<FamilyRecruit>>())
        val builtRequest = request.buildRequest()
        val response = request.okHttpClient.newCall(builtRequest).execute()
        val result = try {
            response.request.converter()
                .onConvert<GamResponse<FamilyRecruit>>(typeOf<GamResponse<FamilyRecruit>>().javaType, response) as GamResponse<FamilyRecruit>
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
     * Paged like queryFamilyPlaza, but it returns FamilyRecruit rather than a list type. The data,
     * record and detail recruit calls and publishFamilyRecruit all share that payload type.
     */
    fun queryFamilyRecruitRecord(pageNum: Int, pageSize: Int): Flow<GamResponse<FamilyRecruit>> = flow {
        val json = JSONObject()
        json.put("pageNum", pageNum)
        json.put("pageSize", pageSize)
        val params = wrapRequestParam("requestParam", json)
        val request = Net.post(HttpManager.getLivePath(FamilyApi.QUERY_FAMILY_RECRUIT_RECORD))
        request.body = HttpManager.toJsonRequestBody(params)
        NetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(typeOf<GamResponse<FamilyRecruit>>())
        val builtRequest = request.buildRequest()
        val response = request.okHttpClient.newCall(builtRequest).execute()
        val result = try {
            response.request.converter()
                .onConvert<GamResponse<FamilyRecruit>>(typeOf<GamResponse<FamilyRecruit>>().javaType, response) as GamResponse<FamilyRecruit>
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
     * Fetches a single record by id, with the same FamilyRecruit payload as the list call.
     */
    fun queryFamilyRecruitDetail(id: Int): Flow<GamResponse<FamilyRecruit>> = flow {
        val json = JSONObject()
        json.put("id", id)
        val params = wrapRequestParam("requestParam", json)
        val request = Net.post(HttpManager.getLivePath(FamilyApi.QUERY_FAMILY_RECRUIT_DETAIL))
        request.body = HttpManager.toJsonRequestBody(params)
        NetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(typeOf<GamResponse<FamilyRecruit>>())
        val builtRequest = request.buildRequest()
        val response = request.okHttpClient.newCall(builtRequest).execute()
        val result = try {
            response.request.converter()
                .onConvert<GamResponse<FamilyRecruit>>(typeOf<GamResponse<FamilyRecruit>>().javaType, response) as GamResponse<FamilyRecruit>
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
     * position is the only field sent; the banner payload type is used by no other method here.
     */
    fun queryFamilyBanner(position: Int): Flow<GamResponse<FamilyBanner>> = flow {
        val json = JSONObject()
        json.put("position", position)
        val params = wrapRequestParam("requestParam", json)
        val request = Net.post(HttpManager.getLivePath(FamilyApi.QUERY_FAMILY_BANNER))
        request.body = HttpManager.toJsonRequestBody(params)
        NetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(typeOf<GamResponse<FamilyBanner>>())
        val builtRequest = request.buildRequest()
        val response = request.okHttpClient.newCall(builtRequest).execute()
        val result = try {
            response.request.converter()
                .onConvert<GamResponse<FamilyBanner>>(typeOf<GamResponse<FamilyBanner>>().javaType, response) as GamResponse<FamilyBanner>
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
     * Note the parameter order: pageSize, then pageNum, the reverse of queryFamilyPlaza and
     * queryFamilyRecruitRecord. A call written as qeuryNewMembersAxamine(page, size) would send
     * the two values swapped.
     */
    fun qeuryNewMembersAxamine(pageSize: Int, pageNum: Int): Flow<GamResponse<ApplyRecordWrap>> = flow {
        val json = JSONObject()
        json.put("pageSize", pageSize)
        json.put("pageNum", pageNum)
        val params = wrapRequestParam("requestParam", json)
        val request = Net.post(HttpManager.getLivePath(FamilyApi.QUERY_NEW_MEMBERS_EXAMINE))
        request.body = HttpManager.toJsonRequestBody(params)
        NetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(typeOf<GamResponse<ApplyRecordWrap>>())
        val builtRequest = request.buildRequest()
        val response = request.okHttpClient.newCall(builtRequest).execute()
        val result = try {
            response.request.converter()
                .onConvert<GamResponse<ApplyRecordWrap>>(typeOf<GamResponse<ApplyRecordWrap>>().javaType, response) as GamResponse<ApplyRecordWrap>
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
     * Sends price, count and description to the publish path and returns the resulting
     * FamilyRecruit.
     */
    fun publishFamilyRecruit(price: Int, count: Int, desc: String?): Flow<GamResponse<FamilyRecruit>> = flow {
        val json = JSONObject()
        json.put("price", price)
        json.put("count", count)
        // desc may be null. Android's org.json put removes the key when given null, so a null
        // description leaves description out of the body instead of sending JSON null. For
        // example, price 100, count 5 and desc null send only price and count.
        json.put("description", desc)
        val params = wrapRequestParam("requestParam", json)
        val request = Net.post(HttpManager.getLivePath(FamilyApi.PUBLISH_FAMILY_RECRUIT))
        request.body = HttpManager.toJsonRequestBody(params)
        NetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(typeOf<GamResponse<FamilyRecruit>>())
        val builtRequest = request.buildRequest()
        val response = request.okHttpClient.newCall(builtRequest).execute()
        val result = try {
            response.request.converter()
                .onConvert<GamResponse<FamilyRecruit>>(typeOf<GamResponse<FamilyRecruit>>().javaType, response) as GamResponse<FamilyRecruit>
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
     * Answers with FamilyWrap, the same payload type fetchFamilyById returns, so a newly created
     * family can be handled the same way as a fetched one.
     */
    fun createFamily(url: String, familyName: String): Flow<GamResponse<FamilyWrap>> = flow {
        val json = JSONObject()
        json.put("url", url)
        json.put("familyName", familyName)
        val params = wrapRequestParam("requestParam", json)
        val request = Net.post(HttpManager.getLivePath(FamilyApi.CREATE_FAMILY))
        request.body = HttpManager.toJsonRequestBody(params)
        NetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(typeOf<GamResponse<FamilyWrap>>())
        val builtRequest = request.buildRequest()
        val response = request.okHttpClient.newCall(builtRequest).execute()
        val result = try {
            response.request.converter()
                .onConvert<GamResponse<FamilyWrap>>(typeOf<GamResponse<FamilyWrap>>().javaType, response) as GamResponse<FamilyWrap>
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
     * inviteUserId goes out under the shorter key inviteId. familyId is a Long here while most
     * methods take an Int, so family ids above Int.MAX_VALUE can only be passed through this call.
     */
    fun applyJoin(
        applyWay: Int,
        inviteUserId: String,
        familyId: Long
    ): Flow<GamResponse<JoinWays>> = flow {
        val json = JSONObject()
        json.put("applyWay", applyWay)
        json.put("inviteId", inviteUserId)
        json.put("familyId", familyId)
        val params = wrapRequestParam("requestParam", json)
        val request = Net.post(HttpManager.getLivePath(FamilyApi.APPLY_JOIN))
        request.body = HttpManager.toJsonRequestBody(params)
        NetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(typeOf<GamResponse<JoinWays>>())
        val builtRequest = request.buildRequest()
        val response = request.okHttpClient.newCall(builtRequest).execute()
        val result = try {
            response.request.converter()
                .onConvert<GamResponse<JoinWays>>(typeOf<GamResponse<JoinWays>>().javaType, response) as GamResponse<JoinWays>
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
     * Sends acOrderFrom and acOrderTo as given; nothing here checks that one is lower than the
     * other.
     */
    fun reportFamilyActive(acOrderFrom: Int, acOrderTo: Int): Flow<GamResponse<Empty>> = flow {
        val json = JSONObject()
        json.put("acOrderFrom", acOrderFrom)
        json.put("acOrderTo", acOrderTo)
        val params = wrapRequestParam("requestParam", json)
        val request = Net.post(HttpManager.getLivePath(FamilyApi.REPORT_FAMILY_ACTIVE))
        request.body = HttpManager.toJsonRequestBody(params)
        NetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(typeOf<GamResponse<Empty>>())
        val builtRequest = request.buildRequest()
        val response = request.okHttpClient.newCall(builtRequest).execute()
        val result = try {
            response.request.converter()
                .onConvert<GamResponse<Empty>>(typeOf<GamResponse<Empty>>().javaType, response) as GamResponse<Empty>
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
     * An empty request to path 241 with a FamilyRecommendNew payload.
     */
    fun getFamilyRecommend(): Flow<GamResponse<FamilyRecommendNew>> = flow {
        val json = JSONObject()
        val params = wrapRequestParam("requestParam", json)
        val request = Net.post(HttpManager.getLivePath(241))
        request.body = HttpManager.toJsonRequestBody(params)
        NetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(typeOf<GamResponse<FamilyRecommendNew>>())
        val builtRequest = request.buildRequest()
        val response = request.okHttpClient.newCall(builtRequest).execute()
        val result = try {
            response.request.converter()
                .onConvert<GamResponse<FamilyRecommendNew>>(typeOf<GamResponse<FamilyRecommendNew>>().javaType, response) as GamResponse<FamilyRecommendNew>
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
     * id and applyUserId are strings and status is an Int, each sent unchanged. Only the envelope
     * comes back, since the payload type is Empty.
     */
    fun changeApplyStatus(
        applyUserId: String,
        id: String,
        status: Int
    ): Flow<GamResponse<Empty>> = flow {
        val json = JSONObject()
        json.put("applyUserId", applyUserId)
        json.put("id", id)
        json.put("status", status)
        val params = wrapRequestParam("requestParam", json)
        val request = Net.post(HttpManager.getLivePath(FamilyApi.CHANGE_APPLY_STATUS))
        request.body = HttpManager.toJsonRequestBody(params)
        NetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(typeOf<GamResponse<Empty>>())
        val builtRequest = request.buildRequest()
        val response = request.okHttpClient.newCall(builtRequest).execute()
        val result = try {
            response.request.converter()
                .onConvert<GamResponse<Empty>>(typeOf<GamResponse<Empty>>().javaType, response) as GamResponse<Empty>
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
     * conversationType is the only key; the count comes back as OnlineCount.
     */
    fun getGroupOnlineMemberCount(conversationType: Int): Flow<GamResponse<OnlineCount>> = flow {
        val json = JSONObject()
        json.put("conversationType", conversationType)
        val params = wrapRequestParam("requestParam", json)
        val request = Net.post(HttpManager.getLivePath(FamilyApi.GET_GROUP_ONLINE_MEMBER_COUNT))
        request.body = HttpManager.toJsonRequestBody(params)
        NetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(typeOf<GamResponse<OnlineCount>>())
        val builtRequest = request.buildRequest()
        val response = request.okHttpClient.newCall(builtRequest).execute()
        val result = try {
            response.request.converter()
                .onConvert<GamResponse<OnlineCount>>(typeOf<GamResponse<OnlineCount>>().javaType, response) as GamResponse<OnlineCount>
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
     * Sends queryType and expects GamResponse<Empty>, so callers act on the envelope alone.
     */
    fun queryFamilyManagerGuide(type: Int): Flow<GamResponse<Empty>> = flow {
        val json = JSONObject()
        json.put("queryType", type)
        val params = wrapRequestParam("requestParam", json)
        val request = Net.post(HttpManager.getLivePath(FamilyApi.QUERY_FAMILY_MANAGER_GUIDE))
        request.body = HttpManager.toJsonRequestBody(params)
        NetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(typeOf<GamResponse<Empty>>())
        val builtRequest = request.buildRequest()
        val response = request.okHttpClient.newCall(builtRequest).execute()
        val result = try {
            response.request.converter()
                .onConvert<GamResponse<Empty>>(typeOf<GamResponse<Empty>>().javaType, response) as GamResponse<Empty>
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
     * Sends queryType under the same key as queryFamilyManagerGuide, but to the guide-task path.
     * It converts to FamilyManagerGuideTasks, the same type queryFamilyMembersActiveStatistics
     * returns.
     */
    fun queryFamilyManagerGuideTasks(type: Int, groupId: String): Flow<GamResponse<FamilyManagerGuideTasks>> = flow {
        val json = JSONObject()
        json.put("queryType", type)
        val params = wrapRequestParam("requestParam", json)
        val request = Net.post(HttpManager.getLivePath(FamilyApi.QUERY_FAMILY_MANAGER_GUIDE_TASK))
        request.body = HttpManager.toJsonRequestBody(params)
        NetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(typeOf<GamResponse<FamilyManagerGuideTasks>>())
        val builtRequest = request.buildRequest()
        val response = request.okHttpClient.newCall(builtRequest).execute()
        val result = try {
            response.request.converter()
                .onConvert<GamResponse<FamilyManagerGuideTasks>>(typeOf<GamResponse<FamilyManagerGuideTasks>>().javaType, response) as GamResponse<FamilyManagerGuideTasks>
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
     * An empty request to path 220 that returns a Count payload.
     */
    fun queryFamilyNewMemberCount(): Flow<GamResponse<Count>> = flow {
        val json = JSONObject()
        val params = wrapRequestParam("requestParam", json)
        val request = Net.post(HttpManager.getLivePath(220))
        request.body = HttpManager.toJsonRequestBody(params)
        NetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(typeOf<GamResponse<Count>>())
        val builtRequest = request.buildRequest()
        val response = request.okHttpClient.newCall(builtRequest).execute()
        val result = try {
            response.request.converter()
                .onConvert<GamResponse<Count>>(typeOf<GamResponse<Count>>().javaType, response) as GamResponse<Count>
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
     * The body is empty: no family or user id is sent, so this request does not pick which
     * membership it applies to.
     */
    fun quitFamily(): Flow<GamResponse<Empty>> = flow {
        val json = JSONObject()
        val params = wrapRequestParam("requestParam", json)
        val request = Net.post(HttpManager.getLivePath(212))
        request.body = HttpManager.toJsonRequestBody(params)
        NetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(typeOf<GamResponse<Empty>>())
        val builtRequest = request.buildRequest()
        val response = request.okHttpClient.newCall(builtRequest).execute()
        val result = try {
            response.request.converter()
                .onConvert<GamResponse<Empty>>(typeOf<GamResponse<Empty>>().javaType, response) as GamResponse<Empty>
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
     * Has the same empty request shape as quitFamily and differs only in the path number, 215 here
     * against 212. Swapping the two numbers would swap the two actions.
     */
    fun dismissFamily(): Flow<GamResponse<Empty>> = flow {
        val json = JSONObject()
        val params = wrapRequestParam("requestParam", json)
        val request = Net.post(HttpManager.getLivePath(215))
        request.body = HttpManager.toJsonRequestBody(params)
        NetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(typeOf<GamResponse<Empty>>())
        val builtRequest = request.buildRequest()
        val response = request.okHttpClient.newCall(builtRequest).execute()
        val result = try {
            response.request.converter()
                .onConvert<GamResponse<Empty>>(typeOf<GamResponse<Empty>>().javaType, response) as GamResponse<Empty>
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
     * No member list or filter is passed; the body is an empty parameter object for path 258.
     */
    fun clearMember(): Flow<GamResponse<Empty>> = flow {
        val json = JSONObject()
        val params = wrapRequestParam("requestParam", json)
        val request = Net.post(HttpManager.getLivePath(258))
        request.body = HttpManager.toJsonRequestBody(params)
        NetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(typeOf<GamResponse<Empty>>())
        val builtRequest = request.buildRequest()
        val response = request.okHttpClient.newCall(builtRequest).execute()
        val result = try {
            response.request.converter()
                .onConvert<GamResponse<Empty>>(typeOf<GamResponse<Empty>>().javaType, response) as GamResponse<Empty>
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
     * The payload type is Empty, so whatever this check decides reaches callers only through the
     * envelope.
     */
    fun queryCreateFamilyCondition(): Flow<GamResponse<Empty>> = flow {
        val json = JSONObject()
        val params = wrapRequestParam("requestParam", json)
        val request = Net.post(HttpManager.getLivePath(219))
        request.body = HttpManager.toJsonRequestBody(params)
        NetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(typeOf<GamResponse<Empty>>())
        val builtRequest = request.buildRequest()
        val response = request.okHttpClient.newCall(builtRequest).execute()
        val result = try {
            response.request.converter()
                .onConvert<GamResponse<Empty>>(typeOf<GamResponse<Empty>>().javaType, response) as GamResponse<Empty>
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
     * The flow builder sits on its own line, but the body is the same pipeline; familyId is the
     * only field.
     */
    fun queryFamilyOnlineMembers(familyId: Int):
            Flow<GamResponse<OnLineMembers>> =
        flow {
            val json = JSONObject()
            json.put("familyId", familyId)
            val params = wrapRequestParam("requestParam", json)
            val request = Net.post(HttpManager.getLivePath(FamilyApi.QUERY_FAMILY_ONLINE_MEMBERS))
            request.body = HttpManager.toJsonRequestBody(params)
            NetConfig.requestInterceptor?.interceptor(request)
            request.okHttpRequest.setKType(typeOf<GamResponse<OnLineMembers>>())
            val builtRequest = request.buildRequest()
            val response = request.okHttpClient.newCall(builtRequest).execute()
            val result = try {
                response.request.converter()
                    .onConvert<GamResponse<OnLineMembers>>(typeOf<GamResponse<OnLineMembers>>().javaType, response) as GamResponse<OnLineMembers>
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
     * targetType is fixed at 1 for every call, and the path comes from IMApi, not FamilyApi. For
     * example, pageNum 1 and pageSize 30 send targetType 1, pageNum 1 and pageSize 30.
     */
    fun queryFollows(pageNum: Int, pageSize: Int):
            Flow<GamResponse<GetTargetUsersResponse>> =
        flow {
            val json = JSONObject()
            json.put("targetType", 1)
            json.put("pageNum", pageNum)
            json.put("pageSize", pageSize)
            val params = wrapRequestParam("requestParam", json)
            val request = Net.post(HttpManager.getLivePath(IMApi.GET_RECENTLY_USED_CLOSE_FRIENDS))
            request.body = HttpManager.toJsonRequestBody(params)
            NetConfig.requestInterceptor?.interceptor(request)
            request.okHttpRequest.setKType(typeOf<GamResponse<GetTargetUsersResponse>>())
            val builtRequest = request.buildRequest()
            val response = request.okHttpClient.newCall(builtRequest).execute()
            val result = try {
                response.request.converter()
                    .onConvert<GamResponse<GetTargetUsersResponse>>(typeOf<GamResponse<GetTargetUsersResponse>>().javaType, response) as GamResponse<GetTargetUsersResponse>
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
     * Sends the target userId and the new position value exactly as given; nothing here checks the
     * position value.
     */
    fun positionChange(userId: String, position: Int):
            Flow<GamResponse<Empty>> =
        flow {
            val json = JSONObject()
            json.put("userId", userId)
            json.put("position", position)
            val params = wrapRequestParam("requestParam", json)
            val request = Net.post(HttpManager.getLivePath(FamilyApi.POSITION_CHANGE))
            request.body = HttpManager.toJsonRequestBody(params)
            NetConfig.requestInterceptor?.interceptor(request)
            request.okHttpRequest.setKType(typeOf<GamResponse<Empty>>())
            val builtRequest = request.buildRequest()
            val response = request.okHttpClient.newCall(builtRequest).execute()
            val result = try {
                response.request.converter()
                    .onConvert<GamResponse<Empty>>(typeOf<GamResponse<Empty>>().javaType, response) as GamResponse<Empty>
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
     * Identifies the member by userId alone; no familyId is sent.
     */
    fun kickoff(userId: String):
            Flow<GamResponse<Empty>> =
        flow {
            val json = JSONObject()
            json.put("userId", userId)
            val params = wrapRequestParam("requestParam", json)
            val request = Net.post(HttpManager.getLivePath(FamilyApi.FAMILY_MEMBER_KICK_OFF))
            request.body = HttpManager.toJsonRequestBody(params)
            NetConfig.requestInterceptor?.interceptor(request)
            request.okHttpRequest.setKType(typeOf<GamResponse<Empty>>())
            val builtRequest = request.buildRequest()
            val response = request.okHttpClient.newCall(builtRequest).execute()
            val result = try {
                response.request.converter()
                    .onConvert<GamResponse<Empty>>(typeOf<GamResponse<Empty>>().javaType, response) as GamResponse<Empty>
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
     * Has the same body shape as kickoff, userId only, but posts to the owner-transfer path. The
     * two calls differ only in their FamilyApi constant.
     */
    fun transOwner(userId: String):
            Flow<GamResponse<Empty>> =
        flow {
            val json = JSONObject()
            json.put("userId", userId)
            val params = wrapRequestParam("requestParam", json)
            val request = Net.post(HttpManager.getLivePath(FamilyApi.FAMILY_TRANS_OWNER))
            request.body = HttpManager.toJsonRequestBody(params)
            NetConfig.requestInterceptor?.interceptor(request)
            request.okHttpRequest.setKType(typeOf<GamResponse<Empty>>())
            val builtRequest = request.buildRequest()
            val response = request.okHttpClient.newCall(builtRequest).execute()
            val result = try {
                response.request.converter()
                    .onConvert<GamResponse<Empty>>(typeOf<GamResponse<Empty>>().javaType, response) as GamResponse<Empty>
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
     * Fetches the rank for one family and returns FamilyHeartBeatRank, a payload type no other
     * method here uses.
     */
    fun queryFamilyBeatingHeartRank(type: Int, familyId: Int):
            Flow<GamResponse<FamilyHeartBeatRank>> =
        flow {
            val json = JSONObject()
            json.put("familyId", familyId)
            val params = wrapRequestParam("requestParam", json)
            val request = Net.post(HttpManager.getLivePath(FamilyApi.QUERY_FAMILY_HEARTBEAT_RANK))
            request.body = HttpManager.toJsonRequestBody(params)
            NetConfig.requestInterceptor?.interceptor(request)
            request.okHttpRequest.setKType(typeOf<GamResponse<FamilyHeartBeatRank>>())
            val builtRequest = request.buildRequest()
            val response = request.okHttpClient.newCall(builtRequest).execute()
            val result = try {
                response.request.converter()
                    .onConvert<GamResponse<FamilyHeartBeatRank>>(typeOf<GamResponse<FamilyHeartBeatRank>>().javaType, response) as GamResponse<FamilyHeartBeatRank>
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
     * Sends both type and familyId. loadAllFamilyMembers returns the same FamilyMembers type but
     * sends familyId alone.
     */
    fun queryFamilyMembers(type: Int, familyId: Int):
            Flow<GamResponse<FamilyMembers>> =
        flow {
            val json = JSONObject()
            json.put("type", type)
            json.put("familyId", familyId)
            val params = wrapRequestParam("requestParam", json)
            val request = Net.post(HttpManager.getLivePath(FamilyApi.QUERY_FAMILY_MEMBERS))
            request.body = HttpManager.toJsonRequestBody(params)
            NetConfig.requestInterceptor?.interceptor(request)
            request.okHttpRequest.setKType(typeOf<GamResponse<FamilyMembers>>())
            val builtRequest = request.buildRequest()
            val response = request.okHttpClient.newCall(builtRequest).execute()
            val result = try {
                response.request.converter()
                    .onConvert<GamResponse<FamilyMembers>>(typeOf<GamResponse<FamilyMembers>>().javaType, response) as GamResponse<FamilyMembers>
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
     * Same payload type as queryFamilyMembers, but without a type field and to its own path.
     */
    fun loadAllFamilyMembers(familyId: Int):
            Flow<GamResponse<FamilyMembers>> =
        flow {
            val json = JSONObject()
            json.put("familyId", familyId)
            val params = wrapRequestParam("requestParam", json)
            val request = Net.post(HttpManager.getLivePath(FamilyApi.FAMILY_LOAD_ALL_MEMBERS))
            request.body = HttpManager.toJsonRequestBody(params)
            NetConfig.requestInterceptor?.interceptor(request)
            request.okHttpRequest.setKType(typeOf<GamResponse<FamilyMembers>>())
            val builtRequest = request.buildRequest()
            val response = request.okHttpClient.newCall(builtRequest).execute()
            val result = try {
                response.request.converter()
                    .onConvert<GamResponse<FamilyMembers>>(typeOf<GamResponse<FamilyMembers>>().javaType, response) as GamResponse<FamilyMembers>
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
     * Expects a FamilyMembers envelope, like the member queries above.
     */
    fun entranceEffectPush(familyId: Int):
            Flow<GamResponse<FamilyMembers>> =
        flow {
            val json = JSONObject()
            json.put("groupId", familyId)
            val params = wrapRequestParam("requestParam", json)
            val request = Net.post(HttpManager.getLivePath(FamilyApi.ENTRANCE_EFFECT_PUSH))
            request.body = HttpManager.toJsonRequestBody(params)
            NetConfig.requestInterceptor?.interceptor(request)
            request.okHttpRequest.setKType(typeOf<GamResponse<FamilyMembers>>())
            val builtRequest = request.buildRequest()
            val response = request.okHttpClient.newCall(builtRequest).execute()
            val result = try {
                response.request.converter()
                    .onConvert<GamResponse<FamilyMembers>>(typeOf<GamResponse<FamilyMembers>>().javaType, response) as GamResponse<FamilyMembers>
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
     * Sends an airdrop to the family from the chosen template and returns AirdropDetails.
     */
    fun sendAirDrop(
        familyId: String,
        templateId: String,
        fromAdmin: Boolean
    ): Flow<GamResponse<AirdropDetails>> =
        flow {
            val json = JSONObject()
            json.put("familyId", familyId)
            json.put("airDropId", templateId)
            // fromAdmin is added only when it is true, so for false the key is absent rather than
            // false. getAirDrop, by contrast, always sends it. templateId goes out as airDropId.
            if (fromAdmin) {
                json.put("fromAdmin", fromAdmin)
            }
            val params = wrapRequestParam("requestParam", json)
            val request = Net.post(HttpManager.getLivePath(FamilyApi.SEND_AIRDROP))
            request.body = HttpManager.toJsonRequestBody(params)
            NetConfig.requestInterceptor?.interceptor(request)
            request.okHttpRequest.setKType(typeOf<GamResponse<AirdropDetails>>())
            val builtRequest = request.buildRequest()
            val response = request.okHttpClient.newCall(builtRequest).execute()
            val result = try {
                response.request.converter()
                    .onConvert<GamResponse<AirdropDetails>>(typeOf<GamResponse<AirdropDetails>>().javaType, response) as GamResponse<AirdropDetails>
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
     * An empty request to path 281. Its AirdropDetails payload is shared by all five airdrop
     * detail calls here, so callers can use one handling path for them.
     */
    fun getAirdropCanGet(): Flow<GamResponse<AirdropDetails>> =
        flow {
            val json = JSONObject()
            val params = wrapRequestParam("requestParam", json)
            val request = Net.post(HttpManager.getLivePath(281))
            request.body = HttpManager.toJsonRequestBody(params)
            NetConfig.requestInterceptor?.interceptor(request)
            request.okHttpRequest.setKType(typeOf<GamResponse<AirdropDetails>>())
            val builtRequest = request.buildRequest()
            val response = request.okHttpClient.newCall(builtRequest).execute()
            val result = try {
                response.request.converter()
                    .onConvert<GamResponse<AirdropDetails>>(typeOf<GamResponse<AirdropDetails>>().javaType, response) as GamResponse<AirdropDetails>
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
     * type is the only field; the payload is AirdropDetails as in the other airdrop calls.
     */
    fun getAirdropRecord(type: Int): Flow<GamResponse<AirdropDetails>> =
        flow {
            val json = JSONObject()
            json.put("type", type)
            val params = wrapRequestParam("requestParam", json)
            val request = Net.post(HttpManager.getLivePath(FamilyApi.GET_AIRDROP_RECORD))
            request.body = HttpManager.toJsonRequestBody(params)
            NetConfig.requestInterceptor?.interceptor(request)
            request.okHttpRequest.setKType(typeOf<GamResponse<AirdropDetails>>())
            val builtRequest = request.buildRequest()
            val response = request.okHttpClient.newCall(builtRequest).execute()
            val result = try {
                response.request.converter()
                    .onConvert<GamResponse<AirdropDetails>>(typeOf<GamResponse<AirdropDetails>>().javaType, response) as GamResponse<AirdropDetails>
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
     * Always sends fromAdmin, as true or false, with the bag id under the key id.
     */
    fun getAirDrop(bagId: String, fromAdmin: Boolean): Flow<GamResponse<AirdropDetails>> =
        flow {
            val json = JSONObject()
            json.put("id", bagId)
            json.put("fromAdmin", fromAdmin)
            val params = wrapRequestParam("requestParam", json)
            val request = Net.post(HttpManager.getLivePath(FamilyApi.GET_AIRDROP))
            request.body = HttpManager.toJsonRequestBody(params)
            NetConfig.requestInterceptor?.interceptor(request)
            request.okHttpRequest.setKType(typeOf<GamResponse<AirdropDetails>>())
            val builtRequest = request.buildRequest()
            val response = request.okHttpClient.newCall(builtRequest).execute()
            val result = try {
                response.request.converter()
                    .onConvert<GamResponse<AirdropDetails>>(typeOf<GamResponse<AirdropDetails>>().javaType, response) as GamResponse<AirdropDetails>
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
     * Sends the same bag id as getAirDrop under the key id, without the fromAdmin flag.
     */
    fun getAirDropDetails(bagId: String): Flow<GamResponse<AirdropDetails>> =
        flow {
            val json = JSONObject()
            json.put("id", bagId)
            val params = wrapRequestParam("requestParam", json)
            val request = Net.post(HttpManager.getLivePath(FamilyApi.GET_AIRDROP_DETAILS))
            request.body = HttpManager.toJsonRequestBody(params)
            NetConfig.requestInterceptor?.interceptor(request)
            request.okHttpRequest.setKType(typeOf<GamResponse<AirdropDetails>>())
            val builtRequest = request.buildRequest()
            val response = request.okHttpClient.newCall(builtRequest).execute()
            val result = try {
                response.request.converter()
                    .onConvert<GamResponse<AirdropDetails>>(typeOf<GamResponse<AirdropDetails>>().javaType, response) as GamResponse<AirdropDetails>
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
     * Paging is fixed: every call asks for page 1 with 10 items, so entries beyond the first ten
     * cannot be reached through this method.
     */
    fun getAirDropList(): Flow<GamResponse<AirdropList>> =
        flow {
            val json = JSONObject()
            json.put("pageSize", 10)
            json.put("pageNum", 1)
            val params = wrapRequestParam("requestParam", json)
            val request = Net.post(HttpManager.getLivePath(277))
            request.body = HttpManager.toJsonRequestBody(params)
            NetConfig.requestInterceptor?.interceptor(request)
            request.okHttpRequest.setKType(typeOf<GamResponse<AirdropList>>())
            val builtRequest = request.buildRequest()
            val response = request.okHttpClient.newCall(builtRequest).execute()
            val result = try {
                response.request.converter()
                    .onConvert<GamResponse<AirdropList>>(typeOf<GamResponse<AirdropList>>().javaType, response) as GamResponse<AirdropList>
            } catch (e: CancellationException) {
                throw e
            } catch (e: NetException) {
                throw e
            } catch (e: Throwable) {
                throw ConvertException(response, "An unexpected error occurred in the converter", e)
            }
            emit(result)
        }

    fun queryUserList(userIdList: List<String>):
            Flow<GamResponse<RecentUsers>> =
        flow {
            val json = JSONObject()
            // JSONArray copies the list into a JSON array under idList. An empty list sends an
            // empty array, and two ids send a two-element array in list order.
            json.put("idList", JSONArray(userIdList))
            val params = wrapRequestParam("requestParam", json)
            val request = Net.post(HttpManager.getLivePath(FamilyApi.QUERY_USER_LIST_INFO))
            request.body = HttpManager.toJsonRequestBody(params)
            NetConfig.requestInterceptor?.interceptor(request)
            request.okHttpRequest.setKType(typeOf<GamResponse<RecentUsers>>())
            val builtRequest = request.buildRequest()
            val response = request.okHttpClient.newCall(builtRequest).execute()
            val result = try {
                response.request.converter()
                    .onConvert<GamResponse<RecentUsers>>(typeOf<GamResponse<RecentUsers>>().javaType, response) as GamResponse<RecentUsers>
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
     * muteTime is passed unchanged; its unit and range are not fixed anywhere in this code.
     */
    fun mute(muteTime: Int, userId: String): Flow<GamResponse<Empty>> = flow {
        val json = JSONObject()
        json.put("muteTime", muteTime)
        json.put("userId", userId)
        val params = wrapRequestParam("requestParam", json)
        val request = Net.post(HttpManager.getLivePath(FamilyApi.FAMILY_MUTE))
        request.body = HttpManager.toJsonRequestBody(params)
        NetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(typeOf<GamResponse<Empty>>())
        val builtRequest = request.buildRequest()
        val response = request.okHttpClient.newCall(builtRequest).execute()
        val result = try {
            response.request.converter()
                .onConvert<GamResponse<Empty>>(typeOf<GamResponse<Empty>>().javaType, response) as GamResponse<Empty>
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
     * familyId is a String here, unlike the Int taken by most family calls. type, familyId and
     * userId are sent as given.
     */
    fun addBlacklistMember(familyId: String, userId: String, type: Int): Flow<GamResponse<Empty>> = flow {
        val json = JSONObject()
        json.put("type", type)
        json.put("familyId", familyId)
        json.put("userId", userId)
        val params = wrapRequestParam("requestParam", json)
        val request = Net.post(HttpManager.getLivePath(FamilyApi.ADD_FAMILY_BLACK_MEMBERS))
        request.body = HttpManager.toJsonRequestBody(params)
        NetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(typeOf<GamResponse<Empty>>())
        val builtRequest = request.buildRequest()
        val response = request.okHttpClient.newCall(builtRequest).execute()
        val result = try {
            response.request.converter()
                .onConvert<GamResponse<Empty>>(typeOf<GamResponse<Empty>>().javaType, response) as GamResponse<Empty>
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
     * Accepts a recruit record by recordId; only the envelope comes back.
     */
    fun acceptFamilyRecruit(recordId: Int): Flow<GamResponse<Empty>> = flow {
        val json = JSONObject()
        json.put("recordId", recordId)
        val params = wrapRequestParam("requestParam", json)
        val request = Net.post(HttpManager.getLivePath(FamilyApi.FAMILY_ACCEPT_RECRUIT))
        request.body = HttpManager.toJsonRequestBody(params)
        NetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(typeOf<GamResponse<Empty>>())
        val builtRequest = request.buildRequest()
        val response = request.okHttpClient.newCall(builtRequest).execute()
        val result = try {
            response.request.converter()
                .onConvert<GamResponse<Empty>>(typeOf<GamResponse<Empty>>().javaType, response) as GamResponse<Empty>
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
     * Sends the target userId only.
     */
    fun sendNobleExperienceCard(userId: String): Flow<GamResponse<Empty>> = flow {
        val json = JSONObject()
        json.put("userId", userId)
        val params = wrapRequestParam("requestParam", json)
        val request = Net.post(HttpManager.getLivePath(FamilyApi.SEND_EXPERIENCE_CARD))
        request.body = HttpManager.toJsonRequestBody(params)
        NetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(typeOf<GamResponse<Empty>>())
        val builtRequest = request.buildRequest()
        val response = request.okHttpClient.newCall(builtRequest).execute()
        val result = try {
            response.request.converter()
                .onConvert<GamResponse<Empty>>(typeOf<GamResponse<Empty>>().javaType, response) as GamResponse<Empty>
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
     * toUserId goes out under the key userId. The FamilyTasks payload matches
     * queryFamilyBottomTasks.
     */
    fun queryC2CBottomTasks(toUserId: String): Flow<GamResponse<FamilyTasks>> = flow {
        val json = JSONObject()
        json.put("userId", toUserId)
        val params = wrapRequestParam("requestParam", json)
        val request = Net.post(HttpManager.getLivePath(FamilyApi.QUERY_C2C_BOTTOM_TASKS))
        request.body = HttpManager.toJsonRequestBody(params)
        NetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(typeOf<GamResponse<FamilyTasks>>())
        val builtRequest = request.buildRequest()
        val response = request.okHttpClient.newCall(builtRequest).execute()
        val result = try {
            response.request.converter()
                .onConvert<GamResponse<FamilyTasks>>(typeOf<GamResponse<FamilyTasks>>().javaType, response) as GamResponse<FamilyTasks>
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
     * functionType and type are sent as two separate keys, each passed through unchanged.
     */
    fun getReward(functionType: Int, type: Int): Flow<GamResponse<Empty>> = flow {
        val json = JSONObject()
        json.put("functionType", functionType)
        json.put("type", type)
        val params = wrapRequestParam("requestParam", json)
        val request = Net.post(HttpManager.getLivePath(FamilyApi.FAMILY_GET_REWARD))
        request.body = HttpManager.toJsonRequestBody(params)
        NetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(typeOf<GamResponse<Empty>>())
        val builtRequest = request.buildRequest()
        val response = request.okHttpClient.newCall(builtRequest).execute()
        val result = try {
            response.request.converter()
                .onConvert<GamResponse<Empty>>(typeOf<GamResponse<Empty>>().javaType, response) as GamResponse<Empty>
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
     * Reads BlackListMembers. addBlacklistMember is the matching write call and also takes
     * familyId as a String.
     */
    fun loadBlackListMembers(familyId: String, type: Int, limit: Int): Flow<GamResponse<BlackListMembers>> = flow {
        val json = JSONObject()
        json.put("startId", type)
        json.put("familyId", familyId)
        json.put("accounts", limit)
        val params = wrapRequestParam("requestParam", json)
        val request = Net.post(HttpManager.getLivePath(FamilyApi.LOAD_BLACK_LIST_MEMBER))
        request.body = HttpManager.toJsonRequestBody(params)
        NetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(typeOf<GamResponse<BlackListMembers>>())
        val builtRequest = request.buildRequest()
        val response = request.okHttpClient.newCall(builtRequest).execute()
        val result = try {
            response.request.converter()
                .onConvert<GamResponse<BlackListMembers>>(typeOf<GamResponse<BlackListMembers>>().javaType, response) as GamResponse<BlackListMembers>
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
     * Sends targetId as an Int. The CloseFriendsResponse payload is shared with
     * getRecentChatConversation.
     */
    fun queryCloseFriends(targetId: Int): Flow<GamResponse<CloseFriendsResponse>> = flow {
        val json = JSONObject()
        json.put("targetId", targetId)
        val params = wrapRequestParam("requestParam", json)
        val request = Net.post(HttpManager.getLivePath(FamilyApi.QUERY_TARGET_INFO))
        request.body = HttpManager.toJsonRequestBody(params)
        NetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(typeOf<GamResponse<CloseFriendsResponse>>())
        val builtRequest = request.buildRequest()
        val response = request.okHttpClient.newCall(builtRequest).execute()
        val result = try {
            response.request.converter()
                .onConvert<GamResponse<CloseFriendsResponse>>(typeOf<GamResponse<CloseFriendsResponse>>().javaType, response) as GamResponse<CloseFriendsResponse>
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
     * The userId argument goes out under the key joinUserId.
     */
    fun inviteJoin(userId: String): Flow<GamResponse<Empty>> = flow {
        val json = JSONObject()
        json.put("joinUserId", userId)
        val params = wrapRequestParam("requestParam", json)
        val request = Net.post(HttpManager.getLivePath(FamilyApi.FAMILY_INVITE_JOIN))
        request.body = HttpManager.toJsonRequestBody(params)
        NetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(typeOf<GamResponse<Empty>>())
        val builtRequest = request.buildRequest()
        val response = request.okHttpClient.newCall(builtRequest).execute()
        val result = try {
            response.request.converter()
                .onConvert<GamResponse<Empty>>(typeOf<GamResponse<Empty>>().javaType, response) as GamResponse<Empty>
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
     * tailLightId is an Int and tempId a Long; both go out as JSON numbers.
     */
    fun giveGiftToNewComer(
        tailLightId: Int,
        tempId: Long
    ): Flow<GamResponse<Empty>> = flow {
        val json = JSONObject()
        json.put("tailLightId", tailLightId)
        json.put("tempId", tempId)
        val params = wrapRequestParam("requestParam", json)
        val request = Net.post(HttpManager.getLivePath(FamilyApi.GIVE_GIIFT_TO_NEW_COMER))
        request.body = HttpManager.toJsonRequestBody(params)
        NetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(typeOf<GamResponse<Empty>>())
        val builtRequest = request.buildRequest()
        val response = request.okHttpClient.newCall(builtRequest).execute()
        val result = try {
            response.request.converter()
                .onConvert<GamResponse<Empty>>(typeOf<GamResponse<Empty>>().javaType, response) as GamResponse<Empty>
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
     * The signed-in user's family, one request: the first answer of fetchMyFamilyFlow.
     */
    suspend fun fetchMyFamily(): GamResponse<MyFamilyWrap> =
        GlobalGamRepository.instance.fetchMyFamilyFlow().first()

    /**
     * One family's page data (FamilyApi.QUERY_FAMILY_BY_ID) with the viewer's own place in it.
     */
    suspend fun fetchFamilyById(familyId: Int): GamResponse<FamilyWrap> = flow {
        // The flow is built and at once collected by first(), so the request runs inside the
        // calling coroutine. The blocking execute occupies the caller's thread, and any exception
        // is thrown from this suspend call itself.
        val json = JSONObject()
        json.put("familyId", familyId)
        val params = wrapRequestParam("requestParam", json)
        val request = Net.post(HttpManager.getLivePath(FamilyApi.QUERY_FAMILY_BY_ID))
        request.body = HttpManager.toJsonRequestBody(params)
        NetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(typeOf<GamResponse<FamilyWrap>>())
        val builtRequest = request.buildRequest()
        val response = request.okHttpClient.newCall(builtRequest).execute()
        val result = try {
            response.request.converter()
                .onConvert<GamResponse<FamilyWrap>>(typeOf<GamResponse<FamilyWrap>>().javaType, response) as GamResponse<FamilyWrap>
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
        // The single emit supplies the value first() returns. Because nothing follows it, the
        // flow's cancellation after first() loses no work.
        emit(result)
    }.first()

    /**
     * The peers of the given group conversations (family groups), in one answer.
     */
    suspend fun getRecentChatConversation(groupIds: List<String>): GamResponse<CloseFriendsResponse> = flow {
        // groupIds becomes a JSON array, and the path comes from IMApi. As with fetchFamilyById,
        // first() collects right away and returns the one converted response, or throws whatever
        // the pipeline throws.
        val json = JSONObject()
        json.put("groupIds", JSONArray(groupIds))
        val params = wrapRequestParam("requestParam", json)
        val request = Net.post(HttpManager.getLivePath(IMApi.GET_RECENT_CHAT_CONVERSATION))
        request.body = HttpManager.toJsonRequestBody(params)
        NetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(typeOf<GamResponse<CloseFriendsResponse>>())
        val builtRequest = request.buildRequest()
        val response = request.okHttpClient.newCall(builtRequest).execute()
        val result = try {
            response.request.converter()
                .onConvert<GamResponse<CloseFriendsResponse>>(typeOf<GamResponse<CloseFriendsResponse>>().javaType, response) as GamResponse<CloseFriendsResponse>
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
        emit(result)
    }.first()

}
