package com.zy.gamapp.family

import android.util.ArrayMap
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ToastUtils
import com.zy.gamapp.base.ResponseObserver
import com.zy.gamapp.base.openFamilyGroupChat
import com.zy.gamapp.network.HttpCallback
import com.zy.gamapp.network.NetUtils
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamapp.network.model.responseBean.BaseResponse

/**
 * Calls of the Java screens that go through the Kotlin side: family actions that screens outside
 * the family pages start (recommend dialogs, invite cards), and request, which posts a
 * "sendIM"-style wrapped call to the /im service and hands back the whole envelope (data as JSON
 * text).
 */
object BridgeHelper {

    @JvmStatic
    fun request(
        owner: LifecycleOwner,
        requestId: Int,
        key: String,
        params: ArrayMap<String, Any>,
        callback: HttpCallback<BaseResponse<*>>
    ) {
        @Suppress("UNCHECKED_CAST")
        NetUtils.postImData(owner, requestId, key, params, BaseResponse::class.java as Class<BaseResponse<*>>, callback)
    }

    /**
     * Applies to join familyId. inviteUserId is the user whose invite card was tapped ("" when
     * none) and expire the card's expiry in ms (0 when none): an expired invite applies nothing.
     * A family that takes members directly opens its group chat at once.
     */
    @JvmStatic
    fun applyFamily(
        viewModel: FamilyViewModel,
        inviteUserId: String,
        familyId: String,
        expire: Long,
        activity: AppCompatActivity
    ) {
        if (expire > 0 && expire < System.currentTimeMillis()) {
            ToastUtils.showShort("邀请已过期")
            return
        }
        val id = familyId.toIntOrNull() ?: return
        viewModel.applyJoin(id, inviteUserId, expire, object : ResponseObserver<JoinWays>(activity) {
            override fun onSuccessful(data: GamResponse<JoinWays>) {
                if (data.data?.joined == true) {
                    ToastUtils.showShort("加入家族成功")
                    viewModel.fetchFamilyByIdNoCache(id, object : ResponseObserver<FamilyWrap>(activity) {
                        override fun onSuccessful(data: GamResponse<FamilyWrap>) {
                            val wrap = data.data ?: return
                            cache.FamilyCache.familyWrap = wrap
                            cache.FamilyCache.myFamily = wrap.family
                            wrap.family.openFamilyGroupChat()
                        }
                    })
                } else {
                    ToastUtils.showShort("申请已提交，请等待家族审核")
                }
            }

            override fun onFailure(num: Int, msg: String) {
                if (msg.isNotBlank()) {
                    ToastUtils.showShort(msg)
                }
            }
        })
    }
}
