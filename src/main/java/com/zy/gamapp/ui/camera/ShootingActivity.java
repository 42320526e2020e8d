/*
 * Runs a full-screen JCameraView to take one picture and hand it back to the caller.
 * startForResult puts the mode and facing into the intent. onCreate applies the facing, picks the
 * save folder and installs a listener: a capture finishes with RESULT_OK carrying path and mode,
 * and cancel finishes with no result. onResume and onPause forward to the view, which opens and
 * releases the camera.
 */
package com.zy.gamapp.ui.camera;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;

import com.cy.yuetian.R;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.databinding.ActivityShootingBinding;

import java.io.File;

/**
 * Takes one picture with the camera (the real-person check's selfie) and answers the caller under
 * REQUEST_CODE with the picture's path in the "path" extra.
 */
public class ShootingActivity extends BaseActivity<ActivityShootingBinding, BasePresenter> {

    public static final int REQUEST_CODE = 1001;

    /**
     * @param mode         given back with the result in the "mode" extra
     * @param cameraFacing Camera.CameraInfo.CAMERA_FACING_BACK (0) or CAMERA_FACING_FRONT (1)
     */
    public static void startForResult(Activity activity, int mode, int cameraFacing) {
        Intent intent = new Intent(activity, ShootingActivity.class);
        intent.putExtra("mode", mode);
        intent.putExtra("cameraFacing", cameraFacing);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shooting;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The mode is only carried through to the result, so the caller can tell which request the
        // picture answers.
        int mode = getIntent().getIntExtra("mode", 0);
        binding.mJCameraView.setCameraFacing(getIntent().getIntExtra("cameraFacing", Camera.CameraInfo.CAMERA_FACING_BACK));
        // This is the app-specific external folder; when getExternalFilesDir returns null, a
        // shooting folder in internal storage is used instead.
        File dir = getExternalFilesDir("shooting");
        binding.mJCameraView.setSaveDir(dir != null ? dir : new File(getFilesDir(), "shooting"));
        binding.mJCameraView.setCameraListener(new JCameraView.CameraListener() {
            @Override
            public void onCaptured(String path) {
                Intent data = new Intent();
                data.putExtra("path", path);
                data.putExtra("mode", mode);
                setResult(RESULT_OK, data);
                finish();
            }

            @Override
            public void onClose() {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.mJCameraView.onResume();
    }

    @Override
    protected void onPause() {
        // The camera is released before the activity's own pause runs.
        binding.mJCameraView.onPause();
        super.onPause();
    }
}
