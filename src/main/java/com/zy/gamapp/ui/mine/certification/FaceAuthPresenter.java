/*
 * Handles the face-authentication steps: two storage uploads, two "tencentFacial" posts and one
 * "userRealityAuthRecords" post, each reporting back to the attached ResultView.
 * uploadCertificationImage and uploadHeadImage send a local file through the shared
 * CosUploadManager2 instance and pass the resulting URL to different view methods. submitHeadImage
 * posts a base64 image with adType 1, and submitFaceVerify posts the face SDK result with its face
 * id, order number and video URL; the two use different request codes. submitRealityAuth posts a
 * map built entirely by the caller. The methods share no state, so the order of calls is left to
 * the view.
 */
package com.zy.gamapp.ui.mine.certification;

import android.util.ArrayMap;

import androidx.lifecycle.LifecycleOwner;

import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.manager.CosUploadManager2;
import com.zy.gamapp.network.NetUtils;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.model.responseBean.BaseResponse;

import java.io.File;
import java.util.List;

public class FaceAuthPresenter extends BasePresenter<ResultView> {

    public void uploadCertificationImage(File file) {
        // A null or missing file goes to onError and never reaches the upload manager.
        if (file != null && file.exists()) {
            CosUploadManager2.getInstance().uploadFile(file, new CosUploadManager2.UploadResultCallback() {
                @Override
                public void cosUploadSuccess(String url) {
                    // On success the uploaded URL goes to showAuthFailure, not to a success-named
                    // method.
                    mvpView.showAuthFailure(url);
                }

                // The list variant of the callback is left empty because only a single file is
                // uploaded here.
                @Override
                public void cosUploadSuccess(List<String> list) {
                }

                @Override
                public void cosUploadFail() {
                    // Upload failure is shown as a retry hint, not through onError.
                    mvpView.showRetryHint("上传认证图片失败");
                }
            });

        } else {
            mvpView.onError("文件不存在");
        }
    }

    public void uploadHeadImage(File file) {
        if (file != null && file.exists()) {
            CosUploadManager2.getInstance().uploadFile(file, new CosUploadManager2.UploadResultCallback() {
                @Override
                public void cosUploadSuccess(String url) {
                    mvpView.showCertifyUrl(url);
                }

                @Override
                public void cosUploadSuccess(List<String> list) {
                }

                @Override
                public void cosUploadFail() {
                    // Head image upload failure is passed to showVerifyStatus, unlike the retry
                    // hint used for the certification image.
                    mvpView.showVerifyStatus("上传头像失败");
                }
            });

        } else {
            mvpView.onError("文件不存在");
        }
    }

    /**
     * 上传用户头像
     */
    public void submitHeadImage(LifecycleOwner lifecycleOwner, String headImgBase64) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("adType", 1);
        params.put("headImgBase64", headImgBase64);
        // Shares the "tencentFacial" endpoint with submitFaceVerify; request code 164 and adType 1
        // tell this call apart.
        NetUtils.postApiData(lifecycleOwner, 164, "tencentFacial", params, BaseResponse.class, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                mvpView.showRejectReason(response.getData());
                // The loading indicator is hidden on both outcomes, but this method never shows
                // it, so showing it is up to the caller.
                mvpView.hideLoading();

            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                mvpView.showMessage(strMsg);
                mvpView.hideLoading();
            }
        });
    }

    /**
     * 刷脸认证
     */
    public void submitFaceVerify(LifecycleOwner lifeCycleOwner, WbFaceVerifyResult result, String faceId, String orderNo, String videoUrl) {
        // Loading is shown before the request is built and hidden again in both callbacks.
        mvpView.showLoading();
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("faceId", faceId);
        params.put("orderNo", orderNo);
        // The SDK result object goes into the map as-is; how it is serialised depends on NetUtils.
        params.put("wbFaceVerifyResult", result);
        // The video URL is sent under the headImgUrl key.
        params.put("headImgUrl", videoUrl);
        NetUtils.postApiData(lifeCycleOwner, 165, "tencentFacial", params, BaseResponse.class, new HttpCallback<BaseResponse>() {

            @Override
            public void onSuccess(BaseResponse response) {
                mvpView.showPendingStatus(response.getData());
                mvpView.hideLoading();
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                // Failure is shown as a toast straight away, not through the view's showMessage as
                // the other requests do.
                ToastUtil.toastShortMessage(strMsg);
                mvpView.hideLoading();
            }

        });
    }

    public void submitRealityAuth(LifecycleOwner lifeCycleOwner, ArrayMap<String, Object> params) {
        // The caller's map is posted unchanged, so every required field must already be in it.
        NetUtils.postApiData(lifeCycleOwner, 68, "userRealityAuthRecords", params, BaseResponse.class, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                mvpView.onCertified();
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                // The error number is passed on with the message so the view can react to specific
                // server codes.
                mvpView.showResultError(errorNo,strMsg);
            }
        });
    }
}
