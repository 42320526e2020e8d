/*
 * Declares the camera operations every camera mode provides, from starting and switching the
 * preview to focus, zoom, flash, capture, confirm and video recording, so callers can drive any
 * mode through one type.
 */
package camera;

import android.view.Surface;
import android.view.SurfaceHolder;

import cameralistener.CameraCallbacks;

/**
 * 相机功能控制接口 功能： 1. 启动/重启相机 2. 切换前后相机 3. 纠正拍摄[undo] 4. 拍摄 5. 闪光灯控制 6. 焦点控制
 */
public interface CameraControl {

    void focus(float x, float y, CameraCallbacks.FocusCallback callback);

    void cancle(SurfaceHolder holder, float screenProp);

    void capture();

    void confirm();

    void flash(String flashMode);

    void record(Surface surface, float screenProp);

    void start(SurfaceHolder holder, float screenProp);

    void stopRecord(boolean isShort, long time);

    void swtich(SurfaceHolder holder, float screenProp);

    void zoom(float zoom, int type);
}
