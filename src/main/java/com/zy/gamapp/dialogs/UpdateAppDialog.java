/*
 * Shows app-update download progress in a centered popup and, once a package file is known, lets
 * the user install it after storage permission is granted. Progress and completion can arrive
 * before the popup's views exist. setContent and onDownloadComplete therefore store progress and
 * apkFile in fields, and onCreate replays both onto the views once it has looked them up. A
 * confirm click runs a fixed sequence: it shows the permission explanation, requests storage
 * permission, and installs only when the request succeeds.
 */
package com.zy.gamapp.dialogs;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lxj.xpopup.animator.PopupAnimator;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.cy.yuetian.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.utils.PermissionUtils2;

import java.io.File;
import java.util.List;

public class UpdateAppDialog extends CenterPopupView {

    public TextView contentText;
    public TextView titleText;
    public TextView cancelText;
    public TextView confirmText;
    /**
     * Last reported percentage; 0 counts as nothing to show, so both onCreate and setContent skip
     * the view update when it is 0.
     */
    public int progress = 0;

    public ProgressBar progressBar;

    /**
     * Set only by onDownloadComplete; a non-null value is what makes the confirm button visible
     * and installation possible.
     */
    public File apkFile;
    public FragmentActivity activity;

    public UpdateAppDialog(FragmentActivity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * 下载回调
     * @param path 安装包路径
     */
    public void onDownloadComplete(String path) {
        // A null or empty path leaves apkFile as it was, yet the text below still switches to the
        // completed message.
        if(!StringUtils.isEmpty(path)){
            apkFile = FileUtils.getFileByPath(path);
            LogUtils.e("安装包大小==="+apkFile.length());
        }
        if(contentText != null){
            contentText.setText("下载完成");
        }
        // confirmText is only assigned in onCreate; if the popup is not created yet, onCreate
        // shows it once a package file is known.
        if(confirmText != null){
            confirmText.setVisibility(VISIBLE);
        }
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.update_popup;
    }

    @Override
    public int getPopupWidth() {
        return 0;
    }

    @Override
    public int getPopupHeight() {
        return 0;
    }

    @Override
    public int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    public int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    public PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    @Override public void initPopupContent() {
        super.initPopupContent();

    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Makes the container background transparent so only the layout's own background shows.
        centerPopupContainer.setBackgroundColor(getResources().getColor(R.color.transparent));
        cancelText = findViewById(R.id.tv_cancel);
        confirmText = findViewById(R.id.tv_confirm);
        contentText = findViewById(R.id.tv_content);
        titleText = findViewById(R.id.tv_title);
        progressBar = findViewById(R.id.progressbar);

        cancelText.setOnClickListener(v-> dismiss());

        // The explanation dialog is shown before the permission request starts; only a successful
        // request with a known apkFile installs, while failure and explanation results do nothing.
        confirmText.setOnClickListener(v->{
            DialogHelper.getInstance().showPermissionDesDialog(getContext(), "存储权限说明",
                    "用于下载新的app文件保存至手机，以保证app能正常更新。",
                    PermissionUtils2.storagePermissions);
            PermissionUtils2.requestPermission(activity,  new PermissionUtils2.PermissionCallback() {
                @Override
                public void onRequestSuccess() {
                if(apkFile != null){
                    AppUtils.installApp(apkFile);
                }
                }
                @Override
                public void onRequestFail() {

                }
                @Override
                public void onExplainResult(List<String> list) {

                }
                @Override
                public void onForwardToSettings(List<String> deniedPermission) {
                    // When the permission must be granted from system settings, a dialog naming
                    // storage permission is shown instead of installing.
                    DialogHelper.getInstance().showPermissionDialog(getContext(),"存储");
                }
            },PermissionUtils2.storagePermissions);
        });

        // Replays progress stored before creation; for example, setContent(40) before the popup is
        // shown gives the text "下载进度：40%" and a bar at 40 here.
        if(contentText != null && progress != 0){
            contentText.setText("下载进度："+progress+"%");
            if(progressBar != null){
                progressBar.setProgress(progress);
            }
        }
        // Runs after the progress replay, so a finished download overrides any progress text.
        if(apkFile != null){
            contentText.setText("下载完成");
            confirmText.setVisibility(VISIBLE);
        }
    }

    /**
     * The value is always stored, but the views change only when all of them are bound and
     * progress is non-zero; calls before onCreate just record it for the replay there.
     */
    public void setContent(int progress){
        this.progress = progress;
        if(contentText != null && progress != 0 && progressBar != null){
            this.contentText.setText("下载进度："+progress+"%");
            progressBar.setProgress(progress);
        }
    }
}
