package com.zy.gamapp.family

import android.os.SystemClock
import androidx.lifecycle.lifecycleScope
import com.zy.gamapp.base.ResponseObserver
import com.zy.gamapp.model.responseBean.CloseFriendsResponse
import com.zy.gamapp.model.responseBean.GetTargetUsersResponse
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamlib.base.mvvm.vm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class FamilyViewModel : BaseViewModel() {

    /**
     * One repository per view model instance, shared by every query below.
     */
    private val familyRepository = FamilyRepository()

    /**
     * 我的家族-查询家族 成员列表
     */
    fun queryFamilyRecruitRecord(
        page: Int,
        pageSize: Int,
        liveRequestCallback: ResponseObserver<FamilyRecruit>
    ) {
        // Scoped to the observer's lifecycle owner, so collection is cancelled when that owner is
        // destroyed.
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            familyRepository.queryFamilyRecruitRecord(
                page, 10
            )
                .onEach {
                    // onEach runs for every emitted value before the collector receives it.
                    recruitRecordUpdates(liveRequestCallback)
                }
                .collect(recruitRecordCollector(liveRequestCallback))
        }
    }

    /**
     * 我的家族-查询 主播家族设置状态
     */
    fun queryFamilySettings(liveRequestCallback: ResponseObserver<FamilySettingWrap>) {
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            familyRepository.queryFamilySettings()
                .onEach {
                    familySettingsUpdates(liveRequestCallback)
                }
                .collect(familySettingsCollector(liveRequestCallback))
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
        // Runs on Dispatchers.IO because SystemClock.sleep blocks the thread it runs on for the
        // full 500 ms.
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // Short pause before issuing the combined requests
            SystemClock.sleep(500L)
            // combine emits only after both the statistics flow and the banner flow have produced
            // a value, then again whenever either emits, pairing it with the other's latest value.
            combine(familyRepository.queryFamilyStatistisc(dataType, familyId),
                familyRepository.queryFamilyBanner(33),
                transform = { statisticsWrap: DataWrap, bannerWrap: FamilyBannerWrap ->
                    mergeFamilyStatistics()
                })
                .onEach {
                    statisticsUpdates(liveRequestCallback)
                }.collect(statisticsCollector(liveRequestCallback))
        }
    }

    /**
     * 查询家族管理tab的小红点信息
     */
    fun queryFamilyTaskStatus(familyId: Int, liveRequestCallback: ResponseObserver<FamilyManagerDot>) {
        // Collected on Dispatchers.IO rather than the owner's default main dispatcher.
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            familyRepository.queryFamilyTaskStatus(familyId)
                .onEach {
                    taskStatusUpdates(liveRequestCallback)
                }
                .collect(taskStatusCollector(liveRequestCallback))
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
                .onEach {
                    followsUpdates(liveRequestCallback)
                }
                .collect(followsCollector(liveRequestCallback))
        }
    }


    /**
     * 我的家族-最近聊天接口
     */
    fun queryRecentChat(page: Int, liveRequestCallback: ResponseObserver<CloseFriendsResponse>) {
        // Pages after the first are answered locally with an empty, successful result (resultCode
        // 0, empty userNetizen), so only page 1 ever reaches the network.
        if (page > 1) {
            //第二页之后返回空数据
            val darkLinesResponse = CloseFriendsResponse()
            darkLinesResponse.userNetizen = emptyList()
            val gamResponse = GamResponse<CloseFriendsResponse>().apply {
                resultCode = 0
                data = darkLinesResponse
            }
            liveRequestCallback.postValue(gamResponse)
            // Returns before any coroutine is launched, so no request is made for these pages.
            return
        }
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            loadRecentChat(liveRequestCallback, this@FamilyViewModel)
        }
    }

    /**
     * 家族-查询 主播家族设置数据
     */
    fun querySettingData(liveRequestCallback: ResponseObserver<SettingDataWrap>) {
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            familyRepository.queryFamilySettingData()
                .onEach {
                    settingDataUpdates(liveRequestCallback)
                }
                .collect(settingDataCollector(liveRequestCallback))
        }
    }

    /**
     * 家族-退出家族
     */
    fun quitFamily(liveRequestCallback: ResponseObserver<Empty?>) {
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            familyRepository.quitFamily()
                .onEach {
                    quitFamilyUpdates(liveRequestCallback)
                }
                .collect(quitFamilyCollector(liveRequestCallback))
        }
    }


}
