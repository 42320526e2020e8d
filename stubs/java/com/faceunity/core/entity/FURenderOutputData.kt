// Stand-in for the FaceUnity SDK's FURenderOutputData: the rendered frame.
package com.faceunity.core.entity

class FURenderOutputData(val texture: FUTexture?, val image: FUImageBuffer? = null) {
    class FUTexture(val texId: Int, val width: Int, val height: Int) {
        val textureId: Int
            get() = texId
    }

    class FUImageBuffer(val width: Int, val height: Int, val buffer: ByteArray? = null)
}
