/*
 * Lets the user edit the profile's self-introduction text, picture and moment-sync flag, prefilled
 * from the values newIntent copies into the intent. Tapping the picture starts a crop through
 * MediaHelper. The crop result arrives in onActivityResult and is uploaded through
 * CosUploadManager2, and the returned URL replaces photoUrl and the preview. submit reads the
 * trimmed text, photoUrl and the check box and posts them, and the screen closes only on the
 * success callback. photoUrl is the one piece of state that the upload path and the submit path
 * share.
 */
package com.zy.gamapp.ui.home.editprofile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.UriUtils;
import com.cy.yuetian.R;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.yalantis.ucrop.UCrop;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.base.MvpView;
import com.zy.gamapp.manager.CosUploadManager2;
import com.zy.gamapp.model.responseBean.UserProfileInfoResponse;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.NetUtils;
import com.zy.gamapp.network.model.responseBean.BaseResponse;
import com.zy.gamapp.utils.GlideImageLoader;

import java.util.List;

import camera.MediaHelper;
import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Writes the self-introduction of the own profile: a text of up to 300 characters, a photo and
 * whether it also goes to the moments. The photo is uploaded first, then everything is sent
 * (api 190); on success the profile preview gets RESULT_OK and shows the introduction as under
 * review. Opened with the profile's current introduction filled in.
 */
public class IntroduceYourselfActivity extends BaseActivity<ViewDataBinding, BasePresenter<MvpView>> {

    private EditText introduceEt;
    private ImageView photoIv;
    private CheckBox syncMomentCb;
    /**
     * The picture URL to submit. It starts as the intent's url extra and changes only after a
     * successful upload, so a cancelled crop or a failed upload keeps the previous picture.
     */
    private String photoUrl;

    /**
     * Copies the three introduce fields of the profile's user base into extras. With a null
     * profile or user base no extras are set, and onCreate then shows no text, no picture and the
     * sync box checked.
     */
    public static Intent newIntent(Context context, UserProfileInfoResponse profile) {
        Intent intent = new Intent(context, IntroduceYourselfActivity.class);
        if (profile != null && profile.getUserBase() != null) {
            intent.putExtra("content", profile.getUserBase().getIntroduceContent());
            intent.putExtra("url", profile.getUserBase().getIntroduceUrl());
            intent.putExtra("syncMoment", profile.getUserBase().getIntroduceSyncMoment());
        }
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_introduce_yourself;
    }

    /** The upload and the save are this screen's own; no presenter. */
    @Override
    public void initPresenter() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.toolbar_title)).setText("自我介绍");
        findViewById(R.id.toolbar_back_all).setOnClickListener(v -> finish());
        introduceEt = findViewById(R.id.introduce_et);
        photoIv = findViewById(R.id.photo_iv);
        syncMomentCb = findViewById(R.id.sync_moment_cb);
        TextView countTv = findViewById(R.id.count_tv);
        // Registered before the prefill below, so setting the stored text also updates the
        // counter.
        introduceEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 300, e.g. 12 characters give 12/300, and it is
                // refreshed after every edit.
                countTv.setText(s.length() + "/300");
            }
        });
        introduceEt.setText(getIntent().getStringExtra("content"));
        photoUrl = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(photoUrl)) {
            GlideImageLoader.loadRoundedAll(this, photoUrl, photoIv, 8);
        }
        // A missing extra defaults to 1, so the box starts checked unless the stored flag is some
        // other number.
        syncMomentCb.setChecked(getIntent().getIntExtra("syncMoment", 1) == 1);
        // Both sizes are 300dp converted to pixels for this screen. onActivityResult picks up the
        // result only when it carries UCrop's crop request code.
        photoIv.setOnClickListener(v -> MediaHelper.getInstance().cropSinglePhoto(this, 1, 1,
                AutoSizeUtils.dp2px(this, 300), AutoSizeUtils.dp2px(this, 300)));
        findViewById(R.id.submit_tv).setOnClickListener(v -> submit());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled crops, other request codes and missing data are ignored, and in each case
        // photoUrl keeps its earlier value.
        if (resultCode != RESULT_OK || requestCode != UCrop.REQUEST_CROP || data == null) {
            return;
        }
        Uri output = UCrop.getOutput(data);
        if (output == null) {
            return;
        }
        // The loading overlay stays until one of the two upload callbacks hides it.
        showLoading("图片上传中");
        CosUploadManager2.getInstance().uploadFile(UriUtils.uri2File(output), new CosUploadManager2.UploadResultCallback() {
            @Override
            public void cosUploadSuccess(String fileUrl) {
                // Posted to the UI thread because it updates the preview and photoUrl, which
                // submit reads later.
                ThreadUtils.runOnUiThread(() -> {
                    hideLoading();
                    photoUrl = fileUrl;
                    GlideImageLoader.loadRoundedAll(IntroduceYourselfActivity.this, fileUrl, photoIv, 8);
                });
            }

            @Override
            public void cosUploadSuccess(List<String> urls) {
            }

            @Override
            public void cosUploadFail() {
                ThreadUtils.runOnUiThread(() -> {
                    hideLoading();
                    ToastUtil.toastShortMessage("图片上传失败,请重新选择图片");
                });
            }
        });
    }

    private void submit() {
        // Trimmed, so input made only of whitespace counts as empty and is rejected below.
        String content = introduceEt.getText().toString().trim();
        if (content.isEmpty()) {
            ToastUtil.toastShortMessage("请填写自我介绍");
            return;
        }
        // A picture is required, so a profile without an earlier URL must upload one before it can
        // be submitted.
        if (TextUtils.isEmpty(photoUrl)) {
            ToastUtil.toastShortMessage("请上传一张照片");
            return;
        }
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("introduceContent", content);
        params.put("introduceUrl", photoUrl);
        // The check box is sent as 1 or 0, the same encoding onCreate reads back.
        params.put("introduceSyncMoment", syncMomentCb.isChecked() ? 1 : 0);
        NetUtils.postApiResponse(this, 190, "userBase", params, new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                ToastUtil.toastShortMessage("已提交，审核通过后展示");
                // RESULT_OK tells the opener that the introduction was saved. On failure only the
                // message is shown and the screen stays open.
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtil.toastShortMessage(msg);
            }
        });
    }
}
