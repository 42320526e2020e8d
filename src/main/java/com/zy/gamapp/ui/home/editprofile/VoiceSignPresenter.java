/*
 * Loads and publishes the user's voice signature for the profile editor and hands each outcome to
 * the attached view. Both calls go through NetUtils tied to the given LifecycleOwner, so the
 * presenter only forwards callback results to mvpView and keeps no state of its own.
 */
package com.zy.gamapp.ui.home.editprofile;

import androidx.lifecycle.LifecycleOwner;

import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.model.responseBean.VoiceSignSimpleResponse;
import com.zy.gamapp.network.NetUtils;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.model.responseBean.BaseResponse;

import java.util.Map;

public class VoiceSignPresenter extends BasePresenter<VoiceSignView> {
    
    /**
     * 获取语音签名
     */
    public void fetchVoiceSign(LifecycleOwner owner) {
        // Request code 66 is parsed as VoiceSignSimpleResponse; only its inner response bean
        // reaches the view, and a failure gives the view just the message, not the code.
        NetUtils.fetchApiData(owner, 66, VoiceSignSimpleResponse.class, new HttpCallback<VoiceSignSimpleResponse>() {
            @Override
            public void onSuccess(VoiceSignSimpleResponse o) {
                mvpView.showVoiceSignInfo(o.getResponseBean());
            }
    
            @Override
            public void onFailure(int ret, String msg) {
                mvpView.onError(msg);
            }
        });
    }
    
    
    /**
     * 发布语音签名
     */
    public void publishVoiceSign(LifecycleOwner owner, Map<String, Object> params){
        NetUtils.postApiMap(owner, 65, params, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                // The view receives the same params map that was posted, not data from the server,
                // so it shows what the user sent.
                mvpView.onVoiceSignUpdated(params);
            }
    
            @Override
            public void onFailure(int ret, String msg) {
                mvpView.showMessage("语音签名发布失败 " + msg);
                mvpView.hideLoading();
            }
        });
    }
    
    
}
