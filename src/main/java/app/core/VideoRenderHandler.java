/*
 * Runs video playback and GL drawing on one Looper thread: handleMessage sets up an EGL surface,
 * starts and stops a VideoDecoder, and manages effects, while the decoder writes frames into a
 * Surface over an external OES texture. Each frame the SurfaceTexture signals is drawn on this
 * handler's thread: the texture is latched, the surface cleared, the video quad drawn, effects
 * drawn on top, and buffers swapped. Message 0 must be handled before message 3, and message 5
 * must supply a non-zero size before any frame is shown. release frees the GL objects and is not
 * reached through any message.
 */
package app.core;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;

import com.dallevex.anchor.alphavideo.decode.DecodeCallback;
import com.dallevex.anchor.alphavideo.decode.VideoDecoder;
import com.dallevex.anchor.alphavideo.player.PlayerListener;
import com.dallevex.anchor.alphavideo.player.VideoCallback;
import com.dallevex.anchor.gles.Texture2dProgram;

import java.io.File;
import java.io.IOException;
import java.nio.FloatBuffer;

/**
 * 视频渲染线程
 */
public class VideoRenderHandler extends Handler implements SurfaceTexture.OnFrameAvailableListener, DecodeCallback {

    public static final String TAG = AlphaVideoKeys.alphaVideoKey("RenderHandler");
    public static final boolean DEBUG = AlphaLog.isDebugEnabled();

    public static final float[] defaultMatrix = GlTextureHelper.flipMatrix;

    public CallbackDispatcher effects = new CallbackDispatcher();
    public EglCore3 eglCore;
    public SurfaceRenderer eglSurface;
    public TextureDrawer drawer;
    public FloatBuffer vertexBuffer;
    public TextureDrawer3 texture2dDrawer;
    public TextureDrawer3 oesDrawer;
    public SurfaceTexture oesSurfaceTexture;
    /**
     * -1 marks that no texture exists; release deletes the GL texture only when the value differs
     * from -1.
     */
    public int oesTextureId = -1;
    /**
     * Both sizes stay 0 until message 5 arrives, and drawFrame skips every frame while either one
     * is 0.
     */
    public int surfaceWidth = 0;
    public int surfaceHeight = 0;
    public VideoDecoder decoder;
    /**
     * Read only in startPlay, so a new count applies to the next video started, not to the one
     * already playing.
     */
    public int loopCount = 1;
    public PlayerListener listener;
    /**
     * Volatile so that onDecodeEnd sees a clear made by stopFrameListening even when the two run
     * on different threads.
     */
    public volatile boolean running = false;
    public FpsCounter2 frameSync = new FpsCounter2(TAG);

    public VideoRenderHandler(Looper looper) {
        super(looper);
    }

    /**
     * EGL is set up first so the texture behind the SurfaceTexture is created with a context
     * current; running turns true only once frames can be received.
     */
    public final void initRender(Surface surface) {
        AlphaLog.info(TAG, "init");
        initEgl(surface);
        oesTextureId = GlTextureHelper.createTexture();
        oesSurfaceTexture = new SurfaceTexture(oesTextureId);
        oesSurfaceTexture.setOnFrameAvailableListener(this);
        running = true;
    }

    public final void updateSurfaceSize(int surfaceWidth, int surfaceHeight) {
        AlphaLog.infoFormat(TAG, "updateSurfaceSize, width=%d, height=%d", surfaceWidth, surfaceHeight);
        this.surfaceWidth = surfaceWidth;
        this.surfaceHeight = surfaceHeight;
    }

    /**
     * Failures reach the listener as codes: 3 when initRender has not run, 1 for a missing file or
     * an IOException from the decoder, 2 for a RuntimeException.
     */
    public final void startPlay(String filePath, VideoCallback callback) {
        if (oesSurfaceTexture == null) {
            AlphaLog.error(TAG, "no gl context");
            if (listener != null) listener.onError(3);
            return;
        }

        File file = new File(filePath);
        if (!file.exists()) {
            AlphaLog.error(TAG, "filePath is not exist");
            if (listener != null) listener.onError(1);
            return;
        }

        AlphaLog.infoFormat(TAG, "startPlay, filePath=%s", filePath);
        Surface surface = new Surface(oesSurfaceTexture);
        try {
            decoder = new VideoDecoder(file, surface, new PlayerCallbacks(), this);
        } catch (IOException | RuntimeException e) {
            AlphaLog.error(TAG, "startPlay, unable to play video, e=" + e);
            // After a failure no decoder uses the Surface made here, so it is released before
            // returning.
            surface.release();
            if (e instanceof IOException) {
                if (listener != null) listener.onError(1);
            } else {
                if (listener != null) listener.onError(2);
            }
            return;
        }

        if (callback != null) callback.onVideoSize(decoder.getVideoWidth(), decoder.getVideoHeight());
        decoder.setLoopCount(loopCount);
        decoder.start();
    }

    public final void setListener(PlayerListener listener) {
        this.listener = listener;
    }

    public final void setLoopCount(int loopCount) {
        AlphaLog.info(TAG, "setLoopCount, loopCount=" + loopCount);
        this.loopCount = loopCount;
    }

    /**
     * Does nothing when no decoder is active; nulling decoder makes a second call a no-op and lets
     * startPlay create a fresh one.
     */
    public final void stopPlay() {
        AlphaLog.info(TAG, "stopPlay");
        if (decoder != null) {
            decoder.stop();
            decoder = null;
        }
    }

    /**
     * Effects are kept in the dispatcher by int index; message 8 passes a BoundedShape to the
     * effect at that index, and message 9 removes it.
     */
    public final void addEffect(int index, ListChangeListener effect) {
        effects.addCallback(index, effect);
    }

    public final void updateEffect(int index, BoundedShape effect) {
        effects.notifyCallback(index, effect);
    }

    public final void setEffectIndex(int index) {
        effects.removeCallback(index);
    }

    /**
     * Clears to fully transparent and presents the result, so the last video frame does not stay
     * on screen; skipped when no EGL surface exists.
     */
    public final void clearSurface() {
        if (eglSurface == null) {
            AlphaLog.info(TAG, "clearSurface, mEglSurface == null");
            return;
        }
        AlphaLog.info(TAG, "clearSurface");
        eglSurface.makeCurrent();
        GLES20.glClearColor(0, 0, 0, 0);
        GLES20.glClear(GLES20.GL_DEPTH_BUFFER_BIT | GLES20.GL_COLOR_BUFFER_BIT);
        eglSurface.swapBuffers();
    }

    /**
     * Clearing running makes later onDecodeEnd calls return early, and removing the frame listener
     * stops new frames from reaching drawFrame.
     */
    public final void stopFrameListening() {
        AlphaLog.info(TAG, "dealInvalidMessageQueue");
        running = false;
        if (oesSurfaceTexture != null) {
            oesSurfaceTexture.setOnFrameAvailableListener(null);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // Codes and payloads: 0 a Surface in obj; 5 width and height in arg1 and arg2; 3 an
        // Object[] of file path and VideoCallback; 2 a PlayerListener; 4 stop; 7 and 8 an index in
        // arg1 with the effect in obj; 9 and 6 an Integer in obj, unboxed by the cast, so a null
        // obj throws. Unknown codes are ignored.
        switch (msg.what) {
            case 0: {
                initRender((Surface) msg.obj);
                break;
            }
            case 5: {
                updateSurfaceSize(msg.arg1, msg.arg2);
                break;
            }
            case 3: {
                Object[] array = (Object[]) msg.obj;
                startPlay((String) array[0], (VideoCallback) array[1]);
                break;
            }
            case 2: {
                setListener((PlayerListener) msg.obj);
                break;
            }
            case 4: {
                stopPlay();
                break;
            }
            case 7: {
                addEffect(msg.arg1, (ListChangeListener) msg.obj);
                break;
            }
            case 8: {
                updateEffect(msg.arg1, (BoundedShape) msg.obj);
                break;
            }
            case 9: {
                setEffectIndex((int) msg.obj);
                break;
            }
            case 6: {
                setLoopCount((int) msg.obj);
                break;
            }
            case 1: {
                stopFrameListening();
                // Quitting the looper drops the messages still queued, so nothing sent after code
                // 1 runs; release is not called here.
                Looper.myLooper().quit();
                break;
            }
        }
    }

    /**
     * 初始化EGL
     */
    public final void initEgl(Surface surface) {

        if (eglCore != null) {
            AlphaLog.error(TAG, "initEgl, mEglCore is exist.");
            return;
        }

        AlphaLog.info(TAG, "initEgl");
        eglCore = new EglCore3();
        eglSurface = new SurfaceRenderer(eglCore, surface, false);
        // Made current before any drawer is built, since GL calls act on the context that is
        // current on this thread.
        eglSurface.makeCurrent();
        drawer = new TextureDrawer();
        vertexBuffer = GlTextureHelper.createVertexBuffer(0.5f, 0, 1, 1);
        texture2dDrawer = new TextureDrawer3(new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_2D));
        oesDrawer = new TextureDrawer3(new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_EXT));

        // onInitialized fires only if message 2 set a listener before message 0 was handled.
        if (listener != null) {
            listener.onInitialized();
        }
    }

    @Override
    public void onFrameAvailable(final SurfaceTexture surfaceTexture) {
        // SurfaceTexture may deliver this on another thread; drawing is moved onto this handler's
        // looper, where the EGL context lives.
        if (getLooper() != Looper.myLooper()) {
            post(new Runnable() {
                @Override
                public void run() {
                    drawFrame(surfaceTexture);
                }
            });
        } else {
            drawFrame(surfaceTexture);
        }
    }

    /**
     * 绘制帧
     */
    @SuppressWarnings("WrongConstant")
    public final void drawFrame(SurfaceTexture surfaceTexture) {

        // A frame from a SurfaceTexture other than the current one, including any frame posted
        // after release set the field to null, is ignored.
        if (surfaceTexture != oesSurfaceTexture) {
            AlphaLog.error(TAG, "surfaceTexture != mOesSurfaceTexture");
            return;
        }

        if (surfaceWidth == 0 || surfaceHeight == 0) {
            AlphaLog.error(TAG, "mSurfaceWidth or mSurfaceWidth  is 0");
            return;
        }

        if (DEBUG) {
            AlphaLog.info(TAG, "onFrameAvailableImpl");
        }

        // Latches the newest decoded frame into oesTextureId; this has to happen before drawing so
        // the quad shows this frame rather than the previous one.
        surfaceTexture.updateTexImage();
        frameSync.begin();

        eglSurface.makeCurrent();

        GLES20.glClearColor(0, 0, 0, 0);
        GLES20.glClear(GLES20.GL_DEPTH_BUFFER_BIT | GLES20.GL_COLOR_BUFFER_BIT);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glViewport(0, 0, surfaceWidth, surfaceHeight);

        // The video is drawn first and the effects after it, so effects appear over the video.
        drawer.draw(oesTextureId, vertexBuffer, defaultMatrix);
        effects.dispatch(texture2dDrawer, oesDrawer, surfaceWidth, surfaceHeight);

        eglSurface.swapBuffers();
    }

    /**
     * 释放资源
     */
    public void release() {

        AlphaLog.info(TAG, "release");

        // The listener is dropped first so nothing is reported to it during teardown.
        listener = null;
        stopPlay();
        effects.clearCallbacks();

        if (drawer != null) {
            drawer.release();
            drawer = null;
        }

        if (texture2dDrawer != null) {
            texture2dDrawer.release(false);
            texture2dDrawer = null;
        }

        if (oesDrawer != null) {
            oesDrawer.release(false);
            oesDrawer = null;
        }

        if (oesSurfaceTexture != null) {
            oesSurfaceTexture.release();
            oesSurfaceTexture = null;
        }

        if (oesTextureId != -1) {
            GLES20.glDeleteTextures(1, new int[]{oesTextureId}, 0);
            oesTextureId = -1;
        }
        // The GL objects above are deleted while the context is still current; only then is the
        // context detached, the window surface released and the context destroyed.
        if (eglCore != null) {
            eglCore.makeNothingCurrent();
            if (eglSurface != null) {
                eglSurface.release();
                eglSurface = null;
            }
            eglCore.release();
            eglCore = null;
        }
    }

    /**
     * OES 播放解码器回调
     */
    @Override
    public void onDecodeEnd() {

        // After stopFrameListening, a decode end is ignored; otherwise the clear and onPlayEnd are
        // posted to this handler's thread, where the EGL surface can be made current.
        if (!running) {
            AlphaLog.error(TAG, "onDecodeEnd, RenderThread has stop.");
            return;
        }

        post(new Runnable() {
            @Override
            public void run() {
                AlphaLog.info(TAG, "onDecodeEnd");
                clearSurface();
                if (listener != null) {
                    listener.onPlayEnd();
                }
            }
        });
    }
}
