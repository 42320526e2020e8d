package com.zy.gamapp.family

import android.os.SystemClock
import androidx.lifecycle.lifecycleScope
import app.storage.DatabasePreferences
import cache.FamilyCache
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.tencent.liteav.login.UserInfo
import com.zy.gamapp.base.ResponseObserver
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamlib.base.mvvm.vm.BaseViewModel
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class FamilyViewModel : BaseViewModel() {

    private val familyRepository = FamilyRepository()

    fun getFamilyRecommend(liveRequestCallback: ResponseObserver<FamilyRecommendNew>) {
        // Tied to the callback's lifecycle owner, so the work is cancelled when that owner is
        // destroyed.
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            familyRepository.getFamilyRecommend().onEach(familyRecommendHandler(liveRequestCallback))
                .collect(familyRecommendCollector(liveRequestCallback))
        }
    }

    fun getFamilyWelcomText(type: String, liveRequestCallback: ResponseObserver<FamilyWelComeText>) {
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            familyRepository.getFamilyWelcomeText(type)
                .onEach(welcomTextHandler(liveRequestCallback))
                .collect(welcomTextCollector(liveRequestCallback))
        }
    }

    fun getGroupOnlineMemberCount(familyId: Int, liveRequestCallback: ResponseObserver<OnlineCount>) {
        // With no dispatcher given, the request and its callbacks run on lifecycleScope's main
        // dispatcher.
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            familyRepository.getGroupOnlineMemberCount(familyId)
                .onEach(onlineCountHandler(liveRequestCallback))
                .collect(onlineCountCollector(liveRequestCallback))
        }
    }

    fun getReward(
        familyId: Int,
        taskId: Int,
        liveRequestCallback: ResponseObserver<Empty>
    ) {
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // Blocks an IO worker thread for 500 ms before the request. Unlike delay, this wait
            // ignores cancellation, so the request still starts if the owner is destroyed
            // meanwhile.
            SystemClock.sleep(500)
            familyRepository.getReward(familyId, taskId)
                .onEach(rewardHandler(liveRequestCallback))
                .collect(rewardCollector(liveRequestCallback))
        }
    }

    fun giveGiftToNewComer(
        familyId: Int,
        toUserId: Long,
        liveRequestCallback: ResponseObserver<Empty>
    ) {
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // Suspends for 200 ms. If the owner's lifecycle ends during this wait, the coroutine
            // is cancelled and no gift request is sent.
            delay(200)
            familyRepository.giveGiftToNewComer(familyId, toUserId)
                .onEach(giftHandler(liveRequestCallback))
                .collect(giftCollector(liveRequestCallback))
        }
    }

    fun initiateLocalFamily() {
        val key = "family_my_" + UserInfo.getInstance().userId
        // An already loaded cache is never overwritten by the stored copy.
        if (FamilyCache.isLoaded()) {
            return
        }
        val storage = DatabasePreferences.getInstance().getString(key, "")
        if (storage.isNullOrBlank()) {
            return
        }
        // TypeToken keeps the generic arguments that erasure would drop, so Gson can build
        // MyFamilyWrap inside GamResponse.
        val type: Type = object : TypeToken<GamResponse<MyFamilyWrap>>() {}.type
        try {
            // A response with null data leaves the cache untouched.
            val wrap =
                GsonUtils.fromJson<GamResponse<MyFamilyWrap>>(storage, type).data ?: return
            // A failure in setFamilyWrap leaves the family already set by setMyFamily in the
            // cache.
            try {
                FamilyCache.setMyFamily(wrap.myFamily)
                FamilyCache.setFamilyWrap(wrap.toFamilyWrap())
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun inviteJoin(userId: String, liveRequestCallback: ResponseObserver<Empty>) {
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            familyRepository.inviteJoin(userId).onEach(inviteJoinHandler(liveRequestCallback))
                .collect(inviteJoinCollector(liveRequestCallback))
        }
    }
}
