package com.zy.gamapp.ui.mine.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.cy.yuetian.R;
import com.faceunity.nama.data.BeautyData;
import com.faceunity.nama.ui.FaceUnityView;
import com.tencent.trtc.TRTCCloud;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.databinding.ActivityBeautySettingBinding;

/**
 * Beauty settings where the FaceUnity engine is not available (and for men): the front camera's
 * preview through the call engine, as the other side of a call will see it, under the beauty panel
 * (beauty_panel_layout).
 */
public class BeautySettingActivity extends BaseActivity<ActivityBeautySettingBinding, BasePresenter> {

    public static Intent createIntent(Context context) {
        return new Intent(context, BeautySettingActivity.class);
    }

    public static Intent newIntent(Context context) {
        Intent intent = createIntent(context);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_beauty_setting;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.ivBack.setOnClickListener(v -> finish());
        FaceUnityView panel = new FaceUnityView(this);
        binding.beautyPanelLayout.addView(panel);
        panel.bindData(new BeautyData());
        TRTCCloud.sharedInstance(this).startLocalPreview(true, binding.tXCloudVideoView);
    }

    @Override
    protected void onDestroy() {
        TRTCCloud.sharedInstance(this).stopLocalPreview();
        super.onDestroy();
    }
}
