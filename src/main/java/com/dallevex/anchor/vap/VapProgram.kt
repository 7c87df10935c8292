/*
 * Draws each video frame from an external OES texture as one quad, taking color from one region of
 * the frame and alpha from another region's red channel. The shader program is compiled in init,
 * so the object must be built on a thread with a current GL context. setAnimConfig fills the
 * vertex and texture-coordinate buffers that draw reads. updateViewPort, updateVideoSize and
 * updateScaleType all feed calcScaleType, which rebuilds mvpMat and raises isMvpMatChanged. draw
 * uploads the matrix only while that flag is up, then clears it.
 */
package com.dallevex.anchor.vap

import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.opengl.Matrix
import app.core.ScaleMatrixUtils
import com.dallevex.anchor.api.GLVideoProgram
import com.dallevex.anchor.vap.utils.GlFloatArray
import com.dallevex.anchor.vap.utils.ShaderUtil
import com.dallevex.anchor.vap.utils.TexCoordsUtil
import com.dallevex.anchor.vap.utils.VertexUtil

class VapProgram : GLVideoProgram {
    private var aPositionLocation = 0
    private var uTextureLocation = 0
    private var aTextureAlphaLocation = 0
    private var aTextureRgbLocation = 0
    private var uMVPMatLocation = 0
    private val vertexArray = GlFloatArray()
    private val alphaArray = GlFloatArray()
    private val rgbArray = GlFloatArray()
    private var shaderProgram = 0

    private var surfaceWidth: Int = 0
    private var surfaceHeight: Int = 0
    private var videoWidth: Int = 0
    private var videoHeight: Int = 0
    private var surfaceSizeChanged: Boolean = false

    val mvpMat: FloatArray = FloatArray(16)
    /**
     * Raised by calcScaleType and cleared by draw once the matrix is sent, so a fresh matrix
     * reaches the shader on the next draw only.
     */
    var isMvpMatChanged = false
        private set
    // 初始的scaleType是有默认值的
    private var scaleType = ScaleType.TYPE_CENTER_INSIDE

    init {
        Matrix.setIdentityM(mvpMat, 0)
        initGL()
    }

    private fun calcScaleType() {
        // Until both the surface and video sizes are known, the matrix keeps its last value, which
        // is identity from init.
        if (surfaceWidth == 0 || surfaceHeight == 0 || videoWidth == 0 || videoHeight == 0) {
            return
        }
        isMvpMatChanged = true
        // Resetting first keeps scales from compounding across calls, since applyScaleMatrix
        // writes into the existing matrix.
        Matrix.setIdentityM(mvpMat, 0)
        ScaleMatrixUtils.applyScaleMatrix(
            mvpMat, scaleType, videoWidth, videoHeight, surfaceWidth, surfaceHeight
        )
        // Description of the new scaling state; it is built but not written anywhere
        @Suppress("UNUSED_VARIABLE")
        val message = "calcScaleType surfaceWidth:$surfaceWidth , surfaceHeight:$surfaceHeight , videoWidth:$videoWidth , videoHeight:$videoHeight\n mvpMat:${mvpMat.contentToString()}\n scaleType:${scaleType.name}"
    }

    private fun compileShader() {
        val vertexShader =
            """
            attribute vec4 vPosition;
            attribute vec4 vTexCoordinateAlpha;
            attribute vec4 vTexCoordinateRgb;
            varying vec2 v_TexCoordinateAlpha;
            varying vec2 v_TexCoordinateRgb;
            uniform mat4 uMVPMat;

            void main() {
                v_TexCoordinateAlpha = vec2(vTexCoordinateAlpha.x, vTexCoordinateAlpha.y);
                v_TexCoordinateRgb = vec2(vTexCoordinateRgb.x, vTexCoordinateRgb.y);
                gl_Position = uMVPMat * vPosition;
            }
            """.trimIndent()
        // The output alpha is the red channel sampled at the alpha-region coordinate, so that
        // region is read as a grayscale mask.
        val fragmentShader =
            """
            #extension GL_OES_EGL_image_external : require
            precision mediump float;
            uniform samplerExternalOES texture;
            varying vec2 v_TexCoordinateAlpha;
            varying vec2 v_TexCoordinateRgb;

            void main () {
                vec4 alphaColor = texture2D(texture, v_TexCoordinateAlpha);
                vec4 rgbColor = texture2D(texture, v_TexCoordinateRgb);
                gl_FragColor = vec4(rgbColor.r, rgbColor.g, rgbColor.b, alphaColor.r);
            }
            """.trimIndent()

        shaderProgram = ShaderUtil.createProgram(vertexShader, fragmentShader)
        uTextureLocation = GLES20.glGetUniformLocation(shaderProgram, "texture")
        aPositionLocation = GLES20.glGetAttribLocation(shaderProgram, "vPosition")
        aTextureAlphaLocation = GLES20.glGetAttribLocation(shaderProgram, "vTexCoordinateAlpha")
        aTextureRgbLocation = GLES20.glGetAttribLocation(shaderProgram, "vTexCoordinateRgb")
        uMVPMatLocation = GLES20.glGetUniformLocation(shaderProgram, "uMVPMat")
    }

    private fun initGL() {
        compileShader()
    }

    /**
     * Both coordinate sets are built from the same video size and differ only in their source
     * rect. The current arrays are passed in and then replaced by the results.
     */
    private fun setTexCoords(config: AnimConfig) {
        val texts = TexCoordsUtil.create(
            config.videoWidth,
            config.videoHeight,
            config.alphaPointRect,
            alphaArray.array
        )
        val textRgb = TexCoordsUtil.create(
            config.videoWidth,
            config.videoHeight,
            config.rgbPointRect,
            rgbArray.array
        )
        alphaArray.array = texts
        rgbArray.array = textRgb
    }

    private fun setVertexBuf(config: AnimConfig) {
        // The quad spans the whole config width and height, starting at the origin.
        vertexArray.array = VertexUtil.create(
            config.width,
            config.height,
            PointRect(0, 0, config.width, config.height),
            vertexArray.array
        )
    }


    /**
     * The program must be in use before any uniform is set. Texture unit 0 holds the frame, so the
     * sampler is pointed at unit 0.
     */
    override fun draw(textureId: Int) {
        GLES20.glUseProgram(shaderProgram)
        vertexArray.setVertexAttribPointer(aPositionLocation)
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId)
        GLES20.glUniform1i(uTextureLocation, 0)
        // Uniform values stay with the program between draws, so skipping the upload keeps the
        // last matrix sent.
        if (isMvpMatChanged) {
            isMvpMatChanged = false
            GLES20.glUniformMatrix4fv(uMVPMatLocation, 1, false, mvpMat, 0)
        }
        alphaArray.setVertexAttribPointer(aTextureAlphaLocation)
        rgbArray.setVertexAttribPointer(aTextureRgbLocation)
        GLES20.glEnable(GLES20.GL_BLEND)
        // Source color is added whole while the destination is scaled by one minus source alpha.
        // This treats the shader's color as already weighted by alpha.
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA)
        // Four vertices as a triangle strip form one rectangle. Blending is turned off after the
        // draw so later GL drawing is unaffected.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
        GLES20.glDisable(GLES20.GL_BLEND)
    }

    override fun mvpMat(): FloatArray = mvpMat

    override fun updateViewPort(width: Int, height: Int) {
        // Zero or negative sizes are ignored. A valid size recomputes the matrix even when it is
        // unchanged.
        if (width <= 0 || height <= 0) {
            return
        }

        surfaceSizeChanged = true
        surfaceWidth = width
        surfaceHeight = height
        calcScaleType()
    }

    override fun updateVideoSize(width: Int, height: Int) {
        // A repeated size, for example 720×1280 sent twice, leaves the matrix and flag untouched.
        if (videoWidth != width || videoHeight != height) {
            videoWidth = width
            videoHeight = height
            calcScaleType()
        }
    }

    override fun updateScaleType(scaleType: ScaleType) {
        if (this.scaleType != scaleType) {
            this.scaleType = scaleType
            calcScaleType()
        }
    }

    override fun setAnimConfig(config: AnimConfig) {
        setVertexBuf(config)
        setTexCoords(config)
    }

}
