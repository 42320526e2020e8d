package com.zy.gamapp.ui.chat.conversation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import org.greenrobot.eventbus.Subscribe;

import com.cy.yuetian.R;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.base.MvpView;
import com.zy.gamapp.databinding.ActivityCloseFriendBinding;

import org.greenrobot.eventbus.ThreadMode;

/**
 * This screen hosts the close-friend list. The toolbar title and back button are set up after
 * super.onCreate.
 */
public class CloseFriendActivity extends BaseActivity<ActivityCloseFriendBinding, BasePresenter<MvpView>> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_close_friend;
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean openEventBus() {
        return true;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, CloseFriendActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = (TextView) findViewById(R.id.toolbar_title);
        title.setText("密友");
        View back = findViewById(R.id.toolbar_back_all);
        back.setOnClickListener(view -> finish());
    }

    /**
     * This is sticky, so a type 10 event posted before registration still closes the screen. Both
     * fragments' empty-state buttons post type 10.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getType() == 10) {
            finish();
        }
    }

}
