package camera;

import android.hardware.Camera;
import android.media.MediaRecorder;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import cameralistener.CameraCallbacks;
import preview.PreviewController;

import java.io.File;
import java.io.IOException;

/**
 * Video mode: records the photo delegate's open camera into a file of the config's save folder.
 * stopRecord hands a long enough video to the preview delegate to be confirmed or cancelled, and
 * drops a short one; cancle drops the recording. Each goes back to photo mode when it is done.
 */
public class VideoCamera implements CameraControl {
    private static final String TAG = "VideoCamera";

    private final CameraProxy proxy;
    private MediaRecorder recorder;
    private File file;

    public VideoCamera(CameraProxy proxy) {
        this.proxy = proxy;
    }

    private Camera camera() {
        return ((PhotoCamera) proxy.getPhotoDelegate()).getCamera();
    }

    /** Starts recording with surface as the preview; goes back to photo mode when it can't start. */
    @Override
    public void record(Surface surface, float screenProp) {
        Camera camera = camera();
        if (recorder != null || camera == null) {
            if (recorder == null) {
                proxy.setCurrentDelegate(proxy.getPhotoDelegate());
            }
            return;
        }
        File dir = proxy.getConfig().saveDir;
        dir.mkdirs();
        file = new File(dir, "VID_" + System.currentTimeMillis() + ".mp4");
        camera.unlock();
        recorder = new MediaRecorder();
        try {
            recorder.setCamera(camera);
            recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            recorder.setOutputFile(file.getPath());
            recorder.setPreviewDisplay(surface);
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "start recording failed", e);
            releaseRecorder();
            file.delete();
            proxy.setCurrentDelegate(proxy.getPhotoDelegate());
        }
    }

    /** Stops the recorder and gives the camera back to this app; returns whether the file is complete. */
    private boolean releaseRecorder() {
        boolean complete = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // MediaRecorder.stop throws when it got no data: the file is not a video.
            complete = false;
        }
        recorder.release();
        recorder = null;
        Camera camera = camera();
        if (camera != null) {
            camera.lock();
        }
        return complete;
    }

    /** A short recording is dropped (back to photo mode); a longer one goes to the preview delegate. */
    @Override
    public void stopRecord(boolean isShort, long time) {
        if (recorder == null) {
            return;
        }
        if (releaseRecorder() && !isShort) {
            PreviewController preview = (PreviewController) proxy.getPreviewDelegate();
            preview.setVideo(file, time);
            proxy.setCurrentDelegate(preview);
        } else {
            file.delete();
            proxy.setCurrentDelegate(proxy.getPhotoDelegate());
        }
    }

    /** Drops the recording and restarts the photo preview. */
    @Override
    public void cancle(SurfaceHolder holder, float screenProp) {
        if (recorder != null) {
            releaseRecorder();
            file.delete();
        }
        proxy.setCurrentDelegate(proxy.getPhotoDelegate());
        proxy.getPhotoDelegate().start(holder, screenProp);
    }

    /** Focus, zoom and flash act on the same camera while it records. */
    @Override
    public void focus(float x, float y, CameraCallbacks.FocusCallback callback) {
        proxy.getPhotoDelegate().focus(x, y, callback);
    }

    @Override
    public void zoom(float zoom, int type) {
        proxy.getPhotoDelegate().zoom(zoom, type);
    }

    @Override
    public void flash(String flashMode) {
        proxy.getPhotoDelegate().flash(flashMode);
    }

    @Override
    public void capture() {
        // No picture is taken while recording.
    }

    @Override
    public void confirm() {
        // The recording is confirmed in the preview delegate, after stopRecord.
    }

    @Override
    public void start(SurfaceHolder holder, float screenProp) {
        // The recorder keeps its own preview surface while recording.
    }

    @Override
    public void swtich(SurfaceHolder holder, float screenProp) {
        // The camera can't change while it records.
    }
}
