/*
 * Turns a still Bitmap into a timed video source. start renders the bitmap once, through the
 * config's drawer, into an offscreen texture; onDrawFrame hands that texture to the listener and
 * posts message 0 to TimerHandler, which calls onDrawFrame again, so frames repeat until stop.
 * Call setBitmap before start; changeBitmap instead cancels the pending tick, deletes the GL
 * objects and reruns start with the stored config.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import com.dallevex.mint.capture.api.video.IVideoCapture;
import com.dallevex.mint.common.data.FrameData;

import java.lang.ref.WeakReference;

public class BitmapCapture extends IVideoCapture
{
    public Bitmap bitmap;
    /**
     * Offscreen texture reused by every frame; start returns false unless it is -1 on entry, so a
     * second start without deleting it is refused.
     */
    public int textureId;
    public int frameBufferId;
    public int bitmapWidth;
    public int bitmapHeight;
    /**
     * Tick delay; it is 41 until start sets it to 1000 / fps, so 30 fps gives 33 ms, and an fps of
     * 0 makes that integer division throw.
     */
    public int frameIntervalMs;
    public DrawableVideoCaptureConfig captureConfig;
    /**
     * stop sets this to null and nothing recreates it, so after stop onDrawFrame returns at once
     * even if start runs again.
     */
    public TimerHandler timerHandler;
    
    public BitmapCapture(final Looper looper) {
        this.textureId = -1;
        this.frameBufferId = -1;
        this.bitmapWidth = 0;
        this.bitmapHeight = 0;
        this.frameIntervalMs = 41;
        this.timerHandler = new TimerHandler(looper, this);
    }
    
    public static void onTimerTick(final BitmapCapture bitmapCapture) {
        bitmapCapture.onDrawFrame();
    }
    
    /**
     * The same instance has no effect; a different bitmap, even null, restarts capture, and a null
     * one makes that start return false.
     */
    public void changeBitmap(final Bitmap mBitmap) {
        if (this.captureConfig == null) {
            LogHelper2.error("BitmapCapture", "changeBitmap, mConfig is null.");
            return;
        }
        if (this.bitmap == mBitmap) {
            return;
        }
        this.bitmap = mBitmap;
        // The pending tick is dropped because start posts a fresh one through onDrawFrame; keeping
        // both would run two loops at once.
        this.timerHandler.removeMessages(0);
        // start only proceeds when textureId is -1, so the restart depends on deleteTexture
        // handing back that value.
        this.deleteGlObjects();
        this.start(this.captureConfig);
    }
    
    public void setBitmap(final Bitmap bitmap) {
        this.bitmap = bitmap;
    }
    
    @Override
    public boolean start(final VideoCaptureConfig videoCaptureConfig) {
        if (!(videoCaptureConfig instanceof DrawableVideoCaptureConfig)) {
            LogHelper2.error("BitmapCapture", "start, config is not a BitmapCaptureConfig.");
            TrackerHub.getInstance().captureStart(true, -1, "BitmapCapture配置错误");
            return false;
        }
        final DrawableVideoCaptureConfig mConfig = (DrawableVideoCaptureConfig)videoCaptureConfig;
        this.captureConfig = mConfig;
        if (this.textureId != -1) {
            LogHelper2.error("BitmapCapture", "drawToTextureId, mTextureId != OpenGlUtils.NO_TEXTURE");
            TrackerHub.getInstance().captureStart(true, -2, "BitmapCapture NO_TEXTURE");
            return false;
        }
        TrackerHub.getInstance().captureStart(true, 1, "drawToTextureId");
        this.drawToTexture(mConfig.draw2d);
        // A null or recycled bitmap leaves textureId at -1, so start fails here without scheduling
        // any frame.
        if (this.textureId == -1) {
            return false;
        }
        this.frameIntervalMs = 1000 / mConfig.fps;
        // The first frame is emitted synchronously on the caller's thread; later ones run on the
        // handler's looper.
        this.onDrawFrame();
        LogHelper2.info("BitmapCapture", "startCapture");
        return true;
    }
    
    @Override
    public void updateDisplayOrientation() {
    }
    
    @Override
    public void stop() {
        // Nulling the handler is the signal onDrawFrame checks to end the loop, and clearing
        // captureConfig makes changeBitmap return early afterwards instead of reaching the null
        // handler.
        if (this.timerHandler != null) {
            this.timerHandler.removeMessages(0);
            this.timerHandler = null;
        }
        this.deleteGlObjects();
        this.bitmapWidth = 0;
        this.bitmapHeight = 0;
        this.captureConfig = null;
        this.bitmap = null;
        LogHelper2.info("BitmapCapture", "stopCapture");
    }
    
    public final void deleteGlObjects() {
        this.textureId = GlTextureUtil.deleteTexture(this.textureId);
        GlUtil.checkGlError("BitmapCapture stop deleteTexture");
        this.frameBufferId = GlTextureUtil.deleteFrameBuffer(this.frameBufferId);
        GlUtil.checkGlError("BitmapCapture stop deleteFrameBuffer");
    }
    
    /**
     * Uploads the bitmap to a temporary texture, draws it with programDrawer into a
     * framebuffer-backed texture of captureConfig's size, then deletes the upload and unbinds the
     * framebuffer. captureConfig must be set first, as start does.
     */
    public final void drawToTexture(final ProgramDrawer programDrawer) {
        if (this.bitmap == null || this.bitmap.isRecycled()) {
            LogHelper2.error("BitmapCapture", "drawToTextureId, mBitmap == null || mBitmap.isRecycled()");
            TrackerHub.getInstance().captureStart(true, -2, "BitmapCapture Bitmap为空");
            return;
        }
        final int bitmapTexture = BitmapTextureLoader.loadTexture(this.bitmap, -1, false);
        final int width = this.captureConfig.width;
        final int height = this.captureConfig.height;
        // render the bitmap once into an offscreen texture of the configured size
        this.textureId = GlTextureUtil.createTexture(3553, width, height);
        this.frameBufferId = GlTextureUtil.createFrameBuffer();
        GlTextureUtil.bindFrameBufferTexture(36160, this.frameBufferId, 3553, this.textureId);
        final int glCheckFramebufferStatus = GLES20.glCheckFramebufferStatus(36160);
        // On an incomplete framebuffer the new texture, the framebuffer and the uploaded bitmap
        // texture are all deleted before returning.
        if (glCheckFramebufferStatus != 36053) {
            this.deleteGlObjects();
            GlTextureUtil.deleteTexture(bitmapTexture);
            LogHelper2.error("BitmapCapture", "start, Framebuffer is not complete: " + Integer.toHexString(glCheckFramebufferStatus));
            TrackerHub.getInstance().captureStart(true, -2, "BitmapCapture Framebuffer is not complete");
            return;
        }
        this.bitmapWidth = this.bitmap.getWidth();
        this.bitmapHeight = this.bitmap.getHeight();
        GLES20.glBindFramebuffer(36160, this.frameBufferId);
        GlUtil.checkGlError("glBindFramebuffer mFrameBufferId");
        final Rect viewport = ViewportUtils.computeViewport(width, height, this.bitmapWidth, this.bitmapHeight, 6, null);
        GLES20.glViewport(viewport.left, viewport.top, viewport.width(), viewport.height());
        LogHelper2.infoFormat("BitmapCapture", "glViewport textureWidth=%d,textureHeight=%d,x=%d,y=%d,w=%d,h=%d", this.bitmapWidth, this.bitmapHeight, viewport.left, viewport.top, viewport.width(), viewport.height());
        GlUtil.checkGlError("glViewport live2d draw frame");
        programDrawer.drawWithMatrix(bitmapTexture, GlTextureUtil.DEFAULT_MATRIX, -1);
        GlTextureUtil.deleteTexture(bitmapTexture);
        GLES20.glBindFramebuffer(36160, 0);
        TrackerHub.getInstance().captureWait(true, 0, "BitmapCapture");
    }
    
    public final void onDrawFrame() {
        if (this.timerHandler == null) {
            Log.e("BitmapCapture", "onDrawFrame, video has stop.");
            return;
        }
        // With a 33 ms interval, 5 ms spent here posts the next tick 28 ms later; 40 ms spent
        // posts it at once.
        final long uptimeMillis = SystemClock.uptimeMillis();
        // Without a listener no frame is built, but the next tick is still posted, so the loop
        // keeps running.
        if (this.mListener != null) {
            GLES20.glBindFramebuffer(36160, 0);
            final FrameData frameData = new FrameData(this.textureId, 3553, this.captureConfig.width, this.captureConfig.height, GlUtil.DEFAULT_MATRIX, System.nanoTime());
            final FrameTimestamps videoCollect = new FrameTimestamps();
            videoCollect.startTime = SystemClock.uptimeMillis();
            frameData.videoCollect = videoCollect;
            this.mListener.onCaptureResult(frameData);
        }
        // keep the frame rate by subtracting the time spent on this frame
        this.timerHandler.sendEmptyMessageDelayed(0, Math.max(this.frameIntervalMs - (SystemClock.uptimeMillis() - uptimeMillis), 0L));
    }
    
    public static class TimerHandler extends Handler
    {
        /**
         * Weak, so messages queued on the looper do not keep the capture alive; once it is
         * collected, ticks are logged and dropped.
         */
        public final WeakReference<BitmapCapture> wrapper;
        
        public TimerHandler(final Looper looper, final BitmapCapture bitmapCapture) {
            super(looper);
            this.wrapper = new WeakReference<BitmapCapture>(bitmapCapture);
        }
        
        @Override
        public void handleMessage(final Message message) {
            if (this.wrapper == null) {
                return;
            }
            final BitmapCapture bitmapCapture = this.wrapper.get();
            if (bitmapCapture == null) {
                LogHelper2.error("BitmapCapture.TimerHandler", "mWrapper.get() == null");
                return;
            }
            // 0 is the only what value this class posts or removes.
            if (message.what == 0) {
                onTimerTick(bitmapCapture);
            }
        }
    }
}
