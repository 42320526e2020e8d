// Stand-in for the FaceUnity SDK's FURenderFrameData: the matrices a rendered frame is drawn with.
package com.faceunity.core.entity

class FURenderFrameData(var texCoords: FloatArray, var matrix: FloatArray)
