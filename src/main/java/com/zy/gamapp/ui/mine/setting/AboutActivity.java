/*
 * Shows the app name and version and runs the update flow through AppUpdatePresenter. Tapping the
 * update row calls fetchUpdate, and the answer comes back to showUpdateInfo as a JSON string. If
 * the offered versionCode is higher than the installed one and a download address is given, a
 * dialog offers the update, and confirming passes the address to an AboutCallback that holds this
 * screen. handleResult resets the row to 0% and starts downloadApk. Progress and completion return
 * through onDownloadProgress and onDownloadSuccess, which update the row text and hand the file to
 * the system installer.
 */
package com.zy.gamapp.ui.mine.setting;

import setting.AboutCallback;
import setting.AppUpdatePresenter;
import setting.AppUpdateView;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.cy.yuetian.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lxj.xpopup.XPopup;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.databinding.ActivityAboutBinding;
import com.zy.gamapp.dialogs.BaseXpopup;

/**
 * About the app: its name and version, and the update check (api 79); a newer version is offered
 * in a dialog, downloaded with progress on the update row and then installed.
 */
public class AboutActivity extends BaseActivity<ActivityAboutBinding, AppUpdatePresenter> implements AppUpdateView {

    public static Intent createIntent(Context context) {
        return new Intent(context, AboutActivity.class);
    }

    /** The update dialog's answer: the address of the package to download. */
    public static void handleResult(AboutActivity activity, String downloadUrl) {
        activity.binding.checkUpdateItem.setRightText("下载中 0%");
        activity.presenter.downloadApk(downloadUrl);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initPresenter() {
        // The presenter is created only once, but it is attached every time initPresenter runs, so
        // repeated calls reuse the same instance.
        if (presenter == null) {
            presenter = new AppUpdatePresenter();
        }
        presenter.onAttach(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.toolBar.toolbarTitle.setText("关于我们");
        binding.toolBar.baseToolBar.setBackgroundColor(Color.WHITE);
        binding.toolBar.toolbarBackAll.setOnClickListener(v -> finish());
        binding.appNameTv.setText(AppUtils.getAppName());
        binding.versionTv.setText("版本 " + AppUtils.getAppVersionName());
        // Until a download starts, the update row shows the installed version. handleResult and
        // the download callbacks later overwrite this text.
        binding.checkUpdateItem.setRightText("v" + AppUtils.getAppVersionName());
        binding.checkUpdateItem.setOnClickListener(v -> presenter.fetchUpdate(this));
    }

    @Override
    public void showUpdateInfo(String message) {
        // Empty text becomes an empty object, so every field falls back to its default:
        // versionCode 0 and an empty address, which leads to the up-to-date branch.
        JsonObject info = TextUtils.isEmpty(message) ? new JsonObject() : JsonParser.parseString(message).getAsJsonObject();
        int versionCode = info.has("versionCode") ? info.get("versionCode").getAsInt() : 0;
        String downloadUrl = info.has("downloadUrl") ? info.get("downloadUrl").getAsString() : "";
        // Example: with installed code 12, an offer of 13 with an address shows the dialog. An
        // offer of 12, or of 13 without an address, only shows the up-to-date toast.
        if (versionCode <= AppUtils.getAppVersionCode() || TextUtils.isEmpty(downloadUrl)) {
            ToastUtil.toastShortMessage("已是最新版本");
            return;
        }
        AboutCallback callback = new AboutCallback(this);
        BaseXpopup dialog = new BaseXpopup(this);
        dialog.setTitle("发现新版本");
        dialog.setContent(info.has("updateContent") ? info.get("updateContent").getAsString() : "");
        dialog.setCancelText("以后再说");
        dialog.setConfirmText("立即更新");
        dialog.setOnBtnClickListener(new BaseXpopup.OnBtnClickListener() {
            @Override
            public void cancel() {
                dialog.dismiss();
            }

            @Override
            public void confirm() {
                callback.onSuccess(downloadUrl);
            }
        });
        // The dialog is shown as a custom XPopup. Cancel only dismisses it, and no download
        // starts.
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    @Override
    public void onDownloadProgress(int progress) {
        binding.checkUpdateItem.setRightText("下载中 " + progress + "%");
    }

    @Override
    public void onDownloadSuccess(String filePath) {
        binding.checkUpdateItem.setRightText("下载完成");
        AppUtils.installApp(filePath);
    }
}
