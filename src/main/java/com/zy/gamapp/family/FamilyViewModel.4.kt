package com.zy.gamapp.family

import androidx.lifecycle.lifecycleScope
import com.zy.gamlib.base.mvvm.vm.BaseViewModel
import com.zy.gamapp.base.ResponseObserver
import com.zy.gamapp.network.model.Empty
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

// Family query functions: each runs its repository flow in the callback owner's
// lifecycle scope and passes the results to the given callback.
class FamilyViewModel : BaseViewModel() {
    /**
     * One repository per view model instance, shared by every query below.
     */
    private val familyRepository = FamilyRepository()

    fun queryFamilyRecruitDetail(recruitmentId: Int, liveRequestCallback: ResponseObserver<FamilyRecruit>) {
        // This launches in the callback owner's lifecycleScope, not the view model's, so the
        // request is cancelled once that owner is destroyed, even while the view model lives on.
        // The returned Job is not kept, so repeated calls run side by side.
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            // Each emission passes through the onEach step before reaching the collector, and both
            // are built around the same callback.
            familyRepository.queryFamilyRecruitDetail(recruitmentId).onEach(FamilyRecruitDetailResult(liveRequestCallback)).collect(
                FamilyRecruitDetailCollector(liveRequestCallback))
        }
    }

    fun queryFamilyRecruitData(page: Int, size: Int, liveRequestCallback: ResponseObserver<FamilyRecruit>) {
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            // Same pattern as queryFamilyRecruitDetail; page and size go to the repository
            // unchanged.
            familyRepository.queryFamilyRecruitData(page, size).onEach(FamilyRecruitDataResult(liveRequestCallback)).collect(
                FamilyRecruitDataCollector(liveRequestCallback))
        }
    }

    fun queryFamilyOperationRecord(familyId: Int, page: Int, liveRequestCallback: ResponseObserver<FamilyOperationRecords>) {
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            familyRepository.queryFamilyOperationRecord(familyId, page).onEach(FamilyOperationRecordResult(liveRequestCallback)).collect(
                FamilyOperationRecordCollector(liveRequestCallback))
        }
    }

    fun queryFamilyManagerGuide(familyId:Int,liveRequestCallback: ResponseObserver<Empty>) {
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            familyRepository.queryFamilyManagerGuide(familyId).onEach(FamilyManagerGuideResult(liveRequestCallback)).collect(
                FamilyManagerGuideCollector(liveRequestCallback))
        }
    }

    fun queryFamilyManagerGuideTasks(
        familyId: Int,
        groupId :String,
        liveRequestCallback: ResponseObserver<FamilyManagerGuideTasks>
    ) {
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            familyRepository.queryFamilyManagerGuideTasks(familyId,groupId).onEach(FamilyManagerGuideTasksResult(liveRequestCallback)).collect(
                FamilyManagerGuideTasksCollector(liveRequestCallback))
        }
    }

    fun queryFamilyNewMemberCount(liveRequestCallback: ResponseObserver<Count>) {
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            // Takes no family id; the repository call is made without arguments.
            familyRepository.queryFamilyNewMemberCount().onEach(FamilyNewMemberCountResult(liveRequestCallback)).collect(
                FamilyNewMemberCountCollector(liveRequestCallback))
        }
    }

    fun queryFamilyMembersActiveStatistics(
        familyId: Int,
        page:Int,
        liveRequestCallback: ResponseObserver<FamilyManagerGuideTasks>
    ) {
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            familyRepository.queryFamilyMembersActiveStatistics(familyId,page).onEach(FamilyMembersActiveStatisticsResult(liveRequestCallback)).collect(
                FamilyMembersActiveStatisticsCollector(liveRequestCallback))
        }
    }
}
