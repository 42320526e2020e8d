// Stand-in for the FaceUnity SDK's GLTextureView (an OpenGL surface): keeps its renderer and tells
// it of the surface size; no GL context is made here, so frames are not drawn.
package com.faceunity.core.glview;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.TextureView;
import android.opengl.EGLConfig;

public class GLTextureView extends TextureView implements TextureView.SurfaceTextureListener {
    public interface Renderer {
        void onSurfaceCreated(EGLConfig config);

        void onSurfaceChanged(int width, int height);

        void onDrawFrame();

        default void onSurfaceDestroy() {
        }
    }

    private Renderer renderer;

    public GLTextureView(Context context) {
        this(context, null);
    }

    public GLTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public void setRenderer(Renderer renderer) {
        this.renderer = renderer;
    }

    /**
     * Does nothing here, so onDrawFrame never runs; the SDK view queues a draw on its GL thread.
     */
    public void requestRender() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (renderer != null) {
            // A null config, where the SDK passes the EGL config it chose.
            renderer.onSurfaceCreated(null);
            renderer.onSurfaceChanged(width, height);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        if (renderer != null) renderer.onSurfaceChanged(width, height);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if (renderer != null) renderer.onSurfaceDestroy();
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
