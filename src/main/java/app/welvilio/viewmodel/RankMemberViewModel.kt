/*
 * Builds request parameters for a rank member query: a fixed count of 30, the caller's type, and
 * pointedMember, which is kept even when null. These are posted through NetUtils.postEmptyTyped
 * with code 56 under "requestParam", and the reply is parsed as RankMemberResponse for the
 * callback.
 */
package app.welvilio.viewmodel

import android.util.ArrayMap
import androidx.lifecycle.LifecycleOwner
import com.zy.gamapp.model.responseBean.RankMemberResponse
import com.zy.gamapp.network.HttpCallback
import com.zy.gamapp.network.NetUtils
import com.zy.gamlib.base.mvvm.vm.BaseViewModel

class RankMemberViewModel : BaseViewModel() {
    fun fetchRankMembers(
        owner : LifecycleOwner,
        pointedMember : String?,
        type:Int,
        netWorkCallBackListener: HttpCallback<RankMemberResponse>
    ) {
        val params: ArrayMap<String, Any?> = ArrayMap()
        params["count"] = 30
        params["type"] = type
        params["pointedMember"] = pointedMember

        NetUtils.postEmptyTyped(owner, 56,
            "requestParam",
            params,
            RankMemberResponse::class.java,
            netWorkCallBackListener
        )
    }
}
