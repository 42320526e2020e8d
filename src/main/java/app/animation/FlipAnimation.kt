/*
 * Rotates a view about its vertical axis from fromValue to toValue degrees while moving it along
 * the camera's depth axis. initialize must run before applyTransformation because it creates the
 * Camera.
 */
package app.animation

import android.graphics.Camera
import android.view.animation.Animation
import android.view.animation.Transformation

class FlipAnimation(
    private val fromValue: Float, private val toValue: Float, private val pivotX: Float, private val pivotY: Float,
    private val depth: Float, private val reverse: Boolean
): Animation() {
    private lateinit var camera: Camera

    override fun initialize(width: Int, height: Int, parentWidth: Int, parentHeight: Int) {
        super.initialize(width, height, parentWidth, parentHeight)
        camera = Camera()
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        val fromDegrees = fromValue
        // Linear interpolation between the two angles: from 0 to 180 at interpolatedTime 0.5 gives
        // 90.
        val degrees = fromDegrees + (toValue - fromDegrees) * interpolatedTime

        val matrix = t.matrix

        camera.save()
        // With reverse, depth grows from 0 to depth; otherwise it shrinks from depth to 0. For
        // example, depth 300 at time 0.25 gives 75 or 225.
        if (reverse)
            camera.translate(0f, 0f, depth * interpolatedTime)
        else
            camera.translate(0f, 0f, depth * (1 - interpolatedTime))
        camera.rotateY(degrees)
        camera.getMatrix(matrix)
        // restore undoes save, so the next frame starts from an untransformed camera.
        camera.restore()

        // Rotate around the pivot point instead of the origin
        matrix.preTranslate(-pivotX, -pivotY)
        matrix.postTranslate(pivotX, pivotY)
    }
}
