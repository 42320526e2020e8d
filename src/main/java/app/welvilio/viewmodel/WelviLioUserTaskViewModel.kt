package app.welvilio.viewmodel

import android.util.ArrayMap
import androidx.lifecycle.LifecycleOwner
import com.tencent.liteav.login.UserInfo
import com.zy.gamapp.model.responseBean.WelviLioTaskResponse
import com.zy.gamapp.network.HttpCallback
import com.zy.gamapp.network.NetUtils
import com.zy.gamlib.base.mvvm.vm.BaseViewModel

class WelviLioUserTaskViewModel : BaseViewModel() {
    /**
     * Sends only the anchor and current user ids, with no liveId or type, yet parses into the same
     * WelviLioTaskResponse as the live-task query.
     */
    fun fetchWelviLioUserTask(owner : LifecycleOwner,anchorUserId:String?,netWorkCallBackListener: HttpCallback<WelviLioTaskResponse>) {
        val params: ArrayMap<String, Any?> = ArrayMap()
        params["anchorUserId"] = anchorUserId
        params["userId"] = UserInfo.getInstance().userId
        NetUtils.postEmptyTyped(owner, 51, "requestParam", params, WelviLioTaskResponse::class.java, netWorkCallBackListener)
    }
}
