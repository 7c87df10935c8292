/*
 * Draws packed alpha video frames onto the current GL surface. Each decoded picture carries color
 * in one half and an alpha mask in the other, and arrives through a SurfaceTexture bound to an
 * external OES texture. The constructor compiles the shaders and creates a detached
 * SurfaceTexture; draw() creates the texture and vertex buffer on first use, latches the newest
 * frame and renders a full-viewport quad. Video and view sizes feed calcScaleType, which rebuilds
 * the MVP matrix, and each uniform is re-uploaded only when it changed. unbindResource drops the
 * GL objects so the next draw recreates them, and release frees everything.
 */
package com.duowan.kiwi.alphavideo.gles

import android.graphics.SurfaceTexture
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.opengl.Matrix
import android.util.Log
import app.core.AppLogger2
import app.core.EglCore4
import app.core.GlUtil6

// 播放OES+alpha视频
class AlphaVideoProgram(eglCore: EglCore4) {
    private val mEglCore: EglCore4
    private var programId: Int = 0
    private var positionLoc: Int = 0
    private var texMatLoc: Int = 0
    private var texCoordLoc: Int = 0
    private var mvpMatLoc: Int = 0
    /**
     * Decoders write frames here; it is attached to texId only from the first draw until
     * unbindResource.
     */
    var surfaceTexture: SurfaceTexture? = null
        private set
    /**
     * -1 means no texture yet: draw() creates one on first use and unbindResource() sets it back
     * to -1, as with vboId.
     */
    private var texId: Int = -1
    private var vboId: Int = -1

    var viewWidth: Int = 0
        private set

    var viewHeight: Int = 0
        private set

    var videoWidth: Int = 0
        private set

    var videoHeight: Int = 0
        private set

    /**
     * When true, draw() clears the framebuffer to transparent after rendering, so no video frame
     * stays visible; clearCanvas sets it and resetFlag clears it.
     */
    var isDrawEnd: Boolean = false

    private val texMat = FloatArray(16)
    /**
     * Copy of the last texture transform sent to the shader, compared each draw to skip uploading
     * an unchanged matrix.
     */
    private val oldTexMat = FloatArray(16)
    private val mvpMat = FloatArray(16)
    /**
     * Starts true so the identity MVP is uploaded on the first draw even if calcScaleType never
     * runs.
     */
    private var isMvpMatChange = true
    var scaleType: ScaleType = ScaleType.TYPE_CENTER_INSIDE
        set(value) {
            if (value != field) {
                field = value
                calcScaleType()
            }
        }

    init {
        mEglCore = eglCore
        Matrix.setIdentityM(mvpMat, 0)
        programId = GlUtil6.createProgram(SHADER_VERT, SHADER_FRAG)
        positionLoc = GLES20.glGetAttribLocation(programId, "aPos")
        texCoordLoc = GLES20.glGetAttribLocation(programId, "aTexCoord")
        texMatLoc = GLES20.glGetUniformLocation(programId, "uTexMat")
        mvpMatLoc = GLES20.glGetUniformLocation(programId, "uMVPMat")
        // Created with texture name 0 and detached at once so that draw() can later attach it to
        // the external texture it creates, since attachToGLContext needs a detached
        // SurfaceTexture.
        surfaceTexture = SurfaceTexture(0)
        surfaceTexture?.detachFromGLContext()
    }

    private fun calcScaleType() {
        // Until all four sizes are non-zero the previous MVP, identity at first, stays in use and
        // the quad fills the whole viewport.
        if (viewWidth == 0 || viewHeight == 0 || videoWidth == 0 || videoHeight == 0) {
            return
        }
        isMvpMatChange = true
        Matrix.setIdentityM(mvpMat, 0)
        GlUtil6.computeScaleMatrix(mvpMat, scaleType, videoWidth, videoHeight, viewWidth, viewHeight)
    }

    fun draw() {
        try {
            // A creation failure is logged and the frame is skipped; because the ids stay -1, the
            // next draw tries again.
            if (texId < 0) {
                // GLES11Ext.GL_TEXTURE_EXTERNAL_OES
                texId = mEglCore.createTexture(36197)
                surfaceTexture?.attachToGLContext(texId)
            }
            if (vboId < 0) {
                vboId = GlUtil6.createVertexBuffer(coord)
            }
        } catch (e: Exception) {
            AppLogger2.error("AlphaVideoProgram", Log.getStackTraceString(e))
            return
        }
        surfaceTexture?.let {
            try {
                // Latches the newest decoded frame into texId; if this throws, nothing is drawn
                // this time.
                it.updateTexImage()
            } catch (e: Exception) {
                AppLogger2.error("AlphaVideoProgram", Log.getStackTraceString(e))
                return
            }
            it.getTransformMatrix(texMat)
        }
        GLES20.glDisable(GLES20.GL_BLEND)
        GLES20.glDisable(GLES20.GL_DEPTH_TEST)
        GLES20.glViewport(0, 0, viewWidth, viewHeight)
        GLES20.glUseProgram(programId)
        // Uniform values persist in the program object between draws, so only changed matrices
        // need uploading.
        if (!texMat.contentEquals(oldTexMat)) {
            GLES20.glUniformMatrix4fv(texMatLoc, 1, false, texMat, 0)
            System.arraycopy(texMat, 0, oldTexMat, 0, texMat.size)
        }
        if (isMvpMatChange) {
            GLES20.glUniformMatrix4fv(mvpMatLoc, 1, false, mvpMat, 0)
            isMvpMatChange = false
        }
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vboId)
        GLES20.glEnableVertexAttribArray(positionLoc)
        // Each vertex is four floats (x, y, u, v): stride 16 bytes, position at byte offset 0,
        // texture coordinate at byte offset 8.
        GLES20.glVertexAttribPointer(positionLoc, 2, GLES20.GL_FLOAT, false, 4 * 4, 0)
        GLES20.glEnableVertexAttribArray(texCoordLoc)
        GLES20.glVertexAttribPointer(texCoordLoc, 2, GLES20.GL_FLOAT, false, 4 * 4, 2 * 4)
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, texId)
        // The four strip vertices span clip space from -1 to 1 on both axes, so one quad covers
        // the viewport.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
        GLES20.glDisableVertexAttribArray(positionLoc)
        GLES20.glDisableVertexAttribArray(texCoordLoc)
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0)
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0)
        GLES20.glUseProgram(0)

        if (isDrawEnd) {
            GLES20.glClearColor(0f, 0f, 0f, 0f)
            GLES20.glClear(GLES20.GL_DEPTH_BUFFER_BIT or GLES20.GL_COLOR_BUFFER_BIT)
        }
    }

    fun unbindResource() {
        try {
            surfaceTexture?.detachFromGLContext()
            mEglCore.deleteTextures()
            texId = -1
            GLES20.glUseProgram(0)
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0)
            GLES20.glDeleteBuffers(1, intArrayOf(vboId), 0)
            vboId = -1
        } catch (e: Exception) {
            AppLogger2.error("unbindResource", Log.getStackTraceString(e))
        }
    }

    fun clearCanvas() {
        isDrawEnd = true
        GLES20.glClear(GLES20.GL_DEPTH_BUFFER_BIT or GLES20.GL_COLOR_BUFFER_BIT)
        GLES20.glClearColor(0f, 0f, 0f, 0f)
    }

    fun resetFlag() {
        isDrawEnd = false
    }

    fun setVideoSize(width: Int, height: Int) {
        if (videoWidth != width || videoHeight != height) {
            videoWidth = width
            videoHeight = height
            calcScaleType()
        }
    }

    fun setViewSize(width: Int, height: Int) {
        if (viewWidth != width || viewHeight != height) {
            viewWidth = width
            viewHeight = height
            calcScaleType()
        }
    }

    /**
     * Makes the EGL context current before any GL deletion; surfaceTexture is nulled first, so the
     * detach inside unbindResource is skipped.
     */
    fun release() {
        mEglCore.makeCurrent()
        surfaceTexture?.release()
        surfaceTexture = null
        unbindResource()
        GLES20.glDeleteProgram(programId)
        programId = 0
    }

    companion object {
        // aPos, aTexCoord
        private val coord: FloatArray =
            floatArrayOf(-1f, -1f, 0f, 0f, 1f, -1f, 0.5f, 0f, -1f, 1f, 0f, 1f, 1f, 1f, 0.5f, 1f)

        /**
         * mid is the transformed frame centre; adding mid.x moves u into the other half, e.g. with
         * an identity uTexMat mid.x is 0.5, so u 0.25 becomes 0.75.
         */
        const val SHADER_VERT = "" +
                "attribute vec4 aPos;\n" +
                "attribute vec4 aTexCoord;\n" +
                "uniform mat4 uTexMat;\n" +
                "uniform mat4 uMVPMat;\n" +
                "varying highp vec2 vTexCoord;\n" +
                "varying highp vec2 vOffsetTexCoord;\n" +
                "void main() {\n" +
                "    highp vec4 mid = uTexMat * vec4(0.5, 0.5, 0.0, 1.0);\n" +
                "    vTexCoord = (uTexMat * aTexCoord).xy;\n" +
                "    vOffsetTexCoord = vec2(vTexCoord.x + mid.x, vTexCoord.y);\n" +
                "    gl_Position = uMVPMat * aPos;\n" +
                "}"
        /**
         * Colour is read from the offset half and alpha from the red channel at the same spot in
         * the unshifted half.
         */
        const val SHADER_FRAG = "" +
                "#extension GL_OES_EGL_image_external : require\n" +
                "precision mediump float;\n" +
                "uniform samplerExternalOES uSampler;\n" +
                "varying highp vec2 vTexCoord;\n" +
                "varying highp vec2 vOffsetTexCoord;\n" +
                "void main() {\n" +
                "    gl_FragColor = texture2D(uSampler, vOffsetTexCoord);\n" +
                "    gl_FragColor.a = texture2D(uSampler, vTexCoord).r;\n" +
                "}"
    }
}
