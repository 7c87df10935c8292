package app.core;

import android.opengl.GLES20;

/**
 * The GL engine's 2D shader program: a textured quad drawn with a uniform alpha.
 */
public class ShaderProgram extends GlProgram {
    public static final String VERTEX_SHADER = "uniform mat4 uMVPMatrix;\n"
            + "uniform mat4 uModelMatrix;\n"
            + "attribute vec4 aPosition;\n"
            + "attribute vec2 aTexCoord;\n"
            + "varying vec2 vTexCoord;\n"
            + "void main() {\n"
            + "    gl_Position = uMVPMatrix * uModelMatrix * aPosition;\n"
            + "    vTexCoord = aTexCoord;\n"
            + "}\n";
    public static final String FRAGMENT_SHADER = "precision mediump float;\n"
            + "uniform sampler2D uTexture;\n"
            + "uniform float uAlpha;\n"
            + "varying vec2 vTexCoord;\n"
            + "void main() {\n"
            + "    gl_FragColor = texture2D(uTexture, vTexCoord) * uAlpha;\n"
            + "}\n";

    /** Compiles and links the shaders; check isValid, the id is 0 when that failed. */
    public static ShaderProgram create() {
        ShaderProgram shaderProgram = new ShaderProgram();
        shaderProgram.program = GlUtil.createProgram(VERTEX_SHADER, FRAGMENT_SHADER);
        return shaderProgram;
    }

    public void init() {
        positionHandle = GLES20.glGetAttribLocation(program, "aPosition");
        texCoordHandle = GLES20.glGetAttribLocation(program, "aTexCoord");
        textureHandle = GLES20.glGetUniformLocation(program, "uTexture");
        alphaHandle = GLES20.glGetUniformLocation(program, "uAlpha");
        modelMatrixHandle = GLES20.glGetUniformLocation(program, "uModelMatrix");
        mvpMatrixHandle = GLES20.glGetUniformLocation(program, "uMVPMatrix");
    }

    public boolean isValid() {
        return program != 0;
    }
}
