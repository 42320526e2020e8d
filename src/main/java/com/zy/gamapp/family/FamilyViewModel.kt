/*
 * Connects the family screens to the server. Most public methods take a ResponseObserver, start a
 * coroutine, run one FamilyRepository request and pass the answer or the error to that observer.
 * Work runs either in the observer's lifecycleScope, which is cancelled with that owner, or in
 * viewModelScope, which lasts as long as the ViewModel. Two lookups, the user's own family and a
 * family by id, first post a copy cached in DatabasePreferences and then post the network answer;
 * the own-family lookup also updates FamilyCache and currentUserExt. clearMyFamilyCache and
 * initiateLocalFamily reset or restore that same shared state, and several queries combine or
 * merge flows, such as banners with plaza pages or locally stored pages with remote ones.
 */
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
import com.zy.gamlib.base.constant.currentUserExt
import com.zy.gamlib.base.mvvm.vm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlin.Pair
import android.os.SystemClock
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlinx.coroutines.delay
import com.zy.gamapp.model.responseBean.GetTargetUsersResponse
import com.zy.gamapp.utils.AppLogger
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import com.tencent.qcloud.tim.uikit.modules.family.FamilyTasks
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onCompletion
import com.tencent.qcloud.tim.uikit.modules.group.member.GroupMemberInfo
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.merge

/**
 * Keeps no mutable state of its own. Shared family state lives in FamilyCache, currentUserExt and
 * DatabasePreferences, which several methods here read and write.
 */
class FamilyViewModel : BaseViewModel() {

    /**
     * A single repository instance is created with the ViewModel and used by every request method
     * below.
     */
    private val familyRepository = FamilyRepository()

    /**
     * 先回调缓存数据（若有），随后请求网络刷新；若网络返回成功，更新缓存并再次回调。
     */
    fun fetchMyFamily(liveRequestCallback: ResponseObserver<MyFamilyWrap>) {
        // The work is tied to the observer's owner, so it is cancelled when that owner is
        // destroyed. When the observer has no owner, the process-wide owner is used instead, and
        // the refresh then runs for the life of the app process.
        val owner = liveRequestCallback.owner ?: ProcessLifecycleOwner.get()
        val userId = UserInfo.getInstance().userId
        // The key includes the user id, for example userId 1001 gives "family_my_1001", so one
        // account does not read another account's cached family. clearMyFamilyCache,
        // fetchMyFamilyFromServer and initiateLocalFamily build the same key.
        val cacheKey = "family_my_$userId"
        // Set only after a cached value was parsed and posted. Below, it decides whether an
        // unsuccessful or failed network answer is still shown to the observer.
        var hasCache = false
        owner.lifecycleScope.launch(Dispatchers.IO) {
            // 先取缓存并回调
            val cachedJson = DatabasePreferences.getInstance().getString(cacheKey, null)
            // A missing or empty entry goes straight to the network step. A stored string that
            // tryParse turns into null is treated the same way, so nothing is posted before the
            // request.
            if (!cachedJson.isNullOrEmpty()) {
                val cached = GamJson.tryParse(cachedJson, MyFamilyWrap::class.java)
                if (cached != null) {
                    // The in-memory FamilyCache is filled from disk before the network answers, so
                    // code that reads it sees the last known family at once.
                    FamilyCache.myFamily = cached.myFamily
                    // The cached data is wrapped in a success response, so the observer handles it
                    // the same way as a server answer.
                    val cachedResponse = GamResponse<MyFamilyWrap>()
                    cachedResponse.resultCode = GamResponse.STATUS_SUCCESS
                    cachedResponse.data = cached
                    liveRequestCallback.postValue(cachedResponse)
                    hasCache = true
                }
            }

            // 请求网络刷新
            runCatching {
                val response = familyRepository.fetchMyFamily()
                if (response.data != null && response.resultCode == GamResponse.STATUS_SUCCESS) {
                    // Only a successful answer with data overwrites the cache. The MyFamilyWrap
                    // itself is stored as JSON, not the surrounding response.
                    DatabasePreferences.getInstance().putString(cacheKey, GamJson.toJson(response.data))

                    // Besides the memory cache, the current user's familyId and familyName are
                    // updated from the fresh answer. fetchMyFamilyFromServer does not update these
                    // two fields.
                    response.data?.let { wrap ->
                        FamilyCache.myFamily = wrap.myFamily
                        currentUserExt.familyId = wrap.myFamily.id
                        currentUserExt.familyName = wrap.myFamily.familyName
                    }
                    liveRequestCallback.postValue(response)
                } else if (!hasCache) {
                    liveRequestCallback.postValue(response)
                }
            }.onFailure { if (!hasCache) liveRequestCallback.onError(it) }
        }
    }

    /**
     * 直接从服务器获取我的家族信息，成功后写入本地缓存。
     */
    fun fetchMyFamilyFromServer(liveRequestCallback: ResponseObserver<MyFamilyWrap>) {
        val userId = UserInfo.getInstance().userId
        val cacheKey = "family_my_$userId"
        // Uses the observer's lifecycleOwner directly, with none of the process-wide fallback that
        // fetchMyFamily has. The stored cache is never read here.
        val owner = liveRequestCallback.lifecycleOwner
        owner.lifecycleScope.launch(Dispatchers.IO) {
            runCatching {
                val response = familyRepository.fetchMyFamily()
                // The response is posted before any check, so the observer also receives
                // unsuccessful answers. Caching happens afterwards, and only for a success that
                // carries data.
                liveRequestCallback.postValue(response)
                if (response.data != null && response.resultCode == GamResponse.STATUS_SUCCESS) {
                    DatabasePreferences.getInstance().putString(cacheKey, GamJson.toJson(response.data))

                    // Only FamilyCache.myFamily is refreshed here. currentUserExt keeps its
                    // previous family id and name until fetchMyFamily or clearMyFamilyCache
                    // changes them.
                    response.data?.let { wrap ->
                        with(wrap) {
                            FamilyCache.myFamily = this.myFamily
                        }

                    }
                }
            }.onFailure { liveRequestCallback.onError(it) }
        }
    }

    /**
     * 清空“我的家族”本地缓存及内存缓存，并重置当前用户的家族信息。
     */
    fun clearMyFamilyCache() {
        val userId = UserInfo.getInstance().userId
        val cacheKey = "family_my_$userId"
        // Removes the same per-user key that fetchMyFamily writes. The whole method runs
        // synchronously on the caller's thread, with no coroutine.
        DatabasePreferences.getInstance().remove(cacheKey)
        FamilyCache.myFamily = null
        // Both memory entries are cleared, including the FamilyWrap that initiateLocalFamily
        // builds, so FamilyCache holds no family afterwards.
        FamilyCache.familyWrap = null
        // Resets the user's family fields to 0 and an empty name. These are the same two fields
        // that a successful fetchMyFamily fills.
        currentUserExt.familyId = 0
        currentUserExt.familyName = ""
    }

    /**
     * 先回调缓存数据（若有），随后请求网络刷新；若网络返回成功，更新缓存并再次回调。
     */
    fun fetchFamilyById(familyId: Int, liveRequestCallback: ResponseObserver<FamilyWrap>) {
        // Follows the same cache-then-network order as fetchMyFamily, but the key is the family
        // id, for example "family_7" for id 7. It touches neither FamilyCache nor currentUserExt.
        val owner = liveRequestCallback.lifecycleOwner
        var hasCache = false
        val cacheKey = "family_$familyId"
        owner.lifecycleScope.launch(Dispatchers.IO) {
            // 先取缓存并回调
            val cachedJson = DatabasePreferences.getInstance().getString(cacheKey, null)
            if (!cachedJson.isNullOrEmpty()) {
                val cached = GamJson.tryParse(cachedJson, FamilyWrap::class.java)
                if (cached != null) {
                    val cachedResponse = GamResponse<FamilyWrap>()
                    cachedResponse.resultCode = GamResponse.STATUS_SUCCESS
                    cachedResponse.data = cached
                    liveRequestCallback.postValue(cachedResponse)
                    hasCache = true
                }
            }

            // 请求网络刷新
            runCatching {
                // The network answer is awaited only after any cached copy has been posted, so a
                // screen with a cache shows data before the request finishes.
                val response = familyRepository.fetchFamilyById(familyId)
                if (response.data != null && response.resultCode == GamResponse.STATUS_SUCCESS) {
                    DatabasePreferences.getInstance().putString(cacheKey, GamJson.toJson(response.data))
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
                // Every answer is posted as it arrives. Then any response with non-null data is
                // cached, even one whose resultCode is not success, under the key that
                // fetchFamilyById reads.
                liveRequestCallback.postValue( response)
                if (response.data != null) {
                    DatabasePreferences.getInstance().putString(cacheKey, GamJson.toJson(response.data))
                }

            }.onFailure { }
        }
    }

    /**
     * Loads the chat SDK's conversation list and turns its group conversations into a
     * CloseFriendsResponse. An SDK error is only logged, so in that case the observer is not
     * called at all.
     */
    fun queryRecentChat(liveRequestCallback: ResponseObserver<CloseFriendsResponse>) {
        // 会话为空时直接回调空列表，否则在 IO 线程中转换会话
        fun doConversationConver(list: List<ConversationInfo>) {
            if (list.isEmpty()) {
                val result = CloseFriendsResponse()
                result.userNetizen = emptyList()
                val response = GamResponse<CloseFriendsResponse>()
                response.resultCode = GamResponse.STATUS_SUCCESS
                response.data = result
                liveRequestCallback.postValue(response)
                return
            }
            viewModelScope.launch(Dispatchers.IO) {
                queryRecentChatConversation(list, liveRequestCallback)
            }
        }

        // loadConversation reports through IUIKitCallback rather than a flow, so the result
        // reaches this code through onSuccess or onError below.
        IMCenterWrap.getConversationProvider().loadConversation(object : IUIKitCallback<List<ConversationInfo>>{
            override fun onSuccess(data: List<ConversationInfo>) {
                doConversationConver(data)
            }

            override fun onError(module: String, errCode: Int, errMsg: String) {
                TUIKitLog.e("queryRecentChat","模块："+module+",错误: "+errCode+", "+errMsg)
            }
        })
    }
    /**
     * Keeps only group conversations. Each id whose type IMWrap.conversationType2Null maps to
     * V2TIM_GROUP is gathered in list order, and duplicates are kept.
     */
    private suspend fun queryRecentChatConversation(data: List<ConversationInfo>,liveRequestCallback : ResponseObserver<CloseFriendsResponse>) {
        val result = CloseFriendsResponse()
        val longSet = mutableListOf<String>()
        data.forEach {
            if(IMWrap.conversationType2Null(it.type) == V2TIMConversation.V2TIM_GROUP){
                longSet.add(it.id)
            }
        }
        // When there are no group conversations, an empty success answer is posted without a
        // request. For example, a list of three one-to-one chats posts an empty userNetizen list.
        if(longSet.isEmpty()){
            result.userNetizen = emptyList()
            val response = GamResponse<CloseFriendsResponse>()
            response.resultCode = GamResponse.STATUS_SUCCESS
            response.data=result
            liveRequestCallback.postValue(response)
        }else{
            val response = familyRepository.getRecentChatConversation(longSet)
            // An unsuccessful repository answer is not posted, so in that case the observer hears
            // nothing from this call.
            if(response.resultCode == GamResponse.STATUS_SUCCESS){
                liveRequestCallback.postValue(response)
            }
        }

    }

    /**
     * 创建家族
     */
    fun createFamily(familyName: String, liveRequestCallback: ResponseObserver<FamilyWrap>) {
        // This overload creates the family with an empty url. The overload further down takes a
        // url, runs in viewModelScope on IO and reports errors through netErr instead of onError.
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            familyRepository.createFamily("", familyName)
                .catch {
                    liveRequestCallback.onError(it)
                }
                .onEach {
                    liveRequestCallback.postValue(it)
                }
                .collect()
        }
    }

    /**
     * The action methods from here on share one pattern. Each runs the repository flow in the
     * observer's lifecycleScope, reports an upstream exception through onError and passes each
     * answer to postValue.
     */
    fun acceptFamilyRecruit(recruitmentId: Int, liveRequestCallback: ResponseObserver<Empty>) {
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            familyRepository.acceptFamilyRecruit(recruitmentId)
                .catch {
                    liveRequestCallback.onError(it)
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
                    liveRequestCallback.onError(it)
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
                    liveRequestCallback.onError(it)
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
                    liveRequestCallback.onError(it)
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
        // Requests the first page of airdrop records and the airdrop list side by side, then joins
        // them into one Pair response.
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            val flow1 = familyRepository.getAirdropRecord(1)
                .catch {
                    // Each source turns its own failure into an empty GamResponse. combine
                    // therefore still gets a value from both sides, and one failed request does
                    // not stop the other from arriving.
                    emit(GamResponse())
                }
            val flow2 = familyRepository.getAirDropList()
                .catch {
                    emit(GamResponse())
                }
            combine(flow1, flow2) { record, list ->
                val response = GamResponse<Pair<AirdropDetails, AirdropList>>()
                // The combined result code comes only from the record request. The list's result
                // code is not looked at.
                response.resultCode = record.resultCode
                val details = record.data
                val airdrops = list.data
                // data is set only when both sides carry data. For example, a failed list request
                // leaves data null even when the record request succeeded.
                if (details != null && airdrops != null) {
                    response.data = Pair(details, airdrops)
                }
                response
            }
                .catch {
                    liveRequestCallback.onError(it)
                }
                .collect {
                    liveRequestCallback.postValue(it)
                }
        }
    }

    /**
     * From here on, many queries deliver answers through onSuccess rather than postValue. Without
     * an explicit dispatcher, lifecycleScope starts on the main dispatcher; this method moves to
     * IO.
     */
    fun getFamilyRecommend(liveRequestCallback: ResponseObserver<FamilyRecommendNew>) {
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            familyRepository.getFamilyRecommend().catch { liveRequestCallback.onError(it) }
                .collect { liveRequestCallback.onSuccess(it) }
        }
    }

    fun getFamilyWelcomText(type: String, liveRequestCallback: ResponseObserver<FamilyWelComeText>) {
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            familyRepository.getFamilyWelcomeText(type)
                .catch { liveRequestCallback.onError(it) }
                .collect { liveRequestCallback.onSuccess(it) }
        }
    }

    /**
     * The observer's owner bounds the request, so closing that screen cancels the online-count
     * query.
     */
    fun getGroupOnlineMemberCount(familyId: Int, liveRequestCallback: ResponseObserver<OnlineCount>) {
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            familyRepository.getGroupOnlineMemberCount(familyId)
                .catch { liveRequestCallback.onError(it) }
                .collect { liveRequestCallback.onSuccess(it) }
        }
    }

    fun getReward(
        familyId: Int,
        taskId: Int,
        liveRequestCallback: ResponseObserver<Empty>
    ) {
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // Sleeps 500 ms on the IO thread before the reward request is sent.
            SystemClock.sleep(500)
            familyRepository.getReward(familyId, taskId)
                .catch { liveRequestCallback.onError(it) }
                .collect { liveRequestCallback.onSuccess(it) }
        }
    }

    fun giveGiftToNewComer(
        familyId: Int,
        toUserId: Long,
        liveRequestCallback: ResponseObserver<Empty>
    ) {
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // Suspends for 200 ms before the gift request. If the owner is destroyed during this
            // pause, the request is never sent.
            delay(200)
            familyRepository.giveGiftToNewComer(familyId, toUserId)
                .catch { liveRequestCallback.onError(it) }
                .collect { liveRequestCallback.onSuccess(it) }
        }
    }

    /**
     * Fills FamilyCache from the stored per-user entry without any network call. It does nothing
     * when FamilyCache already reports a family or the stored string is missing or blank.
     */
    fun initiateLocalFamily() {
        val key = "family_my_" + UserInfo.getInstance().userId
        if (FamilyCache.hasFamily()) {
            return
        }
        val storage = DatabasePreferences.getInstance().getString(key, "")
        if (storage.isNullOrBlank()) {
            return
        }
        // The stored text is parsed as a GamResponse that wraps MyFamilyWrap, and only its data is
        // kept. A null data makes the method return early.
        val type: Type = object : TypeToken<GamResponse<MyFamilyWrap>>() {}.type
        try {
            val wrap =
                GsonUtils.fromJson<GamResponse<MyFamilyWrap>>(storage, type).data ?: return
            // The member and the derived FamilyWrap are set one after the other. If toFamilyWrap
            // throws, myFamily is already set but familyWrap is not, and the error is only
            // printed.
            try {
                FamilyCache.myFamily = wrap.myFamily
                FamilyCache.familyWrap = wrap.toFamilyWrap()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        } catch (e: Throwable) {
            // A parse failure of the stored text is printed and ignored, which leaves FamilyCache
            // untouched.
            e.printStackTrace()
        }
    }

    fun inviteJoin(userId: String, liveRequestCallback: ResponseObserver<Empty>) {
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            // Invite, kick, mute, blacklist, recruit and the queries below all report errors
            // through onError and answers through onSuccess, within the observer's lifecycle.
            familyRepository.inviteJoin(userId).catch { liveRequestCallback.onError(it) }
                .collect { liveRequestCallback.onSuccess(it) }
        }
    }


    fun kickoff(
        userId: String,
        liveRequestCallback: ResponseObserver<Empty>
    ) {

        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            familyRepository.kickoff(userId)
                .catch { liveRequestCallback.onError(it) }
                .collect { liveRequestCallback.onSuccess(it) }
        }
    }

    fun mute(
        seconds: Int,
        userId: String,
        liveRequestCallback: ResponseObserver<Empty>
    ) {

        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            familyRepository.mute(seconds,userId)
                .catch { liveRequestCallback.onError(it) }
                .collect { liveRequestCallback.onSuccess(it) }
        }
    }

    fun optionToBlacklist(
        familyId: String, userId: String, deleted: Int,
        liveRequestCallback: ResponseObserver<Empty>
    ) {

        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            familyRepository.addBlacklistMember(familyId, userId, deleted)
                .catch { liveRequestCallback.onError(it) }
                .collect { liveRequestCallback.onSuccess(it) }
        }
    }

    fun publishFamilyRecruit(
        totalNum: Int, reward: Int, content: String?,
        liveRequestCallback: ResponseObserver<FamilyRecruit>
    ){
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            familyRepository.publishFamilyRecruit(totalNum, reward, content)
                .catch { liveRequestCallback.onError(it) }
                .collect { liveRequestCallback.onSuccess(it) }
        }
    }

    fun queryCloseFriends(
        page:Int,
        liveRequestCallback: ResponseObserver<CloseFriendsResponse>
    ){
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            familyRepository.queryCloseFriends(page)
                .catch { liveRequestCallback.onError(it) }
                .collect { liveRequestCallback.onSuccess(it) }
        }
    }

    fun queryCreateFamilyCondition(liveRequestCallback: ResponseObserver<Empty>){
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            familyRepository.queryCreateFamilyCondition()
                .catch { liveRequestCallback.onError(it) }
                .collect { liveRequestCallback.onSuccess(it) }
        }
    }

    fun queryFamilyBeatingHeartRank(
        type: Int,
        familyId: Int,
        liveRequestCallback: ResponseObserver<FamilyHeartBeatRank>
    ){
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            familyRepository.queryFamilyBeatingHeartRank(type, familyId)
                .catch { liveRequestCallback.onError(it) }
                .collect { liveRequestCallback.onSuccess(it) }
        }
    }


    fun queryFamilyRecruitDetail(recruitmentId: Int, liveRequestCallback: ResponseObserver<FamilyRecruit>) {
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            // A failed request reaches the callback's onFailure, an answer its onSuccessful.
            familyRepository.queryFamilyRecruitDetail(recruitmentId).catch { liveRequestCallback.onError(it) }.collect { liveRequestCallback.onSuccess(it) }
        }
    }

    fun queryFamilyRecruitData(page: Int, size: Int, liveRequestCallback: ResponseObserver<FamilyRecruit>) {
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            familyRepository.queryFamilyRecruitData(page, size).catch { liveRequestCallback.onError(it) }.collect { liveRequestCallback.onSuccess(it) }
        }
    }

    fun queryFamilyOperationRecord(familyId: Int, page: Int, liveRequestCallback: ResponseObserver<FamilyOperationRecords>) {
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            familyRepository.queryFamilyOperationRecord(familyId, page).catch { liveRequestCallback.onError(it) }.collect { liveRequestCallback.onSuccess(it) }
        }
    }

    fun queryFamilyManagerGuide(familyId:Int,liveRequestCallback: ResponseObserver<Empty>) {
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            familyRepository.queryFamilyManagerGuide(familyId).catch { liveRequestCallback.onError(it) }.collect { liveRequestCallback.onSuccess(it) }
        }
    }

    fun queryFamilyManagerGuideTasks(
        familyId: Int,
        groupId :String,
        liveRequestCallback: ResponseObserver<FamilyManagerGuideTasks>
    ) {
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            familyRepository.queryFamilyManagerGuideTasks(familyId,groupId).catch { liveRequestCallback.onError(it) }.collect { liveRequestCallback.onSuccess(it) }
        }
    }

    fun queryFamilyNewMemberCount(liveRequestCallback: ResponseObserver<Count>) {
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            familyRepository.queryFamilyNewMemberCount().catch { liveRequestCallback.onError(it) }.collect { liveRequestCallback.onSuccess(it) }
        }
    }

    /**
     * The active-member statistics answer uses the FamilyManagerGuideTasks type, the same type as
     * the guide tasks query above.
     */
    fun queryFamilyMembersActiveStatistics(
        familyId: Int,
        page:Int,
        liveRequestCallback: ResponseObserver<FamilyManagerGuideTasks>
    ) {
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            familyRepository.queryFamilyMembersActiveStatistics(familyId,page).catch { liveRequestCallback.onError(it) }.collect { liveRequestCallback.onSuccess(it) }
        }
    }


    /**
     * 我的家族-查询家族 成员列表
     */
    fun queryFamilyRecruitRecord(
        page: Int,
        pageSize: Int,
        liveRequestCallback: ResponseObserver<FamilyRecruit>
    ) {
        // Pages through recruit records using the caller's page and pageSize unchanged. The answer
        // is typed FamilyRecruit.
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            familyRepository.queryFamilyRecruitRecord(
                page, pageSize
            )
                .catch { liveRequestCallback.onError(it) }
                .collect { liveRequestCallback.onSuccess(it) }
        }
    }

    /**
     * 我的家族-查询 主播家族设置状态
     */
    fun queryFamilySettings(liveRequestCallback: ResponseObserver<FamilySettingWrap>) {
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            familyRepository.queryFamilySettings()
                .catch { liveRequestCallback.onError(it) }
                .collect { liveRequestCallback.onSuccess(it) }
        }
    }

    /**
     * 我的家族-家族数据
     * <p>
     * 获取家族数据
     * 获取家族banner
     */
    fun queryFamilyStatistisc(
        dataType: Int,
        familyId: Int,
        liveRequestCallback: ResponseObserver<DataWrap>
    ) {
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // Short pause before issuing the combined requests
            SystemClock.sleep(500L)
            // combine emits only after both the statistics flow and the banner flow have produced
            // a value, then again whenever either emits, pairing it with the other's latest value.
            // The statistics answer is passed on; the banner request only has to succeed too.
            familyRepository.queryFamilyStatistisc(dataType, familyId)
                .combine(familyRepository.queryFamilyBanner(33)) { statistics, _ -> statistics }
                .catch { liveRequestCallback.onError(it) }.collect { liveRequestCallback.onSuccess(it) }
        }
    }

    /**
     * 查询家族管理tab的小红点信息
     */
    fun queryFamilyTaskStatus(familyId: Int, liveRequestCallback: ResponseObserver<FamilyManagerDot>) {
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // Starts on IO rather than the lifecycleScope's default main dispatcher. The
            // observer's owner still bounds the request.
            familyRepository.queryFamilyTaskStatus(familyId)
                .catch { liveRequestCallback.onError(it) }
                .collect { liveRequestCallback.onSuccess(it) }
        }
    }

    /**
     * 我的家族-邀请好友接口
     */
    fun queryFollows(
        page: Int,
        likeType: Int,
        liveRequestCallback: ResponseObserver<GetTargetUsersResponse>
    ) {
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            familyRepository.queryFollows(page, likeType)
                .catch { liveRequestCallback.onError(it) }
                .collect { liveRequestCallback.onSuccess(it) }
        }
    }

    /**
     * 我的家族-最近聊天接口
     */
    fun queryRecentChat(page: Int, liveRequestCallback: ResponseObserver<CloseFriendsResponse>) {
        // Only page 1 triggers loading. A later page gets an immediate empty success, for example
        // page 2 posts an empty userNetizen list, so paging ends after the single conversation
        // load.
        if (page > 1) {
            //第二页之后返回空数据
            val darkLinesResponse = CloseFriendsResponse()
            darkLinesResponse.userNetizen = emptyList()
            val gamResponse = GamResponse<CloseFriendsResponse>().apply {
                resultCode = GamResponse.STATUS_SUCCESS
                data = darkLinesResponse
            }
            liveRequestCallback.postValue(gamResponse)
            return
        }
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            // The launch only calls the non-suspending overload, which registers an SDK callback.
            // The remaining work then continues in that callback and in viewModelScope, outside
            // this scope.
            queryRecentChat(liveRequestCallback)
        }
    }

    /**
     * 家族-查询 主播家族设置数据
     */
    fun querySettingData(liveRequestCallback: ResponseObserver<SettingDataWrap>) {
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            familyRepository.queryFamilySettingData()
                .catch { liveRequestCallback.onError(it) }
                .collect { liveRequestCallback.onSuccess(it) }
        }
    }

    /**
     * 家族-退出家族
     */
    fun quitFamily(liveRequestCallback: ResponseObserver<Empty>) {
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            familyRepository.quitFamily()
                .catch { liveRequestCallback.onError(it) }
                .collect { liveRequestCallback.onSuccess(it) }
        }
    }

    //房间/家族活跃
    fun reportFamilyActive(
        familyId: Int,
        seconds: Int,
        liveRequestCallback: ResponseObserver<Empty>
    ) {
        // This method and the next several report failures through netErr with a fixed message and
        // pass every answer to handlerCode, rather than to onError and onSuccess.
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            familyRepository.reportFamilyActive(
                familyId,
                seconds
            ).catch {
                liveRequestCallback.netErr("创建失败")
            }.collect { wrap ->
                liveRequestCallback.handlerCode(wrap)
            }
        }
    }

    //送贵族体验卡
    fun sendNobleExperienceCard(
        userId: String,
        liveRequestCallback: ResponseObserver<Empty>
    ) {
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            familyRepository.sendNobleExperienceCard(userId).catch {
                liveRequestCallback.netErr("接口异常")
            }.collect {
                liveRequestCallback.handlerCode(it)
            }
        }
    }

    //家族设置
    fun submitFamilySettings(
        wrap: FamilySettingWrap,
        liveRequestCallback: ResponseObserver<Empty>
    ) {
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            familyRepository.submitFamilySettings(wrap).catch {
                liveRequestCallback.netErr("接口异常")
            }.collect {
                liveRequestCallback.handlerCode(it)
            }
        }
    }

    //转让族长
    fun transOwner(
        userId: String,
        liveRequestCallback: ResponseObserver<Empty>
    ) {
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            familyRepository.transOwner(userId).catch {
                liveRequestCallback.netErr("接口异常")
            }.collect {
                liveRequestCallback.handlerCode(it)
            }
        }
    }

    //申请加入家族
    fun applyJoin(
        id: Int,
        inviteUserId: String,
        timestamp: Long,
        liveRequestCallback: ResponseObserver<JoinWays>,
    ) {
        // Runs in viewModelScope on IO, so the join request continues even if the requesting
        // screen is destroyed. It stops only when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            AppLogger.logInfo("viewModelScope launch thread name:" + Thread.currentThread().name)
            // The map passes each response through unchanged. catch only covers the repository
            // flow, so an exception thrown inside the collect callbacks is not caught here.
            // applyWay 1: through an invite card (timestamp is its expiry), 0: from the family's page.
            familyRepository.applyJoin(if (timestamp > 0) 1 else 0, inviteUserId, id.toLong()).map { response ->
                response
            }.catch {
                liveRequestCallback.netErr("接口异常")
            }.collect {
                liveRequestCallback.handlerCode(it)
            }
        }
    }

    //创建家族
    fun createFamily(
        url: String,
        familyName: String,
        liveRequestCallback: ResponseObserver<FamilyWrap>
    ) {
        // Unlike the first createFamily, this overload passes the caller's url and reports
        // failures through netErr with a fixed message.
        viewModelScope.launch(Dispatchers.IO) {
            AppLogger.logInfo("viewModelScope launch thread name:" + Thread.currentThread().name)
            familyRepository.createFamily(
                url,
                familyName
            ).catch {
                liveRequestCallback.netErr("创建失败")
            }.collect {
                liveRequestCallback.handlerCode(it)
            }
        }
    }

    //家族入场特效推送
    fun entranceEffectPush(familyId: Int) {
        // Fire-and-forget: both the answer and any error are dropped, so the caller learns nothing
        // about the push.
        viewModelScope.launch(Dispatchers.IO) {
            familyRepository.entranceEffectPush(familyId).catch {

            }.collect {

            }
        }
    }

    fun getAirDrop(
        bagId: String,
        isGetUsable: Boolean,
        liveRequestCallback: ResponseObserver<AirdropDetails>
    ) {
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            // The airdrop queries call onStart just before the request begins and pass each answer
            // to onChanged.
            familyRepository.getAirDrop(bagId, isGetUsable).onStart {
                liveRequestCallback.onStart()
            }.collect { liveRequestCallback.onChanged(it) }
        }
    }

    fun getAirDropDetails(id: String, LiveRequestCallback: ResponseObserver<AirdropDetails>) {
        LiveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            familyRepository.getAirDropDetails(id).onStart {
                LiveRequestCallback.onStart()
            }.collect { LiveRequestCallback.onChanged(it) }
        }
    }

    fun getAirDropList(liveRequestCallback: ResponseObserver<AirdropList>) {
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            familyRepository.getAirDropList().onStart {
                liveRequestCallback.onStart()
            }.collect { liveRequestCallback.onChanged(it) }
        }
    }

    fun getAirdropCanGet(liveRequestCallback: ResponseObserver<AirdropDetails>) {
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            familyRepository.getAirdropCanGet().onStart {
                liveRequestCallback.onStart()
            }.collect {
                liveRequestCallback.onChanged(it)
            }
        }
    }

    fun getAirdropRecord(pageNum: Int, liveRequestCallback: ResponseObserver<AirdropDetails>) {
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            familyRepository.getAirdropRecord(pageNum).onStart {
                liveRequestCallback.onStart()
            }.collect {
                liveRequestCallback.onChanged(it)
            }
        }
    }

    fun loadAllFamilyMembers(
        familyId: Int,
        liveRequestCallback: ResponseObserver<FamilyMembers>
    ) {
        // Waits 50 ms in viewModelScope on IO. Then onStart fires as collection begins, and each
        // member answer goes to onChanged.
        viewModelScope.launch(Dispatchers.IO) {
            delay(50)
            familyRepository.loadAllFamilyMembers(familyId)
                .onStart { liveRequestCallback.onStart() }
                .collect { liveRequestCallback.onChanged(it) }
        }
    }

    fun loadBlackListMembers(
        familyId: String, page: Int,
        liveRequestCallback: ResponseObserver<BlackListMembers>
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            delay(50)
            // The page size is fixed at 20, and the caller supplies only the page number.
            familyRepository.loadBlackListMembers(familyId, page, 20)
                .onStart { liveRequestCallback.onStart() }
                .collect { liveRequestCallback.onChanged(it) }
        }
    }

    //家族申请记录
    fun loadNewMembersAxamine(
        page: Int,
        liveRequestCallback: ResponseObserver<ApplyRecordWrap>
    ) {
        // Runs on the main dispatcher; the 50 ms delay suspends without blocking the UI thread.
        viewModelScope.launch(Dispatchers.Main) {
            delay(50)
            // Named arguments set the page size to 20 and pageNum to the caller's page.
            familyRepository.qeuryNewMembersAxamine(pageSize = 20, pageNum = page)
                .catch { liveRequestCallback.onError(it) }
                .collect { liveRequestCallback.onSuccess(it) }
        }
    }

    fun loadPlazaTab(liveRequestCallback: ResponseObserver<PlazaTab>) {
        viewModelScope.launch(Dispatchers.Main) {
            // Three flows are involved: the remote tab, the banners for position 34 and the
            // locally stored tab.
            val remoteFlow = familyRepository.loadPlazaTab()
            val bannerFlow = familyRepository.queryFamilyBanner(34)
            //加载本地缓存
            val localFlow = familyRepository.loadPlazaTabLocal()
            // combine waits until both the remote tab and the banner have emitted, then pairs
            // their latest values. A failure in either one fails the whole remote part.
            val flow4 = remoteFlow.combine(bannerFlow) { plazaTab, banner -> plazaTab to banner }
            val plazaTabFlow = flow4.map { (plazaTab, banner) ->
                // The banners of plaza position 34 join the ones the tab answer carries.
                banner.data?.appBannerList?.let { plazaTab.data?.appBannerList?.addAll(it) }
                plazaTab
            }
            //先发出本地缓存，再发出网络数据
            localFlow.onCompletion { emitAll(plazaTabFlow) }
                .catch { liveRequestCallback.onError(it) }
                .collect { liveRequestCallback.onSuccess(it) }
        }
    }

    fun positionChange(
        userId: String, positionLevel: Int,
        liveRequestCallback: ResponseObserver<Empty>
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            AppLogger.logInfo("viewModelScope launch thread name:" + Thread.currentThread().name)
            familyRepository.positionChange(userId, positionLevel)
                .catch { liveRequestCallback.onError(it) }
                .collect { liveRequestCallback.onSuccess(it) }
        }
    }

    //C2C 底部tab 显示与否数据
    fun queryC2CBottomTasks(toUserId:String, liveRequestCallback: ResponseObserver<FamilyTasks>){
        viewModelScope.launch(Dispatchers.IO){
            familyRepository.queryC2CBottomTasks(toUserId)
                .catch { liveRequestCallback.onError(it) }
                .collect { liveRequestCallback.onSuccess(it) }
        }
    }

    fun queryFamilyBottomTasks(familyId:Int, liveRequestCallback: ResponseObserver<FamilyTasks>){
        viewModelScope.launch(Dispatchers.IO){
            familyRepository.queryFamilyBottomTasks(familyId)
                .catch { liveRequestCallback.onError(it) }
                .collect { liveRequestCallback.onSuccess(it) }
        }

    }

    fun queryFamilyMembers(
        page: Int,
        liveRequestCallback: ResponseObserver<FamilyMembers>
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            delay(50)
            // The member list is requested 20 per page after a 50 ms pause on the main dispatcher.
            familyRepository.queryFamilyMembers(page, 20)
                .catch { liveRequestCallback.onError(it) }
                .collect { liveRequestCallback.onSuccess(it) }
        }
    }

    fun queryFamilyOnlineMembers(familyId: Int, liveRequestCallback: ResponseObserver<List<GroupMemberInfo>>) {
        viewModelScope.launch(Dispatchers.IO) {
            // A failure is only logged and then ends the flow. The map and the callback are
            // skipped, so the observer is not told.
            familyRepository.queryFamilyOnlineMembers(familyId)
                .catch { cause ->
                    AppLogger.logInfo("queryFamilyOnlineMembers failed: ${cause.message}")
                }
                .map { response ->
                    // The members' user cards become the chat's group member rows.
                    val result = GamResponse<List<GroupMemberInfo>>()
                    result.resultCode = response.resultCode
                    result.resultInfo = response.resultInfo
                    // For example, a response with null data becomes an empty list that keeps the
                    // same resultCode and resultInfo.
                    result.data = response.data?.members ?: listOf()
                    result
                }.collect { value ->
                    // Runs on the IO dispatcher; the callback delivers on the main thread.
                    liveRequestCallback.onChanged(value)
                }
        }
    }

    /**
     * 家族广场
     */
    fun queryFamilyPlaza(page: Int, liveRequestCallback: ResponseObserver<Families>) {
        // Fetches a plaza page of 20 together with the banners for position 34. Only the plaza
        // answer reaches the observer, but a banner failure still fails the whole request through
        // combine.
        viewModelScope.launch(Dispatchers.IO) {
            // 异步并发请求
            familyRepository.queryFamilyPlaza(page, 20)
                .combine(familyRepository.queryFamilyBanner(34)) { plazaResponse, _ ->
                    plazaResponse
                }
                .catch {
                    liveRequestCallback.onError(it)
                }.collect (object : FlowCollector<GamResponse<Families>> {
                    override suspend fun emit(value: GamResponse<Families>) {
                        liveRequestCallback.onChanged(value)
                    }
                })
        }
    }

    /**
     * 家族广场 按类型查询
     */
    fun queryFamilyPlazaByType(pageType: Int, page: Int, liveRequestCallback: ResponseObserver<Families>) {
        viewModelScope.launch(Dispatchers.IO) {
            // The locally stored first page is prepared for every call but used only when page is
            // 1.
            val local = familyRepository.queryFamilyPlazaByTypeLocalFirstPage(pageType)

            val remote = familyRepository.queryFamilyPlazaByType(pageType, page, 20)
                .map { response ->
                    // Keep the first page locally so it can be shown before the next request completes
                    if (page == 1 && response.isSuccessful) {
                        familyRepository.putFamilyPlazaByTypeFirstPageLocal(pageType, response)
                    }
                    response
                }

            // Forwards to onChanged just as the main collector does. It is used only by the page-1
            // fallback in catch.
            val localCollector = object : FlowCollector<GamResponse<Families>> {
                override suspend fun emit(value: GamResponse<Families>) {
                    liveRequestCallback.onChanged(value)
                }
            }

            (if (page == 1) {
                listOf(local, remote)
            } else {
                listOf(remote)
            }).merge()
                .catch {
                    if (page == 1) {
                        // Fall back to the locally cached first page when the request fails
                        local.collect(localCollector)
                    } else {
                        // Pages after the first have no local fallback, so their errors go
                        // straight to onError.
                        liveRequestCallback.onError(it)
                    }
                }
                .collect (object : FlowCollector<GamResponse<Families>> {
                    override suspend fun emit(value: GamResponse<Families>) {
                        liveRequestCallback.onChanged(value)
                    }
                })
        }
    }

    /**
     * 空投
     */
    fun sendAirDrop(familyId: String, templateId: String, isDelay: Boolean, liveRequestCallback: ResponseObserver<AirdropDetails>) {
        // Runs in the observer's lifecycleScope. Each answer goes to onChanged and an upstream
        // error to onError.
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            val flow = familyRepository.sendAirDrop(familyId, templateId, isDelay)
            flow.catch {
                    liveRequestCallback.onError(it)
                }.collect (object : FlowCollector<GamResponse<AirdropDetails>> {
                    override suspend fun emit(value: GamResponse<AirdropDetails>) {
                        liveRequestCallback.onChanged(value)
                    }
                })
        }
    }

    /**
     * 修改家族ICON
     */
    fun updateFamilyCover(conver: String, liveRequestCallback: ResponseObserver<Empty>) {
        // Each update wrapper passes a fixed type key, here "COVER", together with the new content
        // to updateFamilyData.
        updateFamilyData("COVER", conver, liveRequestCallback)
    }

    /**
     * 修改家族数据
     */
    fun updateFamilyData(type: String, content: String, liveRequestCallback: ResponseObserver<Empty>) {
        // Runs in viewModelScope on IO and logs the launch thread name for tracing. Answers go to
        // onChanged and errors to onError.
        viewModelScope.launch(Dispatchers.IO) {
            AppLogger.logInfo("viewModelScope launch thread name:${Thread.currentThread().name}")
            val flow = familyRepository.updateFamilyData(type, content)
            flow.catch {
                    liveRequestCallback.onError(it)
                }.collect (object : FlowCollector<GamResponse<Empty>> {
                    override suspend fun emit(value: GamResponse<Empty>) {
                        liveRequestCallback.onChanged(value)
                    }
                })
        }
    }

    /**
     * 修改家族数据 混合流
     */
    fun updateFamilyData0(
        type: String,
        content: String,
        flowCollector: FlowCollector<GamResponse<Empty>>
    ) {
        // Sends the same request as updateFamilyData but hands each answer to the caller's
        // FlowCollector. A failure is only logged, so that collector receives nothing in that
        // case.
        viewModelScope.launch(Dispatchers.IO) {
            AppLogger.logInfo("viewModelScope launch thread name:${Thread.currentThread().name}")
            val flow = familyRepository.updateFamilyData(type, content)
            flow.catch { cause ->
                AppLogger.logInfo("updateFamilyData0 failed: ${cause.message}")
            }.collect(flowCollector)
        }
    }

    /**
     * 修改家族介绍
     */
    fun updateFamilyDataDeclaration(declaration: String, liveRequestCallback: ResponseObserver<Empty>) {
        updateFamilyData("DECLARATION ", declaration, liveRequestCallback)
    }

    /**
     * 修改家族名称
     */
    fun updateFamilyName(name: String, liveRequestCallback: ResponseObserver<Empty>) {
        updateFamilyData("NAME", name, liveRequestCallback)
    }

    /**
     * 修改家族公告
     */
    fun updateFamilyNotice(notice: String, liveRequestCallback: ResponseObserver<Empty>) {
        updateFamilyData("NOTICE", notice, liveRequestCallback)
    }
}
