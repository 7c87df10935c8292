/*
 * Plays a packed alpha video with MediaPlayer and renders it through AlphaVideoProgram onto an EGL
 * surface built from the caller's SurfaceTexture. A source is set as an asset descriptor or a
 * path; start() builds a fresh MediaPlayer, prepares it synchronously and plays into the program's
 * SurfaceTexture. Each new frame triggers onFrameAvailable, which posts a draw and buffer swap to
 * the handler given by setHandler, so frames are drawn only once a handler is set. Completion and
 * errors release the player, clear the output and notify the state listener. The EGL core is
 * created on the constructing thread, and onClear renders only when called on that same thread.
 */
package com.duowan.kiwi.alphavideo.player

import android.content.res.AssetFileDescriptor
import android.content.res.AssetManager
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.os.Handler
import android.os.HandlerThread
import android.view.Surface
import com.duowan.kiwi.alphavideo.gles.AlphaVideoProgram
import com.duowan.kiwi.alphavideo.gles.ScaleType
import app.core.AppLogger2
import app.core.EglCore4

class AnimationMediaPlayer(surfaceTexture: SurfaceTexture) : IAnimationPlayer,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnVideoSizeChangedListener, MediaPlayer.OnErrorListener,
        SurfaceTexture.OnFrameAvailableListener {

    private var player: MediaPlayer? = null
    private var eglCore: EglCore4? = null
    private var program: AlphaVideoProgram? = null

    // 刷新纹理的Handler
    private var handler: Handler? = null
    /**
     * Runs on the handler's thread: draws the latest frame and presents it with swapBuffers; it
     * does nothing once release() has nulled eglCore and program.
     */
    private val postDrawRunnable = object : Runnable {
        override fun run() {
            if (eglCore != null && program != null) {
                program?.draw()
                if (eglCore?.swapBuffers() == false) {
                    AppLogger2.error(TAG, "eglSwapBuffers failed!")
                }
            }
        }
    }

    private var width = 0
    private var height = 0
    private var videoWidth = 0
    private var videoHeight = 0

    private var localPath: String? = null
    private var afd: AssetFileDescriptor? = null
    private var stateListener: IStateListener? = null
    /**
     * Thread that built the EGL core; onClear draws through GL only when called on it.
     */
    private var currentThread: Thread? = null
    /**
     * When true, onClear returns early so the last drawn frame stays visible.
     */
    private var keepLastFrame = false
    private var isLoop = false
    private var isForceVolumeEnable = false

    init {
        eglCore = EglCore4(surfaceTexture)
        program = AlphaVideoProgram(eglCore!!)
        // 为OES纹理添加OnFrameAvailableListener
        program?.surfaceTexture?.setOnFrameAvailableListener(this)
        currentThread = Thread.currentThread()
    }

    /**
     * Closes any previous descriptor first; if opening fails afd ends up null, so start() falls
     * back to localPath or fails with no source.
     */
    override fun setDataSource(assetManager: AssetManager?, assetFile: String?) {
        closeAfd()
        afd = if (assetFile != null && assetManager != null) {
            try {
                assetManager.openFd(assetFile)
            } catch (e: Exception) {
                e.printStackTrace()
                closeAfd()
                null
            }
        } else {
            null
        }
    }

    /**
     * Closing afd matters because start() prefers an asset descriptor over the path.
     */
    override fun setDataSource(url: String?) {
        localPath = url
        closeAfd()
    }

    override fun start() {
        if (player == null) {
            player = createPlayer()
        }
        player?.run {
            try {
                if (isPlaying) {
                    stop()
                }
                reset()
                isLooping = isLoop
                // A negative declaredLength means the length is unknown, so the whole descriptor
                // is passed instead of an offset and length.
                afd?.let {
                    val length = it.declaredLength
                    if (length < 0) {
                        setDataSource(it.fileDescriptor)
                    } else {
                        setDataSource(it.fileDescriptor, it.startOffset, length)
                    }
                } ?: run {
                    if (localPath != null) {
                        setDataSource(localPath)
                    } else {
                        throw RuntimeException("No video data source")
                    }
                }
                // The program's SurfaceTexture becomes the decoder output; the local Surface
                // object is released right after being handed to the player.
                val surface = Surface(program?.surfaceTexture)
                setSurface(surface)
                surface.release()
                // Clears isDrawEnd so frames are no longer wiped after an earlier clearCanvas.
                program?.resetFlag()
                // prepare() blocks until ready, so the player can start immediately and onPrepared
                // only logs.
                prepare()
                start()
                stateListener?.renderStart()
            } catch (e: Exception) {
                AppLogger2.error(TAG, e.message)
                e.printStackTrace()
                releasePlayer()
                stateListener?.onError(e)
            }
        }
    }

    /**
     * releasePlayer runs in finally whether or not the player was playing, then the surface is
     * cleared through a Canvas.
     */
    override fun stop() {
        try {
            player?.takeIf { (it.isPlaying) }?.run {
                stop()
                reset()
            }
        } catch (e: Exception) {
            AppLogger2.error(TAG, e.message)
            e.printStackTrace()
        } finally {
            releasePlayer()
        }
        clearInOtherThread()
    }

    /**
     * Nulling eglCore and program afterwards makes postDrawRunnable and onClear skip all drawing.
     */
    override fun release() {
        releasePlayer()
        program?.release()
        onClear()
        eglCore = null
        program = null
        width = 0
        height = 0
        videoWidth = 0
        videoHeight = 0
    }

    override fun setSize(width: Int, height: Int) {
        this.width = width
        this.height = height
        program?.setViewSize(width, height)
    }

    override fun setScaleType(scaleType: ScaleType?) {
        program?.scaleType = scaleType ?: ScaleType.TYPE_CENTER_INSIDE
    }

    override fun setHandler(handler: Handler?) {
        this.handler = handler
    }

    override fun setHandlerThread(handlerThread: HandlerThread?) {
    }

    override fun setStateListener(listener: IStateListener?) {
        this.stateListener = listener
    }

    override fun setKeepLastFrame(keep: Boolean) {
        this.keepLastFrame = keep
    }

    override fun setLoop(loop: Boolean, count: Int) {
        isLoop = loop
        player?.isLooping = loop
    }

    /**
     * Takes effect at once on an existing player and is applied again whenever a new player is
     * created.
     */
    override fun setForceVolumeEnable(enable: Boolean) {
        isForceVolumeEnable = enable
        setVolume(player)
    }

    /**
     * Called when a decoded frame is ready; with no handler set, nothing is posted and the frame
     * is not shown.
     */
    override fun onFrameAvailable(surfaceTexture: SurfaceTexture?) {
        handler?.post(postDrawRunnable)
    }

    override fun updateSurface(surfaceTexture: SurfaceTexture) {
    }

    /**
     * Returning true marks the error as handled, so MediaPlayer does not also call onCompletion.
     */
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        AppLogger2.error(TAG, "onError($what,$extra)")
        releasePlayer()
        onClear()
        stateListener?.onError(RuntimeException("MediaPlayer onError($what,$extra)"))
        return true
    }

    override fun onCompletion(mp: MediaPlayer?) {
        AppLogger2.info(TAG, "onCompletion")
        releasePlayer()
        onClear()
        stateListener?.renderEnd()
    }

    override fun onPrepared(mp: MediaPlayer?) {
        AppLogger2.info(TAG, "onPrepared")
    }

    /**
     * The decoded frame holds colour and alpha side by side, so the shown width is half; e.g.
     * 1440x1280 decoded gives 720x1280 for scaling.
     */
    override fun onVideoSizeChanged(mp: MediaPlayer?, width: Int, height: Int) {
        videoWidth = (width.toFloat() / 2).toInt()
        videoHeight = height
        program?.setVideoSize(videoWidth, videoHeight)
    }

    override fun onAttachToWindow() {
    }

    override fun onDetachedFromWindow() {
        releasePlayer()
    }

    override fun unbindResource() {
        try {
            program?.unbindResource()
        } catch (e: Exception) {
            AppLogger2.error(TAG, e.message)
            e.printStackTrace()
        }
    }

    private fun createPlayer(): MediaPlayer {
        return MediaPlayer().apply {
            setOnCompletionListener(this@AnimationMediaPlayer)
            setVolume(this)
            setOnPreparedListener(this@AnimationMediaPlayer)
            setOnCompletionListener(this@AnimationMediaPlayer)
            setOnVideoSizeChangedListener(this@AnimationMediaPlayer)
            setOnErrorListener(this@AnimationMediaPlayer)
        }
    }

    /**
     * The finally block nulls the player and closes afd even if stop or reset throws, so the next
     * start() builds a new player and an asset source must be set again.
     */
    private fun releasePlayer() {
        try {
            player?.run {
                if (isPlaying) {
                    stop()
                }
                reset()
                setSurface(null)
                release()
            }
        } catch (e: Exception) {
            AppLogger2.error(TAG, e.message)
            e.printStackTrace()
        } finally {
            player = null
            closeAfd()
        }
    }

    private fun closeAfd() {
        afd?.apply {
            try {
                close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        afd = null
    }

    /**
     * Clears through a CPU Canvas on the program's SurfaceTexture rather than GL, so no EGL
     * context is needed on the calling thread; the Rect uses the size from setSize.
     */
    private fun clearInOtherThread() {
        program?.run {
            try {
                val surface = Surface(surfaceTexture)
                val canvas = surface.lockCanvas(Rect(0, 0, width, height))
                // With PorterDuff CLEAR the colour argument is ignored and every pixel becomes
                // transparent.
                canvas.drawColor(0xFFFFFF, PorterDuff.Mode.CLEAR)
                surface.unlockCanvasAndPost(canvas)
                surface.release()
            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger2.error(TAG, e.message)
            }
        }
    }

    override fun onClear() {
        try {
            if (keepLastFrame) {
                return
            }
            // GL calls here need this thread's EGL context, so calls from any other thread do
            // nothing.
            if (Thread.currentThread() == currentThread && eglCore != null && program != null) {
                program?.clearCanvas()
                if (eglCore?.swapBuffers() == false) {
                    AppLogger2.error(TAG, "eglSwapBuffers failed!")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Full volume when forced or when the factory enables audio, otherwise muted; a null player is
     * ignored.
     */
    private fun setVolume(p: MediaPlayer?) {
        val volume = if (isForceVolumeEnable || AlphaVideoPlayerFactory.SUPPORT_AUDIO) 1f else 0f
        p?.setVolume(volume, volume)
    }

    companion object {
        const val TAG = "AnimationMediaPlayer"
    }
}
