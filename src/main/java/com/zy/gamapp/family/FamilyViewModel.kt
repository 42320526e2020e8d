package com.zy.gamapp.family

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ProcessLifecycleOwner
import cache.FamilyCache
import app.storage.DatabasePreferences
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.liteav.login.UserInfo
import com.tencent.qcloud.tim.uikit.base.IUIKitCallback
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo
import com.tencent.qcloud.tim.uikit.modules.message.AirdropDetails
import com.tencent.qcloud.tim.uikit.modules.message.AirdropList
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog
import com.zy.gamapp.base.ResponseObserver
import com.zy.gamapp.model.responseBean.CloseFriendsResponse
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamlib.base.constant.getCurrentUserExt
import com.zy.gamlib.base.mvvm.vm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlin.Pair

class FamilyViewModel : BaseViewModel() {

    private val familyRepository = FamilyRepository()

    /**
     * 先回调缓存数据（若有），随后请求网络刷新；若网络返回成功，更新缓存并再次回调。
     */
    fun fetchMyFamily(liveRequestCallback: ResponseObserver<MyFamilyWrap>) {
        // Without an owner from the callback, the process lifecycle is used, so the work is not
        // cancelled when a screen closes.
        val owner = liveRequestCallback.owner ?: ProcessLifecycleOwner.get()
        val userId = UserInfo.getInstance().userId
        // The key includes the user id, so a different account never reads another user's cached
        // family.
        val cacheKey = "family_my_$userId"
        var hasCache = false
        owner.lifecycleScope.launch(Dispatchers.IO) {
            // 先取缓存并回调
            val cachedJson = DatabasePreferences.getInstance().get(cacheKey) as? String
            // hasCache is set only after a cached value parses and is posted. The network branch
            // reads it to decide whether a failed response should be posted.
            if (!cachedJson.isNullOrEmpty()) {
                val cached = GamJson.tryParse(cachedJson, MyFamilyWrap::class.java)
                if (cached != null) {
                    FamilyCache.setMyFamily(cached)
                    val cachedResponse = GamResponse<MyFamilyWrap>()
                    // The cached copy is posted with result code 0 so observers treat it like a
                    // normal result. The callback can therefore fire twice, first from cache and
                    // then from the network.
                    cachedResponse.setResultCode(0)
                    cachedResponse.data = cached
                    liveRequestCallback.postValue(cachedResponse)
                    hasCache = true
                }
            }

            // 请求网络刷新
            runCatching {
                val response = familyRepository.fetchMyFamily()
                if (response.data != null && response.resultCode == GamResponse.STATUS_SUCCESS) {
                    // The cache is overwritten only when the server reports success and returns
                    // data.
                    DatabasePreferences.getInstance().put(cacheKey, GamJson.toJson(response.data))

                    response.data?.let { wrap ->
                        FamilyCache.setMyFamily(wrap)
                        // Only this fetch updates the current user's family id and name.
                        getCurrentUserExt().familyId = wrap.family.id
                        getCurrentUserExt().familyName = wrap.family.name
                    }
                    liveRequestCallback.postValue(response)
                } else if (!hasCache) {
                    liveRequestCallback.postValue(response)
                }
            }.onFailure { }
        }
    }

    /**
     * 直接从服务器获取我的家族信息，成功后写入本地缓存。
     */
    fun fetchMyFamilyFromServer(liveRequestCallback: ResponseObserver<MyFamilyWrap>) {
        val userId = UserInfo.getInstance().userId
        val cacheKey = "family_my_$userId"
        val owner = liveRequestCallback.lifecycleOwner
        owner.lifecycleScope.launch(Dispatchers.IO) {
            runCatching {
                val response = familyRepository.fetchMyFamily()
                // The response is posted before the cache check, so failed responses reach the
                // observer too.
                liveRequestCallback.postValue(response)
                if (response.data != null && response.resultCode == GamResponse.STATUS_SUCCESS) {
                    DatabasePreferences.getInstance().put(cacheKey, GamJson.toJson(response.data))

                    response.data?.let { wrap ->
                        with(wrap) {
                            FamilyCache.setMyFamily(this)
                        }

                    }
                }
            }.onFailure { }
        }
    }



    /**
     * 清空“我的家族”本地缓存及内存缓存，并重置当前用户的家族信息。
     */
    fun clearMyFamilyCache() {
        val userId = UserInfo.getInstance().userId
        val cacheKey = "family_my_$userId"
        // Disk cache, both memory caches and the user's family fields are all reset together.
        // familyId 0 is the reset value.
        DatabasePreferences.getInstance().remove(cacheKey)
        FamilyCache.setMyFamily(null)
        FamilyCache.setFamily(null)
        getCurrentUserExt().familyId = 0
        getCurrentUserExt().familyName = ""
    }

    /**
     * 先回调缓存数据（若有），随后请求网络刷新；若网络返回成功，更新缓存并再次回调。
     */
    fun fetchFamilyById(familyId: Int, liveRequestCallback: ResponseObserver<FamilyWrap>) {
        val owner = liveRequestCallback.lifecycleOwner
        var hasCache = false
        // This key holds only the family id, not the user id, so it is shared across accounts.
        val cacheKey = "family_$familyId"
        owner.lifecycleScope.launch(Dispatchers.IO) {
            // 先取缓存并回调
            val cachedJson = DatabasePreferences.getInstance().get(cacheKey) as? String
            if (!cachedJson.isNullOrEmpty()) {
                val cached = GamJson.tryParse(cachedJson, FamilyWrap::class.java)
                if (cached != null) {
                    val cachedResponse = GamResponse<FamilyWrap>()
                    cachedResponse.setResultCode(0)
                    cachedResponse.data = cached
                    liveRequestCallback.postValue(cachedResponse)
                    hasCache = true
                }
            }

            // 请求网络刷新
            runCatching {
                val response = familyRepository.fetchFamilyById(familyId)
                if (response.data != null && response.resultCode == GamResponse.STATUS_SUCCESS) {
                    DatabasePreferences.getInstance().put(cacheKey, GamJson.toJson(response.data))
                    liveRequestCallback.postValue(response)
                } else if (!hasCache) {
                    liveRequestCallback.postValue(response)
                }
            }.onFailure { }
        }
    }

    /**
     * 直接请求网络刷新，不使用缓存。
     */
    fun fetchFamilyByIdNoCache(familyId: Int, liveRequestCallback: ResponseObserver<FamilyWrap>) {
        val owner = liveRequestCallback.lifecycleOwner
        val cacheKey = "family_$familyId"
        owner.lifecycleScope.launch(Dispatchers.IO) {
            runCatching {
                val response = familyRepository.fetchFamilyById(familyId)
                liveRequestCallback.postValue( response)
                // Unlike the cached fetch, this writes the cache whenever data is present,
                // whatever the result code.
                if (response.data != null) {
                    DatabasePreferences.getInstance().put(cacheKey, GamJson.toJson(response.data))
                }

            }.onFailure { }
        }
    }

    fun queryRecentChat(liveRequestCallback: ResponseObserver<CloseFriendsResponse>) {
        // 会话为空时直接回调空列表，否则在 IO 线程中转换会话
        fun doConversationConver(list: List<ConversationInfo>) {
            // An empty conversation list is answered at once with an empty result, with no server
            // request.
            if (list.isEmpty()) {
                val result = CloseFriendsResponse()
                result.userNetizen = emptyList()
                val response = GamResponse<CloseFriendsResponse>()
                response.setResultCode(0)
                response.data = result
                liveRequestCallback.postValue(response)
                return
            }
            // This runs in viewModelScope, not in the callback owner's scope.
            viewModelScope.launch(Dispatchers.IO) {
                queryRecentChatConversation(list, liveRequestCallback)
            }
        }

        IMCenterWrap.getConversationProvider().loadConversation(object : IUIKitCallback<List<ConversationInfo>>{
            override fun onSuccess(data: List<ConversationInfo>) {
                doConversationConver(data)
            }

            // On error the failure is only logged. The callback is never called.
            override fun onError(module: String, errCode: Int, errMsg: String) {
                TUIKitLog.e("queryRecentChat","模块："+module+",错误: "+errCode+", "+errMsg)
            }
        })
    }
    private suspend fun queryRecentChatConversation(data: List<ConversationInfo>,liveRequestCallback : ResponseObserver<CloseFriendsResponse>) {
        val result = CloseFriendsResponse()
        val longSet = mutableListOf<String>()
        data.forEach {
            // Only group conversations are sent. Their ids keep the order returned by
            // loadConversation.
            if(IMWrap.conversationType2Null(it.type) == V2TIMConversation.V2TIM_GROUP){
                longSet.add(it.id)
            }
        }
        // With no group conversations, an empty success response is posted and no request is made.
        if(longSet.isEmpty()){
            result.userNetizen = emptyList()
            val response = GamResponse<CloseFriendsResponse>()
            response.setResultCode(GamResponse.STATUS_SUCCESS)
            response.data=result
            liveRequestCallback.postValue(response)
        }else{
            val response = familyRepository.getRecentChatConversation(longSet)
            // A non-success response from the server posts nothing.
            if(response.resultCode == GamResponse.STATUS_SUCCESS){
                val netizenList = response.data?.userNetizen
                val chatList = netizenList?.map { netizen ->
                    NetizenBO().also {
                        it.imgUrl=netizen.imgUrl
                        it.nameShow=netizen.nameShow
                        it.userId=netizen.userId
                        it.networkName=netizen.networkName
                    }
                }
                chatList?.sortedByDescending {
                    longSet.indexOf(it.userId)
                }
                result.userNetizen = response.data?.userNetizen
                liveRequestCallback.postValue(response)
            }
        }

    }

    /**
     * 创建家族
     */
    fun createFamily(familyName: String, liveRequestCallback: ResponseObserver<Empty>) {
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            familyRepository.createFamily(familyName)
                .catch {
                    // Observers receive null when the flow throws, so they must handle a null
                    // value.
                    liveRequestCallback.postValue(null)
                }
                .onEach {
                    liveRequestCallback.postValue(it)
                }
                .collect()
        }
    }

    fun acceptFamilyRecruit(recruitmentId: Int, liveRequestCallback: ResponseObserver<Empty>) {
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            familyRepository.acceptFamilyRecruit(recruitmentId)
                .catch {
                    liveRequestCallback.postValue(null)
                }
                .collect {
                    liveRequestCallback.postValue(it)
                }
        }
    }

    fun changeApplyStatus(applyUserId: String, id: String, status: Int, liveRequestCallback: ResponseObserver<Empty>) {
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            familyRepository.changeApplyStatus(applyUserId, id, status)
                .catch {
                    liveRequestCallback.postValue(null)
                }
                .collect {
                    liveRequestCallback.postValue(it)
                }
        }
    }

    fun clearMember(familyId: Int, liveRequestCallback: ResponseObserver<Empty>) {
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            familyRepository.clearMember()
                .catch {
                    liveRequestCallback.postValue(null)
                }
                .collect {
                    liveRequestCallback.postValue(it)
                }
        }
    }

    fun dismissFamily(liveRequestCallback: ResponseObserver<Empty>) {
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            familyRepository.dismissFamily()
                .catch {
                    liveRequestCallback.postValue(null)
                }
                .collect {
                    liveRequestCallback.postValue(it)
                }
        }
    }

    /**
     * 同时请求空投记录与空投列表，合并后一并回调。
     */
    fun getAirdropRecordAndDetails(liveRequestCallback: ResponseObserver<Pair<AirdropDetails, AirdropList>>) {
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            val flow1 = familyRepository.getAirdropRecord(1)
                .catch {
                    // Emitting an empty response on failure keeps combine producing a value when
                    // only one request fails.
                    emit(GamResponse())
                }
            val flow2 = familyRepository.getAirDropList()
                .catch {
                    emit(GamResponse())
                }
            // Combine emits once both flows have produced a value.
            combine(flow1, flow2) { record, list ->
                val response = GamResponse<Pair<AirdropDetails, AirdropList>>()
                // The result code comes from the record alone. Data is set only when both record
                // and list data are present, so a failed list still yields the record's code with
                // null data.
                response.setResultCode(record.resultCode)
                val details = record.data
                val airdrops = list.data
                if (details != null && airdrops != null) {
                    response.data = Pair(details, airdrops)
                }
                response
            }
                .catch {
                    liveRequestCallback.postValue(null)
                }
                .collect {
                    liveRequestCallback.postValue(it)
                }
        }
    }

}
