/*
 * Fetches the user's family as a flow, updates caches from each response, then posts the response
 * or an error to the observer. A success carrying myFamily is stored as JSON under key in
 * DatabasePreferences on the IO dispatcher and copied into FamilyCache; result code 2017 clears
 * the view model's family cache instead. Any thrown error is posted as code -1000.
 */
package com.zy.gamapp.family

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import cache.FamilyCache
import com.zy.gamapp.base.ResponseObserver
import com.zy.gamapp.base.toJson
import com.zy.gamapp.m.GlobalGamRepository
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamlib.base.ktx.launchIfAlive
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.storage.DatabasePreferences

suspend fun loadMyFamily(
    owner: LifecycleOwner,
    key: String,
    model: FamilyViewModel,
    liveRequestCallback: ResponseObserver<MyFamilyWrap>
) {
    GlobalGamRepository.instance.fetchMyFamilyFlow().map { response ->
        val body = response.data
        // A non-success code, a null body or a null myFamily all count as failure; among these,
        // only code 2017 touches the caches.
        if (response.resultCode != GamResponse.STATUS_SUCCESS || body == null || body.myFamily == null) {
            if (2017 == response.resultCode) {
                owner.launchIfAlive {
                    //清理掉缓存
                    model.clearMyFamilyCache()
                }
            }
        } else {//请求成功
            owner.lifecycleScope.launch(Dispatchers.IO) {
                val putJson = response.toJson()
                DatabasePreferences.getInstance().putString(key, putJson)
            }
            owner.launchIfAlive {
                FamilyCache.myFamily = body.myFamily
                //缓存家族数据到内存
                runCatching {
                    // A conversion error is only printed, so myFamily stays set even if familyWrap
                    // is not updated.
                    FamilyCache.familyWrap = body.toFamilyWrap()
                }.onFailure {
                    it.printStackTrace()
                }
            }
        }
        response
    }.catch { cause: Throwable ->
        liveRequestCallback.postValue(-1000, HttpManager.toErrorMessage(cause))
    }.collect { response ->
        liveRequestCallback.postValue(response)
    }
}
