/*
 * A dialog that shows at the bottom of the screen, spans its full width and uses a layout chosen
 * by the subclass; it can also reapply immersive full-screen flags to its window.
 */
package com.zy.gamapp.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import com.cy.yuetian.R;

public abstract class BottomDialog extends Dialog implements View.OnSystemUiVisibilityChangeListener {
    public BottomDialog(@NonNull Context context) {
        super(context, R.style.EvaluateDialogTheme);
        // The context must be an Activity, or this cast throws ClassCastException.
        hostActivity = (Activity) context;
    }

    public Activity hostActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentLayoutId());

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomDialogAnim); // 添加动画
        // MATCH_PARENT by WRAP_CONTENT makes the dialog as wide as the screen and only as tall as
        // its content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public abstract int getContentLayoutId();


    /**
     * The vi argument is ignored: every call writes the same full-screen flag set back to the
     * decor view, hiding the status and navigation bars again.
     */
    @Override
    public void onSystemUiVisibilityChange(int vi) {
        // 沉浸式全屏，隐藏状态栏与导航栏
        getWindow().getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
