package com.zy.gamapp.family

import androidx.lifecycle.lifecycleScope
import com.zy.gamapp.base.ResponseObserver
import com.zy.gamapp.model.responseBean.CloseFriendsResponse
import com.zy.gamapp.network.model.Empty
import com.zy.gamlib.base.mvvm.vm.BaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

// Family requests run in the callback owner's lifecycle scope and report back through the callback.
class FamilyViewModel : BaseViewModel() {

    /**
     * Each ViewModel instance builds its own repository rather than receiving one.
     */
    private val familyRepository: FamilyRepository = FamilyRepository()

    fun kickoff(
        userId: String,
        liveRequestCallback: ResponseObserver<Empty>
    ) {

        // Runs in the callback owner's lifecycle scope, not the ViewModel's, so destroying that
        // owner cancels the request and neither callback fires. The same pattern holds for every
        // method below.
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            // catch only sees failures from the repository flow. An exception thrown by onSuccess
            // inside collect bypasses onError and propagates out of the launched coroutine.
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
        page: Int,
        likeType:Int,
        liveRequestCallback: ResponseObserver<FamilyHeartBeatRank>
    ){
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            familyRepository.queryFamilyBeatingHeartRank(page, likeType)
                .catch { liveRequestCallback.onError(it) }
                .collect { liveRequestCallback.onSuccess(it) }
        }
    }

}
