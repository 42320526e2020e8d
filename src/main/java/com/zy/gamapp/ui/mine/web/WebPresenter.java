/*
 * Presenter for the web screens that sends network requests; only the customer-service lookup
 * reports back to the attached CustomerServiceView. Sharing a picture runs in two stages:
 * uploadPicture pushes the local file to COS storage, adds the returned URL to the caller's
 * parameter map, and then passes that same map to shareRequest. Recharge reporting and sharing
 * give feedback only through logs or toasts.
 */
package com.zy.gamapp.ui.mine.web;

import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.google.gson.Gson;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.manager.CosUploadManager2;
import com.zy.gamapp.model.responseBean.CustomServerResponse;
import com.zy.gamapp.network.NetUtils;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.model.responseBean.BaseResponse;

import org.jetbrains.annotations.Nullable;

import java.io.File;
import java.util.List;

public class WebPresenter extends BasePresenter<CustomerServiceView> {


    /**
     * Reports a recharge record for the current user with rechargeStatus fixed at 2. Both outcomes
     * are only logged, so the caller gets no result.
     */
    public void reportRechargeVoucher(LifecycleOwner owner, String outTradeNo) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("userId", UserInfo.getInstance().getUserId());
        params.put("outTradeNo", outTradeNo);
        params.put("rechargeStatus", 2);
        NetUtils.postApiResponse(owner, 27, "userRechargeRecord", params, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(@org.jetbrains.annotations.Nullable BaseResponse baseResponse) {
                LogUtils.d("fk:", "reportRechargeVoucherId onSuccess");
            }

            @Override
            public void onFailure(int errorCode, @org.jetbrains.annotations.Nullable String msg) {
                LogUtils.d("fk:", "reportRechargeVoucherId onFailure");
            }
        });
    }

    public void uploadPicture(LifecycleOwner owner, ArrayMap<String, Object> params) {
        // A missing "picturePath" key becomes the path "null" through String.valueOf. When the
        // path names no existing file, the method returns silently, with no toast and no request.
        File file = new File(String.valueOf(params.get("picturePath")));
        if (!file.exists()) {
            return;
        }
        CosUploadManager2.getInstance().uploadFile(file, new CosUploadManager2.UploadResultCallback() {
            @Override
            public void cosUploadSuccess(String cosUrl) {
                // Builds the JSON text put under "expand", holding the uploaded URL and a fixed
                // button label. This changes the caller's own params map before shareRequest sends
                // it.
                ArrayMap<String, Object> objectArrayMap  = new ArrayMap<>();
                objectArrayMap.put("pictureUrl",cosUrl);
                objectArrayMap.put("button","我也去钓");
                Gson gson = new Gson();
                String json = gson.toJson(objectArrayMap);
                params.put("expand",json);
                // Runs on whichever thread delivers the upload success. Only the failure toast is
                // posted to the UI thread.
                shareRequest(owner, params);

            }

            @Override
            public void cosUploadSuccess(List<String> cosUrl) {

            }

            @Override
            public void cosUploadFail() {
                // 切换到UI线程弹出提示
                ThreadUtils.runOnUiThread(() -> {
                    ToastUtil.toastShortMessage("上传失败，请重试");
                });
            }
        });

    }

    public void shareRequest(LifecycleOwner owner, ArrayMap<String, Object> params) {
        // Sends params as they are. Success shows a fixed toast, and failure shows the
        // server-supplied message, which is nullable.
        NetUtils.postAcResponse(owner, 91, "requestParam", params, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(@Nullable BaseResponse baseResponse) {
                ToastUtil.toastShortMessage("分享成功");
            }

            @Override
            public void onFailure(int errorCode, @Nullable String msg) {
                ToastUtil.toastShortMessage(msg);
            }
        });
    }

    /**
     * 请求客服链接
     */
    public void requestCustomerService(LifecycleOwner owner, boolean isNeedShow) {
        // The sid is cached on any success response that contains it, whatever isNeedShow is,
        // while the success path calls the view only when isNeedShow is true. A failure always
        // shows an empty URL.
        NetUtils.fetchApiData(owner, 159, CustomServerResponse.class
                , new HttpCallback<CustomServerResponse>() {
                    @Override
                    public void onSuccess(@Nullable CustomServerResponse data) {
                        // The raw response text is checked for "customSid" before the parsed bean
                        // is read, so the stored value is replaced only when the server sent that
                        // field.
                        if (data!=null && !TextUtils.isEmpty(data.getOriginalData()) && data.getOriginalData().contains("customSid")){
                            String sid = data.getResponseBean().getCustomSid();
                            // Stored in a preferences file named after the current user id, so
                            // each signed-in user keeps a separate sid.
                            SPUtils.getInstance(UserInfo.getInstance().getUserId()).put("sp_custom_server_sid", sid);
                        }
                        if (isNeedShow){
                            if (data!=null && data.getResponseBean() !=null && !TextUtils.isEmpty(data.getResponseBean().getCustomerUrl())){
                                mvpView.showCustomerUrl(data.getResponseBean().getCustomerUrl());
                            }else {
                                // The empty string tells the view that no usable URL came back,
                                // whether the body was missing or its customerUrl was blank.
                                mvpView.showCustomerUrl("");
                            }
                        }

                    }

                    @Override
                    public void onFailure(int errorCode, @Nullable String msg) {
                        mvpView.showCustomerUrl("");
                    }

                    @Override
                    public void onServerFailure(int errorCode, @Nullable String msg) {
                        super.onServerFailure(errorCode, msg);
                    }
                });
    }
}
