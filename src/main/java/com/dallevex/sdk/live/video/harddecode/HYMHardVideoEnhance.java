/*
 * Runs a video enhancement pass on decoded frames using OpenGL ES and an ImageReader readback.
 * Each draw call renders the current SurfaceTexture frame into an RGBA input texture. A shader
 * then converts it into a packed YUV420 layout on an EGL window surface backed by an ImageReader,
 * and draw blocks until the reader thread has copied the Y, U and V planes out and handed them to
 * the frame listener. enhance then passes the Y plane to the enhancement interface and draws the
 * result, with the U and V planes, into the output texture through the shared framebuffer. The
 * timestamp field, guarded by its lock, is the handshake between draw and the reader thread; a
 * timeout, size mismatch, slow streak or interface failure sets the shared fail flag, after which
 * draw returns false until onVideoSizeChange resets it.
 */
package com.dallevex.sdk.live.video.harddecode;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.graphics.PixelFormat;
import android.media.Image;
import android.media.ImageReader;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

import com.dallevex.hyrender.opengles.EglCore;
import com.dallevex.sdk.live.gles.FullFrameRect;
import com.dallevex.sdk.live.gles.Texture2dProgram;
import com.dallevex.sdk.live.utils.YCLog;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * GL objects are created here and in onVideoSizeChange, so construction and later GL calls need
 * the EGL context current on the calling thread.
 */
@TargetApi(Build.VERSION_CODES.M)
public class HYMHardVideoEnhance {
    public static final String TAG = "HYMHardVideoEnhance";

    public final HYStreamInfo mStreamInfo;
    public final HYMVideoEnhanceHelper.HYMVideoEnhanceEntry mEnhanceEntry;
    public OnFrameAvailableListener mFrameAvailableListener; //位图输出接口
    public HYMediaPlayer.OnVideoEnhanceListener mEnhanceListener;

    public final AtomicBoolean mEnhanceFail;
    public ImageReader mImageReader;
    /**
     * Non-zero while a swapped frame is waiting to be read back; draw sets it and the reader
     * listener clears it, both under mTimestampLock.
     */
    public long mTimestampNs;
    public final FullFrameRect mYUV420FrameRect;
    public final FullFrameRect mYUVSrcFrameRect;
    /**
     * Transform applied when converting the input texture to the packed YUV layout.
     */
    public final float[] mDefaultTransform;
    /**
     * Zero until the first valid onVideoSizeChange, which sizes every texture and the reader from
     * these values.
     */
    public int mWidth, mHeight;
    /**
     * Reset on each size change so onFirstEnhanceOut and the success statistic fire once per size.
     */
    public boolean mFirstFrameOut;
    public int mInputTextureId = -1; //输入图像纹理
    public int mOutputTextureId = -1; //输出图像纹理

    /**
     * Shared failure counter used by the reader listener and copyYUVData to throttle error logs,
     * and reset on size change.
     */
    public final AtomicLong mLogCount = new AtomicLong(0);
    /**
     * Count of consecutive draws that took more than 20 ms; any faster draw resets it to zero.
     */
    public int mReadCostTooMuchCount;

    /**
     * 原始YUV420纹理
     */
    public int mTextureY;
    public int mTextureU;
    public int mTextureV;

    public final EglCore mEglCore;
    /**
     * One framebuffer reused by draw (with the input texture attached) and enhance (with the
     * output texture attached).
     */
    public int mFrameBufferId = -1;
    /**
     * Window surface over the ImageReader's Surface; swapping it delivers a frame to the reader.
     */
    public EGLSurface mEglWinSurface;
    public Object mEnhanceInterface;
    public HandlerThread mImageReadThread;
    public Handler mImageReadHandler;
    public final HYMOffscreenSurface mOffScreenSurface;

    /**
     * Monitor for the wait/notify handshake between draw and the reader thread.
     */
    public final Object mTimestampLock;

    public HYMHardVideoEnhance(HYMOffscreenSurface offScreenSurface, EglCore eglCore, HYMVideoEnhanceHelper.HYMVideoEnhanceEntry enhanceEntry, HYStreamInfo streamInfo) {
        mOffScreenSurface = offScreenSurface;
        mEglCore = eglCore;
        mEnhanceEntry = enhanceEntry;
        mStreamInfo = streamInfo;

        mEnhanceFail = new AtomicBoolean(false);
        mYUV420FrameRect = new FullFrameRect(new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_YUV420));
        mYUVSrcFrameRect = new FullFrameRect(new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_RGBA_TO_YUV420));
        mTimestampLock = new Object();
        // Needs a current GL context, since it calls glGenFramebuffers.
        createFrameBuffer();
        startThread();

        // 绕X轴旋转180度并平移，实现上下翻转
        mDefaultTransform = new float[]{1.f, 0.f, 0.f, 0.f, 0.f, 1.f, 0.f, 0.f, 0.f, 0.f, 1.f, 0.f, 0.f, 0.f, 0.f, 1.f};
        // The rotation is about the X axis and the translation is by -1 on Y, so a texture
        // coordinate y maps to 1 − y; for example, 0.25 becomes 0.75 and 0 becomes 1.
        Matrix.rotateM(mDefaultTransform, 0, 180, 1, 0, 0);
        Matrix.translateM(mDefaultTransform, 0, 0, -1, 0);

        YCLog.info(TAG, "HYMVideoEnhanceFilter construct");
    }

    /**
     * Returns true only when the readback finishes within 500 ms, the fail flag stays clear and
     * the slow-draw streak is at most 5; it returns false at once once failed.
     */
    public boolean draw(long nativeTimestamp) {
        if (mEnhanceFail.get()) {
            return false;
        }
        boolean ret = false;
        try {
            long drawStartTime = System.currentTimeMillis();
            float[] mtx = new float[16];
            // The SurfaceTexture's transform is applied while copying the decoded frame into the
            // input texture.
            mOffScreenSurface.getCurrentSurfaceTexture().getTransformMatrix(mtx);

            // step1: 渲染输入纹理
            mEglCore.makeCurrent(mOffScreenSurface.mEglOffscreenSurface);
            GLES20.glViewport(0, 0, mWidth, mHeight);
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
            GLES20.glClear(GLES20.GL_DEPTH_BUFFER_BIT | GLES20.GL_COLOR_BUFFER_BIT);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFrameBufferId);
            // With the input texture attached, drawTexture writes into it rather than into the
            // offscreen surface.
            GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, mInputTextureId, 0);
            mOffScreenSurface.drawTexture(mOffScreenSurface.getCurrentTextureId(), mOffScreenSurface.mTarget, mtx, -1, false,
                    null, null, 0, false);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);

            // step2: 渲染读取纹理
            mEglCore.makeCurrent(mEglWinSurface);
            // Viewport matches the reader size: for 1280x720 video this is 320x1440 RGBA pixels,
            // so each row holds 1280 bytes, one luma byte per source column.
            GLES20.glViewport(0, 0, mWidth / 4, mHeight * 2);
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
            GLES20.glClear(GLES20.GL_DEPTH_BUFFER_BIT | GLES20.GL_COLOR_BUFFER_BIT);
            mYUVSrcFrameRect.drawFrameWithMosaic(mInputTextureId, mDefaultTransform, -1, false, null, null, 0, false,
                    0, mWidth, mHeight);

            // 等待ImageReader读取完成后将时间戳清零
            synchronized (mTimestampLock) {
                // Set before swapBuffers so the listener can stamp the frame it reads with this
                // timestamp.
                mTimestampNs = nativeTimestamp;
                mEglCore.swapBuffers(mEglWinSurface);
                // wait releases the lock so the listener can clear mTimestampNs and notify; if 500
                // ms pass first, the value is still positive.
                mTimestampLock.wait(500);
                // This can only move the flag from false to true: a timed-out readback fails, and
                // an earlier failure is never cleared here.
                mEnhanceFail.compareAndSet(false, mTimestampNs > 0);
            }

            long drawCost = System.currentTimeMillis() - drawStartTime;
            if (drawCost > 20) {
                // For example, six draws in a row above 20 ms push the count to 6, which exceeds 5
                // and marks the enhancer failed.
                mReadCostTooMuchCount += 1;
            } else {
                mReadCostTooMuchCount = 0;
            }

            if (mEnhanceFail.get() || mReadCostTooMuchCount > 5) {
                YCLog.info(TAG, "draw wait timeout width:" + mWidth + ", height:" + mHeight + ", info:" + mStreamInfo + ", fail:" + mEnhanceFail.get() + ", count:" + mReadCostTooMuchCount);
                mEnhanceFail.set(true);
                mEnhanceEntry.onError(11, 6);
            } else {
                ret = true;
            }
        } catch (Exception e) {
            YCLog.error(TAG, "drawRenderTarget exception:" + e.getMessage());
            YCLog.error(TAG, YCLog.getExceptionString(e));
        }

        return ret;
    }

    /**
     * Frees any previous textures, then allocates input and output RGBA textures at full size plus
     * Y (full size) and U, V (half width, half height) luminance planes.
     */
    private void createTextures() {
        YCLog.info(TAG, "createTextures");
        releaseTextures();
        // glTexImage2D allocates storage for whatever texture is bound to GL_TEXTURE_2D at that
        // moment.
        mInputTextureId = mOffScreenSurface.genExtTexture(GLES20.GL_TEXTURE_2D);
        //设置纹理参数
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, mWidth, mHeight, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);

        //创建离屏纹理
        mOutputTextureId = mOffScreenSurface.genExtTexture(GLES20.GL_TEXTURE_2D);
        //设置纹理参数
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, mWidth, mHeight, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);

        //预创建YUV各分量的纹理
        mTextureY = mOffScreenSurface.genExtTexture(GLES20.GL_TEXTURE_2D);
        //宽度不是8的倍数时按1字节对齐解包
        if (mWidth % 8 != 0) {
            // Alignment 1 makes GL read rows tightly packed; this class never resets it, so later
            // uploads also use it.
            GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 1);
        }
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE, mWidth, mHeight, 0, GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, null);

        mTextureU = mOffScreenSurface.genExtTexture(GLES20.GL_TEXTURE_2D);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE, mWidth / 2, mHeight / 2, 0, GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, null);

        mTextureV = mOffScreenSurface.genExtTexture(GLES20.GL_TEXTURE_2D);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE, mWidth / 2, mHeight / 2, 0, GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, null);
    }

    @SuppressLint("WrongConstant")
    public void onVideoSizeChange(int newWidth, int newHeight) {
        YCLog.info(TAG, "onVideSizeChange from " + mWidth + "x" + mHeight + " to " + newWidth + "x" + newHeight);
        // Non-positive sizes and repeats of the current size are ignored, leaving all resources as
        // they are.
        if (newWidth <= 0 || newHeight <= 0 || (mWidth == newWidth && mHeight == newHeight)) {
            return;
        }
        mWidth = newWidth;
        mHeight = newHeight;
        mFirstFrameOut = false;
        mReadCostTooMuchCount = 0;
        mLogCount.set(0);
        mEnhanceFail.set(false);
        // The old reader and window surface are dropped before textures and the interface are
        // rebuilt for the new size.
        releaeImageReader();
        createTextures();

        reCreateInterfaceIfNeed();

        // With maxImages 1, the held image must be closed before the next can be acquired; the
        // try-with-resources below does that.
        mImageReader = ImageReader.newInstance(mWidth / 4, mHeight * 2, PixelFormat.RGBA_8888, 1);
        ImageReader.OnImageAvailableListener onImageAvailableListener = new ImageReader.OnImageAvailableListener() {

            @Override
            public void onImageAvailable(ImageReader reader) {
                try (Image image = reader.acquireNextImage()) {
                    if (mFrameAvailableListener != null) {
                        // New arrays are allocated for every frame because they are handed to the
                        // listener inside the FrameImage.
                        byte[] dataY = new byte[mWidth * mHeight];
                        byte[] dataU = new byte[mWidth * mHeight / 4];
                        byte[] dataV = new byte[mWidth * mHeight / 4];
                        copyYUVData(image, dataY, dataU, dataV);
                        // copyYUVData can set the fail flag on a size mismatch, in which case
                        // nothing is delivered.
                        if (!mEnhanceFail.get()) {
                            mFrameAvailableListener.onFrameAvailable(new FrameImage(mTimestampNs, mOutputTextureId, mWidth, mHeight, dataY, dataU, dataV));
                        }
                    }
                } catch (Throwable e) {
                    long logCount = mLogCount.getAndIncrement();
                    // Logs the first 10 failures, then every 150th.
                    if ((logCount < 10) || (logCount % 150 == 0)) {
                        YCLog.error(TAG, "onImageAvailable fail:" + mWidth + "x" + mHeight + ", reason:" + e);
                    }
                } finally {
                    // Runs even after an exception, so draw always wakes as soon as the reader has
                    // finished with the image.
                    synchronized (mTimestampLock) {
                        mTimestampNs = 0;
                        mTimestampLock.notify();
                    }
                }
            }
        };
        // Callbacks run on the reader HandlerThread, not on the GL thread that calls draw.
        mImageReader.setOnImageAvailableListener(onImageAvailableListener, mImageReadHandler);
        mEglWinSurface = mEglCore.createWindowSurface(mImageReader.getSurface());
    }

    /**
     * The RGBA image is mWidth/4 pixels wide (mWidth bytes per row) and mHeight*2 rows tall: rows
     * 0..H-1 carry Y, the next H/2 rows carry U and the last H/2 rows carry V.
     */
    private void copyYUVData(Image image, byte[] dataY, byte[] dataU, byte[] dataV) {
        if (image.getFormat() != PixelFormat.RGBA_8888 || mEnhanceFail.get()) {
            YCLog.info(TAG, "copyYUVData fail: format:" + image.getFormat() + ", fail:" + mEnhanceFail.get());
            return;
        }

        int imgWidth = image.getWidth();
        int imgHeight = image.getHeight();

        // A size that differs from the reader's expected size marks the enhancer failed and leaves
        // the arrays zeroed.
        if (imgWidth != (mWidth / 4) || imgHeight != (mHeight * 2)) {
            mEnhanceFail.set(true);
            return;
        }

        try {
            Image.Plane[] planes = image.getPlanes();
            ByteBuffer buffer = planes[0].getBuffer();
            buffer.rewind();
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data, 0, data.length);
            int imageRowStride = planes[0].getRowStride();
            // When rows carry no padding, for example 320*4 = 1280 bytes matching a stride of
            // 1280, Y is one block of mWidth*mHeight bytes.
            if (imgWidth * 4 == imageRowStride) {
                System.arraycopy(data, 0, dataY, 0, mWidth * mHeight);
            } else {
                // Otherwise each row starts at i*rowStride and only its first mWidth bytes are
                // taken, skipping the padding.
                for (int i = 0; i < mHeight; i++) {
                    System.arraycopy(data, i * imageRowStride, dataY, i * mWidth, mWidth);
                }
            }

            for (int i = mHeight; i < mHeight * 3 / 2; i++) {
                // For H=720 and W=1280, rows 720..1079 each give 640 bytes placed at (i-720)*640
                // in dataU.
                System.arraycopy(data, i * imageRowStride, dataU, (i - mHeight) * mWidth / 2, mWidth / 2);
            }

            for (int i = mHeight * 3 / 2; i < mHeight * 2; i++) {
                // For H=720 and W=1280, rows 1080..1439 fill dataV in the same way.
                System.arraycopy(data, i * imageRowStride, dataV, (i - mHeight * 3 / 2) * mWidth / 2, mWidth / 2);
            }
        } catch (Throwable e) {
            long logCount = mLogCount.getAndIncrement();
            if ((logCount < 10) || (logCount % 300 == 0)) {
                YCLog.error(TAG, "copyYUVData: reason:" + e);
            }
        }
    }

    /**
     * Each id is deleted only when positive, then set to -1, so a second call is a no-op.
     */
    private void releaseTextures() {
        if (mTextureY > 0) {
            int[] tex = new int[3];
            tex[0] = mTextureY;
            tex[1] = mTextureU;
            tex[2] = mTextureV;
            GLES20.glDeleteTextures(3, tex, 0);
            mTextureY = -1;
            mTextureU = -1;
            mTextureV = -1;
        }
        if (mOutputTextureId > 0) {
            int[] tex = new int[1];
            tex[0] = mOutputTextureId;
            GLES20.glDeleteTextures(1, tex, 0);
            mOutputTextureId = -1;
        }
        if (mInputTextureId > 0) {
            int[] tex = new int[1];
            tex[0] = mInputTextureId;
            GLES20.glDeleteTextures(1, tex, 0);
            mInputTextureId = -1;
        }

        YCLog.info(TAG, "releaseTextures");
    }

    private void createFrameBuffer() {
        releaseFrameBuffer();
        int[] args = new int[1];
        // The id is generated in whatever GL context is current on the calling thread.
        GLES20.glGenFramebuffers(1, args, 0);
        mFrameBufferId = args[0];
        YCLog.info(TAG, "creareFrameBuffer mFrameBufferId:" + mFrameBufferId);
    }

    private void releaseFrameBuffer() {
        if (mFrameBufferId > 0) {
            int[] framebuffers = new int[1];
            framebuffers[0] = mFrameBufferId;
            GLES20.glDeleteFramebuffers(1, framebuffers, 0);
            mFrameBufferId = -1;
        }

        YCLog.info(TAG, "releaseFrameBuffer");
    }

    private void startThread() {
        YCLog.info(TAG, "startThread");
        // The reader listener runs on this thread at urgent-audio priority.
        mImageReadThread = new HandlerThread("videoReader", Process.THREAD_PRIORITY_URGENT_AUDIO);
        mImageReadThread.start();
        mImageReadHandler = new Handler(mImageReadThread.getLooper());
        mImageReadThread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                // An uncaught error on the reader thread marks the enhancer failed so draw stops
                // trying.
                mEnhanceFail.set(true);
                String err = YCLog.getExceptionString(e);
                YCLog.info(TAG, "ImageReader read error:" + err);
            }
        });
    }

    private void stopThread() {
        if (mImageReadThread != null) {
            // quitSafely lets already-due messages finish before the looper ends.
            mImageReadThread.quitSafely();
            mImageReadThread = null;
            mImageReadHandler = null;
        }
        YCLog.info(TAG, "stopThread");
    }

    public void release() {
        YCLog.info(TAG, "release");
        // The reader and its surface go first, then the thread that serves its callbacks, then GL
        // objects and the interface.
        releaeImageReader();
        stopThread();
        releaseFrameBuffer();
        releaseTextures();
        if (mEnhanceInterface != null) {
            HYMVideoEnhanceHelper.releaseEnhanceInterface(mEnhanceInterface);
            mEnhanceInterface = null;
        }
    }

    private void releaeImageReader() {
        try {
            if (mEglWinSurface != null) {
                if (mEglCore != null) {
                    // The surface is detached from the context before releasing it, if it is
                    // current.
                    if (mEglCore.isCurrent(mEglWinSurface)) {
                        mEglCore.makeNothingCurrent();
                    }
                    mEglCore.releaseSurface(mEglWinSurface);
                }
                mEglWinSurface = null;
            }

            if (mImageReader != null) {
                mImageReader.getSurface().release();
                mImageReader.close();
                mImageReader = null;
            }
        } catch (Throwable e) {
            YCLog.info(TAG, "release exception:" + e);
            // Fields are nulled even if release threw, so later calls do not touch the
            // half-released objects.
            mImageReader = null;
            mEglWinSurface = null;
        }
    }

    /**
     * A positive result is a texture id holding the enhanced Y plane; zero or negative means no
     * enhanced output.
     */
    private int enhanceVideo(byte[] pInData, int width, int height) {
        int ret = -1;
        // The interface runs only when the frame matches the current size; otherwise ret stays -1.
        if (mEnhanceInterface != null && (mWidth == width) && (mHeight == height)) {
            ret = mEnhanceEntry.tryRunEnhance(mEnhanceInterface, pInData, width, height);
        }

        // A non-positive result with a live interface releases it and sets the fail flag; only
        // reCreateInterfaceIfNeed, called on a size change, makes a new one.
        if (ret <= 0 && mEnhanceInterface != null) {
            YCLog.info(TAG, "enhanceVideo fail: ret:" + ret + ", width:" + width + ", height:" + height);
            HYMVideoEnhanceHelper.releaseEnhanceInterface(mEnhanceInterface);
            mEnhanceEntry.sendStatistics(false);
            mEnhanceInterface = null;
            mEnhanceFail.set(true);
        }
        return ret;
    }

    /**
     * 对输入的YUV数据做增强，并渲染到输出纹理
     */
    public void enhance(FrameImage frameImage) {
        // Nothing is drawn without an EGL core and an offscreen surface.
        if (mEglCore == null || mOffScreenSurface.mEglOffscreenSurface == null) {
            return;
        }
        // 映射Y纹理
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        int texId = enhanceVideo(frameImage.mDataY, frameImage.mWidth, frameImage.mHeight);
        // The offscreen context is made current only after enhanceVideo, then the output texture
        // is attached as the render target.
        mEglCore.makeCurrent(mOffScreenSurface.mEglOffscreenSurface);
        GLES20.glViewport(0, 0, mWidth, mHeight);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFrameBufferId);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, mOutputTextureId, 0);
        // YUV更新输出数据
        if (texId <= 0) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTextureY);
            GLES20.glTexSubImage2D(GLES20.GL_TEXTURE_2D, 0, 0, 0, mWidth, mHeight, GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, ByteBuffer.wrap(frameImage.mDataY));
        }

        GLES20.glActiveTexture(GLES20.GL_TEXTURE2);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTextureU);
        GLES20.glTexSubImage2D(GLES20.GL_TEXTURE_2D, 0, 0, 0, mWidth / 2, mHeight / 2, GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, ByteBuffer.wrap(frameImage.mDataU));

        GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTextureV);
        GLES20.glTexSubImage2D(GLES20.GL_TEXTURE_2D, 0, 0, 0, mWidth / 2, mHeight / 2, GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, ByteBuffer.wrap(frameImage.mDataV));

        // The enhanced Y texture replaces mTextureY when present; U and V always come from the
        // uploaded planes.
        mYUV420FrameRect.drawFrameYUV420(texId <= 0 ? mTextureY : texId, mTextureU, mTextureV, null);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);

        if (!mFirstFrameOut) {
            mFirstFrameOut = true;
            mEnhanceEntry.onFirstEnhanceOut();
            mEnhanceEntry.sendStatistics(true);
            YCLog.info(TAG, "enhance first frame:" + frameImage.mWidth + "x" + frameImage.mHeight);
        }
    }

    /**
     * Any existing interface is released first, so each call starts from a fresh one.
     */
    private void reCreateInterfaceIfNeed() {
        if (mEnhanceInterface != null) {
            HYMVideoEnhanceHelper.releaseEnhanceInterface(mEnhanceInterface);
            mEnhanceInterface = null;
        }

        if (mEnhanceEntry.getSupport()) {
            mEnhanceInterface = HYMVideoEnhanceHelper.createEnhanceInterface(mStreamInfo, mEnhanceListener, mEnhanceEntry);
        } else {
            mEnhanceFail.set(true);
            mEnhanceEntry.onError(12, 7);
        }
        // The fail flag ends up true exactly when no interface was created, overriding earlier
        // values in this method.
        mEnhanceFail.set(mEnhanceInterface == null);
        YCLog.info(TAG, "reCreateInterfaceIfNeed:" + mEnhanceInterface);
    }

    public boolean isEnhanceEnable() {
        return mEnhanceInterface != null;
    }


    public void setOnFrameAvailableListener(OnFrameAvailableListener listener) {
        // Read from the reader thread when each frame is delivered.
        mFrameAvailableListener = listener;
    }

    public void setVideoEnhanceListener(HYMediaPlayer.OnVideoEnhanceListener enhanceListener) {
        YCLog.info(TAG, "setVideoEnhanceListener:" + enhanceListener);
        mEnhanceListener = enhanceListener;
    }

    /***
     *Description: 位图回调接口
     */

    public interface OnFrameAvailableListener {
        //位图输出
        void onFrameAvailable(FrameImage image);
    }

    /**
     * Carries one read-back frame; the listener receives mOutputTextureId as its texture, the
     * target that enhance draws into.
     */
    public static class FrameImage {

        public int mWidth; /**<   图像宽度*/
        public int mHeight; /**<  图像高度*/

        public byte[] mDataY;
        public byte[] mDataU;
        public byte[] mDataV;

        /**<  纹理ID，-1表示没有渲染纹理*/
        public int mTextureId;

        /**<  纹理类型，GL_TEXTURE_2D*/
        public int mTextureType;

        public long mTimestampNs;

        public FrameImage(long timestampNs, int textureId, int width, int height, byte[] Y, byte[] U, byte[] V) {
            this.mWidth = width;
            this.mHeight = height;
            this.mTextureId = textureId;
            this.mTextureType = GLES20.GL_TEXTURE_2D;
            this.mTimestampNs = timestampNs;
            this.mDataY = Y;
            this.mDataU = U;
            this.mDataV = V;
        }
    }
}
