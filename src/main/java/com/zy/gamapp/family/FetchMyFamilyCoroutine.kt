/*
 * Answers a family request in two stages: an immediate value from memory or from JSON stored in
 * DatabasePreferences, then a live fetch from GlobalGamRepository. Successful live results are
 * saved to storage on the IO dispatcher and copied into FamilyCache while the owner is alive.
 * Empty results and code 2017 clear the model's cache. callbackCache records whether stored JSON
 * was already posted; once it is set, later errors are kept from the observer.
 */
package com.zy.gamapp.family

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.storage.DatabasePreferences
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.zy.gamlib.base.ktx.launchIfAlive
import com.zy.gamapp.base.ResponseObserver
import com.zy.gamapp.m.GlobalGamRepository
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.GamResponse
import java.lang.reflect.Type
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import cache.FamilyCache

internal class FetchMyFamilyCoroutine(
    private val liveRequestCallback: ResponseObserver<MyFamilyWrap>,
    private val key: String,
    private val callbackCache: Ref.BooleanRef,
    private val owner: androidx.lifecycle.LifecycleOwner,
    private val model: FamilyViewModel
) {
    suspend fun run() {
        // Post any cached family first, then refresh from the repository flow
        if (FamilyCache.hasFamily()) {
            try {
                val response = GamResponse<MyFamilyWrap>()
                response.resultCode = GamResponse.STATUS_SUCCESS
                val wrap = FamilyCache.familyWrap
                // Converts the in-memory wrap back to the response type; any failure here is
                // swallowed and nothing is posted.
                response.data = wrap!!.toMyFamilyWrap()
                liveRequestCallback.postValue(response)
            } catch (e: Throwable) {}
        } else {
            // Falls back to the JSON that FetchMyFamilyStoreAction saved under key after an
            // earlier successful fetch.
            val cache = DatabasePreferences.getInstance().getString(key, "")
            if (!cache.isNullOrBlank()) {
                val type: Type = object : TypeToken<GamResponse<MyFamilyWrap>>() {}.type
                try {
                    val response: GamResponse<MyFamilyWrap> = GsonUtils.fromJson(cache, type)
                    liveRequestCallback.postValue(response)
                    // Set only here, so an answer from the in-memory path still lets later errors
                    // reach the observer.
                    callbackCache.element = true
                    response.data?.let { owner.launchIfAlive { FetchMyFamilyCacheRunnable(it).invoke() } }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
        GlobalGamRepository.instance.fetchMyFamilyFlow()
            .map { response ->
                if (response.resultCode == GamResponse.STATUS_SUCCESS) {
                    val data = response.data
                    if (data != null && data.myFamily != null) {
                        // Saving runs on IO in lifecycleScope, separately from the cache update
                        // below.
                        owner.lifecycleScope.launch(Dispatchers.IO) {
                            FetchMyFamilyStoreAction(key, response).invoke()
                        }
                        owner.launchIfAlive { FetchMyFamilyUpdateLambda(response).invoke() }
                    } else {
                        owner.launchIfAlive { FetchMyFamilyClearCacheLambda1(model).invoke() }
                    }
                } else if (2017 == response.resultCode) {
                    owner.launchIfAlive { FetchMyFamilyClearCacheLambda2(model).invoke() }
                }
                // Every response passes on unchanged, failures included, so collect decides what
                // the observer sees.
                response
            }
            .catch { e ->
                if (!callbackCache.element) {
                    liveRequestCallback.postValue(-1000, HttpManager.toErrorMessage(e))
                }
            }
            .collect { response ->
                if (response.data != null) {
                    liveRequestCallback.postValue(response)
                } else if (!callbackCache.element) {
                    liveRequestCallback.postValue(response.resultCode, response.resultInfo ?: "")
                }
            }
    }
}
