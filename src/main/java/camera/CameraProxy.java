/*
 * Sends every camera call to whichever camera mode is active at that moment. The photo, video and
 * preview modes are each built once, with this proxy passed in, so each can reach the shared
 * context, config and capture callback through the getters. currentDelegate starts as the photo
 * mode, and setCurrentDelegate changes the target of every later call. The proxy keeps no other
 * state and adds no logic around the forwarded calls.
 */
package camera;

import android.content.Context;
import android.view.Surface;
import android.view.SurfaceHolder;

import preview.PreviewController;

import cameraconfig.CameraConfig;

import cameralistener.CameraCallbacks;

/**
 * @desc 将调用转发给当前使用的实现
 */
public class CameraProxy implements CameraControl {
    public Context context;
    public CameraControl photoDelegate;
    public CameraControl videoDelegate;
    public CameraControl previewDelegate;
    public CameraControl currentDelegate;
    public CameraConfig config;
    public CameraCallbacks.CaptureCallback callback;

    public CameraProxy(Context context, CameraConfig config, CameraCallbacks.CaptureCallback callback){
        this.context = context;
        photoDelegate = new PhotoCamera(this);
        videoDelegate = new VideoCamera(this);
        previewDelegate = new PreviewController(this);
        // Photo mode is active until setCurrentDelegate is called, so calls made before any switch
        // go to PhotoCamera.
        currentDelegate = photoDelegate;
        this.config = config;
        this.callback = callback;
    }

    public CameraControl getPhotoDelegate() {
        return photoDelegate;
    }

    @Override
    public void focus(float x, float y, CameraCallbacks.FocusCallback callback) {
        // The focus callback is passed through unchanged, so the active mode alone decides when it
        // fires and with what result.
        currentDelegate.focus(x,y,callback);
    }

    public CameraControl getPreviewDelegate() {
        return previewDelegate;
    }

    /**
     * The delegate is not checked, so passing null makes every later forwarded call throw
     * NullPointerException until a real delegate is set.
     */
    public void setCurrentDelegate(CameraControl delegate) {
        currentDelegate = delegate;
    }

    public CameraControl getVideoDelegate() {
        return videoDelegate;
    }

    public CameraConfig getConfig() {
        return config;
    }

    @Override
    public void cancle(SurfaceHolder holder, float screenProp) {
        currentDelegate.cancle(holder,screenProp);
    }

    @Override
    public void capture() {
        currentDelegate.capture();
    }

    public Context getContext() {
        return context;
    }

    @Override
    public void confirm() {
        currentDelegate.confirm();
    }

    @Override
    public void flash(String flashMode) {
        currentDelegate.flash(flashMode);
    }

    @Override
    public void record(Surface surface, float screenProp) {
        currentDelegate.record(surface,screenProp);
    }

    @Override
    public void start(SurfaceHolder holder, float screenProp) {
        currentDelegate.start(holder,screenProp);
    }

    @Override
    public void stopRecord(boolean isShort, long time) {
        currentDelegate.stopRecord(isShort,time);
    }

    @Override
    public void swtich(SurfaceHolder holder, float screenProp) {
        currentDelegate.swtich(holder,screenProp);
    }

    @Override
    public void zoom(float zoom, int type) {
        currentDelegate.zoom(zoom,type);
    }
}
