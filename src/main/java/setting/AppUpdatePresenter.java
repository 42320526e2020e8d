/*
 * Checks for and downloads app updates for the view. fetchUpdate posts API request 79 and passes
 * the response data to showUpdateInfo; failures are ignored. downloadApk saves the APK into the
 * activity's files directory, and every progress callback is posted back through postIfAlive
 * before the view sees it.
 */
package setting;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.AppUtils;
import com.zy.gamlib.base.ktx.CoroutineKt;
import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.HttpManager;
import com.zy.gamapp.network.NetUtils;
import com.zy.gamapp.network.model.responseBean.BaseResponse;

import java.io.File;

import kotlin.Unit;

/** 应用更新 Presenter */
public class AppUpdatePresenter extends BasePresenter<AppUpdateView> {

    public void fetchUpdate(LifecycleOwner owner) {
        NetUtils.postApiBase(owner, 79, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                mvpView.showUpdateInfo(result.getData());
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {

            }
        });
    }

    /**
     * Progress is reported on every call, but the file path goes out only when success is true.
     */
    private void notifyDownloadResult(Integer progress, Boolean success, File file) {
        mvpView.onDownloadProgress(progress);
        if (success) {
            mvpView.onDownloadSuccess(file.getPath());
        }
    }

    /**
     * The return value is null because the download API takes a Kotlin lambda returning Unit. The
     * argument order here (success, progress, file) differs from notifyDownloadResult's.
     */
    private Unit handleDownloadResult(Boolean success, Integer progress, File file) {
        CoroutineKt.postIfAlive(activity, () -> notifyDownloadResult(progress, success, file));
        return null;
    }

    public void downloadApk(String apkUrl) {
        // For an app named "Foo" this gives "Foo.apk" in the files directory.
        final String name = AppUtils.getAppName() + ".apk";
        HttpManager.INSTANCE.downloadWithProgress(activity, apkUrl, activity.getFilesDir().getPath(),
                name, this::handleDownloadResult);
    }
}
