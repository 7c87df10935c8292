/*
 * Runs each video frame through a GPU round trip so an enhancement step can work on its luma plane
 * and the result can be drawn back into a texture. draw renders the offscreen surface's current
 * frame into an RGBA texture, packs it as stacked Y, U and V rows into an ImageReader surface
 * twice the video height, and blocks until the reader thread has taken the image. The reader
 * thread unpacks the planes into byte arrays and passes a FrameData2 to the registered listener.
 * enhance runs the enhancement on the Y bytes, then draws Y (the enhanced texture or a raw
 * upload), U and V into the output texture. onVideoSizeChange must run with a positive size before
 * draw. A shared failure flag, cleared only by a size change, stops both draw and frame delivery
 * once any step sets it.
 */
package com.dallevex.hyrender.renderer;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.graphics.PixelFormat;
import android.graphics.SurfaceTexture;
import android.media.Image;
import android.media.ImageReader;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.view.Surface;

import com.dallevex.hyrender.HYRDefine;
import com.dallevex.hyrender.api.HYCVideoEnhanceManager;
import com.dallevex.hyrender.common.VideoEnhanceEntry;
import com.dallevex.hyrender.opengles.EglCore;
import com.dallevex.hyrender.opengles.Texture2dProgram;
import com.dallevex.hyrender.opengles.TextureRenderer;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import app.core.HyCodecLogger;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class VideoEnhance {

    public static final String TAG = "VideoEnhanceSurface";

    public final TextureRenderer mYUV420FrameRect;
    /**
     * Packs the RGBA input texture into the window surface in draw, producing the stacked row
     * layout that copyYUVData unpacks.
     */
    public final TextureRenderer mYUVSrcFrameRect;

    public final OffscreenSurface mOffScreenSurface;
    public final EglCore mEglCore;

    public final VideoEnhanceEntry mEnhanceEntry;
    /**
     * Shared between the GL thread and the reader thread; once true, draw returns false at once
     * and the reader stops dispatching frames.
     */
    public final AtomicBoolean mEnhanceFail;

    /**
     * Colour attachment of the first pass in draw: an RGBA copy of the offscreen surface's current
     * frame at mWidth x mHeight.
     */
    public int mInputTextureId = -1;
    /**
     * Colour attachment of the YUV-to-RGB pass in enhance; FrameData2 carries this id.
     */
    public int mOutputTextureId = -1;
    /**
     * A single framebuffer reused by both passes; each pass reattaches its own texture before
     * drawing.
     */
    public int mFrameBufferId = -1;

    /**
     * EGL surface over the ImageReader's Surface; swapping it hands one packed frame to the
     * reader.
     */
    public EGLSurface mEglWinSurface;

    public HandlerThread mImageReadThread;
    public Handler mImageReadHandler;
    public ImageReader mImageReader;

    /**
     * Handshake with the reader thread: draw sets it under mTimestampLock before swapping, the
     * reader copies it into FrameData2 and then resets it to 0 and notifies.
     */
    public long mTimestampNs;
    public final Object mTimestampLock;

    public int mWidth;
    public int mHeight;

    /**
     * These start at 0, unlike the -1 ids above; releaseTextures tests for values above 0, so both
     * unset states are skipped.
     */
    public int mTextureY;
    public int mTextureU;
    public int mTextureV;

    public final float[] mDefaultTransform;

    /**
     * One counter throttles the error logs of both copyYUVData and the image listener, so their
     * counts mix.
     */
    public final AtomicLong mLogCount = new AtomicLong(0);
    /**
     * Opaque handle from HYCVideoEnhanceManager; non-null means enhancement is active for the
     * current size.
     */
    public Object mEnhanceInterface;
    public HYRDefine.OnVideoEnhanceListener mEnhanceListener;
    public boolean mFirstFrameOut;
    public OnFrameAvailableListener mFrameAvailableListener;
    /**
     * Number of consecutive draw calls that took over 20 ms.
     */
    public int mReadCostTooMuchCount;

    /**
     * createFrameBuffer issues GL calls, so a GL context must be current on the constructing
     * thread.
     */
    public VideoEnhance(OffscreenSurface offScreenSurface, EglCore eglCore, VideoEnhanceEntry enhanceEntry) {
        mOffScreenSurface = offScreenSurface;
        mEglCore = eglCore;
        mEnhanceEntry = enhanceEntry;
        mEnhanceFail = new AtomicBoolean(false);

        mYUV420FrameRect = new TextureRenderer(new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_YUV420));
        mYUVSrcFrameRect = new TextureRenderer(new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_RGBA_TO_YUV420));

        mTimestampLock = new Object();

        createFrameBuffer();
        startThread();

        mDefaultTransform = new float[]{
                1.0f, 0.0f, 0.0f, 0.0f,
                0.0f, 1.0f, 0.0f, 0.0f,
                0.0f, 0.0f, 1.0f, 0.0f,
                0.0f, 0.0f, 0.0f, 1.0f
        };
        // rotateM then translateM post-multiply, so y first becomes y - 1 and is then negated: a
        // texture y of 0.25 maps to 0.75, flipping the image vertically.
        android.opengl.Matrix.rotateM(mDefaultTransform, 0, 180, 1.0f, 0.0f, 0.0f);
        android.opengl.Matrix.translateM(mDefaultTransform, 0, 0, -1, 0);

        HyCodecLogger.info(TAG, "construct VideoEnhance");
    }

    // The reader image is twice the video height: Y rows, then U rows, then V rows;
    // only the first byte of each RGBA pixel carries a sample.
    private void copyYUVData(Image image, byte[] yData, byte[] uData, byte[] vData) {
        // On a wrong format the arrays stay all zero; mEnhanceFail is not set here, so the caller
        // may still dispatch them.
        if ((image.getFormat() != PixelFormat.RGBA_8888) || mEnhanceFail.get()) {
            HyCodecLogger.info(TAG, "copyYUVData fail: format:" + image.getFormat() + ", fail:" + mEnhanceFail.get());
            return;
        }

        final int curWidth = image.getWidth();
        final int curHeight = image.getHeight();
        // The reader must match the size set by onVideoSizeChange: for 1280x720 video the image
        // must be 1280x1440, otherwise the whole pipeline is marked failed.
        if (curWidth != mWidth || curHeight != mHeight * 2) {
            mEnhanceFail.set(true);
            return;
        }

        try {
            Image.Plane[] planes = image.getPlanes();

            ByteBuffer buffer = planes[0].getBuffer();
            buffer.rewind();
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data, 0, buffer.remaining());
            // Rows are addressed by rowStride, not width * 4, because the plane's rows may carry
            // padding.
            int rowStride = planes[0].getRowStride();

            for (int i = 0; i < mHeight; i++) {
                for (int j = 0; j < mWidth; j++) {
                    // Takes the first byte of each 4-byte pixel: with rowStride 5120, row 2 column
                    // 3 reads index 2 * 5120 + 12 = 10252.
                    yData[i * mWidth + j] = data[i * rowStride + j * 4];
                }
            }

            // For 720 rows, U occupies image rows 720 to 1079; 360 rows of 640 samples give 230400
            // bytes, the w * h / 4 the caller allocates for 1280-wide video.
            for (int i = mHeight; i < mHeight * 3 / 2; i++) {
                for (int j = 0; j < mWidth / 2; j++) {
                    uData[(i - mHeight) * mWidth / 2 + j] = data[i * rowStride + j * 4];
                }
            }

            // V follows in rows 1080 to 1439, the remaining quarter-size block.
            for (int i = mHeight * 3 / 2; i < mHeight * 2; i++) {
                for (int j = 0; j < mWidth / 2; j++) {
                    vData[(i - mHeight * 3 / 2) * mWidth / 2 + j] = data[i * rowStride + j * 4];
                }
            }

        } catch (Throwable throwable) {
            long count = mLogCount.getAndIncrement();
            // Logs the first ten failures, then every 300th.
            if (count < 10 || count % 300 == 0) {
                HyCodecLogger.error(TAG, "copyYUVData: reason:" + throwable);
            }
        }
    }

    private void createFrameBuffer() {
        // Deletes any earlier framebuffer first so a second call replaces it instead of leaking
        // it.
        releaseFrameBuffer();

        int[] fbo = new int[1];
        GLES20.glGenFramebuffers(1, fbo, 0);
        mFrameBufferId = fbo[0];

        HyCodecLogger.info(TAG, "createFrameBuffer mFrameBufferId:" + mFrameBufferId);
    }

    private void createTextures() {
        HyCodecLogger.info(TAG, "createTextures");

        releaseTextures();

        mInputTextureId = OffscreenSurface.genExtTexture(GLES20.GL_TEXTURE_2D);

        // glTexImage2D allocates storage for whatever texture is bound to GL_TEXTURE_2D; null data
        // reserves mWidth x mHeight RGBA without uploading pixels.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, mWidth, mHeight, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);

        mOutputTextureId = OffscreenSurface.genExtTexture(GLES20.GL_TEXTURE_2D);

        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, mWidth, mHeight, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);

        mTextureY = OffscreenSurface.genExtTexture(GLES20.GL_TEXTURE_2D);
        // Unpack alignment defaults to 4 bytes per row. A width of 1284 gives Y rows of 1284 and
        // U/V rows of 642 bytes, so alignment 1 is needed; at 1280 both 1280 and 640 are multiples
        // of 4. The setting is context state and stays in force for the uploads in enhance.
        if (mWidth % 8 != 0) {
            GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 1);
        }
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE, mWidth, mHeight, 0, GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, null);

        mTextureU = OffscreenSurface.genExtTexture(GLES20.GL_TEXTURE_2D);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE, mWidth / 2, mHeight / 2, 0, GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, null);

        mTextureV = OffscreenSurface.genExtTexture(GLES20.GL_TEXTURE_2D);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE, mWidth / 2, mHeight / 2, 0, GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, null);
    }

    private int enhanceVideo(byte[] data, int width, int height) {
        int ret = -1;
        // Runs the enhancement only while an interface exists and the frame size matches the
        // current size; otherwise the result stays -1.
        if (mEnhanceInterface != null && mWidth == width && mHeight == height) {
            ret = mEnhanceEntry.tryRunEnhance(mEnhanceInterface, data, width, height);
        }

        // A result of 0 or less with an active interface drops enhancement for good at this size:
        // the interface is released, listeners are told, and the failure flag stops further draws.
        if (ret <= 0 && mEnhanceInterface != null) {
            HyCodecLogger.info(TAG, "enableEnhance fail: ret:" + ret + ", width:" + width + ", height:" + height);

            HYCVideoEnhanceManager.releaseEnhanceInterface(mEnhanceInterface);
            mEnhanceEntry.onEnhanceUpdate(false);
            mEnhanceInterface = null;

            mEnhanceFail.set(true);
        }

        return ret;
    }

    private void reCreateInterfaceIfNeed() {
        if (mEnhanceInterface != null) {
            // Releasing the old interface also clears its recorded init time.
            mEnhanceEntry.updateInitSdkTime(0, 0);
            HYCVideoEnhanceManager.releaseEnhanceInterface(mEnhanceInterface);
            mEnhanceInterface = null;
        }

        // When supported, the wall-clock time spent creating the interface is recorded; when not,
        // error 12 is reported.
        if (mEnhanceEntry.getSupport()) {
            long start = System.currentTimeMillis();
            mEnhanceInterface = HYCVideoEnhanceManager.createEnhanceInterface(mEnhanceListener, mEnhanceEntry);
            long end = System.currentTimeMillis();

            mEnhanceEntry.updateInitSdkTime(start, end);
        } else {
            mEnhanceFail.set(true);
            mEnhanceEntry.onError(12);
        }

        // Overrides both branches: a failed creation that returns null also marks failure.
        mEnhanceFail.set(mEnhanceInterface == null);

        HyCodecLogger.info(TAG, "reCreateInterfaceIfNeed interface:" + mEnhanceInterface);
    }

    private void releaseFrameBuffer() {
        // Only ids above 0 are deleted, so the initial -1 or a second call is a no-op.
        if (mFrameBufferId > 0) {
            GLES20.glDeleteFramebuffers(1, new int[]{mFrameBufferId}, 0);
            mFrameBufferId = -1;
        }
        HyCodecLogger.info(TAG, "releaseFrameBuffer");
    }

    private void releaseImageReader() {
        try {
            if (mEglWinSurface != null) {
                if (mEglCore != null) {
                    // A surface still current on the context is detached before release so it is
                    // not left bound.
                    if (mEglCore.isCurrent(mEglWinSurface)) {
                        mEglCore.makeNothingCurrent();
                    }
                    mEglCore.releaseSurface(mEglWinSurface);
                }
                mEglWinSurface = null;
            }

            if (mImageReader != null) {
                // Releases the reader's Surface and closes the reader; getInputSurface returns
                // null afterwards.
                mImageReader.getSurface().release();
                mImageReader.close();
                mImageReader = null;
            }
        } catch (Throwable throwable) {
            HyCodecLogger.info(TAG, "release exception:" + throwable);

            // References are cleared even on failure so later calls do not reuse half-released
            // objects.
            mImageReader = null;
            mEglWinSurface = null;
        }
    }

    private void releaseTextures() {
        // The three plane textures are created together in createTextures, so mTextureY alone
        // decides whether all three are deleted.
        if (mTextureY > 0) {
            GLES20.glDeleteTextures(3, new int[]{mTextureY, mTextureU, mTextureV}, 0);
            mTextureY = -1;
            mTextureU = -1;
            mTextureV = -1;
        }

        if (mOutputTextureId > 0) {
            GLES20.glDeleteTextures(1, new int[]{mOutputTextureId}, 0);
            mOutputTextureId = -1;
        }

        if (mInputTextureId > 0) {
            GLES20.glDeleteTextures(1, new int[]{mInputTextureId}, 0);
            mInputTextureId = -1;
        }

        HyCodecLogger.info(TAG, "releaseTextures");
    }

    private void startThread() {
        HyCodecLogger.info(TAG, "startThread");

        // Runs the image listener on its own high-priority looper, separate from the GL thread
        // that waits in draw.
        mImageReadThread = new HandlerThread("videoReader", Process.THREAD_PRIORITY_URGENT_AUDIO);
        mImageReadThread.start();
        mImageReadHandler = new Handler(mImageReadThread.getLooper());


        mImageReadThread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                // An uncaught error on the reader thread marks failure, so the next draw returns
                // false instead of waiting on a dead reader.
                mEnhanceFail.set(true);
                HyCodecLogger.info(TAG, "ImageReader read error:" + android.util.Log.getStackTraceString(ex));
            }
        });
    }

    private void stopThread() {
        if (mImageReadThread != null) {
            // quitSafely lets messages already due run before the looper ends.
            mImageReadThread.quitSafely();
            mImageReadThread = null;
            mImageReadHandler = null;
        }

        HyCodecLogger.info(TAG, "stopThread");
    }

    public boolean draw(long timestampNs) {
        // A set failure flag skips all GL work for this frame.
        if (mEnhanceFail.get()) {
            return false;
        }

        boolean ret = false;
        try {
            long start = System.currentTimeMillis();

            float[] stMatrix = new float[16];
            // The surface texture's transform is applied while copying its current frame into
            // mInputTextureId.
            SurfaceTexture surfaceTexture = mOffScreenSurface.getCurrentSurfaceTexture();
            surfaceTexture.getTransformMatrix(stMatrix);

            mEglCore.makeCurrent(mOffScreenSurface.mEglOffscreenSurface);

            GLES20.glViewport(0, 0, mWidth, mHeight);
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);

            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFrameBufferId);
            GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                    GLES20.GL_TEXTURE_2D, mInputTextureId, 0);

            mOffScreenSurface.drawTexture(mOffScreenSurface.getCurrentTextureId(), mOffScreenSurface.mTargetType,
                    stMatrix, -1, false,
                    null, null, null,
                    -1, false, 0,
                    null, 0, 0);

            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);

            // Second pass: packs the RGBA copy into the reader's surface, which is twice the video
            // height to hold Y, then U, then V rows.
            mEglCore.makeCurrent(mEglWinSurface);
            GLES20.glViewport(0, 0, mWidth, mHeight * 2);
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);

            mYUVSrcFrameRect.drawTexture(mInputTextureId, mDefaultTransform, -1, false,
                    null, null, null,
                    -1, false, 0,
                    null, 0, 0,
                    mWidth, mHeight);

            // The timestamp is set and the buffer swapped under the lock, so the reader's reset
            // and notify cannot run before this thread is waiting.
            synchronized (mTimestampLock) {
                mTimestampNs = timestampNs;

                mEglCore.swapBuffers(mEglWinSurface);

                // Waits up to 500 ms. Callers need a positive timestamp: a value still above 0
                // afterwards means the reader never took the frame, and only then is failure set.
                mTimestampLock.wait(500);
                mEnhanceFail.compareAndSet(false, mTimestampNs > 0);
            }

            long end = System.currentTimeMillis();

            // For example, six draws in a row at 25 ms raise the count to 6, which fails the check
            // below; one fast draw resets it.
            if (end - start > 20) {
                ++mReadCostTooMuchCount;
            } else {
                mReadCostTooMuchCount = 0;
            }

            // Either a timeout or more than five consecutive slow draws disables the pipeline and
            // reports error 11.
            ret = !mEnhanceFail.get() && mReadCostTooMuchCount <= 5;

            if (!ret) {
                HyCodecLogger.info(TAG, "draw wait timeout width:" + mWidth + ", height:" + mHeight
                        + ", fail:" + mEnhanceFail.get() + ", count:" + mReadCostTooMuchCount);

                mEnhanceFail.set(true);
                mEnhanceEntry.onError(11);
            }
        } catch (Exception e) {
            // Exceptions only log here; ret stays false but the failure flag is not set.
            HyCodecLogger.error(TAG, "drawRenderTarget exception:" + e.getMessage());
            HyCodecLogger.error(TAG, HyCodecLogger.getStackTraceString(e));
        }

        return ret;
    }

    public void enhance(FrameData2 frame) {
        if (mEglCore == null || mOffScreenSurface.mEglOffscreenSurface == null) {
            return;
        }

        // Any texture binding made during the enhancement call lands on unit 1, the unit the Y
        // plane is drawn from.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        int processTextureId = enhanceVideo(frame.yData, frame.width, frame.height);

        mEglCore.makeCurrent(mOffScreenSurface.mEglOffscreenSurface);

        GLES20.glViewport(0, 0, mWidth, mHeight);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFrameBufferId);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                GLES20.GL_TEXTURE_2D, mOutputTextureId, 0);

        // Without an enhanced texture the raw Y bytes are uploaded instead; U and V are always the
        // original planes.
        if (processTextureId <= 0) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTextureY);
            GLES20.glTexSubImage2D(GLES20.GL_TEXTURE_2D, 0, 0, 0, mWidth, mHeight,
                    GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, ByteBuffer.wrap(frame.yData));
        }

        GLES20.glActiveTexture(GLES20.GL_TEXTURE2);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTextureU);
        GLES20.glTexSubImage2D(GLES20.GL_TEXTURE_2D, 0, 0, 0, mWidth / 2, mHeight / 2,
                GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, ByteBuffer.wrap(frame.uData));

        GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTextureV);
        GLES20.glTexSubImage2D(GLES20.GL_TEXTURE_2D, 0, 0, 0, mWidth / 2, mHeight / 2,
                GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, ByteBuffer.wrap(frame.vData));

        // Draws into mOutputTextureId through the attached framebuffer, with the enhanced texture
        // standing in for Y when there is one.
        mYUV420FrameRect.drawYuv(processTextureId <= 0 ? mTextureY : processTextureId,
                mTextureU, mTextureV, null);

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);

        // Reported once per video size; onVideoSizeChange clears the flag.
        if (!mFirstFrameOut) {
            mFirstFrameOut = true;
            mEnhanceEntry.onFirstEnhanceOut();
            mEnhanceEntry.onEnhanceUpdate(true);

            HyCodecLogger.info(TAG, "enhance first frame:" + frame.width + "x" + frame.height);
        }
    }

    public Surface getInputSurface() {
        // Null until onVideoSizeChange has created a reader.
        return mImageReader != null ? mImageReader.getSurface() : null;
    }

    public boolean isEnhanceEnable() {
        return mEnhanceInterface != null;
    }

    /**
     * ImageReader.newInstance expects ImageFormat constants, while PixelFormat.RGBA_8888 is passed
     * below.
     */
    @SuppressLint("WrongConstant")
    public void onVideoSizeChange(int width, int height) {
        HyCodecLogger.info(TAG, "onVideoSizeChange from " + mWidth + "x" + mHeight + " to " + width + "x" + height);

        // Non-positive or unchanged sizes leave the current reader, textures and interface in
        // place.
        if (width <= 0 || height <= 0 || (mWidth == width && mHeight == height)) {
            return;
        }

        mWidth = width;
        mHeight = height;

        mFirstFrameOut = false;
        mReadCostTooMuchCount = 0;
        mLogCount.set(0);
        mEnhanceFail.set(false);

        // The old window surface and reader go first, then textures sized for the new dimensions
        // and a fresh interface.
        releaseImageReader();
        createTextures();
        reCreateInterfaceIfNeed();

        // maxImages is 1: the next image cannot be acquired until the listener closes this one,
        // and draw waits for it anyway.
        mImageReader = ImageReader.newInstance(mWidth, mHeight * 2, PixelFormat.RGBA_8888, 1);

        ImageReader.OnImageAvailableListener mImageAvailableListener = new ImageReader.OnImageAvailableListener() {
            @Override
            public void onImageAvailable(ImageReader reader) {
                // try-with-resources closes the image on every path, freeing the reader's only
                // slot.
                try (Image image = reader.acquireNextImage()) {
                    if (mFrameAvailableListener != null) {
                        // Fresh arrays per frame, since each FrameData2 keeps references to them.
                        byte[] yData = new byte[mWidth * mHeight];
                        byte[] uData = new byte[mWidth * mHeight / 4];
                        byte[] vData = new byte[mWidth * mHeight / 4];

                        copyYUVData(image, yData, uData, vData);

                        if (!mEnhanceFail.get()) {
                            FrameData2 frame = new FrameData2(mTimestampNs, mOutputTextureId, mWidth, mHeight, yData, uData, vData);
                            mFrameAvailableListener.onFrameAvailable(frame);
                        }
                    }
                } catch (Throwable t) {
                    long count = mLogCount.getAndIncrement();
                    if (count < 10 || count % 150 == 0) {
                        HyCodecLogger.error(TAG, "onImageAvailable fail:" + mWidth + "x" + mHeight + ", reason:" + t);
                    }
                } finally {
                    synchronized (mTimestampLock) {
                        // Always runs, even on error or when no listener is set, so draw wakes up
                        // instead of timing out.
                        mTimestampNs = 0;
                        mTimestampLock.notify();
                    }
                }
            }
        };

        // Images are delivered on the reader thread started in the constructor.
        mImageReader.setOnImageAvailableListener(mImageAvailableListener, mImageReadHandler);
        mEglWinSurface = mEglCore.createWindowSurface(mImageReader.getSurface());
    }

    public void release() {
        HyCodecLogger.info(TAG, "release");

        // Teardown order: interface, then the window surface and reader, then the thread, then GL
        // objects, which need a current context.
        if (mEnhanceInterface != null) {
            HYCVideoEnhanceManager.releaseEnhanceInterface(mEnhanceInterface);
            mEnhanceInterface = null;
        }

        releaseImageReader();
        stopThread();
        releaseFrameBuffer();
        releaseTextures();
    }

    public void setOnFrameAvailableListener(OnFrameAvailableListener listener) {
        mFrameAvailableListener = listener;
    }

    public void setVideoEnhanceListener(HYRDefine.OnVideoEnhanceListener listener) {
        HyCodecLogger.info(TAG, "setVideoEnhanceListener:" + listener);
        mEnhanceListener = listener;
    }

    public interface OnFrameAvailableListener {
        void onFrameAvailable(FrameData2 frame);
    }

    /**
     * Holds one unpacked frame: plane bytes at full, quarter and quarter size, the frame's
     * timestamp, and the output texture id it is drawn into.
     */
    public static class FrameData2 {
        public int textureId;
        public int textureTarget;
        public long timestampNs;
        public int width;
        public int height;

        public byte[] yData;
        public byte[] uData;
        public byte[] vData;

        public FrameData2(long timestampNs, int textureId, int width, int height, byte[] yData, byte[] uData, byte[] vData) {
            this.width = width;
            this.height = height;
            this.textureId = textureId;
            // Always GL_TEXTURE_2D, matching how createTextures allocates mOutputTextureId.
            this.textureTarget = GLES20.GL_TEXTURE_2D;
            this.timestampNs = timestampNs;

            // The arrays are stored as given, not copied.
            this.yData = yData;
            this.uData = uData;
            this.vData = vData;
        }
    }
}
