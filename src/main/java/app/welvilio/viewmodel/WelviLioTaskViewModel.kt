/*
 * Posts a task query for an anchor and live id together with the current user's id, through
 * NetUtils.postEmptyTyped with code 52. The reply is parsed as WelviLioTaskResponse for the
 * callback.
 */
package app.welvilio.viewmodel

import android.util.ArrayMap
import androidx.lifecycle.LifecycleOwner
import com.tencent.liteav.login.UserInfo
import com.zy.gamapp.model.responseBean.WelviLioTaskResponse
import com.zy.gamapp.network.HttpCallback
import com.zy.gamapp.network.NetUtils
import com.zy.gamlib.base.mvvm.vm.BaseViewModel

class WelviLioTaskViewModel : BaseViewModel() {
    fun fetchWelviLioTask(
        lifecycleOwner : LifecycleOwner,
        anchorUserId:String?,liveId:String?,
        netWorkCallBackListener: HttpCallback<WelviLioTaskResponse>
    ) {
        val params: ArrayMap<String, Any?> = ArrayMap()
        params["anchorUserId"] = anchorUserId
        params["liveId"] = liveId
        // Type is fixed here, whereas the member and rank queries take it from the caller.
        params["type"] = 3
        params["userId"] = UserInfo.getInstance().userId

        NetUtils.postEmptyTyped(lifecycleOwner,52,
            "requestParam",
            params,
            WelviLioTaskResponse::class.java,
            netWorkCallBackListener
        )
    }
}
