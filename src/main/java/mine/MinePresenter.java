/*
 * Loads the mine page's data and acts on its avatar and VIP reward. Each request builds a
 * parameter map from the signed-in user's id, posts it through NetUtils, and passes the answer to
 * the view only while the view is attached. Most failures go to onRequestFailed; a failed reward
 * claim or avatar upload shows a message instead. vipRetryCount is shared state: loadVipTask
 * resets it and reloadVipTask, called again after an empty answer, counts against it. Upload
 * results are moved to the UI thread before they touch the view, and resolveDressUpUrl only looks
 * at local files.
 */
package mine;

import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.manager.CosUploadManager2;
import com.zy.gamapp.model.responseBean.DressUp;
import com.zy.gamapp.model.responseBean.MineResponse;
import com.zy.gamapp.model.responseBean.SignInResponse;
import com.zy.gamapp.model.responseBean.VipTaskResponse;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.NetUtils;
import com.zy.gamapp.network.model.responseBean.BaseResponse;

import java.io.File;
import java.util.List;

import camera.StoragePaths;

/**
 * The mine page: my data and counts (api 8), the sign-in tasks (ac 1), the VIP daily reward (api 9,
 * claimed with api 21) and the avatar upload.
 */
public class MinePresenter extends BasePresenter<MineView> {
    /**
     * Retries of an empty VIP task answer, at most three in a row.
     */
    public int vipRetryCount = 0;

    /**
     * An answer whose bean is null is dropped, so the view is neither filled nor told of a failure
     * and keeps what it showed.
     */
    public void loadMine(LifecycleOwner owner) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("userId", UserInfo.getInstance().getUserId());
        NetUtils.postApiData(owner, 8, "userBase", params, MineResponse.class, new HttpCallback<MineResponse>() {
            @Override
            public void onSuccess(MineResponse result) {
                if (isMvpViewAttached() && result.getResponseBean() != null) {
                    mvpView.showMineInfo(result.getResponseBean());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (isMvpViewAttached()) {
                    mvpView.onRequestFailed(code, msg);
                }
            }
        });
    }

    public void loadSignTasks(LifecycleOwner owner) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("userId", UserInfo.getInstance().getUserId());
        params.put("activityType", 78);
        NetUtils.postAcData(owner, 1, "activityReq", params, SignInResponse.class, new HttpCallback<SignInResponse>() {
            @Override
            public void onSuccess(SignInResponse result) {
                // Unlike loadMine, the bean is passed on even when it is null, so showSignInTasks
                // must accept null.
                if (isMvpViewAttached()) {
                    mvpView.showSignInTasks(result.getResponseBean());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (isMvpViewAttached()) {
                    mvpView.onRequestFailed(code, msg);
                }
            }
        });
    }

    public void loadVipTask(LifecycleOwner owner) {
        // Resetting here gives each fresh load its own three retries; without it, a page that
        // already used them would never retry again.
        vipRetryCount = 0;
        requestVipTask(owner);
    }

    /**
     * The last answer had no task: asked again, up to three times.
     */
    public void reloadVipTask(LifecycleOwner owner) {
        // Trace: after loadVipTask the count is 0, reloads raise it to 1, 2 and 3, and a fourth
        // reload sees 3 and sends nothing, so one load makes at most four requests.
        if (vipRetryCount < 3) {
            vipRetryCount++;
            requestVipTask(owner);
        }
    }

    private void requestVipTask(LifecycleOwner owner) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("userId", UserInfo.getInstance().getUserId());
        NetUtils.postApiData(owner, 9, "userBase", params, VipTaskResponse.class, new HttpCallback<VipTaskResponse>() {
            @Override
            public void onSuccess(VipTaskResponse result) {
                // The bean goes through even when null, which is how the view learns there was no
                // task and can call reloadVipTask.
                if (isMvpViewAttached()) {
                    mvpView.showVipTask(result.getResponseBean());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (isMvpViewAttached()) {
                    mvpView.onRequestFailed(code, msg);
                }
            }
        });
    }

    public void receiveVipReward(String taskId) {
        // An empty id or a detached view returns with no callback at all; the view check also
        // matters because the view itself is the request's owner below.
        if (TextUtils.isEmpty(taskId) || !isMvpViewAttached()) {
            return;
        }
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("userId", UserInfo.getInstance().getUserId());
        params.put("taskId", taskId);
        NetUtils.postApiResponse(mvpView, 21, "userBase", params, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                if (isMvpViewAttached()) {
                    mvpView.onVipSignInSuccess();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failed claim shows only the server's message and does not go through
                // onRequestFailed.
                if (isMvpViewAttached()) {
                    mvpView.showMessage(msg);
                }
            }
        });
    }

    /**
     * Uploads the cropped avatar; the view saves the address it gets back.
     */
    public void uploadHeadFile(File file) {
        // hideLoading is called on both success and failure, so the caller is expected to show
        // loading before uploading.
        CosUploadManager2.getInstance().uploadFile(file, new CosUploadManager2.UploadResultCallback() {
            @Override
            public void cosUploadSuccess(String fileUrl) {
                // The view changes UI, so the result is posted to the main thread and the attached
                // check is made there, when the view is touched.
                ThreadUtils.runOnUiThread(() -> {
                    if (isMvpViewAttached()) {
                        mvpView.hideLoading();
                        mvpView.onHeadUrlSaved(fileUrl);
                    }
                });
            }

            // Only a single file is uploaded here, so the list form of the result does nothing.
            @Override
            public void cosUploadSuccess(List<String> urls) {
            }

            @Override
            public void cosUploadFail() {
                ThreadUtils.runOnUiThread(() -> {
                    if (isMvpViewAttached()) {
                        mvpView.hideLoading();
                        mvpView.showMessage("头像上传失败,请重新选择图片");
                    }
                });
            }
        });
    }

    /**
     * The avatar frame's file: the copy the home screen downloaded (HomePresenter.loadDressUpUrls)
     * when it is there, else its address.
     */
    public String resolveDressUpUrl(DressUp dress) {
        // A null or empty address yields an empty string rather than a path.
        String url = dress.getUrl();
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // The name is the files path joined directly with the last part of the address, e.g. an
        // address ending in frames/gold.svga looks for getFilesPath() plus "gold.svga".
        File local = new File(StoragePaths.getFilesPath() + FileUtils.getFileName(url));
        // isFile is false for a missing file or a directory, and either way the remote address is
        // returned.
        return local.isFile() ? local.getPath() : url;
    }
}
