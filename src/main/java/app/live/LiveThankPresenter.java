/*
 * Fetches the users to thank for one live session by posting its liveId to the liveReq endpoint.
 * The parsed response goes to the view, or the error text is shown as a toast.
 */
package app.live;

import android.util.ArrayMap;

import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.network.NetUtils;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.ui.live.bean.LiveThankResponse;

public class LiveThankPresenter extends BasePresenter<LiveThankView> {
    public void requestThankUsers(String liveId) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("liveId", liveId);

        // Passes a string as the first argument where LivePresenter passes a LifecycleOwner.
        NetUtils.postEmptyTyped("getThankUserData", 41, "liveReq", params, LiveThankResponse.class, new HttpCallback<LiveThankResponse>() {
            @Override
            public void onSuccess(LiveThankResponse responseStat) {
                // The response bean is handed over without a null check.
                mvpView.showThankUsers(responseStat.getResponseBean());
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtil.toastShortMessage(msg);
            }
        });
    }
}
