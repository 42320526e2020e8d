/*
 * Sends the view's network requests and forwards each result to the attached view. The calls are a
 * photo message post, a delete by id, and a records fetch. Each call is tied to the given
 * lifecycle owner, and each callback reports back through mvpView from BasePresenter.
 */
package app.chat.ui;

import android.util.ArrayMap;

import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.model.responseBean.RecordResponse;
import com.zy.gamapp.network.NetUtils;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.model.responseBean.BaseResponse;

import java.util.List;

public class MessagePresenter extends BasePresenter<RecordDetailView> {


    public void sendPhotoMessage(androidx.lifecycle.LifecycleOwner lifecycleOwner, List<String> photos, List<String> params) {
        // A photo message is sent with type 3, the photo list and its parameter list, an empty
        // name, the fixed content text "图片" and a zero voice duration.
        ArrayMap<String, Object> map = new ArrayMap<>();
        //3.图片
        map.put("messageType", 3);
        map.put("photos", photos);
        map.put("photosParams", params);
        map.put("messageName", "");
        map.put("messageContent", "图片");
        map.put("voiceDuration", 0);
        // On failure the error text is shown and loading is hidden. On success only showEmpty is
        // called.
        NetUtils.postApiResponse(lifecycleOwner, 56, "userSendVoice", map, new HttpCallback<BaseResponse>() {
            @Override
            public void onFailure(int code, String errorMessage) {
                mvpView.showMessage(errorMessage);
                mvpView.hideLoading();
            }

            @Override
            public void onSuccess(BaseResponse bean) {
                mvpView.showEmpty();
            }
        });
    }

    public void removeVoiceMessage(androidx.lifecycle.LifecycleOwner lifecycleOwner, int id) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("id", id);
        NetUtils.postApiResponse(lifecycleOwner, 57, "userSendVoice", params, new HttpCallback<BaseResponse>() {
            @Override
            public void onFailure(int code, String errorMessage) {
                mvpView.showMessage(errorMessage);
                mvpView.hideLoading();
            }

            @Override
            public void onSuccess(BaseResponse bean) {
                // The deleted id is handed back so the view can act on that one record.
                mvpView.showRecordCount(id);
            }

        });
    }

    public void loadRecords(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        NetUtils.fetchApiData(lifecycleOwner, 59, RecordResponse.class, new HttpCallback<RecordResponse>() {
            @Override
            public void onSuccess(RecordResponse recordResponse) {
                // Only the inner bean of the response is passed on. On failure the error is shown
                // and loading is left unchanged.
                mvpView.showRecords(recordResponse.getResponseBean());
            }

            @Override
            public void onFailure(int code, String errorMessage) {
                mvpView.showMessage(errorMessage);
            }
        });
    }
}
