/*
 * Shows a bottom popup that hosts a FaceUnityView bound to BeautyData. show2 builds the popup with
 * a dark theme, no shadow and no focus request. On creation the popup asks the BeautyRenderer
 * singleton to set up and passes initFaceUnity as the callback. That callback copies
 * CoverVideoView's value into RenderConfig, then reveals and binds the view. Only then do onResume
 * and onPause reach it. Both the dismiss path and the back key notify the DismissListener before
 * the popup closes.
 */
package com.faceunity.nama.dialog;

import video.CoverVideoView;

import android.content.Context;
import android.view.KeyEvent;

import beauty.render.RenderConfig;
import beauty.render.BeautyRenderer;

import com.blankj.utilcode.util.Utils;
import com.cy.yuetian.R;
import com.faceunity.nama.data.BeautyData;
import com.faceunity.nama.ui.FaceUnityView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;

public class BeautyDialog extends BottomPopupView {
    public final BeautyData config;
    public FaceUnityView faceUnityView;
    public DismissListener dismissListener;

    public BeautyDialog(Context context, final BeautyData config) {
        super(context);
        this.config = config;
    }

    public static BeautyDialog show2(Context context, BeautyData config) {
        final BeautyDialog beautyDialog = new BeautyDialog(context, config);
        new XPopup.Builder(context).navigationBarColor(R.color.beauty_dialog_navigation).isDarkTheme(true).isRequestFocus(false).hasShadowBg(Boolean.FALSE).asCustom(beautyDialog).show();
        return beautyDialog;
    }

    /**
     * Runs as the renderer setup callback, so faceUnityView stays null until setup reports back.
     */
    private void initFaceUnity(boolean isSuccess) {
        RenderConfig.value = CoverVideoView.getValue();
        faceUnityView = (FaceUnityView) findViewById(R.id.face_unity_view);
        faceUnityView.setVisibility(VISIBLE);
        faceUnityView.bindData(config);
    }

    public void onResume() {
        // Callers may forward lifecycle events before setup finishes, so the view is checked for
        // null first.
        if (faceUnityView != null) {
            faceUnityView.onResume();
        }
    }

    public void onPause() {
        if (faceUnityView != null) {
            faceUnityView.onPause();
        }
    }

    @Override
    public void dismiss() {
        if (dismissListener != null) {
            dismissListener.dismiss();
        }
        super.dismiss();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back-key presses and releases are both consumed, so the popup's own back handling never
        // runs; the close happens once, on release.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // The listener is notified here, so the base dismiss is called directly.
            if (event.getAction() == KeyEvent.ACTION_UP) {
                if (dismissListener != null) {
                    dismissListener.dismiss();
                }
                super.dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        loadFaceUnity();
    }

    public final void loadFaceUnity() {
        BeautyRenderer beautyRenderer = BeautyRenderer.getInstance();
        // The method reference defers all view binding to initFaceUnity.
        beautyRenderer.setup(Utils.getApp(), this::initFaceUnity);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_beauty;
    }

    /**
     * Only one listener is held; a later call replaces the earlier one.
     */
    public void setClickCallBack(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public interface DismissListener {
        void dismiss();
    }
}
