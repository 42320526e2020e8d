/*
 * Connects the voice-recording screen to the network: one call uploads a recorded voice message,
 * the other fetches templates, and each routes success to a RecordingCallback method and failure
 * to showMessage with the server's error text. Both requests take the caller's LifecycleOwner.
 */
package com.zy.gamapp.ui.mine.recording;

import android.util.ArrayMap;

import androidx.lifecycle.LifecycleOwner;

import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.model.responseBean.RecordResponse;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.NetUtils;
import com.zy.gamapp.network.model.responseBean.BaseResponse;

public class VoiceRecordPresenter extends BasePresenter<RecordingCallback> {
    /**
     * 发送：录制音
     */
    public void sendVoiceMessage(LifecycleOwner lifecycle, String messageName, String messageContent, int voiceDuration) {
        // A raw ArrayMap holds both String and boxed Integer values; messageType is always sent as
        // 1.
        ArrayMap paramMap = new ArrayMap();
        paramMap.put("messageName" ,messageName);
        paramMap.put("messageContent" ,messageContent);
        paramMap.put("voiceDuration" ,voiceDuration);
        paramMap.put("messageType" ,1);
        NetUtils.postApiResponse(lifecycle, 56, "userSendVoice"
                , paramMap, new HttpCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                         // Success only signals onSuccess; the response body is not read.
                         mvpView.onSuccess();
                    }
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                         mvpView.showMessage(errorMsg);
                    }
                });
    }

    /**
     * 获取：录制音模版
     */
    public void loadVoiceTemplates(LifecycleOwner lifecycle) {
        NetUtils.fetchApiData(lifecycle, 55, RecordResponse.class
                , new HttpCallback<RecordResponse>() {
                    @Override
                    public void onSuccess(RecordResponse baseResponse) {
                         // Unwraps the response bean and hands its template list straight to the
                         // view.
                         mvpView.setExampleNames(baseResponse.getResponseBean().getUserSendVoiceTemplates());
                    }
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                         mvpView.showMessage(errorMsg);
                    }
                });
    }
}
