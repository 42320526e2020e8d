package com.zy.gamapp.family

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.zy.gamapp.base.ResponseObserver
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.utils.AppLogger
import com.zy.gamlib.base.mvvm.vm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/*

FamilyViewModel: 家族相关内容
*/

class FamilyViewModel : BaseViewModel() {
    private val familyRepository = FamilyRepository()

    //房间/家族活跃
    fun reportFamilyActive(
        familyId: Int,
        seconds: Int,
        liveRequestCallback: ResponseObserver<Empty>
    ) {
        // Runs in the callback owner's lifecycleScope, not viewModelScope, so the request is
        // cancelled when that owner is destroyed and no callback reaches an owner that is gone.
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
        // Unlike the calls above, this uses viewModelScope on Dispatchers.IO, so it outlives the
        // owner and the callbacks run on an IO thread, not the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            AppLogger.logInfo("viewModelScope launch thread name:" + Thread.currentThread().name)
            // The map passes each response through unchanged. catch only covers the repository
            // flow, so an exception thrown inside the collect callbacks is not caught here.
            familyRepository.applyJoin(id, inviteUserId, timestamp).map { response ->
                response
            }.catch {
                liveRequestCallback.netErr("接口异常")
            }.collect {
                // onSyncTime gets the response before handlerCode handles its code.
                liveRequestCallback.onSyncTime(it)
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
        viewModelScope.launch(Dispatchers.IO) {
            // Both errors and results are dropped, so the caller never learns the outcome.
            familyRepository.entranceEffectPush(familyId).catch {

            }.collect {

            }
        }
    }
}
