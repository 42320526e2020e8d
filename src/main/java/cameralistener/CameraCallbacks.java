package cameralistener;

/**
 * Callbacks of the camera (camera.CameraControl and CameraProxy).
 */
public final class CameraCallbacks {
    private CameraCallbacks() {
    }

    /** What the camera took, once the user confirmed it; the paths are files in the config's save folder. */
    public interface CaptureCallback {
        void onPictureTaken(String path);

        void onVideoRecorded(String path, long duration);
    }

    /** The end of a focus at a tapped point. */
    public interface FocusCallback {
        void onFocused(boolean success);
    }
}
