/*
 * Each request reports to the attached CoverVideoView, and every callback does nothing when no
 * view is attached (mvpView is null). Replacing the cover takes two steps: CosUploadManager2
 * uploads the file, and submit then posts the resulting URL to api 303. A failure in either step
 * reaches the view through onUploadFail, so the view has one error path for both. Deleting posts
 * the caller's params to api 304 with the current user's id added.
 */
package com.zy.gamapp.ui.mine.covervideo;

import android.util.ArrayMap;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.manager.CosUploadManager2;
import com.zy.gamapp.model.responseBean.UserProfileInfoResponse;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.NetUtils;
import com.zy.gamapp.network.model.responseBean.BaseResponse;

import java.io.File;
import java.util.List;

/**
 * The cover video: my profile (api 69) for the current one, deleting it (api 304), and a new one
 * uploaded through COS and then submitted for review (api 303).
 */
public class CoverVideoPresenter extends BasePresenter<CoverVideoView> {

    public void initData(LifecycleOwner owner) {
        NetUtils.fetchApiData(owner, 69, UserProfileInfoResponse.class, new HttpCallback<UserProfileInfoResponse>() {
            @Override
            public void onSuccess(UserProfileInfoResponse result) {
                // A successful reply without a responseBean reports nothing at all, neither a
                // profile nor an error.
                if (mvpView != null && result.getResponseBean() != null) {
                    mvpView.onProfileLoaded(result.getResponseBean());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (mvpView != null) {
                    mvpView.onError(msg);
                }
            }
        });
    }

    public void deleteCoverVideo(LifecycleOwner owner, ArrayMap<String, Object> params) {
        // The caller's map is changed in place; any userId it already held is replaced by the
        // current user's.
        params.put("userId", UserInfo.getInstance().getUserId());
        NetUtils.postApiResponse(owner, 304, "userBase", params, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                if (mvpView != null) {
                    mvpView.onDeleteSuccess();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (mvpView != null) {
                    mvpView.onDeleteFail(msg);
                }
            }
        });
    }

    public void uploadCover(LifecycleOwner owner, File video) {
        // Every upload result is moved to the main thread with ThreadUtils before it touches the
        // view or starts the submit request.
        CosUploadManager2.getInstance().uploadFile(video, new CosUploadManager2.UploadResultCallback() {
            @Override
            public void cosUploadSuccess(String fileUrl) {
                ThreadUtils.runOnUiThread(() -> submit(owner, fileUrl));
            }

            @Override
            public void cosUploadSuccess(List<String> fileUrls) {
                // When the upload reports several URLs, only the first one is submitted.
                ThreadUtils.runOnUiThread(() -> submit(owner, fileUrls.get(0)));
            }

            @Override
            public void cosUploadFail() {
                ThreadUtils.runOnUiThread(() -> {
                    if (mvpView != null) {
                        mvpView.onUploadFail("视频上传失败，请重试");
                    }
                });
            }
        });
    }

    private void submit(LifecycleOwner owner, String videoUrl) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("userId", UserInfo.getInstance().getUserId());
        params.put("videoUrl", videoUrl);
        NetUtils.postApiResponse(owner, 303, "userBase", params, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                if (mvpView != null) {
                    // The reply's data is parsed with Gson into a CoverVideo, which is the
                    // submitted video as the server describes it, and passed to the view.
                    mvpView.onSubmitSuccess(GsonUtils.fromJson(result.getData(), UserProfileInfoResponse.UserBaseBean.CoverVideo.class));
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (mvpView != null) {
                    // A rejected submit uses the same callback as a failed upload, so the view
                    // shows either failure the same way.
                    mvpView.onUploadFail(msg);
                }
            }
        });
    }
}
