/*
 * Wraps an AnimPlayer behind the IAnimationPlayer interface, turning its animation callbacks into
 * IStateListener events and sending mix-plugin resource requests to an optional external
 * IFetchResource. Setters store size, loop, last-frame and volume choices and forward them to the
 * player at once, and start() applies them all again just before playback begins. One of the
 * setDataSource overloads must succeed before start(), or start() reports an error instead of
 * playing. The FileContainer is held here and closed when it is replaced or on release().
 */
package com.duowan.kiwi.alphavideo.player

import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.os.Handler
import android.os.HandlerThread

import com.duowan.kiwi.alphavideo.gles.ScaleType
import com.duowan.kiwi.alphavideo.vap.AnimConfig
import com.duowan.kiwi.alphavideo.vap.AnimPlayer
import com.duowan.kiwi.alphavideo.vap.FileContainer
import com.duowan.kiwi.alphavideo.vap.inter.IAnimListener
import com.duowan.kiwi.alphavideo.vap.inter.IAnimMethodListener
import com.duowan.kiwi.alphavideo.vap.inter.IFetchResource
import com.duowan.kiwi.alphavideo.vap.mix.Resource
import com.duowan.kiwi.alphavideo.vap.mix.SrcExt

import java.io.File

import app.core.AppLogger2

class AnimationVapPlayer    constructor(surface: SurfaceTexture?) : IAnimationPlayer, IAnimMethodListener {
    override var width: Int = 0
        private set
    override var height: Int = 0
        private set
    var fetchResource: IFetchResource? = null
    override var surfaceTexture: SurfaceTexture? = surface
        private set
    private var stateListener: IStateListener? = null
    private var fileContainer: FileContainer? = null
    private var handler: Handler? = null
    private var handlerThread: HandlerThread? = null
    private var player: AnimPlayer? = null
    private var keepLastFrame: Boolean = false
    private var isForceVolumeEnable: Boolean = false
    private var isLoop: Boolean = false

    /**
     * Failures reach the state listener as a RuntimeException carrying the error type and message,
     * video start becomes renderStart and completion becomes renderEnd, while frame-render and
     * destroy events are ignored.
     */
    private val animProxyListener = object : IAnimListener {
        override fun onFailed(errorType: Int, errorMsg: String?) {
            stateListener?.onError(RuntimeException("AnimationVapPlayer($errorType,$errorMsg)"))
        }

        override fun onVideoStart() {
            stateListener?.renderStart()
        }

        override fun onVideoRender(frameIndex: Int, config: AnimConfig?) {

        }

        override fun onVideoComplete() {
            stateListener?.renderEnd()
        }

        override fun onVideoDestroy() {

        }
    }

    // Delegates to the external fetcher; without one, answers with empty results and frees bitmaps itself
    private val fetchProxyResource = object : IFetchResource{
        override fun fetchImage(resource: Resource, result: (Bitmap?) -> Unit) {
            // Since fetchImage returns Unit, the run block is reached only when fetchResource is
            // null, and the caller then receives a null bitmap.
            fetchResource?.fetchImage(resource,result) ?: run {
                AppLogger2.warn(TAG,"emptyFetchResource fetchImage")
                result.invoke(null)
            }
        }

        override fun fetchText(resource: Resource, result: (String?, SrcExt?) -> Unit) {
            fetchResource?.fetchText(resource,result) ?: run {
                AppLogger2.warn(TAG,"emptyFetchResource fetchText")
                result.invoke(null,null)
            }
        }

        override fun releaseResource(resources: List<Resource>) {
            fetchResource?.releaseResource(resources) ?: run{
                AppLogger2.warn(TAG,"emptyFetchResource releaseResource")
                resources.forEach {
                    // With no fetcher to take the resources, their bitmaps are recycled here.
                    it.bitmap?.recycle()
                }
            }
        }

    }

    /**
     * The player gets this object as its IAnimMethodListener, and the proxy listener is attached
     * once, for the life of the wrapper.
     */
    init {
        player = AnimPlayer(this)
        player?.setAnimListener(animProxyListener)
    }

    override fun onAttachToWindow() {
        player?.setDetachedFromWindow(false)
    }

    override fun onClear() {
        if (!keepLastFrame) {
            // When keepLastFrame is set, the render is left alone so the final frame stays
            // visible.
            player?.decoder?.render?.clearFrame()
        }
    }

    override fun onDetachedFromWindow() {
        player?.setDetachedFromWindow(true)
        // Detaching passes false to onSurfaceTextureDestroyed, whereas release() passes true, and
        // the file container stays open, so start() still finds a source afterwards.
        player?.onSurfaceTextureDestroyed(false)
    }

    override fun prepareTextureView() {

    }

    override fun release() {
        player?.onSurfaceTextureDestroyed(true)
        fileContainer?.close()
        fileContainer = null
    }

    override fun setDataSource(assetManager: AssetManager?, assetFile: String?) {
        // The previous container is closed first, and a null argument or a failing open leaves
        // fileContainer null, which start() then reports as an error.
        fileContainer?.close()
        fileContainer = try {
            if (assetFile != null && assetManager != null) {
                FileContainer(assetManager, assetFile)
            } else {
                null
            }
        } catch (e: Exception) {
            null.also {
                AppLogger2.error(TAG, "read $assetFile fail ${e.message}")
            }

        }
    }

    override fun setDataSource(url: String?) {
        fileContainer?.close()
        fileContainer = try {
            if (url != null) {
                FileContainer(File(url))
            } else {
                null
            }
        } catch (e: Exception) {
            null.also {
                AppLogger2.error(TAG, "read $url fail ${e.message}")
            }

        }
    }

    override fun setForceVolumeEnable(enable: Boolean) {
        isForceVolumeEnable = enable
        player?.setForceVolumeEnable(isForceVolumeEnable)
    }

    override fun setHandler(handler: Handler?) {
        this.handler = handler
    }

    override fun setHandlerThread(handlerThread: HandlerThread) {
        this.handlerThread = handlerThread
    }

    override fun setKeepLastFrame(keep: Boolean) {
        keepLastFrame = keep
        player?.setKeepLastFrame(keepLastFrame)
    }

    override fun setLoop(loop: Boolean, count: Int) {
        isLoop = loop
        // The count argument is not used; loop true gives the player Int.MAX_VALUE, false gives 0.
        player?.setPlayLoop(if (loop) { Int.MAX_VALUE } else { 0 })
    }

    override fun setScaleType(scaleType: ScaleType) {
        player?.setScaleType(scaleType)
    }

    /**
     * The stored size is passed again by start() after the surface is made available.
     */
    override fun setSize(width: Int, height: Int) {
        this.width = width
        this.height = height
        player?.onSurfaceTextureSizeChanged(width,height)
    }

    override fun setStateListener(listener: IStateListener?) {
        this.stateListener = listener
    }

    override fun start() {
        if (fileContainer == null) {
            stateListener?.onError(RuntimeException("AnimationVapPlayer FileContainer is null"))
            AppLogger2.warn(TAG, "call start but FileContainer is null!")
            return
        }
        try {
            player?.let { player ->
                if (!player.isRunning) {
                    // The surface is announced with a 0 by 0 size and then given the size from
                    // setSize, and the stored settings are reapplied so values chosen before this
                    // point take effect.
                    player.onSurfaceTextureAvailable(0, 0)
                    player.onSurfaceTextureSizeChanged(width, height)
                    player.setPlayLoop(if (isLoop) { Int.MAX_VALUE } else { 0 })
                    player.setKeepLastFrame(keepLastFrame)
                    player.setForceVolumeEnable(isForceVolumeEnable)
                    val mixPlugin = player.pluginManager.mixAnimPlugin
                    // Mix resources are requested through the proxy, so a missing fetcher gets the
                    // empty-result fallback.
                    mixPlugin?.setResourceRequest(fetchProxyResource)
                    // fileContainer is non-null here because nothing between the check at the top
                    // and this call reassigns it.
                    player.startPlay(fileContainer!!, handler, handlerThread)
                }
            }

        } catch (e: Exception) {
            // Exceptions from starting are printed and passed to the state listener.
            e.printStackTrace()
            stateListener?.onError(e)
        }
    }

    override fun stop() {
        player?.stopPlay()
    }

    override fun unbindResource() {
        // This performs the same surface teardown as detaching, but leaves the player's detached
        // flag unchanged.
        player?.onSurfaceTextureDestroyed(false)
    }

    override fun updateSurface(surfaceTexture: SurfaceTexture?) {
        // The new texture is only stored and is not passed to the player.
        this.surfaceTexture = surfaceTexture
    }

    companion object {
        const val TAG = "AnimationVapPlayer"
    }

}
