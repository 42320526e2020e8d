/*
 * Sends the account deletion request, API 64 with no extra parameters, tied to the given lifecycle
 * owner. On success the view gets onSuccess; on failure it gets onRequestFailed with the server's
 * code and message.
 */
package setting;

import androidx.lifecycle.LifecycleOwner;

import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.NetUtils;
import com.zy.gamapp.network.model.responseBean.BaseResponse;

public class DeleteAccountPresenter extends BasePresenter<DeleteAccountView> {
    public void deleteAccount(LifecycleOwner lifecycleOwner) {
        NetUtils.postApiBase(lifecycleOwner,64, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                mvpView.onSuccess();
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                mvpView.onRequestFailed(errorCode,errorMessage);
            }
        });
    }
}
