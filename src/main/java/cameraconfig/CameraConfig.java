package cameraconfig;

import android.hardware.Camera;

import java.io.File;

/**
 * Settings of a camera session (camera.CameraProxy): which camera and flash mode the preview uses
 * (swtich and flash change them) and where confirmed pictures and videos are stored.
 */
public class CameraConfig {
    /** Camera.CameraInfo.CAMERA_FACING_BACK or CAMERA_FACING_FRONT. */
    public int cameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
    /** One of Camera.Parameters.FLASH_MODE_*. */
    public String flashMode = Camera.Parameters.FLASH_MODE_OFF;
    public File saveDir;

    public CameraConfig(File saveDir) {
        this.saveDir = saveDir;
    }
}
