/*
 * Renders one video frame from an external OES texture onto a quad using a single shader program.
 * The constructor compiles the shaders and looks up attribute and uniform locations, so it needs a
 * current GL context. Viewport, video size and scale mode updates go through calcScaleType. That
 * method rebuilds mvpMat once none of the four sizes is zero and raises isMvpMatChanged, and draw
 * uploads the matrix only while that flag is set. setAnimConfig fills the vertex and
 * texture-coordinate arrays that draw binds each frame.
 */
package com.dallevex.anchor.mp4

import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.opengl.Matrix
import app.core.ScaleMatrixUtils
import com.dallevex.anchor.api.GLVideoProgram
import com.dallevex.anchor.vap.AnimConfig
import com.dallevex.anchor.vap.PointRect
import com.dallevex.anchor.vap.ScaleType
import com.dallevex.anchor.vap.utils.GlFloatArray
import com.dallevex.anchor.vap.utils.ShaderUtil
import com.dallevex.anchor.vap.utils.TexCoordsUtil
import com.dallevex.anchor.vap.utils.VertexUtil
import java.util.Arrays

class VideoProgram : GLVideoProgram {
    private val TAG = "VideoProgram"
    /**
     * 顶点坐标与纹理坐标数组
     */
    private val vertexArray = GlFloatArray()
    private val rgbArray = GlFloatArray()


    /**
     * 网格位置坐标相关
     */
    private var uTextureLocation = 0 // 纹理对应的location，用来传入着色器程序中使用
    private var aPositionLocation = 0 // 顶点坐标的位置
    private var aTextureRgbLocation = 0 // RGB纹理坐标的attribute location
    private var shaderProgram = 0

    /**
     * 画面Mvp矩阵相关：计算并记录
     */
    val mvpMat = FloatArray(16)
    private var uMVPMatLocation = 0

    private var surfaceWidth = 0
    private var surfaceHeight = 0
    private var videoWidth = 0
    private var videoHeight = 0

    private var surfaceSizeChanged = false // viewport是否有变更
    /**
     * Set by calcScaleType and cleared by draw after uploading, so the uniform is sent once per
     * change; GL keeps uniform values in the program between draws.
     */
    var isMvpMatChanged = false // 是否MvpMat有被修改过，标志是否需要重新赋值
        private set

    /**
     * Stays TYPE_CENTER_INSIDE until updateScaleType changes it; passing the same value again does
     * not recompute.
     */
    private var scaleType = ScaleType.TYPE_CENTER_INSIDE // 缩放模式

    init {
        // 初始化为单位矩阵
        Matrix.setIdentityM(mvpMat, 0)
        initGL()
    }

    override fun updateViewPort(width: Int, height: Int) {

        // Non-positive sizes are ignored and the previous viewport is kept.
        if (width <= 0 || height <= 0) {
            return
        }

        surfaceSizeChanged = true
        surfaceWidth = width
        surfaceHeight = height
        calcScaleType()
    }

    override fun updateVideoSize(width: Int, height: Int) {

        // Repeating the same size, e.g. 720x1280 twice, skips the recompute.
        if (videoWidth == width && videoHeight == height) {
            return
        }

        videoWidth = width
        videoHeight = height
        calcScaleType()
    }

    override fun updateScaleType(scaleType: ScaleType) {
        if (this.scaleType != scaleType) {
            this.scaleType = scaleType
            calcScaleType()
        }
    }

    private fun calcScaleType() {
        // Until all four sizes are known, the matrix keeps its last value; e.g. viewport 1080x1920
        // with video still 0x0 returns here.
        if (surfaceWidth == 0 || surfaceHeight == 0 || videoWidth == 0 || videoHeight == 0) {
            return
        }
        // 配置MvpMat
        isMvpMatChanged = true
        // Starting from identity makes the result depend only on the current sizes and scale mode,
        // not on earlier calls.
        Matrix.setIdentityM(mvpMat, 0)
        ScaleMatrixUtils.applyScaleMatrix(
            mvpMat,
            scaleType, videoWidth, videoHeight,
            surfaceWidth, surfaceHeight
        )

        "calcScaleType" +
                " surfaceWidth:$surfaceWidth" +
                " , surfaceHeight:$surfaceHeight" +
                " , videoWidth:$videoWidth" +
                " , videoHeight:$videoHeight" +
                "\n mvpMat:${Arrays.toString(mvpMat)}" +
                "\n scaleType:${scaleType.name}"
    }


    /**
     * draw uses whatever arrays this last stored. Vertices span the full config width and height,
     * while texture coordinates are built from the video size and rgbPointRect.
     */
    override fun setAnimConfig(config: AnimConfig) {
        setVertexBuf(config)
        setTexCoords(config)
    }

    private fun compileShader() {
        val vertexShaderCode = ("" +
                "attribute vec4 vPosition;\n" +
                "attribute vec4 vTexCoordinateRgb;\n" +
                "varying vec2 v_TexCoordinateRgb;\n" +
                "uniform mat4 uMVPMat;\n" +
                "\n" +
                "void main() {\n" +
                "    v_TexCoordinateRgb = vec2(vTexCoordinateRgb.x, vTexCoordinateRgb.y);\n" +
                "    gl_Position = uMVPMat * vPosition;\n" +
                "}")
        // Alpha is forced to 1.0, so every sampled pixel is drawn opaque.
        val fragmentShaderCode = ("" +
                "#extension GL_OES_EGL_image_external : require\n" +
                "precision mediump float;\n" +
                "uniform samplerExternalOES texture;\n" +
                "varying vec2 v_TexCoordinateRgb;\n" +
                "\n" +
                "void main () {\n" +
                "    vec4 rgbColor = texture2D(texture, v_TexCoordinateRgb);\n" +
                "    gl_FragColor = vec4(rgbColor.r, rgbColor.g, rgbColor.b, 1.0);\n" +
                "}")
        shaderProgram = ShaderUtil.createProgram(vertexShaderCode, fragmentShaderCode)

        // 从着色器程序中获取各变量的location
        uTextureLocation =
            GLES20.glGetUniformLocation(shaderProgram, "texture")

        aPositionLocation =
            GLES20.glGetAttribLocation(shaderProgram, "vPosition")
        aTextureRgbLocation =
            GLES20.glGetAttribLocation(shaderProgram, "vTexCoordinateRgb")

        uMVPMatLocation =
            GLES20.glGetUniformLocation(shaderProgram, "uMVPMat")
    }

    private fun initGL() {
        compileShader()
    }

    private fun setTexCoords(config: AnimConfig) {
        val texCoordsArray = TexCoordsUtil.create(
            config.videoWidth, config.videoHeight,
            config.rgbPointRect, rgbArray.array
        )
        // The current array is handed to create, and whatever create returns replaces it.
        rgbArray.array = texCoordsArray
    }

    private fun setVertexBuf(config: AnimConfig) {
        vertexArray.array = VertexUtil.create(config.width, config.height,
            PointRect(0, 0, config.width, config.height), vertexArray.array
        )
    }

    override fun draw(textureId: Int) {
        GLES20.glUseProgram(shaderProgram)

        // 传入顶点坐标
        vertexArray.setVertexAttribPointer(aPositionLocation)

        // 激活纹理单元0
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)

        // 绑定外部纹理到纹理单元0
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId)

        // 将纹理单元0传给片段着色器的 texture 采样器
        GLES20.glUniform1i(uTextureLocation, 0)

        // 赋值Mvp计算后的矩阵
        if (isMvpMatChanged) {
            isMvpMatChanged = false
            GLES20.glUniformMatrix4fv(uMVPMatLocation, 1, false, this.mvpMat, 0)
        }

        rgbArray.setVertexAttribPointer(aTextureRgbLocation)

        // 开启混合模式
        GLES20.glEnable(GLES20.GL_BLEND)
        // With source alpha 1.0 from the shader, result = src*1 + dst*(1-1), so the frame replaces
        // what was beneath it.
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA)

        // 以三角形带绘制四个顶点
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)

        // 关闭混合模式
        GLES20.glDisable(GLES20.GL_BLEND)
    }

    /**
     * Returns the live array, not a copy, so callers see later recalculations.
     */
    override fun mvpMat(): FloatArray {
        return mvpMat
    }

}
