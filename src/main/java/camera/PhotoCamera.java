package camera;

import android.graphics.Rect;
import android.hardware.Camera;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import cameraconfig.CameraConfig;
import cameralistener.CameraCallbacks;
import preview.PreviewController;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Photo mode, the first one: the live preview. capture takes a picture and hands it to the preview
 * delegate to be confirmed or cancelled; record starts a video in the video delegate. It holds the
 * open camera, which the other modes use through getCamera().
 */
public class PhotoCamera implements CameraControl {
    private static final String TAG = "PhotoCamera";

    private final CameraProxy proxy;
    private Camera camera;
    private SurfaceHolder holder;

    public PhotoCamera(CameraProxy proxy) {
        this.proxy = proxy;
    }

    /** The open camera, or null before start or when none could be opened. */
    Camera getCamera() {
        return camera;
    }

    /** Opens the camera facing the config's way (or the first one) when none is open, and shows its preview on holder. */
    @Override
    public void start(SurfaceHolder holder, float screenProp) {
        this.holder = holder;
        CameraConfig config = proxy.getConfig();
        try {
            if (camera == null) {
                int id = 0;
                Camera.CameraInfo info = new Camera.CameraInfo();
                for (int i = Camera.getNumberOfCameras() - 1; i >= 0; i--) {
                    Camera.getCameraInfo(i, info);
                    if (info.facing == config.cameraFacing) {
                        id = i;
                    }
                }
                camera = Camera.open(id);
            }
            Camera.Parameters parameters = camera.getParameters();
            // Preview sizes are landscape (width >= height); screenProp is the screen's height / width.
            Camera.Size best = null;
            List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
            for (Camera.Size size : sizes != null ? sizes : Collections.<Camera.Size>emptyList()) {
                if (best == null || Math.abs((float) size.width / size.height - screenProp)
                        < Math.abs((float) best.width / best.height - screenProp)) {
                    best = size;
                }
            }
            if (best != null) {
                parameters.setPreviewSize(best.width, best.height);
            }
            applyFlashMode(parameters, config.flashMode);
            camera.setParameters(parameters);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "start camera failed", e);
            release();
        }
    }

    private void applyFlashMode(Camera.Parameters parameters, String flashMode) {
        List<String> modes = parameters.getSupportedFlashModes();
        if (modes != null && modes.contains(flashMode)) {
            parameters.setFlashMode(flashMode);
        }
    }

    private void release() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /** Takes a picture and moves to the preview delegate, which shows it until confirm or cancle. */
    @Override
    public void capture() {
        if (camera == null) {
            return;
        }
        camera.takePicture(null, null, (data, cam) -> {
            PreviewController preview = (PreviewController) proxy.getPreviewDelegate();
            preview.setPicture(data);
            proxy.setCurrentDelegate(preview);
        });
    }

    /** Starts a video in the video delegate, which then gets the calls until the recording stops. */
    @Override
    public void record(Surface surface, float screenProp) {
        proxy.setCurrentDelegate(proxy.getVideoDelegate());
        proxy.getVideoDelegate().record(surface, screenProp);
    }

    /** Switches between the front and the back camera and restarts the preview. */
    @Override
    public void swtich(SurfaceHolder holder, float screenProp) {
        CameraConfig config = proxy.getConfig();
        config.cameraFacing = config.cameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        release();
        start(holder, screenProp);
    }

    /** Nothing has been taken in this mode: restarts the preview. */
    @Override
    public void cancle(SurfaceHolder holder, float screenProp) {
        start(holder, screenProp);
    }

    @Override
    public void confirm() {
        // Nothing has been taken in this mode, so there is nothing to confirm.
    }

    @Override
    public void stopRecord(boolean isShort, long time) {
        // Not recording in this mode.
    }

    /** Remembers the mode in the config and sets it on the open camera when the camera has it. */
    @Override
    public void flash(String flashMode) {
        proxy.getConfig().flashMode = flashMode;
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            applyFlashMode(parameters, flashMode);
            camera.setParameters(parameters);
        }
    }

    /**
     * Focuses on the point (x, y) of the preview surface (on the whole picture when the camera
     * takes no focus area) and tells callback whether it succeeded.
     */
    @Override
    public void focus(float x, float y, CameraCallbacks.FocusCallback callback) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        Rect frame = holder.getSurfaceFrame();
        if (parameters.getMaxNumFocusAreas() > 0 && frame.width() > 0 && frame.height() > 0) {
            // Focus areas run from -1000 to 1000 over the picture.
            int cx = (int) (x / frame.width() * 2000 - 1000);
            int cy = (int) (y / frame.height() * 2000 - 1000);
            Rect area = new Rect(Math.max(cx - 100, -1000), Math.max(cy - 100, -1000),
                    Math.min(cx + 100, 1000), Math.min(cy + 100, 1000));
            parameters.setFocusAreas(Collections.singletonList(new Camera.Area(area, 1000)));
            camera.setParameters(parameters);
        }
        camera.cancelAutoFocus();
        camera.autoFocus((success, cam) -> callback.onFocused(success));
    }

    /** Sets the zoom to the fraction zoom (0 to 1) of the camera's largest zoom; type is not used by this mode. */
    @Override
    public void zoom(float zoom, int type) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        if (parameters.isZoomSupported()) {
            parameters.setZoom(Math.round(Math.max(0f, Math.min(1f, zoom)) * parameters.getMaxZoom()));
            camera.setParameters(parameters);
        }
    }
}
