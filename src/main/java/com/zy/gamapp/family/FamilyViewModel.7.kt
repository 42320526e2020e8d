package com.zy.gamapp.family

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.tencent.qcloud.tim.uikit.modules.message.AirdropDetails
import com.tencent.qcloud.tim.uikit.modules.message.AirdropList
import com.zy.gamapp.base.ResponseObserver
import com.zy.gamlib.base.mvvm.vm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

// Loads airdrop details, airdrop lists, airdrop records and family member lists through the
// repository and passes each result to the caller's observer.
class FamilyViewModel : BaseViewModel() {

    private val familyRepository = FamilyRepository()
    fun getAirDrop(
        bagId: String,
        isGetUsable: Boolean,
        liveRequestCallback: ResponseObserver<AirdropDetails>
    ) {
        // Collection runs in the observer's lifecycle owner's scope, so it is cancelled when that
        // owner is destroyed, not when this view model is cleared, and callbacks arrive on the
        // main thread.
        liveRequestCallback.getLifecycleOwner().lifecycleScope.launch {
            // The observer's onStart fires before the repository flow emits anything.
            familyRepository.getAirDrop(bagId, isGetUsable).onStart {
                liveRequestCallback.onStart()
            }.collect { liveRequestCallback.onChanged(it) }
        }
    }


    fun getAirDropDetails(id: String, LiveRequestCallback: ResponseObserver<AirdropDetails>) {
        LiveRequestCallback.getLifecycleOwner().lifecycleScope.launch {
            familyRepository.getAirDropDetails(id).onStart {
                LiveRequestCallback.onStart()
            }.collect { LiveRequestCallback.onChanged(it) }
        }
    }

    fun getAirDropList(liveRequestCallback: ResponseObserver<AirdropList>) {
        liveRequestCallback.getLifecycleOwner().lifecycleScope.launch {
            familyRepository.getAirDropList().onStart {
                liveRequestCallback.onStart()
            }.collect { liveRequestCallback.onChanged(it) }
        }
    }

    fun getAirdropCanGet(liveRequestCallback: ResponseObserver<AirdropDetails>) {
        liveRequestCallback.getLifecycleOwner().lifecycleScope.launch {
            familyRepository.getAirdropCanGet().onStart {
                liveRequestCallback.onStart()
            }.collect {
                liveRequestCallback.onChanged(it)
            }
        }
    }

    fun getAirdropRecord(pageNum: Int, liveRequestCallback: ResponseObserver<AirdropDetails>) {
        liveRequestCallback.getLifecycleOwner().lifecycleScope.launch {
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
        // Unlike the airdrop calls, this runs on the IO dispatcher in the view model's scope, so
        // onStart and onChanged arrive off the main thread and outlive the caller's lifecycle.
        viewModelScope.launch(Dispatchers.IO) {
            // The wait comes before onStart, so the start callback is also delayed 50 ms.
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
            // Page size is fixed at 20.
            familyRepository.loadBlackListMembers(familyId, page, 20)
                .onStart { liveRequestCallback.onStart() }
                .collect { liveRequestCallback.onChanged(it) }
        }
    }

}
