/*
 * Holds vertex positions and texture coordinates as float buffers, plus a vertex count taken from
 * the position array.
 */
package app.geometry;

import com.faceunity.core.utils.GlUtil;

import java.nio.FloatBuffer;

public class VertexData {
    public FloatBuffer vertexBuffer;
    public FloatBuffer textureBuffer;
    public int vertexCount;

    public VertexData(float[] vertices, float[] textureCoords) {
        setVertices(vertices);
        setTextureCoords(textureCoords);
    }

    public void setVertices(float[] floats) {
        vertexBuffer = GlUtil.createFloatBuffer(floats);
        // Two floats per vertex: 8 floats give 4 vertices, and an odd 9 is truncated to 4. The
        // texture coordinates are not counted or checked against this.
        vertexCount = floats.length / 2;
    }

    public FloatBuffer getVertexBuffer() {
        return vertexBuffer;
    }


    public int getVertexCount() {
        return vertexCount;
    }

    public FloatBuffer getTextureBuffer() {
        return textureBuffer;
    }


    public void setTextureCoords(float[] textureCoordsArray) {
        textureBuffer = GlUtil.createFloatBuffer(textureCoordsArray);
    }

}
