/*
 * FaceUnity beauty screen. onCreate binds default BeautyData to the layout's FaceUnity view and
 * starts the front-camera local preview into the video view through the shared TRTCCloud instance.
 * onResume and onPause forward to the FaceUnity view, and onDestroy stops the preview.
 */
package com.zy.gamapp.ui.mine.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.cy.yuetian.R;
import com.faceunity.nama.data.BeautyData;
import com.tencent.trtc.TRTCCloud;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.databinding.ActivityBeautyWomen1Binding;

/**
 * Beauty settings with the FaceUnity engine: the front camera's preview under the FaceUnity beauty
 * panel, which follows this screen's resume and pause.
 */
public class XXBeautySettingActivity extends BaseActivity<ActivityBeautyWomen1Binding, BasePresenter> {

    public static Intent createIntent(Context context) {
        return new Intent(context, XXBeautySettingActivity.class);
    }

    public static Intent newIntent(Context context) {
        Intent intent = createIntent(context);
        // FLAG_ACTIVITY_NEW_TASK is added only for a non-Activity context, which Android requires
        // for starting an activity from outside one.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_beauty_women1;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.ivBack.setOnClickListener(v -> finish());
        binding.fuView.bindData(new BeautyData());
        TRTCCloud.sharedInstance(this).startLocalPreview(true, binding.tXCloudVideoView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.fuView.onResume();
    }

    @Override
    protected void onPause() {
        // The panel is paused before the activity's own onPause, the reverse of onResume, where it
        // resumes after super.
        binding.fuView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The preview is stopped before super.onDestroy, while this screen's video view still
        // exists. The TRTCCloud instance is shared rather than owned by this screen, so the
        // preview has to be stopped explicitly.
        TRTCCloud.sharedInstance(this).stopLocalPreview();
        super.onDestroy();
    }
}
