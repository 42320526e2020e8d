/*
 * Shows whether the system currently lets this app post notifications, and opens the app's
 * notification page in system settings so the user can change it. The state is read again in
 * onResume, so the row reflects any change made there once the user comes back.
 */
package com.zy.gamapp.ui.mine.setting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import com.cy.yuetian.R;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.databinding.ActivityNotificationSettingBinding;

/**
 * Message notifications: shows whether the system lets the app notify, and opens the system's
 * notification settings of the app to change it.
 */
public class NotificationSettingActivity extends BaseActivity<ActivityNotificationSettingBinding, BasePresenter> {

    public static Intent createIntent(Context context) {
        return new Intent(context, NotificationSettingActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notification_setting;
    }

    @Override
    public void initPresenter() {
        // The state comes from the system: nothing to load.
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.toolBar.toolbarTitle.setText("消息通知");
        binding.toolBar.baseToolBar.setBackgroundColor(Color.WHITE);
        binding.toolBar.toolbarBackAll.setOnClickListener(v -> finish());
        // ACTION_APP_NOTIFICATION_SETTINGS together with EXTRA_APP_PACKAGE opens this app's own
        // notification page in system settings. That action exists from Android 8.0, API 26.
        binding.notifyItem.setOnClickListener(v -> startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName())));
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.notifyItem.setRightText(NotificationManagerCompat.from(this).areNotificationsEnabled() ? "已开启" : "未开启");
    }
}
