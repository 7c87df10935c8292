/*
 * GLSL sources for drawing an external OES video texture. The vertex shader transforms positions
 * by vMatrix and texture coordinates by vCoordMatrix. The fragment shader takes RGB from the
 * sampled texel and alpha from the red channel of a horizontally offset texel.
 */
package app.core;

public class VideoShaders {

    public static String vertexShader = "" +
            "attribute vec4 vPosition;\n" +
            "attribute vec2 vCoord;\n" +
            "uniform mat4 vMatrix;\n" +
            "uniform mat4 vCoordMatrix;\n" +
            "varying vec2 textureCoordinate;\n" +
            "\n" +
            "void main(){\n" +
            "    gl_Position = vMatrix*vPosition;\n" +
            "    textureCoordinate = (vCoordMatrix*vec4(vCoord,0,1)).xy;\n" +
            "}";
    /**
     * Holds a %f placeholder that must be filled through String.format before compiling. For
     * example, 0.5 makes alpha come from the texel half the texture width to the left.
     */
    public static String fragmentShader = "" +
            "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;\n" +
            "varying vec2 textureCoordinate;\n" +
            "uniform samplerExternalOES vTexture;\n" +
            "void main() {\n" +
            "      gl_FragColor = vec4(texture2D(vTexture, textureCoordinate).rgb, texture2D(vTexture, textureCoordinate + vec2(-%f, 0)).r);\n" +
            "}";
}
