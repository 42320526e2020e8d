package com.zy.gamapp.business

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.zy.gamapp.base.ResponseObserver
import com.zy.gamapp.model.responseBean.BannerResponse
import com.zy.gamapp.model.responseBean.SignInResponse
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamlib.base.mvvm.vm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * Daily tasks, sign-in, the task ball, task reward bags and the home banner, through
 * BusinessRepository. Each call runs on the IO dispatcher in viewModelScope and hands its answer
 * (or the failure) to the observer, which delivers it on the main thread.
 */
class BusinessViewModel : BaseViewModel() {

    private val repository = BusinessRepository()

    /** The home banner list (type 102), loaded by getHomeBanner. */
    @get:JvmName("getHomeBannerData")
    val homeBanner = MutableLiveData<BannerResponse>()

    private fun <T> Flow<GamResponse<T>>.deliver(observer: ResponseObserver<T>) {
        viewModelScope.launch(Dispatchers.IO) {
            this@deliver.catch { observer.postValue(-1, HttpManager.toErrorMessage(it)) }
                .collect { observer.postValue(it) }
        }
    }

    fun queryDailyTasks(observer: ResponseObserver<DailyTaskEntity>) {
        repository.queryDailyTaskEntity().deliver(observer)
    }

    fun getRewards(taskId: String, observer: ResponseObserver<Empty>) {
        repository.getRewards(taskId).deliver(observer)
    }

    /** The sign-in state again (days signed, today's state, the seven days). */
    fun refreshCheckIn(observer: ResponseObserver<SignInResponse>) {
        repository.getSignInData().deliver(observer)
    }

    fun doCheckIn(type: Int, observer: ResponseObserver<SignInResponse>) {
        repository.doCheckIn(type).deliver(observer)
    }

    fun queryTaskBoll(observer: ResponseObserver<TaskBollData>) {
        repository.queryTaskBoll().deliver(observer)
    }

    fun getGiftDetail(taskId: Int, observer: ResponseObserver<GiftWrapper>) {
        repository.queryGiftDetail(taskId).deliver(observer)
    }

    /** My noble title and the titles on offer. */
    fun getMyNobleDetail(observer: ResponseObserver<NobleRightCard>) {
        repository.getMyNobleDetail().deliver(observer)
    }

    /** An Alipay order (payType 3) for the noble title priced by [cardId]. */
    fun createNobleOrder(payAmount: Int, userId: String, cardId: String, observer: ResponseObserver<AlipayOrderEntity>) {
        repository.createNobleOrder(payAmount, userId, cardId, 3).deliver(observer)
    }

    /** A WeChat Pay order (payType 1) for the noble title priced by [cardId]. */
    fun createWechatPayNobleOrder(payAmount: Int, userId: String, cardId: String, observer: ResponseObserver<WechatOrderEntity>) {
        repository.createWechatPayNobleOrder(payAmount, userId, cardId, 1).deliver(observer)
    }

    fun getHomeBanner() {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getHomeBanner()
                .catch { LogUtils.e("home banner", it) }
                .collect { response -> response.data?.let { homeBanner.postValue(it) } }
        }
    }
}
