package com.zy.gamapp.redpackage

import androidx.lifecycle.lifecycleScope
import com.zy.gamapp.base.ResponseObserver
import com.zy.gamapp.family.CheckRedPacketStatusResult
import com.zy.gamapp.family.OpenRedPacket
import com.zy.gamapp.family.RedPacket0
import com.zy.gamapp.family.RedpackDetail
import com.zy.gamlib.base.mvvm.vm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * Family red packets: send, check, open and list who grabbed. Requests run on IO in the callback
 * owner's scope; the callback delivers on the main thread.
 */
class RedPacketViewModel : BaseViewModel() {

    private val repository = RedPacketRepository()

    /** Sends a red packet of amount coins in count shares to the user's family chat. */
    fun sendRedPacket(
        amount: Int, count: Int, message: String, mystery: Boolean, openPrice: Int,
        liveRequestCallback: ResponseObserver<RedPacket0>
    ) {
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            repository.sendRedPacket(amount, count, message, mystery, openPrice)
                .catch { liveRequestCallback.onError(it) }
                .collect { liveRequestCallback.onSuccess(it) }
        }
    }

    /** The packet's state for the current user: status, whether they already grabbed. */
    fun checkRedPacketStatus(id: Int, liveRequestCallback: ResponseObserver<CheckRedPacketStatusResult>) {
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            repository.checkRedPacketStatus(id)
                .catch { liveRequestCallback.onError(it) }
                .collect { liveRequestCallback.onSuccess(it) }
        }
    }

    /** Grabs a share; codes 2012 grabbed already, 2014 all taken, 2015 expired come back as answers. */
    fun openRedPacket(id: Int, liveRequestCallback: ResponseObserver<OpenRedPacket>) {
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            repository.openRedPacket(id)
                .catch { liveRequestCallback.onError(it) }
                .collect { liveRequestCallback.onSuccess(it) }
        }
    }

    /** The packet with one page (20) of its grabs. */
    fun getRedPacketDetail(id: Int, pageNum: Int, liveRequestCallback: ResponseObserver<RedpackDetail>) {
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            repository.getRedPacketDetail(id, pageNum)
                .catch { liveRequestCallback.onError(it) }
                .collect { liveRequestCallback.onSuccess(it) }
        }
    }
}
