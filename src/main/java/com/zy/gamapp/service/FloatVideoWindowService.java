package com.zy.gamapp.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Binder;
import android.os.IBinder;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.tencent.qcloud.tim.uikit.config.CallConfig;
import com.zy.gamapp.ui.chat.videocall.TCAudioCallActivity;
import com.zy.gamapp.ui.chat.videocall.TCVideoCallActivity;
import com.zy.gamapp.ui.mine.web.CallFloatBallView;

/**
 * The floating window of a call moved to the background: bound by the call screen, it shows the
 * peer's avatar and the running time over other apps (CallConfig.callHeadUrl / callTime); a tap
 * brings the call screen back. Unbinding removes it.
 */
public class FloatVideoWindowService extends Service {
    private WindowManager windowManager;
    private CallFloatBallView floatView;
    /** The peer of the call, from the binding intent. */
    private String userId;

    @Override
    public IBinder onBind(Intent intent) {
        userId = intent.getStringExtra("userId");
        showFloatWindow();
        return new Binder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        removeFloatWindow();
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        removeFloatWindow();
        super.onDestroy();
    }

    private void showFloatWindow() {
        if (floatView != null) {
            return;
        }
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        CallConfig.isSmallCalling = true;
        // The ball drags within its parent view, so it sits in a frame of its own.
        FrameLayout frame = new FrameLayout(getApplicationContext());
        floatView = new CallFloatBallView(getApplicationContext());
        floatView.setOnClickListener(v -> backToCall());
        frame.addView(floatView);
        windowManager.addView(frame, params);
    }

    private void backToCall() {
        Class<?> screen = CallConfig.callType == 1 ? TCVideoCallActivity.class : TCAudioCallActivity.class;
        Intent intent = new Intent(this, screen);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("userId", userId);
        startActivity(intent);
    }

    private void removeFloatWindow() {
        CallConfig.isSmallCalling = false;
        if (floatView != null && windowManager != null) {
            floatView.stopTimer();
            windowManager.removeView((View) floatView.getParent());
        }
        floatView = null;
    }
}
