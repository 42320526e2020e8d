/*
 * Loads memorial days through NetUtils.postImData. It sends the logged-in user's id as userId and
 * the method argument as toUserId. On success it passes the nested response to MemorialView; on
 * failure it reports the message through showMessage.
 */
package app.lover;

import android.util.ArrayMap;

import androidx.lifecycle.LifecycleOwner;

import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.model.responseBean.MemorialResponse;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.NetUtils;

public class MemorialPresenter extends BasePresenter<MemorialView> {

    public void loadMemorialDays(LifecycleOwner lifecycleOwner, String userId) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // The userId argument goes out as toUserId, while the sender's own id always comes from
        // the UserInfo singleton.
        params.put("userId", UserInfo.getInstance().getUserId());
        params.put("toUserId", userId);
        // Same guardLovers endpoint as GuardPresenter, but with numeric code 76 instead of 82.
        NetUtils.postImData(lifecycleOwner, 76, "guardLovers", params, MemorialResponse.class, new HttpCallback<MemorialResponse>() {
            @Override
            public void onSuccess(MemorialResponse responseBean) {
                mvpView.showMemorialDays(responseBean.getResponseBean());
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.showMessage(msg);
            }
        });
    }
}
