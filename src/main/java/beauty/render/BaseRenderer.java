package beauty.render;

import android.opengl.GLES20;

import com.faceunity.core.enumeration.CameraFacingEnum;
import com.faceunity.core.enumeration.FUTransformMatrixEnum;

import java.util.Map;

/**
 * Base of the beauty renderer: the camera's facing and transform matrices, and the settings each
 * frame goes to the render kit with (texture type, rotation, mirroring, vertical flip, output
 * format, timestamp, data type, extras).
 */
public class BaseRenderer {
    public int textureType = GLES20.GL_TEXTURE_2D;
    public int rotation;
    public CameraFacingEnum cameraFacing = CameraFacingEnum.CAMERA_FRONT;
    /** The front camera's picture is mirrored, the back camera's is not. */
    public boolean mirrored = true;
    public boolean flipVertical;
    public int outputFormat;
    public long timestamp;
    public int dataType;
    public Map<String, Object> extras;
    public FUTransformMatrixEnum inputMatrix = FUTransformMatrixEnum.CCROT0;
    public FUTransformMatrixEnum outputMatrix = FUTransformMatrixEnum.CCROT0;
    public FUTransformMatrixEnum defaultMatrix = FUTransformMatrixEnum.CCROT0;

    public void setInputRotation(int rotation) {
        this.rotation = rotation;
    }

    public void setCameraFacing(CameraFacingEnum cameraFacing) {
        this.cameraFacing = cameraFacing;
        mirrored = cameraFacing == CameraFacingEnum.CAMERA_FRONT;
    }

    public void setInputMatrix(FUTransformMatrixEnum inputMatrix) {
        this.inputMatrix = inputMatrix;
    }

    public void setOutputMatrix(FUTransformMatrixEnum outputMatrix) {
        this.outputMatrix = outputMatrix;
    }

    public void setDefaultMatrix(FUTransformMatrixEnum defaultMatrix) {
        this.defaultMatrix = defaultMatrix;
    }
}
