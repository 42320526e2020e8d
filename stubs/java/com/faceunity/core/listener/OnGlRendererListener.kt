// Stand-in for the FaceUnity SDK's OnGlRendererListener: steps of the GL render loop.
package com.faceunity.core.listener

import com.faceunity.core.entity.FURenderFrameData
import com.faceunity.core.entity.FURenderInputData
import com.faceunity.core.entity.FURenderOutputData

interface OnGlRendererListener {
    fun onSurfaceCreated()

    fun onSurfaceChanged(width: Int, height: Int)

    fun onRenderBefore(inputData: FURenderInputData?)

    fun onRenderAfter(outputData: FURenderOutputData, frameData: FURenderFrameData)

    fun onDrawFrameAfter()

    fun onSurfaceDestroy()
}
