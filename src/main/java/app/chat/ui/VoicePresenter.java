/*
 * Sends voice-message requests for a greeting list view and reports the results back by list
 * position. Each request passes an id under "id"; one variant also sends a new name. The records
 * fetch passes only the voice-message list on.
 */
package app.chat.ui;

import android.util.ArrayMap;

import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.model.responseBean.RecordResponse;
import com.zy.gamapp.network.NetUtils;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.model.responseBean.BaseResponse;

public class VoicePresenter extends BasePresenter<GreetListView> {

    public void sendVoiceMessage(androidx.lifecycle.LifecycleOwner lifecycleOwner, final String url, final int p) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // The url argument is sent under the key "id".
        params.put("id", url);
        NetUtils.postApiResponse(lifecycleOwner, 57, "userSendVoice", params, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse bean) {
                // On success the position and url are passed back through showError. On failure
                // only the message text is shown.
                mvpView.showError(p, url);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.showMessage(msg);
            }
        });
    }


    public void sendVoiceMessageNamed(androidx.lifecycle.LifecycleOwner lifecycleOwner, final String url, final String name, final int p) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("id", url);
        // Uses request code 58 and also sends a new name. On success only the position is
        // reported, through showHelloCount.
        params.put("messageName", name);
        NetUtils.postApiResponse(lifecycleOwner, 58, "userSendVoice", params, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse bean) {
                mvpView.showHelloCount(p);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.showMessage(msg);
            }
        });
    }

    public void loadRecords(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        NetUtils.fetchApiData(lifecycleOwner, 59, RecordResponse.class, new HttpCallback<RecordResponse>() {
            @Override
            public void onSuccess(RecordResponse bean) {
                // Of the whole response, only the getUserSendVoices list reaches the view.
                mvpView.showFastMessages(bean.getResponseBean().getUserSendVoices());
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.showMessage(msg);
            }
        });
    }
}
