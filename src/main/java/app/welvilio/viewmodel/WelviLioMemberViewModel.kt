/*
 * Requests one page of members for an anchor and live id, sending the caller's type and curPage,
 * the current user's id and a fixed pageSize of 30. Everything goes through
 * NetUtils.postEmptyTyped with code 53, and the reply is parsed as WelviLioMemberResponse for the
 * callback.
 */
package app.welvilio.viewmodel

import android.util.ArrayMap
import androidx.lifecycle.LifecycleOwner
import com.tencent.liteav.login.UserInfo
import com.zy.gamapp.model.responseBean.WelviLioMemberResponse
import com.zy.gamapp.network.HttpCallback
import com.zy.gamapp.network.NetUtils
import com.zy.gamlib.base.mvvm.vm.BaseViewModel

class WelviLioMemberViewModel : BaseViewModel() {
    fun fetchWelviLioMembers(
        owner : LifecycleOwner,
        anchorUserId:String?,liveId:String?,
        type:Int,
        curPage:Int,
        netWorkCallBackListener: HttpCallback<WelviLioMemberResponse>
    ) {
        val params: ArrayMap<String, Any?> = ArrayMap()
        params["anchorUserId"] = anchorUserId
        params["liveId"] = liveId
        params["type"] = type
        // Read from the UserInfo singleton at each call, so it reflects whoever is logged in when
        // the request is built.
        params["userId"] = UserInfo.getInstance().userId
        params["curPage"] = curPage
        params["pageSize"] = 30

        NetUtils.postEmptyTyped(owner, 53,
            "requestParam",
            params,
            WelviLioMemberResponse::class.java,
            netWorkCallBackListener
        )
    }
}
