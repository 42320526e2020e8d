// Stand-in for the FaceUnity SDK's ProgramTexture2d: draws a 2D texture with GLES20.
package com.faceunity.core.program;

import android.opengl.GLES20;
import com.faceunity.core.utils.GlUtil;
import java.nio.FloatBuffer;

public class ProgramTexture2d {
    private static final String VERTEX = "uniform mat4 uMVPMatrix;uniform mat4 uTexMatrix;attribute vec4 aPosition;"
            + "attribute vec4 aTextureCoord;varying vec2 vTextureCoord;void main(){gl_Position=uMVPMatrix*aPosition;"
            + "vTextureCoord=(uTexMatrix*aTextureCoord).xy;}";
    private static final String FRAGMENT = "precision mediump float;varying vec2 vTextureCoord;uniform sampler2D sTexture;"
            + "void main(){gl_FragColor=texture2D(sTexture,vTextureCoord);}";
    private static final float[] RECT = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
    private static final float[] TEX = {0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f};

    private int program;
    private final FloatBuffer vertices = GlUtil.createFloatBuffer(RECT);
    private final FloatBuffer texCoords = GlUtil.createFloatBuffer(TEX);

    public ProgramTexture2d() {
        program = GlUtil.createProgram(VERTEX, FRAGMENT);
    }

    public void drawFrame(int textureId, float[] texMatrix, float[] mvpMatrix) {
        if (program == 0) return;
        GLES20.glUseProgram(program);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uMVPMatrix"), 1, false, mvpMatrix, 0);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uTexMatrix"), 1, false, texMatrix, 0);
        int pos = GLES20.glGetAttribLocation(program, "aPosition");
        int tex = GLES20.glGetAttribLocation(program, "aTextureCoord");
        GLES20.glEnableVertexAttribArray(pos);
        GLES20.glVertexAttribPointer(pos, 2, GLES20.GL_FLOAT, false, 8, vertices);
        GLES20.glEnableVertexAttribArray(tex);
        GLES20.glVertexAttribPointer(tex, 2, GLES20.GL_FLOAT, false, 8, texCoords);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(pos);
        GLES20.glDisableVertexAttribArray(tex);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glUseProgram(0);
    }

    /** Draws textureId with the vertex (mvp) matrix and the texture matrix. */
    public void draw(int textureId, float[] mvpMatrix, float[] texMatrix) {
        drawFrame(textureId, texMatrix, mvpMatrix);
    }

    public void release() {
        if (program != 0) GLES20.glDeleteProgram(program);
        program = 0;
    }
}
