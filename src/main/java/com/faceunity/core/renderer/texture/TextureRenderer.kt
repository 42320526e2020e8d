/*
 * Runs the same render loop for a GLTextureView, whose callbacks take no GL10 argument and whose
 * config is android.opengl.EGLConfig. Frame data is always built inside onDrawFrame from copies of
 * sourceMatrix and transformMatrix, with no hook to replace it or to handle the output before the
 * listener. The final draw goes through updateTextureFrame, and the other hooks run in the same
 * order as in the GLSurfaceView renderer. For non-camera input, each frame asks textureView for
 * the next render.
 */
package com.faceunity.core.renderer.texture

import com.faceunity.core.listener.OnGlRendererListener

import com.faceunity.core.utils.GlUtil
import utils.RenderStats

import com.faceunity.core.entity.FURenderFrameData
import com.faceunity.core.entity.FURenderInputData
import com.faceunity.core.entity.FURenderOutputData

import com.faceunity.core.program.ProgramTexture2d

import android.opengl.EGLConfig
import android.opengl.GLES20

import com.faceunity.core.enumeration.FUExternalInputEnum
import com.faceunity.core.faceunity.FURenderKit
import com.faceunity.core.glview.GLTextureView

/**
 * GLTextureView 渲染器
 */
abstract class TextureRenderer : GLTextureView.Renderer {

    var rotationMode = 0
    var flipMode = 0
    var renderMode = 0
    var surfaceWidth = 0
        protected set
    var surfaceHeight = 0
        protected set
    var viewWidth = 0
    var viewportHeight = 0
    var leftPadding = 0
        protected set
    var rightPadding = 0
        protected set
    var frameWidth = 0
        protected set
    var inputHeight = 0
        protected set
    protected var textureId = 0
    var outputTextureId = 0
        protected set
    var vertexMatrix = FloatArray(0)
        protected set
    protected var sourceMatrix = FloatArray(0)
    var transformMatrix = FloatArray(0)
    var previewMatrix = FloatArray(0)
        protected set
    protected var textureMatrix = FloatArray(0)
    var defaultMatrix = FloatArray(0)
        protected set
    protected var cameraMatrix = FloatArray(0)
    var outputMatrix = FloatArray(0)
        protected set
    var previewTexCoords = FloatArray(0)
        protected set
    var outputTexCoords = FloatArray(0)
        protected set
    var mirrored = false
        protected set
    var displayRotation = 0
        protected set
    var defaultRotation = 0
        protected set
    var outputWidth = 0
        protected set

    /**
     * Volatile for visibility across threads; onDrawFrame shadows it with a local and does not
     * write it.
     */
    @Volatile
    var frameInput: FURenderInputData? = null
        protected set

    @Volatile
    protected var frameOutput: FURenderOutputData? = null
    protected var inputType: FUExternalInputEnum? = null
    protected var listener: OnGlRendererListener? = null
    protected var textureOnly = false
    protected var paused = false
    var drawer: ProgramTexture2d? = null
        protected set

    @Volatile
    var ready = false
        protected set
    /**
     * Counts ready frames; rendering starts once the count reaches frameInterval and is reset only
     * in onSurfaceCreated here.
     */
    protected var frameCount = 0
    protected var frameInterval = 0
    val renderKit: FURenderKit by lazy { FURenderKit.getInstance() }
    protected var textureView: GLTextureView? = null


    override fun onSurfaceChanged(width: Int, height: Int) {
        GLES20.glViewport(0, 0, width, height)
        // Skips onViewportChanged when the size is unchanged, though the viewport and listener are
        // updated every time.
        if (surfaceWidth != width || surfaceHeight != height) {
            surfaceWidth = width
            surfaceHeight = height
           onViewportChanged(width, height)
        }
        // Width left after padding, e.g. 720 minus 20 and 20 gives 680.
        viewWidth = width - leftPadding - rightPadding
        viewportHeight = height
        listener?.onSurfaceChanged(width, height)
    }

    /**
     * Recreates the drawer and resets frameCount for each new context before calling initSurface.
     */
    override fun onSurfaceCreated(config: EGLConfig?) {
        GlUtil.prepare()
        drawer = ProgramTexture2d()
        frameCount = 0
        initSurface(config)
        listener?.onSurfaceCreated()
    }

    fun drawFrame(textureId: Int, matrix: FloatArray, texMatrix: FloatArray) {
        // Guarded by the field textureId, not the argument.
        if (this.textureId > 0) {
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)
            drawer?.draw(textureId, matrix, texMatrix)
        }
    }


    override fun onDrawFrame() {
        if (paused) return
        // Texture-only mode bypasses rendering and the listener entirely.
        if (textureOnly) {
            drawFrame(textureId, cameraMatrix, textureMatrix)
            return
        }
        updateFrame()
        if (!shouldDraw()) return
        val frameInput = createFrameInput()
        val hasTexture = frameInput.texture?.texId != null
        // Returns before clearing when there is neither a texture id nor an image buffer with
        // positive width.
        if (!hasTexture && (frameInput.imageBuffer?.width ?: 0) <= 0) return
        if (ready && frameCount++ >= frameInterval) {
            // Copies keep the fields unchanged whatever prepareFrame or the listener does to the
            // frame data.
            val frameData = FURenderFrameData(sourceMatrix.copyOf(), transformMatrix.copyOf())
            listener?.onRenderBefore(frameInput)
            prepareFrame(frameInput, frameData)
            frameOutput = renderKit.render(frameInput)
            outputTextureId = frameOutput!!.texture?.texId ?: 0
            listener?.onRenderAfter(frameOutput!!, frameData)
            // Taken after onRenderAfter so its edits are what updateTextureFrame draws.
            outputTexCoords = frameData.texCoords
            outputMatrix = frameData.matrix
        }
        // Clears even when rendering was skipped, after which the earlier output is redrawn.
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)
        updateTextureFrame()
        listener?.onDrawFrameAfter()
        if (inputType != FUExternalInputEnum.EXTERNAL_INPUT_TYPE_CAMERA) {
            RenderStats.onFrame()
            textureView?.requestRender()
        }
    }

   /**
    * Draws the frame to the view after the clear; called on every frame that passes the input
    * checks.
    */
   abstract fun updateTextureFrame()
   abstract fun onViewportChanged(width: Int, height: Int)
    abstract fun initSurface(config: EGLConfig?)
    abstract fun updateFrame()
    abstract fun shouldDraw(): Boolean
    abstract fun createFrameInput(): FURenderInputData
    abstract fun prepareFrame(frameInput: FURenderInputData, frameData: FURenderFrameData)

}
