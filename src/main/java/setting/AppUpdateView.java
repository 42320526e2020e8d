/*
 * View callbacks through which the update presenter reports update info, download progress and the
 * finished file's path.
 */
package setting;

import com.zy.gamapp.base.MvpView;

/** 应用更新 视图接口 */
public interface AppUpdateView extends MvpView {

    /** 展示更新信息 */
    void showUpdateInfo(String message);

    /** 更新进度 */
    void onDownloadProgress(int progress);

    void onDownloadSuccess(String filePath);
}
