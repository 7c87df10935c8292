/*
 * Plays a VAP animation into an external GL texture and draws it into a fractional sub-rectangle
 * of the screen. The first updateData call builds an AnimPlayer, a shader program and a
 * SurfaceTexture, and each call then starts playback from an asset or a file, with this object as
 * the player's render target. The player reports back through renderFrame, which sets hasData, and
 * draw only sets the viewport and draws once hasData is true. onVideoComplete clears hasData
 * unless keepLastFrame is set, and release tears down the texture before stopping the player.
 */
package com.dallevex.anchor.vap

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import android.graphics.SurfaceTexture
import android.opengl.GLES20

import com.dallevex.anchor.api.GLVideoProgram
import com.dallevex.anchor.mp4.VideoProgram
import com.dallevex.anchor.render.AnimationListener
import com.dallevex.anchor.vap.inter.IAnimListener
import com.dallevex.anchor.vap.inter.IAnimMethodListener
import com.dallevex.anchor.vap.inter.IFetchResource
import com.dallevex.anchor.vap.inter.IRender
import com.dallevex.anchor.vap.mix.Resource

import java.io.File

import app.core.AnimData
import app.core.BaseRenderer
import app.core.GlTextureHelper
import app.core.GlTextureUtil
import app.core.RenderLogUtil
import app.core.TextureDrawer3

class VapRender() : BaseRenderer(), IAnimMethodListener, IRender,
    IAnimListener {
    private var program: GLVideoProgram? = null
    var fetchResource: IFetchResource? = null
    /**
     * Given to the player as playLoop, and a value of -1 also switches the player to endless
     * looping.
     */
    var mLoopTime = 0
    private var textureId: Int? = null
    private var texture: SurfaceTexture? = null
    private var mRectF: RectF? = null
    /**
     * Java callers set this through setWidth, and the width getter below reports 0 while it is
     * null; heightValue works the same way through setHeight.
     */
    @set:JvmName("setWidth")
    var widthValue: Int? = null
    @set:JvmName("setHeight")
    var heightValue: Int? = null
    var keepLastFrame = false

    // 是否播放 Audio
    var enableAudio = false
    /**
     * Gates draw: renderFrame sets it, and completion clears it unless keepLastFrame is true.
     */
    var hasData = false
    var mScaleType: ScaleType = ScaleType.TYPE_CENTER_INSIDE
    /**
     * Read only when updateData first builds the player and the program.
     */
    var mVideoMode: Int = 1

    var vapListener: AnimationListener? = null

    /**
     * Created on the first updateData and reused by every later call.
     */
    private var player: AnimPlayer? = null


    constructor(loopTime: Int, scaleType: ScaleType) : this() {
        mLoopTime = loopTime
        mScaleType = scaleType
    }

    /**
     * Runs only while texture is null, so repeated updateData calls share one texture id and one
     * SurfaceTexture.
     */
    private fun createTexture() {
        if (texture == null) {
            RenderLogUtil.info(TAG, "createTexture")
            textureId = GlTextureUtil.createTexture()
            texture = textureId?.let { SurfaceTexture(it) }
        }
    }

    override fun prepareTextureView() {

    }

    /**
     * Any AnimData that is not VapRenderData is ignored. Loop, scale type, video mode and audio
     * settings are copied into the player only when it is created, so changing them later does not
     * reach an existing player.
     */
    override fun updateData(gi: AnimData?) {
        if (gi !is VapRenderData) {
            return
        }
        mRectF = gi.rect
        if (player == null) {
            player = AnimPlayer(this).apply {
                keepLastFrame = false
                playLoop = mLoopTime
                setLoop(mLoopTime == -1)
                pluginManager.mixAnimPlugin?.setResourceRequest(fetchProxyResource)
                setAnimListener(this@VapRender)
                scaleType = mScaleType
                videoMode = mVideoMode
                setEnableAudio(this@VapRender.enableAudio)
            }
        }
        // video mode 3 is drawn with the plain mp4 program
        if (program == null) {
            program = if (mVideoMode == 3) VideoProgram() else VapProgram()
        }
        createTexture()
        val player = player
        if (gi.isAssets) {
            // Without a context or an AssetManager, the method returns after the texture exists
            // but without starting playback.
            val context = gi.context ?: return
            val assets = context.assets ?: return
            // A null path is passed on as an empty string.
            val container = FileContainer(assets, gi.path ?: "")
            // Surface availability is reported with zero size first, and the real size from the
            // data follows.
            player?.onSurfaceTextureAvailable(0, 0)
            player?.onSurfaceTextureSizeChanged(gi.width, gi.height)
            player?.startPlay(container, mHandler, this, texture)
        } else {
            val container = FileContainer(File(gi.path))
            player?.onSurfaceTextureAvailable(0, 0)
            player?.onSurfaceTextureSizeChanged(gi.width, gi.height)
            player?.startPlay(container, mHandler, this, texture)
        }
    }

    /**
     * The SurfaceTexture is detached from the GL context before release, and textureId takes
     * whatever deleteTexture returns.
     */
    private fun destroyTexture() {
        RenderLogUtil.info(TAG, "destroyTexture")
        if (texture != null) {
            texture?.detachFromGLContext()
            texture?.release()
            texture = null
        }

        if (textureId != null) {
            textureId = GlTextureHelper.deleteTexture(textureId as Int)
        }
    }

    /**
     * Only -1 counts as empty, so a null textureId still lets draw proceed.
     */
    private val isEmpty: Boolean
        get() = textureId == -1

    override fun updateVideoSize(width: Int, height: Int) {
        program?.updateVideoSize(width, height)
    }

    override fun updateViewPort(w: Int, h: Int) {
        program?.updateViewPort(w, h)
    }

    override fun draw(
        renderer: TextureDrawer3?,
        assistRender: TextureDrawer3?,
        screenWidth: Int, screenHeight: Int
    ) {
        if (!isEmpty && program != null) {
            // render
            if (hasData) {
                // For example, a 1080x1920 screen and a rect of (0.25, 0.5, 0.75, 1.0) give x=270,
                // y=960, width=810-270=540 and height=1920-960=960, in GL coordinates whose origin
                // is bottom-left.
                GLES20.glViewport(
                    (screenWidth * mRectF!!.left).toInt(),
                    (screenHeight * mRectF!!.top).toInt(),
                    (screenWidth * mRectF!!.right - screenWidth * mRectF!!.left).toInt(),
                    (screenHeight * mRectF!!.bottom - screenHeight * mRectF!!.top).toInt()
                )
                program?.draw(textureId as Int)
                // Plugins render after the video frame using the same MVP matrix, so their output
                // lands on top of it.
                player?.pluginManager?.onRendering(program?.mvpMat())
            }
        }
    }

    override val surfaceTexture: SurfaceTexture?
        get() = texture
    override val externalTexture: Int?
        get() = textureId

    override val mvpMatrix: FloatArray?
        get() = program?.mvpMat()

    override fun isNeedRefresh(): Boolean = true

    /**
     * Reports 0 until widthValue is set.
     */
    override val width: Int
        get() = if (widthValue == null) 0 else widthValue as Int

    override val height: Int
        get() = if (heightValue == null) 0 else heightValue as Int

    /**
     * The texture is destroyed first, and the player is then stopped and told its surface is gone.
     */
    override fun release() {
        destroyTexture()

        player?.apply {
            stopPlay()
            onSurfaceTextureDestroyed()
        }
    }

    override fun onVideoStart() {
        vapListener?.onAnimStart()
    }

    override fun onVideoRender(frameIndex: Int, config: AnimConfig?) {

    }

    /**
     * This checks the renderer's keepLastFrame, not the player's copy, which updateData set to
     * false.
     */
    override fun onVideoComplete() {
        vapListener?.onAnimEnd()
        if (!keepLastFrame) {
            hasData = false
        }
    }

    override fun onVideoDestroy() {

    }

    override fun onFailed(errorType: Int, errorMsg: String?) {

    }

    override fun onVideoConfigReady(config: AnimConfig): Boolean {
        return super.onVideoConfigReady(config)
    }

    /**
     * Ignored until updateData has created the program.
     */
    override fun setAnimConfig(config: AnimConfig) {
        program?.setAnimConfig(config)
    }

    override fun onError(msg: String?) {
        vapListener?.onAnimLoadFailed(msg)
    }

    /**
     * The first rendered frame makes draw start painting the texture.
     */
    override fun renderFrame(config: AnimConfig?) {
        hasData = true
    }

    override fun updateScaleType(scaleType: ScaleType) {
        program?.updateScaleType(scaleType)
    }

    /**
     * The rect is handed to AnimData and read back in updateData as rect, while width and height
     * become the player's surface size.
     */
    data class VapRenderData(
        var rectF: RectF, var path: String? = null,
        var isAssets: Boolean, var context: Context? = null,
        var width: Int, var height: Int
    ) : AnimData(rectF)

    // forwards to fetchResource; without one, answers null and recycles the bitmaps itself
    private val fetchProxyResource = object : IFetchResource {
        override fun fetchImage(resource: Resource, result: (Bitmap?) -> Unit) {
            if (fetchResource != null) {
                fetchResource?.fetchImage(resource, result)
            } else {
                RenderLogUtil.warn(TAG, "emptyFetchResource fetchImage");
                result.invoke(null)
            }
        }

        override fun fetchText(resource: Resource, result: (String?) -> Unit) {
            if (fetchResource != null) {
                fetchResource?.fetchText(resource, result)
            } else {
                RenderLogUtil.warn(TAG, "emptyFetchResource fetchText");
                result.invoke(null)
            }
        }

        /**
         * With no fetchResource set, the bitmaps held by the resources are recycled here instead.
         */
        override fun releaseResource(resources: MutableList<Resource>) {
            if (fetchResource != null) {
                fetchResource?.releaseResource(resources)
            } else {
                RenderLogUtil.warn(TAG, "emptyFetchResource releaseResource");
                resources.forEach {
                    it.bitmap?.recycle()
                }
            }
        }
    }

    companion object {
        const val TAG = "VapRender"
    }
}
