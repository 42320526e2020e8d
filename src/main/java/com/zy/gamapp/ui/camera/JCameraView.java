/*
 * Shows a live camera preview in a SurfaceView under three overlaid controls, and saves one still
 * picture per tap on the capture button. The camera opens only once the surface exists and the
 * host has called onResume, tracked by surfaceReady and resumed. surfaceCreated and onResume each
 * try openCamera, so whichever comes second opens it. onPause and surfaceDestroyed release it, and
 * a change of facing reopens it in place. A capture writes the JPEG bytes to a file named from the
 * current time and passes its absolute path to the listener, while capturing blocks further taps
 * until the picture callback runs.
 */
package com.zy.gamapp.ui.camera;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cy.yuetian.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Camera preview with a capture button, a front/back switch and a cancel button: a tap on the
 * capture button takes a picture, stores it as a JPEG in the save folder and hands its path to the
 * listener. The host opens the camera in onResume and lets it go in onPause.
 */
public class JCameraView extends FrameLayout implements SurfaceHolder.Callback {

    private static final String TAG = "JCameraView";

    /**
     * onCaptured gets the saved file's absolute path; onClose comes only from the cancel button,
     * and the view takes no other action on it.
     */
    public interface CameraListener {
        void onCaptured(String path);

        void onClose();
    }

    private final SurfaceView surfaceView;
    private final View captureButton;
    private Camera camera;
    /**
     * The facing findCameraId looks for first; it falls back to camera 0 when no camera faces that
     * way.
     */
    private int cameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
    private File saveDir;
    private CameraListener listener;
    /**
     * surfaceReady and resumed must both be true for openCamera to proceed; each is set and
     * cleared by its own lifecycle path.
     */
    private boolean surfaceReady;
    private boolean resumed;
    /**
     * True from a capture request until its JPEG callback; releaseCamera clears it too, so a
     * camera lost mid-capture does not block the next tap.
     */
    private boolean capturing;

    public JCameraView(Context context) {
        this(context, null);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF000000);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // The 72dp capture button sits centred 48dp above the bottom edge; the two text buttons
        // sit higher (68dp), one on each side.
        int size = dp(72);
        captureButton = new View(context);
        captureButton.setBackgroundResource(R.drawable.bg_shooting_capture);
        LayoutParams captureParams = new LayoutParams(size, size, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        captureParams.bottomMargin = dp(48);
        addView(captureButton, captureParams);
        captureButton.setOnClickListener(v -> takePicture());

        TextView closeView = textButton(context, "取消");
        LayoutParams closeParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START);
        closeParams.bottomMargin = dp(68);
        closeParams.leftMargin = dp(40);
        addView(closeView, closeParams);
        closeView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClose();
            }
        });

        TextView switchView = textButton(context, "切换");
        LayoutParams switchParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
        switchParams.bottomMargin = dp(68);
        switchParams.rightMargin = dp(40);
        addView(switchView, switchParams);
        switchView.setOnClickListener(v -> switchCamera());
    }

    private TextView textButton(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(0xFFFFFFFF);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setPadding(dp(8), dp(8), dp(8), dp(8));
        return view;
    }

    private int dp(int value) {
        // Converts dp to pixels with the display density and truncates; for example 72dp at
        // density 3.0 gives 216px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Camera.CameraInfo.CAMERA_FACING_BACK or CAMERA_FACING_FRONT. */
    public void setCameraFacing(int cameraFacing) {
        this.cameraFacing = cameraFacing;
        // Only an open camera is reopened; otherwise the new facing is simply used by the next
        // openCamera.
        if (camera != null) {
            releaseCamera();
            openCamera();
        }
    }

    public void setSaveDir(File saveDir) {
        this.saveDir = saveDir;
    }

    public void setCameraListener(CameraListener listener) {
        this.listener = listener;
    }

    public void onResume() {
        resumed = true;
        openCamera();
    }

    public void onPause() {
        resumed = false;
        releaseCamera();
    }

    private void switchCamera() {
        setCameraFacing(cameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK);
    }

    /** The id of the camera facing the chosen way, or the first camera when none does. */
    private int findCameraId(Camera.CameraInfo info) {
        // Fills info for the returned id, so openCamera can read that camera's facing and
        // orientation; with no cameras it returns -1 and leaves info untouched.
        int count = Camera.getNumberOfCameras();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == cameraFacing) {
                return i;
            }
        }
        if (count > 0) {
            Camera.getCameraInfo(0, info);
            return 0;
        }
        return -1;
    }

    private void openCamera() {
        // An already open camera is kept; without a surface or a resumed host there is nowhere to
        // preview, or the camera must not be held.
        if (camera != null || !surfaceReady || !resumed) {
            return;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        int id = findCameraId(info);
        if (id < 0) {
            return;
        }
        try {
            camera = Camera.open(id);
            // The view is shown upright (portrait): the preview and the stored picture are turned
            // by the sensor's orientation.
            int display = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
                    ? (360 - info.orientation % 360) % 360 : info.orientation;
            // Front cameras mirror the preview, so their angle is counted the other way:
            // orientation 270 gives (360 - 270) % 360 = 90, while a back camera at 90 stays 90.
            camera.setDisplayOrientation(display);
            Camera.Parameters parameters = camera.getParameters();
            // The rotation parameter affects the saved JPEG, separately from the preview rotation
            // set above.
            parameters.setRotation(info.orientation);
            camera.setParameters(parameters);
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            // A failure in open, parameters or preview leaves no half-open camera, because
            // releaseCamera drops it and resets capturing.
            Log.e(TAG, "open camera failed", e);
            releaseCamera();
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            // Nulling the field lets a later openCamera pass its first check.
            camera = null;
        }
        capturing = false;
    }

    private void takePicture() {
        if (camera == null || capturing) {
            return;
        }
        capturing = true;
        // Only the JPEG callback is given; the shutter and raw callbacks are null. The preview is
        // not restarted after a successful capture.
        camera.takePicture(null, null, (data, cam) -> {
            capturing = false;
            // Falls back to the app cache folder when the host set no save folder; a folder that
            // still cannot be made surfaces as the write's IOException.
            File dir = saveDir != null ? saveDir : getContext().getCacheDir();
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(data);
            } catch (IOException e) {
                Log.e(TAG, "save picture failed", e);
                // Restarts the preview so the user can try again; the listener is not told of the
                // failure.
                cam.startPreview();
                return;
            }
            if (listener != null) {
                listener.onCaptured(file.getAbsolutePath());
            }
        });
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        releaseCamera();
    }
}
