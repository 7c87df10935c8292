/*
 * Builds an animated GIF from decoded video frames, either GL textures read back through a
 * framebuffer or ready-made Bitmaps. The constructor computes an even target size from the config
 * limits, opens a BurstLinker writer and starts a worker HandlerThread; with the texture type it
 * also creates GL objects, so it needs a current GL context. Callers feed frames through
 * addTextureId or addBitMap, which gate them by pts and post Bitmaps to the worker; the worker
 * scales each one, stamps the watermark and passes it to BurstLinker. finish posts a release
 * message that closes the writer, deletes GL objects, reports the result and stops the worker.
 * Listener error codes are 1 for construction or release, 2 for texture readback and 3 for
 * per-frame encoding.
 */
package com.dallevex.sdk.live.video.harddecode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.opengl.Matrix;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Process;

import com.dallevex.gifmaker.BurstLinker;
import com.dallevex.sdk.api.HYVODExportConfig;
import com.dallevex.sdk.live.utils.YCLog;

import java.nio.IntBuffer;

public class HYGIFEncoder {
    public static final String TAG = "HYGIFEncoder";

    /**
     * Caps how many out-of-range frames in a row isRenderToGif rejects; once 8 have been rejected,
     * the next frame passes the start-time checks anyway.
     */
    public static final int MAX_OUTRANGE_LIMIT = 8;

    /**
     * Constructor type values; only TYPE_HARDDECODE_TEXTURE creates the FBO and texture, so the
     * Bitmap path needs no GL context.
     */
    public static final int TYPE_HARDDECODE_TEXTURE = 0;
    public static final int TYPE_SOFTDECODE_BITMAP = 1;

    /**
     * Source frame size; also the size of the FBO texture and of each glReadPixels readback.
     */
    public int mVideoWidth = 0;
    public int mVideoHeight = 0;

    /**
     * GIF frame size set by adjustTargetRatio; both values are always even.
     */
    public int mTargetWidth = 0;
    public int mTargetHeight = 0;

    /**
     * GL object names; -1 means not created, which releaseFBO checks before deleting.
     */
    public int mGifFboId = -1;
    public int mWaterMarkFboId = -1;

    public int mGifTextureId = -1;
    public int mWaterMarkTexId = -1;

    public boolean mGIFInited = false;
    public String mDescription;

    public long mBeginTimestamp;
    public long mDurationMs;
    public String mOutputFileName;
    public int mFrameRate;
    public Bitmap mWaterMark;

    public int mOffsetX;
    public int mOffsetY;
    public float mWmRatio;
    /**
     * 0 means no frame accepted yet, so isRenderToGif skips its spacing check; callers set it, not
     * isRenderToGif.
     */
    public long mLastProcessPts = 0;
    /**
     * -1 until the first frame is accepted; this is the base for both progress and the duration
     * check in isProcessFinished.
     */
    public long mFirstEncodedPts = -1;

    public BurstLinker mBrustLinker = null;


    public interface OnGifEncoderListener {
        void onGifEncoderProcess(float progress);
        void onGifEncoderFinished(String filename);
        void onGifEncoderError(int error);
    }

    /**
     * Percentage computed on the worker in handleAddBitmap and read on the caller's thread by
     * isProcessFinished; it can pass 100 if frames run beyond mDurationMs.
     */
    public float mProgress = 0;
    public long mStartTime = 0;
    public long mProgressTime = 0;
    public OnGifEncoderListener mGifListener = null;

    /**
     * If any step throws, listener error 1 is sent and mGIFInited stays false, so both add methods
     * then ignore every frame.
     */
    public HYGIFEncoder(String description, OnGifEncoderListener listener, HYVODExportConfig config, int videoWidth, int videoHeight, int type) {
        try {
            mVideoWidth = videoWidth;
            mVideoHeight = videoHeight;
            mDescription = description;
            mGifListener = listener;
            mOutputFileName = config.outputFilename;


            mBeginTimestamp = config.beginTimestamp;
            mDurationMs = config.durationMs;
            mFrameRate = config.fps;
            mOffsetX = config.offsetX;
            mOffsetY = config.offsetY;
            mWmRatio = config.waterMarkRatio;

            // Must run before BurstLinker.init, which takes the target size.
            adjustTargetRatio(config.maxWidth, config.maxHeight);

            mBrustLinker = new BurstLinker();
            mBrustLinker.init(mTargetWidth, mTargetHeight, mOutputFileName, 4);

            // A watermark that fails to decode is only logged; the GIF is then written without
            // one.
            if (config.waterMarkFile != null) {
                mWaterMark = BitmapFactory.decodeFile(config.waterMarkFile);
                if (mWaterMark !=  null) {
                    YCLog.info(TAG, "waterMark w:" + mWaterMark.getWidth() + ", h:" + mWaterMark.getHeight());
                } else {
                    YCLog.info(TAG, "waterMark loaf fail, path:" + config.waterMarkFile);
                }
            }

            if (type == TYPE_HARDDECODE_TEXTURE) {
                createFBO();
            }

            setupWorker();

            // Set last, so it is true only when every step above succeeded.
            mGIFInited = true;
            mStartTime = System.currentTimeMillis();
            YCLog.info(TAG, "initGIFEncoder width:" + videoWidth + ", height:" + videoHeight + ", config:" + config + mDescription);
        } catch (Exception e) {
            YCLog.error(TAG, "new exception:" + YCLog.getExceptionString(e) + mDescription);
            if (mGifListener != null) {
                mGifListener.onGifEncoderError(1);
            }
        }
    }

    /**
     * With force, queued frames not yet encoded are dropped and handleRelease skips the finished
     * callback; without it, release is queued behind pending frames so they are all encoded first.
     * After release the handler is null and further calls do nothing.
     */
    public void finish(boolean force) {
        YCLog.info(TAG, "finish isForce:" + force + mDescription);
        Handler h = mWorkHandler;
        if (h != null) {
            if (force) {
                h.removeMessages(kMsgAddBitMap);
            }
            h.sendMessage(h.obtainMessage(kMsgRelease, force));
        }
    }

    /**
     * Only generates the framebuffer and its target texture; addTextureId attaches the texture on
     * each frame.
     */
    private void createFBO() {
        YCLog.info(TAG, "createFBO w:" + mVideoWidth + ", h:" + mVideoHeight + mDescription);
        int fbos[] = new int[1];
        // FBO
        GLES20.glGenFramebuffers(1, fbos, 0);
        mGifFboId = fbos[0];

        mGifTextureId = genTexture(mVideoWidth, mVideoHeight);
    }

    // Creates an empty RGBA texture of the given size
    private int genTexture(int videoWidth, int videoHeight) {
        // Passing null data to glTexImage2D allocates storage without uploading pixels.
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER,GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER,GLES20.GL_LINEAR);

        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D,GLES20.GL_TEXTURE_WRAP_S,GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D,GLES20.GL_TEXTURE_WRAP_T,GLES20.GL_CLAMP_TO_EDGE);

        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, videoWidth, videoHeight, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);

        return textures[0];
    }

    /**
     * The texture from genTexture is still bound, which is why GLUtils.texImage2D uploads the
     * watermark Bitmap into mWaterMarkTexId.
     */
    private void initWaterMark(int w, int h) {
        YCLog.info(TAG, "initWaterMark w:" + w + ", h:" + h + mDescription);
        int fbos[] = new int[1];
        GLES20.glGenFramebuffers(1, fbos, 0);
        mWaterMarkFboId = fbos[0];

        mWaterMarkTexId = genTexture(mWaterMark.getWidth(), mWaterMark.getHeight());

        GLES20.glViewport(0, 0, w, h);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mWaterMarkFboId);
        // FBO texture
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                GLES20.GL_TEXTURE_2D, mWaterMarkTexId, 0);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, mWaterMark, 0);

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    private void releaseFBO() {
        if (mGifFboId != -1) {
            GLES20.glDeleteFramebuffers(1, new int[]{mGifFboId}, 0);
        }

        if (mWaterMarkFboId != -1) {
            GLES20.glDeleteFramebuffers(1,new int[]{mWaterMarkFboId}, 0);
        }

        if (mGifTextureId != -1) {
            GLES20.glDeleteTextures(1, new int[]{mGifTextureId}, 0);
        }


        if (mWaterMarkTexId != -1) {
            GLES20.glDeleteTextures(1, new int[]{mWaterMarkTexId}, 0);
        }

        // Resetting to -1 makes a second call delete nothing.
        mGifFboId = mGifTextureId = mWaterMarkFboId = mWaterMarkTexId = -1;
    }

    /**
     * @return whether the frame at this pts should be added to the GIF
     */
    public boolean isRenderToGif(long pts) {
        // Example with begin 5000 and fps 10: pts 4900 is rejected and counts 1; before any frame
        // is encoded, pts 6200 is rejected too (1200 > 1000); pts 5050 is accepted and resets the
        // count; a later 5120 is rejected because 70 < 100 ms.
        if (pts < mBeginTimestamp && mRecordOutRangeCount < MAX_OUTRANGE_LIMIT) {
            mRecordOutRangeCount += 1;
            return false;
        }

        if (mFirstEncodedPts == -1) {
            if (pts - mBeginTimestamp > 1000 && mRecordOutRangeCount < MAX_OUTRANGE_LIMIT) {
                mRecordOutRangeCount += 1;
                return false;
            }
        }

        // Skip frames closer than one frame interval
        if (mLastProcessPts != 0) {
            // Integer division, so fps must be non-zero; these rejections do not add to
            // mRecordOutRangeCount.
            if (Math.abs(pts - mLastProcessPts) < 1000 / mFrameRate) {
                return false;
            }
        }

        mRecordOutRangeCount = 0;
        return true;
    }

    public int mRecordOutRangeCount = 0;

    /**
     * hard decode: reads the texture back through the FBO into a bitmap
     */
    public void addTextureId(int textureId, int textureTarget, float[] transform, long pts, HYMOffscreenSurface surface) {
        if (!mGIFInited) {
            return;
        }

        if (!isRenderToGif(pts)) {
            return;
        }

        // The duration check comes before the pts is recorded, so the frame that ends the GIF is
        // never encoded.
        if (isProcessFinished(pts)) {
            finish(false);
            return;
        }

        mLastProcessPts = pts;

        if (mFirstEncodedPts == -1) {
            mFirstEncodedPts = pts;
        }

        try {
            // One int per RGBA pixel, matching the byte layout that glReadPixels writes and
            // copyPixelsFromBuffer reads.
            IntBuffer ib = IntBuffer.wrap(new int[mVideoWidth * mVideoHeight]);
            ib.position(0);

            GLES20.glViewport(0, 0, mVideoWidth, mVideoHeight);

            // FBO
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mGifFboId);
            // FBO texture
            GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                    GLES20.GL_TEXTURE_2D, mGifTextureId, 0);

            float[] mtx = new float[16];
            // 2D textures are drawn with an identity matrix; for other targets the stream
            // transform is rotated 180° about X and translated by -1 in Y, which maps texture y to
            // 1 - y before the transform applies.
            if (textureTarget == GLES20.GL_TEXTURE_2D) {
                android.opengl.Matrix.setIdentityM(mtx, 0);
                surface.drawTexture(textureId, GLES20.GL_TEXTURE_2D, mtx, -1);
            } else {
                android.opengl.Matrix.rotateM(mtx, 0, transform, 0, 180, 1, 0, 0);
                android.opengl.Matrix.translateM(mtx, 0, 0, -1, 0);
                surface.mFullFrameRect.drawFrame(textureId, mtx, -1);
            }


            GLES20.glReadPixels(0, 0, mVideoWidth, mVideoHeight, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, ib);

            // Unbinds so later drawing on this thread goes to the default framebuffer again.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);

            Bitmap bmp = Bitmap.createBitmap(mVideoWidth, mVideoHeight, Bitmap.Config.ARGB_8888);
            bmp.copyPixelsFromBuffer(ib);


            Handler h = mWorkHandler;
            if (h != null) {
                // The Bitmap is handed to the worker; it is encoded later on that thread.
                h.sendMessage(h.obtainMessage(kMsgAddBitMap, bmp));
            }

        } catch (Exception e) {
            YCLog.error(TAG, "addTextureId error throwable " + YCLog.getExceptionString(e) + mDescription);
            if (mGifListener != null) {
                mGifListener.onGifEncoderError(2);
            }
        }
    }

    /**
     * soft decode
     */
    public void addBitMap(Bitmap bmp, long pts) {
        if (!mGIFInited) {
            return;
        }

        if (bmp == null) {
            return;
        }

        if (isProcessFinished(pts)) {
            finish(false);
            return;
        }

        mLastProcessPts = pts;

        if (mFirstEncodedPts == -1) {
            mFirstEncodedPts = pts;
        }

        Handler h = mWorkHandler;
        if (h != null) {
            h.sendMessage(h.obtainMessage(kMsgAddBitMap, bmp));
        }
    }

    /**
     * True only after some progress, once the pts is more than mDurationMs past the first encoded
     * frame, and once wall time is at least 75% of that duration. Example with duration 3000 and
     * first pts 10000: pts 13100 ends the GIF only if 2250 ms or more have passed since
     * construction.
     */
    private boolean isProcessFinished(long pts) {
        long cost = System.currentTimeMillis() - mStartTime;
        if (mProgress > 0) {
            if ((pts - mFirstEncodedPts) > mDurationMs) {
                if (cost >= mDurationMs * 0.75f) {
                    return true;
                }
            }
        }

        return false;
    }


    /**
     * Runs on the worker. A failed release sends error 1 and suppresses the finished callback; a
     * cancel also suppresses it. In both cases the thread quits and the encoder stops accepting
     * frames.
     */
    private void handleRelease(boolean isCancel) {
        boolean failed = false;
        try {
            if (mBrustLinker != null) {
                mBrustLinker.release();
            }
            releaseFBO();
        } catch (Exception e) {
            failed = true;
            YCLog.error(TAG, "release exception:" + YCLog.getExceptionString(e) + mDescription);
            if (mGifListener != null) {
                mGifListener.onGifEncoderError(1);
            }
        }

        if (!isCancel && !failed && mGifListener != null) {
            mGifListener.onGifEncoderProcess(100);
            mGifListener.onGifEncoderFinished(mOutputFileName);
        }

        mWorkThread.quit();
        mWorkHandler = null;
        mGIFInited = false;
        mBrustLinker = null;
        YCLog.info(TAG, "Process " + mProcessCount + " frames finished, cost:" + (System.currentTimeMillis() - mStartTime) + mDescription);
    }

    public int mProcessCount;
    /**
     * The watermark is rescaled from the original on every frame by mWmRatio.
     */
    private void handleAddBitmap(Bitmap bitmap) {
        try {
            Bitmap samllBmp = Bitmap.createScaledBitmap(bitmap, mTargetWidth, mTargetHeight, true);

            if (mWaterMark != null) {
                Bitmap wmBmp = Bitmap.createScaledBitmap(mWaterMark, (int)(mWaterMark.getWidth() * mWmRatio),
                        (int)(mWaterMark.getHeight() * mWmRatio), true);
                samllBmp = combineBitmap(samllBmp, wmBmp, mTargetWidth, mTargetHeight);
            }

            if (mBrustLinker != null) {
                // The last argument is the frame delay in ms, for example 100 at 10 fps.
                mBrustLinker.connect(samllBmp, 4, 0, 0, 0, 1000/mFrameRate);
            }

            mProcessCount++;

        } catch (Exception e) {
            YCLog.error(TAG, "handleAddBitmap error " + YCLog.getExceptionString(e) + mDescription);
            if (mGifListener != null) {
                mGifListener.onGifEncoderError(3);
            }
        }

        // Progress is updated even when encoding failed, and uses the latest queued pts rather
        // than this Bitmap's. Example: first 10000, last 11500, duration 3000 gives 50. Callbacks
        // come at most once a second and skip multiples of 100, leaving 100 to handleRelease.
        mProgress = Math.round((mLastProcessPts - mFirstEncodedPts + 0f) / mDurationMs * 100);
        if ((System.currentTimeMillis() - mProgressTime) >= 1000) {
            if (mGifListener != null && mProgress % 100 != 0) {
                mGifListener.onGifEncoderProcess(mProgress);
                mProgressTime = System.currentTimeMillis();
            }
        }
    }


    public final static int kMsgRelease = 1;
    public final static int kMsgAddBitMap = 2;
    public Handler mWorkHandler;
    public HandlerThread mWorkThread;

    private void setupWorker() {
        YCLog.info(TAG, "setupWorker" + mDescription);
        // Runs at audio priority.
        mWorkThread = new HandlerThread("HYGIFEncoder", Process.THREAD_PRIORITY_URGENT_AUDIO);
        mWorkThread.start();
        mWorkThread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                YCLog.info(TAG, "player thread uncaughtException :: " + e.getMessage() + mDescription);
                // The stack trace is taken from the Throwable itself, so Errors are logged too.
                YCLog.error(TAG, YCLog.getExceptionString(e) + mDescription);
            }
        });
        mWorkHandler = new Handler(mWorkThread.getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Every message is reported handled, and unknown what values are ignored.
                switch (msg.what) {
                    case kMsgRelease:
                        handleRelease((Boolean) msg.obj);
                        break;
                    case kMsgAddBitMap:
                        handleAddBitmap((Bitmap)msg.obj);
                        break;
                }
                return true;
            }
        });
    }

    /**
     * Returns the frame unchanged if there is no watermark or composing throws.
     */
    private Bitmap combineBitmap(Bitmap b, Bitmap wm, int width, int height) {

        if (wm == null) {
            return b;
        }

        try {
            Bitmap dstb = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(dstb);

            canvas.drawBitmap(b, 0, 0, null);
            // The watermark's right and bottom edges sit mOffsetX and mOffsetY inside the corner;
            // a 480x270 frame with a 100x40 mark and offsets 10 puts it at (370, 220).
            canvas.drawBitmap(wm, width - wm.getWidth() - mOffsetX, height - wm.getHeight() - mOffsetY, null);
            canvas.save();
            canvas.restore();

            return dstb;
        } catch (Exception e) {
            YCLog.error(TAG, YCLog.getExceptionString(e) + mDescription);
            return b;
        }
    }


    /**
     * The smaller limit bounds the GIF. Landscape takes that width; portrait and square take 9/16
     * of it; height follows the source ratio. With a 480 limit, 1280x720 gives 480x270 and
     * 720x1280 gives 270x480. A zero result falls back to the source size, and odd values gain 1,
     * so 271 becomes 272.
     */
    private void adjustTargetRatio(int maxWidth, int maxHeight) {
        float videoRatio = mVideoWidth * 1.0f / mVideoHeight;
        int limitSize = maxWidth > maxHeight ? maxHeight : maxWidth;
        if (mVideoWidth > mVideoHeight) {
            mTargetWidth = limitSize;
            mTargetHeight = (int)(mTargetWidth * 1.0f / videoRatio);
        } else {
            mTargetWidth = limitSize * 9 / 16;
            mTargetHeight = (int)(mTargetWidth * 1.0f / videoRatio);
        }

        if (mTargetWidth == 0 || mTargetHeight == 0) {
            mTargetWidth = mVideoWidth;
            mTargetHeight = mVideoHeight;
        }

        // Round up to even dimensions
        mTargetWidth += (mTargetWidth & 0x01);
        mTargetHeight += (mTargetHeight & 0x01);

        YCLog.info(TAG, "adjustTargetRatio widthLimit:" + limitSize + ", targetW:" + mTargetWidth + ", targetH:" + mTargetHeight + mDescription);
    }
}
