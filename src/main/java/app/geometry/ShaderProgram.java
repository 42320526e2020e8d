/*
 * Base class that compiles a GL program from vertex and fragment shader source. It then asks the
 * subclass for its geometry and for setup.
 */
package app.geometry;

import com.faceunity.core.utils.GlUtil;

public abstract class ShaderProgram {
    public int programId;
    public VertexData geometry;
    public int[] locations = new int[4];

    /**
     * createGeometry and onProgramReady run inside this constructor, before any subclass field
     * initializer or constructor body runs.
     */
    public ShaderProgram(String vertexShader, String fragmentShader) {
        programId = GlUtil.createProgram(vertexShader, fragmentShader);
        geometry = createGeometry();
        onProgramReady();
    }

    public abstract VertexData createGeometry();

    public abstract void onProgramReady();
}
