/*
 * Plays a decoded video effect onto a view backed by a SurfaceTexture. The decoder writes frames
 * through outputSurface into an internal SurfaceTexture that starts detached, and each
 * onFrameRendered callback attaches it to the renderer's texture if needed, latches the frame and
 * draws it. onVideoSizeReady passes frame and stride sizes to the renderer and reports
 * renderStart. onFinishDecode clears the view and reports renderEnd unless the player was stopped,
 * while decode errors or a two-second gap between frames, caught by a timer, report onError.
 * release() tears everything down, after which start() does nothing because the decoder is null.
 */
package app.core;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;

import com.duowan.kiwi.alphavideo.decoder.EffectDecoder;
import com.duowan.kiwi.alphavideo.gles.ScaleType;
import com.duowan.kiwi.alphavideo.player.IAnimationPlayer;
import com.duowan.kiwi.alphavideo.player.IStateListener;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class TextureAnimationPlayer implements IAnimationPlayer {
    /**
     * Longest allowed gap between frames in milliseconds; also the stop-check timer's initial
     * delay.
     */
    private static final long MAX_TIMEOUT_LAST_FRAME = 2000;
    private static final String TAG = "AnimationPlayer";
    /**
     * Multiplied by 250 to give the stop-check period: 2 * 250 = 500 ms.
     */
    private static final long TIME_WAIT_NEXT_FRAME = 2;
    public EffectDecoder decoder;

    public IStateListener stateListener;
    public TextureRenderer2 renderer;
    /**
     * Set by stop() and by decode errors; while true, onFinishDecode skips renderEnd, so a
     * deliberate stop or a failure is not reported as a normal end.
     */
    public boolean stopped = false;
    public Surface outputSurface;
    public SurfaceTexture surfaceTexture;

    /**
     * Wall-clock time of the latest frame or size callback, read by the stop-check task; it starts
     * at 0, so a check that runs before any callback arrives always trips.
     */
    public long lastFrameTime = 0;
    /**
     * Kept open while the decoder reads from its descriptor; closeAssetFd closes it on the next
     * data source, on stop or on release.
     */
    public AssetFileDescriptor assetFd;
    public Timer stopCheckTimer;

    public int videoWidth;
    public int videoHeight;
    public int viewWidth;
    public int viewHeight;
    public boolean keepLastFrame = false;
    public boolean ready;

    public EffectDecoder.IVideoCallback decoderCallback = new EffectDecoder.IVideoCallback() {
        @Override
        public void onFrameRendered() {
            // Refreshing this before drawing keeps the stop-check task from treating an active
            // decode as stalled.
            lastFrameTime = System.currentTimeMillis();
            drawFrame();
        }

        @Override
        public void onDecodeError(Exception e) {
            // Marking stopped here keeps a later onFinishDecode from also reporting renderEnd.
            stopped = true;
            ready = false;
            if(stateListener != null) {
                stateListener.onError(e);
            }
        }

        @Override
        public void onFinishDecode() {
            onClear();
            cancelStopCheck();
            if (stateListener != null) {
                if (!stopped) {
                    stateListener.renderEnd();
                }
            }
        }

        @Override
        public void onVideoSizeReady(int videoWidth, int videoHeight, int strideWidth, int strideHeight) {
            AppLogger2.infoFormat(TAG, "onVideoConfig realVideoSize(%d,%d) strideSize(%d,%d)", videoWidth, videoHeight, strideWidth, strideHeight);
            lastFrameTime = System.currentTimeMillis();
            TextureAnimationPlayer.this.videoWidth = videoWidth;
            TextureAnimationPlayer.this.videoHeight = videoHeight;
            if(renderer != null) {
                renderer.setFrameSize(strideWidth, strideHeight, videoWidth);
            }
            // Half the stride padding as a fraction of the stride width, halved in integer math
            // first: stride 1088 and video 1080 give (8 / 2) / 1088 ≈ 0.0037, and an odd gap of 9
            // also halves to 4.
            float paddingRatio = (float) ((strideWidth - videoWidth) / 2) / strideWidth;
            setPaddingRatio(paddingRatio);
            // Layout is redone here because setSize may have run while the video size fields were
            // still 0.
            updateRenderLayout();
            if(stateListener != null) {
                stateListener.renderStart();
            }
        }
    };

    public final void updateRenderLayout() {
        if(renderer != null) {
            // The content width passed is half the decoded width with the full height, e.g. 1080 x
            // 1920 becomes 540 x 1920.
            renderer.updateViewport(viewWidth, viewHeight, videoWidth / 2, videoHeight);
        }
    }

    public TextureAnimationPlayer(SurfaceTexture surfaceTexture) {
        // Order matters: createOutputSurface returns early unless the renderer already exists, so
        // it has to run last.
        createRenderer(surfaceTexture);
        initDecoder();
        createOutputSurface();
    }

    @Override
    public void updateSurface(SurfaceTexture surfaceTexture) {

    }

    @Override
    public void onAttachToWindow() {
    }

    @Override
    public void onDetachedFromWindow() {
    }

    @Override
    public void setSize(int width, int height) {
        // Skips all work when the size is unchanged, so repeated layout passes with the same size
        // leave the renderer alone.
        if(viewWidth != width || viewHeight != height) {
            viewWidth = width;
            viewHeight = height;
            if (null != renderer) {
                renderer.setSize(width, height);
            }
            updateRenderLayout();
        }
    }

    @Override
    public void setDataSource(String path) {
        closeAssetFd();
        if(decoder != null) {
            decoder.setDataSource(path);
        }
    }

    @Override
    public void setDataSource(AssetManager assetManager, String filePath) {
        closeAssetFd();
        try {
            // If opening fails, assetFd stays null and the decoder below gets no new source.
            assetFd = assetManager.openFd(filePath);
        } catch (IOException e) {
            e.printStackTrace();
            closeAssetFd();
        }
        if(decoder != null && assetFd != null) {
            // The start offset and declared length limit the decoder to this asset's slice of the
            // descriptor.
            decoder.setFileDescriptorSource(assetFd.getFileDescriptor(), assetFd.getStartOffset(), assetFd.getDeclaredLength());
        }
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        if(renderer != null) {
            renderer.setScaleType(scaleType);
        }
    }

    @Override
    public void setKeepLastFrame(boolean keep) {
        this.keepLastFrame = keep;
    }

    @Override
    public void onClear() {
        // With keepLastFrame set, the final frame stays on screen after decoding ends.
        if (renderer != null && !keepLastFrame) {
            renderer.clearFrame(true);
        }
    }

    @Override
    public void unbindResource() {
        try {
            if (renderer != null) {
                // Detaches the decoder's texture so the renderer can free its GL texture;
                // drawFrame reattaches it whenever the renderer's texture id is negative.
                surfaceTexture.detachFromGLContext();
                renderer.releaseTexture();
            }
        } catch (Exception e) {
            AppLogger2.errorFormat(TAG, "unbindResource:%s", e.getMessage());
        }
    }

    @Override
    public void start() {
        if(decoder != null) {
            // The check is armed before decoding starts, and its first run comes after 2000 ms, so
            // the decoder has that long to deliver a size or frame callback.
            scheduleStopCheck();
            stopped = false;
            decoder.setSurface(outputSurface);
            decoder.start();
        }
    }

    @Override
    public void stop() {
        if(decoder != null) {
            // Set before stopping the decoder so that any later onFinishDecode skips renderEnd.
            stopped = true;
            decoder.stop();
            closeAssetFd();
            try {
                // Clears the view through a temporary Canvas surface: the colour is white with its
                // alpha masked to 0, and CLEAR mode erases the region so no stale frame remains;
                // any failure here is ignored.
                Surface canvasSurface = new Surface(surfaceTexture);
                Canvas canvas = canvasSurface.lockCanvas(new Rect(0, 0, viewWidth, viewHeight));
                canvas.drawColor(Color.WHITE & 0x00ffffff, PorterDuff.Mode.CLEAR);
                canvasSurface.unlockCanvasAndPost(canvas);
                canvasSurface.release();
            } catch (Exception e) {
                // ignore
            }
        }
    }

    @Override
    public void release() {
        try {
            // The timer is cancelled first so its task cannot call stop() while the other parts
            // are being released.
            cancelStopCheck();
            if (decoder != null) {
                // Stop failures are caught on their own so that decoder.release() still runs.
                try {
                    decoder.stop();
                } catch (Exception e) {
                    AppLogger2.info(TAG, "AnimationPlayer stop failed :" + e.getMessage());
                }
                decoder.release();
                decoder = null;
            }
            releaseSurfaces();
            if(renderer != null) {
                renderer.release();
                renderer = null;
            }
            closeAssetFd();
            AppLogger2.info(TAG, "AnimationPlayer release success ");
        } catch (Throwable e) {
            AppLogger2.info(TAG, "AnimationPlayer release failed :" + e.getMessage());
        }
        // These resets run even when teardown threw, because the catch above swallows the error.
        stateListener= null;
        videoHeight = 0;
        videoWidth = 0;
        viewHeight = 0;
        viewWidth = 0;
    }

    @Override
    public void setLoop(boolean loop, int loopNum) {

    }

    @Override
    public void setForceVolumeEnable(boolean forceVolumeEnable) {

    }

    @Override
    public void setHandler(Handler handler) {

    }

    @Override
    public void setHandlerThread(HandlerThread handlerThread) {

    }

    @Override
    public void setStateListener(IStateListener listener) {
        this.stateListener = listener;
    }

    public final void createRenderer(SurfaceTexture surfaceTexture) {
        renderer = new TextureRenderer2(surfaceTexture);
        onClear();
    }

    public final void createOutputSurface() {
        try {
            if (renderer == null) {
                return;
            }
            // Created with texture name 0 and then detached, so the decoder's output texture
            // belongs to no GL context until drawFrame attaches it to the renderer's texture on
            // the first frame.
            surfaceTexture = new SurfaceTexture(0);
            surfaceTexture.detachFromGLContext();
            outputSurface = new Surface(surfaceTexture);
        } catch (Exception e) {
            AppLogger2.errorFormat(TAG, "createOutputSurface:%s", e.getMessage());
        }
    }

    public final void initDecoder() {
        decoder = EffectDecoder.newInstance();
        decoder.setVideoCallback(decoderCallback);
    }

    public final void scheduleStopCheck() {
        AppLogger2.info(TAG, "scheduleStopCheckTask");
        cancelStopCheck();
        stopCheckTimer = new Timer();
        stopCheckTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs every 500 ms after a 2000 ms delay: with the last frame at t=10000, any
                // check at t=12000 or later trips, cancels this timer, stops playback and reports
                // onError.
                if (System.currentTimeMillis() - lastFrameTime >= MAX_TIMEOUT_LAST_FRAME) {
                    AppLogger2.infoFormat(TAG, "mp4 decoder don't work over %d second , so render stop",  (int)(MAX_TIMEOUT_LAST_FRAME / 1000));
                    if (stopCheckTimer != null) {
                        // Cancelled directly rather than through cancelStopCheck, so the field
                        // keeps the cancelled timer until the next start or release replaces or
                        // clears it.
                        stopCheckTimer.cancel();
                    }
                    stop();
                    if (stateListener != null) {
                        stateListener.onError(new Exception("decoder don't work"));
                    }
                }
            }
        }, MAX_TIMEOUT_LAST_FRAME, TIME_WAIT_NEXT_FRAME * 250);
    }

    public final void cancelStopCheck() {
        if (stopCheckTimer != null) {
            stopCheckTimer.cancel();
            stopCheckTimer.purge();
            stopCheckTimer = null;
        }
    }

    public final void drawFrame() {
        try {
            // When the renderer has no texture yet, one is created and the decoder's
            // SurfaceTexture is attached to it before any frame is latched.
            if(renderer.getTextureId() < 0) {
                int textureId = renderer.createTexture();
                surfaceTexture.attachToGLContext(textureId);
            }
            if (surfaceTexture != null) {
                // Latches the newest decoded image into the attached texture before the renderer
                // draws it.
                surfaceTexture.updateTexImage();
            }
            renderer.draw();
        } catch (Exception e) {
            AppLogger2.errorFormat(TAG, "render:%s", e.getMessage());
        }
    }

    public final void releaseSurfaces() {
        if(null != outputSurface) {
            // The output Surface wraps the SurfaceTexture, so it is released first.
            outputSurface.release();
            outputSurface = null;
        }
        if(null != surfaceTexture) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
    }

    public final void closeAssetFd() {
        if(assetFd != null) {
            try {
                assetFd.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Nulled even when close fails, so each opened descriptor is closed at most once.
            assetFd = null;
        }
    }

    public final void setPaddingRatio(float ratio) {
        if(renderer != null) {
            // The padding ratio goes to the renderer's drawFrame, not to this class's drawFrame.
            renderer.drawFrame(ratio);
        }
    }

}
