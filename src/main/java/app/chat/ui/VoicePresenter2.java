/*
 * Presenter for a voice list screen bound to RecordListView: it loads sent records, posts a new
 * voice with caller-built params, and deletes a voice by id. Each failure callback shows the
 * message and hides loading. On success the record bean is forwarded, the selection is cleared, or
 * one row's status is updated.
 */
package app.chat.ui;

import android.util.ArrayMap;

import androidx.lifecycle.LifecycleOwner;

import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.model.responseBean.RecordResponse;
import com.zy.gamapp.network.NetUtils;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.model.responseBean.BaseResponse;

public class VoicePresenter2 extends BasePresenter<RecordListView> {

    public void loadUserVoices(LifecycleOwner owner) {
        // 加载语音数据
        NetUtils.fetchApiData(owner, 59, RecordResponse.class, new HttpCallback<RecordResponse>() {
            @Override
            public void onSuccess(RecordResponse bean) {
                mvpView.showRecord(bean.getResponseBean());
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.showMessage(msg);
                mvpView.hideLoading();
            }
        });
    }

    /**
     * params are passed on exactly as the caller built them; this method adds no fields.
     */
    public void sendUserVoice(LifecycleOwner owner, ArrayMap<String, Object> params) {
        // 发送语音请求
        NetUtils.postApiResponse(owner, 56,
                "userSendVoice", params,
                new HttpCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        mvpView.clearSelection();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.showMessage(msg);
                        mvpView.hideLoading();
                    }
                }
        );
    }

    /**
     * pos is the adapter row and id the voice id; both go back to updateItemStatus only after the
     * delete succeeds, so on failure the row is left unchanged.
     */
    public void deleteUserVoice(LifecycleOwner owner, int id, int pos) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("id", id);
        // Request 57 uses the same userSendVoice name as the send call, with only the id
        // parameter.
        NetUtils.postApiResponse(owner, 57,
                "userSendVoice", params,
                new HttpCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        mvpView.updateItemStatus(pos, id);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.showMessage(msg);
                        mvpView.hideLoading();
                    }
                }
        );
    }
}
