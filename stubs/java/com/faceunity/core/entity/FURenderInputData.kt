// Stand-in for the FaceUnity SDK's FURenderInputData: one camera frame (texture and/or pixels)
// with its render settings.
package com.faceunity.core.entity

import com.faceunity.core.enumeration.CameraFacingEnum
import com.faceunity.core.enumeration.FUExternalInputEnum
import com.faceunity.core.enumeration.FUTransformMatrixEnum

class FURenderInputData(var width: Int, var height: Int) {
    var texture: Texture? = null
    var imageBuffer: FUImageBuffer? = null
    val renderConfig = FURenderConfig()
    private val builder = Builder()

    /** Sets the texture this frame is rendered from. */
    fun setInput(texture: Texture) {
        this.texture = texture
    }

    /** The per-frame settings of this input. */
    fun builder(): Builder = builder

    class Texture(var inputTextureType: Int, var texId: Int)

    class FUImageBuffer(var width: Int, var height: Int, var buffer: ByteArray? = null)

    class Builder {
        var rotation: Int = 0
        var mirrored: Boolean = false
        var flipVertical: Boolean = false
        var outputFormat: Int = 0
        var timestamp: Long = 0L
        var dataType: Int = 0
        var extras: Map<String, Any>? = null
    }

    class FURenderConfig {
        var externalInputType: FUExternalInputEnum = FUExternalInputEnum.EXTERNAL_INPUT_TYPE_CAMERA
        var inputTextureMatrix: FUTransformMatrixEnum = FUTransformMatrixEnum.CCROT0
        var inputBufferMatrix: FUTransformMatrixEnum = FUTransformMatrixEnum.CCROT0
        var outputMatrix: FUTransformMatrixEnum = FUTransformMatrixEnum.CCROT0
        var cameraFacing: CameraFacingEnum = CameraFacingEnum.CAMERA_FRONT
        var inputOrientation: Int = 0
        var deviceOrientation: Int = 90
        var isNeedBufferReturn: Boolean = false
    }
}
