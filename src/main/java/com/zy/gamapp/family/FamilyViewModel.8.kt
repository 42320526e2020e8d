package com.zy.gamapp.family

import androidx.lifecycle.viewModelScope
import com.zy.gamlib.base.mvvm.vm.BaseViewModel
import com.tencent.qcloud.tim.uikit.modules.family.FamilyTasks
import com.zy.gamapp.base.ResponseObserver
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.utils.AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

class FamilyViewModel : BaseViewModel() {
    private val familyRepository = FamilyRepository()

    //家族申请记录
    fun loadNewMembersAxamine(
        page: Int,
        liveRequestCallback: ResponseObserver<ApplyRecordWrap>
    ) {
        // catch only handles failures from the repository flow; an exception thrown by onSuccess
        // inside collect never reaches onError.
        viewModelScope.launch(Dispatchers.Main) {
            delay(50)
            // Page size is fixed at 20.
            familyRepository.qeuryNewMembersAxamine(page, 20)
                .catch { liveRequestCallback.onError(it) }
                .collect { liveRequestCallback.onSuccess(it) }
        }
    }

    fun loadPlazaTab(liveRequestCallback: ResponseObserver<PlazaTab>) {
        viewModelScope.launch(Dispatchers.Main) {
            val remoteFlow = familyRepository.loadPlazaTab()
            val bannerFlow = familyRepository.queryFamilyBanner(34)
            //加载本地缓存
            val localFlow = familyRepository.loadPlazaTabLocal()
            // combine waits until both the remote tab and the banner have emitted once, then emits
            // again whenever either emits, pairing it with the other's latest value. If either
            // ends without emitting, no network data reaches the callback.
            val flow4 = remoteFlow.combine(bannerFlow) { plazaTab, banner -> plazaTab to banner }
            val plazaTabFlow = flow4.map { (plazaTab, banner) ->
                plazaTab.banner = banner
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
        // Launched on Dispatchers.IO, so onSuccess and onError run off the main thread, unlike the
        // Main-launched loaders.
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
            familyRepository.queryFamilyMembers(page, 20)
                .catch { liveRequestCallback.onError(it) }
                .collect { liveRequestCallback.onSuccess(it) }
        }
    }

}
