package preview;

import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import camera.CameraControl;
import camera.CameraProxy;
import cameralistener.CameraCallbacks;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Preview mode: shows what photo or video mode took until the user confirms it (the picture is
 * stored in the config's save folder and the file goes to the proxy's capture callback) or cancels
 * it (it is dropped and the live preview restarts). Both go back to photo mode.
 */
public class PreviewController implements CameraControl {
    private static final String TAG = "PreviewController";

    private final CameraProxy proxy;
    private byte[] picture;
    private File video;
    private long duration;

    public PreviewController(CameraProxy proxy) {
        this.proxy = proxy;
    }

    /** The JPEG that photo mode took. */
    public void setPicture(byte[] jpeg) {
        picture = jpeg;
        video = null;
    }

    /** The video file that video mode recorded and its length in ms. */
    public void setVideo(File file, long duration) {
        video = file;
        this.duration = duration;
        picture = null;
    }

    @Override
    public void confirm() {
        CameraCallbacks.CaptureCallback callback = proxy.callback;
        if (picture != null) {
            File dir = proxy.getConfig().saveDir;
            dir.mkdirs();
            File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(picture);
                callback.onPictureTaken(file.getAbsolutePath());
            } catch (IOException e) {
                Log.e(TAG, "save picture failed", e);
                file.delete();
                // Keep the picture and stay in preview so the user can confirm again or cancel.
                return;
            }
        } else if (video != null) {
            callback.onVideoRecorded(video.getAbsolutePath(), duration);
        }
        picture = null;
        video = null;
        proxy.setCurrentDelegate(proxy.getPhotoDelegate());
    }

    @Override
    public void cancle(SurfaceHolder holder, float screenProp) {
        dropTaken();
        proxy.setCurrentDelegate(proxy.getPhotoDelegate());
        proxy.getPhotoDelegate().start(holder, screenProp);
    }

    /** Switching the camera drops what was taken and goes back to the live preview of the other camera. */
    @Override
    public void swtich(SurfaceHolder holder, float screenProp) {
        dropTaken();
        proxy.setCurrentDelegate(proxy.getPhotoDelegate());
        proxy.getPhotoDelegate().swtich(holder, screenProp);
    }

    private void dropTaken() {
        if (video != null) {
            video.delete();
        }
        picture = null;
        video = null;
    }

    /** Set on the camera for the next preview. */
    @Override
    public void flash(String flashMode) {
        proxy.getPhotoDelegate().flash(flashMode);
    }

    @Override
    public void capture() {
        // The live preview is stopped while what was taken is shown.
    }

    @Override
    public void record(Surface surface, float screenProp) {
        // The live preview is stopped while what was taken is shown.
    }

    @Override
    public void stopRecord(boolean isShort, long time) {
        // Not recording in this mode.
    }

    @Override
    public void focus(float x, float y, CameraCallbacks.FocusCallback callback) {
        // Nothing to focus on: the live preview is stopped.
    }

    @Override
    public void zoom(float zoom, int type) {
        // Nothing to zoom: the live preview is stopped.
    }

    @Override
    public void start(SurfaceHolder holder, float screenProp) {
        // What was taken stays shown until confirm or cancle.
    }
}
