/*
 * Posts a guard-list request through NetUtils.postImData with the single seeNoExpire parameter,
 * tied to the given LifecycleOwner. It then either hands the nested response to the attached
 * GuardListView or shows the failure message as a short toast.
 */
package app.lover;

import android.util.ArrayMap;

import androidx.lifecycle.LifecycleOwner;

import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.model.responseBean.GuardResponse;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.NetUtils;

public class GuardPresenter extends BasePresenter<GuardListView> {

    public void loadGuardList(LifecycleOwner lifecycleOwner, int seeNoExpire) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("seeNoExpire", seeNoExpire);
        NetUtils.postImData(lifecycleOwner, 82, "guardLovers", params, GuardResponse.class, new HttpCallback<GuardResponse>() {
            @Override
            public void onSuccess(GuardResponse responseBean) {
                // Passes the nested getResponseBean() payload, not the outer wrapper. mvpView must
                // still be attached when the callback runs.
                mvpView.showGuardList(responseBean.getResponseBean());
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtil.toastShortMessage(msg);
            }
        });
    }
}
