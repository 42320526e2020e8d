/*
 * Plays one fixed FLV live stream in a full-screen EmptyControlTxVideo under a transparent status
 * bar, with looping off.
 */
package com.zy.gamapp.ui.live;

import android.os.Bundle;

import com.cy.yuetian.R;
import com.gyf.immersionbar.ImmersionBar;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.ui.dynamic.dynamic.EmptyControlTxVideo;

public class PlayActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_play;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置状态栏透明
        ImmersionBar.with(this)
                .transparentStatusBar()
                .keyboardEnable(false)
                .fitsSystemWindows(false)
                .init();
        EmptyControlTxVideo videoControl = findViewById(R.id.video);
        // Tapping the video does not stop playback.
        videoControl.setCanClickStop(false);
        String url = "https://livecdn.example/live/live_13737_10008052.flv";
        videoControl.playMuted(url, false, "");
        //设置播放为全屏
        videoControl.setIfCurrentIsFullscreen(true);
        videoControl.setLooping(false);
        videoControl.setIsRadius(false);
        // The reload runs last, after the fullscreen, looping and corner settings are in place.
        videoControl.reloadVideo();
    }
}
