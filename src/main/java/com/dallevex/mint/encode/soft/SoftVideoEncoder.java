/*
 * Feeds a software video encoder from GL textures. On the GL thread, drainData draws each incoming
 * texture into a private FBO sized to drawData and reads the RGBA pixels back, through a PBO or
 * through glReadPixels. It then converts them to YUV in a pooled buffer and posts the frame to
 * EncodeHandler. EncodeHandler's HandlerThread drives an IEncodeCore that it gets from the
 * listener. The core reports results through onResult and returns YUV buffers through
 * freeYuvBuffer. start must come before drainData. stop deletes GL objects, so it needs the same
 * GL context as drainData. The produced and consumed counters limit how many frames can wait in
 * the queue.
 */
package com.dallevex.mint.encode.soft;

import android.annotation.TargetApi;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.mint.common.data.FrameData;
import com.dallevex.mint.common.readpixels.GlPboReader;
import com.dallevex.mint.common.yuv.YuvJni;
import com.dallevex.mint.encode.api.video.EncodeConfig;
import com.dallevex.mint.encode.api.video.EncodeData;
import com.dallevex.mint.encode.api.video.IVideoEncoder;
import com.dallevex.mint.encode.api.video.core.IEncodeCore;

import java.lang.ref.WeakReference;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

import app.core.BufferPool2;
import app.core.DrawData;
import app.core.FpsCounter;
import app.core.GlMatrixUtils;
import app.core.GlTextureUtil;
import app.core.LogHelper2;

/**
 * 将纹理绘制到 FBO 后读回 RGBA 数据并转换为 yuv，然后丢给 IEncodeCore
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class SoftVideoEncoder extends IVideoEncoder {
    public static final String TAG = "SoftVideoEncoder";
    /**
     * Maximum number of frames that may be posted but not yet taken by the handler. With 100
     * consumed, producing stops once 201 frames have been posted.
     */
    public static final int MAX_FRAME_SIZE = 100;

    public EncodeHandler mHandler;
    public HandlerThread mThread;

    public EncodeConfig mConfig;

    public GlPboReader mPixelReader;
    /**
     * CPU copy of one RGBA frame, width times height times 4 bytes, which YuvJni reads from.
     */
    public byte[] mPixelArray;
    /**
     * Six buffers of width times height times 3/2 bytes each. For 1280x720 that is 1382400 bytes.
     * freeYuvBuffer checks against this size.
     */
    public BufferPool2 mByteBufferPool;
    public ByteBuffer mPixelBuf;

    public int mTextureId = -1;                    //当前的textureID
    public int mFrameBufferId = -1;
    /**
     * Size the FBO was last built at. initFrameBuffer compares it with drawData to detect a size
     * change, and stop sets it back to 0.
     */
    public int mTextureWidth = 0;
    public int mTextureHeight = 0;
    public float[] mFlipYTransform;

    /**
     * Counts only frames actually posted, not frames dropped by the limit, a null read or an empty
     * pool.
     */
    public long mProduceFrameCount = 0;

    /**
     * Starts true on every start and turns false for good once a PBO copy proves slow.
     */
    public boolean mUsePbo = true;
    public boolean mForceIFrame = false;

    /**
     * The request rides on the next frame that drainData posts. If frames are dropped first, the
     * flag stays set until one is posted.
     */
    @Override
    public void requireAnVideoIFrame() {
        LogHelper2.info(TAG, "requireAnVideoIFrame");
        mForceIFrame = true;
    }

    @Override
    public boolean isHardEncode() {
        return false;
    }

    /**
     * A second call while running returns true without applying the new config. The core itself is
     * created on the encoder thread through MSG_START.
     */
    @Override
    public boolean start(EncodeConfig config) {
        if (mHandler != null) {
            LogHelper2.error(TAG, "start, mThread has already started");
            return true;
        }
        mConfig = config;
        // All read buffers are sized from drawData at start. If the width or height changes later,
        // initFrameBuffer rebuilds them together with the FBO.
        mPixelReader = new GlPboReader(config.drawData.width, config.drawData.height);
        mPixelArray = new byte[config.drawData.width * config.drawData.height * 4];
        mPixelBuf = ByteBuffer.allocateDirect(config.drawData.width * config.drawData.height * 4);
        mPixelBuf.order(ByteOrder.nativeOrder());

        mByteBufferPool = new BufferPool2(6, config.drawData.width * config.drawData.height * 3 / 2);
        mProduceFrameCount = 0;
        mUsePbo = true;
        mThread = new HandlerThread(TAG);
        mThread.start();
        mHandler = new EncodeHandler(mThread.getLooper(), this);
        mHandler.sendMessage(Message.obtain(mHandler, EncodeHandler.MSG_START, config));

        return true;
    }

    /**
     * The bitrate change is queued, so it reaches the core after the frames already posted.
     */
    @Override
    public void adjustBitRate(int bitrate) {
        if (mHandler == null) {
            LogHelper2.error(TAG, "adjustBitRate, mHandler == null");
            return;
        }
        mHandler.sendMessage(Message.obtain(mHandler, EncodeHandler.MSG_ADJUST_BITRATE, bitrate));
    }

    @Override
    public void drainData(FrameData frameData) {
        long start = SystemClock.uptimeMillis();
        long consumeFrameCount = mHandler.getConsumedFrames();
        // Back-pressure check: with 150 produced and 40 consumed, 150 > 140, so the frame is
        // dropped without being drawn.
        if (mProduceFrameCount > consumeFrameCount + MAX_FRAME_SIZE) {
            LogHelper2.error(TAG, "distance of mProduceFrameCount and consumeFrameCount is more than MAX_FRAME_SIZE, so drop it.");
            return;
        }
        if (mConfig != null && mConfig.drawData != null) {
            // Runs before binding because the FBO may not exist yet or may need rebuilding for a
            // new size.
            initFrameBuffer();
            long time1 = SystemClock.uptimeMillis();
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFrameBufferId);
            GLES20.glViewport(0, 0, mConfig.drawData.width, mConfig.drawData.height);
            // One path hands only the texture to drawData, the other also passes the frame's width
            // and height. Both draw with the Y-flipped transform.
            if (mConfig.drawData.isOnlySelfTexture()) {
                mConfig.drawData.setOnlySelfTexture(frameData.textureId, frameData.textureTarget);
                //draw
                mConfig.drawData.draw(
                        mConfig.drawExt, mConfig.draw2d,
                        getTransform(frameData.transform));
            } else {
                mConfig.drawData.setTextureRect(frameData.textureId, frameData.textureTarget, frameData.width, frameData.height);
                //draw
                mConfig.drawData.draw(
                        mConfig.drawExt, mConfig.draw2d,
                        getTransform(frameData.transform));
            }
            long time2 = SystemClock.uptimeMillis();
            if (mUsePbo) {
                // The PBO path replaces mPixelBuf with whatever buffer the reader returns. A null
                // result ends the frame below without counting it.
                mPixelBuf = mPixelReader.downloadGpuBufferWithPbo();
            } else {
                mPixelBuf.clear();
                GLES20.glReadPixels(0, 0, mConfig.drawData.width,
                                mConfig.drawData.height, GLES20.GL_RGBA,
                                GLES20.GL_UNSIGNED_BYTE, mPixelBuf);
            }

            ByteBuffer tmpBuf = mPixelBuf;
            long time3 = SystemClock.uptimeMillis();

            if (tmpBuf == null) {
                return;
            }

            long time3_2 = SystemClock.uptimeMillis();
            // Copies exactly mPixelArray.length bytes, so the buffer read back must hold a full
            // width times height times 4 frame.
            tmpBuf.get(mPixelArray);
            long time3_3 = SystemClock.uptimeMillis();

            if (mUsePbo && (time3_3 - time3_2 > 40)) {
                //PBO 读回的数据拷贝耗时超过 40ms 时，改用 glReadPixels 读取
                mUsePbo = false;
                // The PBO path left mPixelBuf pointing at the reader's buffer, so glReadPixels
                // needs a fresh direct buffer of its own.
                mPixelBuf = ByteBuffer.allocateDirect(mConfig.drawData.width * mConfig.drawData.height * 4);
                mPixelBuf.order(ByteOrder.nativeOrder());
            }

            long time4 = SystemClock.uptimeMillis();
            //申请byteBuffer
            ByteBuffer localByteBuffer = mByteBufferPool.acquire();
            // An empty pool means every YUV buffer is still held by the core, so the frame is
            // skipped and not counted.
            if (localByteBuffer == null) {
                return;
            }

            // Writes into the backing array, so pool buffers must be array-backed and hold width
            // times height times 3/2 bytes.
            YuvJni.RBGAtoYUV(mPixelArray, mConfig.drawData.width, mConfig.drawData.height, localByteBuffer.array());
            long time5 = SystemClock.uptimeMillis();

            // Resets position and limit so the core sees the whole capacity as frame data.
            localByteBuffer.position(0);
            localByteBuffer.limit(localByteBuffer.capacity());
            mProduceFrameCount += 1;
            EncodeHandler.EncodeFrame frame = new EncodeHandler.EncodeFrame(localByteBuffer,
                    frameData.timestamp / 1000 / 1000, mForceIFrame);
            mForceIFrame = false;
            mHandler.sendMessage(Message.obtain(mHandler, EncodeHandler.MSG_FRAME_AVAILABLE, frame));

            String.format(Locale.US, "soft encode delta time=%d, %d, %d, %d, %d",
                    time1 - start, time2 - time1, time3 - time2, time4 - time3, time5 - time4);

        } else {
            LogHelper2.error(TAG, "drainData mConfig or mDrawData is null");
        }
    }

    /**
     * 结束编码
     */
    @Override
    public void stop() {
        if (mHandler == null) {
            LogHelper2.error(TAG, "mHandler, mThread has already stop");
            return;
        }
        // GL objects and drawData are released on the calling thread, which must hold the GL
        // context.
        if (mConfig != null && mConfig.drawData != null) {
            mConfig.drawData.releaseAll();
        }
        mTextureWidth = 0;
        mTextureHeight = 0;
        mProduceFrameCount = 0;
        mConfig = null;
        destroyFrameBuffer();
        if(mPixelReader != null){
            mPixelReader.deinitPBO();
            mPixelReader = null;
        }
        if (mPixelBuf != null) {
            mPixelBuf.clear();
            mPixelBuf = null;
        }
        // With the pool gone, buffers the core returns later are ignored by freeYuvBuffer.
        mByteBufferPool = null;
        // MSG_END is queued behind any pending frames. quitSafely still delivers it, so the core
        // is stopped before join returns.
        mHandler.sendEmptyMessage(EncodeHandler.MSG_END);
        try {
            mThread.quitSafely();
            mThread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        mThread = null;
        mHandler = null;
    }

    //******************************************** private ******************************************

    /**
     * 副本FBO输出图像
     */
    private void createFrameBuffer() {
        // The size is stored here so that initFrameBuffer and freeYuvBuffer both compare against
        // the FBO's actual size.
        mTextureWidth = mConfig.drawData.width;
        mTextureHeight = mConfig.drawData.height;
        mTextureId = GlTextureUtil.createTexture2D(GLES20.GL_TEXTURE_2D, mTextureWidth, mTextureHeight);
        mFrameBufferId = GlTextureUtil.genFramebuffer();
        GlTextureUtil.attachFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, mFrameBufferId, GLES20.GL_TEXTURE_2D, mTextureId);
    }

    private void destroyFrameBuffer() {
        mTextureId = GlTextureUtil.deleteTexture(mTextureId);
        mFrameBufferId = GlTextureUtil.deleteFramebuffer(mFrameBufferId);
    }

    private void initFrameBuffer() {
        // Both ids are -1 only before the first create. The delete helpers assign their return
        // values back to the ids. A size change tears down and recreates the texture and FBO, and
        // the read buffers and YUV pool with them.
        if (mTextureId == -1 && mFrameBufferId == -1) {
            createFrameBuffer();
        } else {
            if (mTextureWidth != mConfig.drawData.width || mTextureHeight != mConfig.drawData.height) {
                destroyFrameBuffer();
                createFrameBuffer();
                mPixelReader.deinitPBO();
                // The reader and buffers are rebuilt from the new size, but mUsePbo is kept, so an
                // earlier fallback to glReadPixels stays in force.
                mPixelReader = new GlPboReader(mTextureWidth, mTextureHeight);
                mPixelArray = new byte[mTextureWidth * mTextureHeight * 4];
                mPixelBuf = ByteBuffer.allocateDirect(mTextureWidth * mTextureHeight * 4);
                mPixelBuf.order(ByteOrder.nativeOrder());
                mByteBufferPool = new BufferPool2(6, mTextureWidth * mTextureHeight * 3 / 2);
            }
        }
    }

    /**
     * The flipped matrix is computed on every call from the transform passed in. The result array
     * is reused between calls.
     */
    private float[] getTransform(float[] transform) {
        // The result array is sized from the first transform. Matrix.multiplyMM needs 16 floats in
        // each matrix.
        if (mFlipYTransform == null) {
            mFlipYTransform = new float[transform.length];
        }
        float[] flipY = GlMatrixUtils.createFlipYMatrix();
        // The result is transform times flipY, so in column-major use the Y flip is applied to
        // coordinates before the frame's own transform.
        Matrix.multiplyMM(mFlipYTransform, 0, transform, 0, flipY, 0);
        return mFlipYTransform;
    }

    private void onResult(EncodeData encodeData) {
        // Called on whatever thread the core reports from, through coreListener. Null results
        // never reach the listener.
        if (encodeData == null) {
            return;
        }
        if (mListener != null) {
            mListener.onEncodeResult(encodeData);
        }
    }

    private void freeYuvBuffer(ByteBuffer byteBuffer) {
        // A buffer of an earlier size is not taken back after the pool was rebuilt.
        if (mByteBufferPool != null && byteBuffer.capacity() == mTextureWidth * mTextureHeight * 3 / 2) {
            mByteBufferPool.recycle(byteBuffer);
        }
    }

    private IEncodeCore createEncodeCore(boolean useVideo, boolean useHuyaEncode) {
        // With no listener this returns null. startEncodeCore then logs and gives up, and
        // encodeFrame skips every frame that follows.
        if (mListener != null) {
            return mListener.onCreateEncodeCore(useVideo, useHuyaEncode);
        }
        LogHelper2.error(TAG, "createEncodeCore, mListener is null");
        return null;
    }

    //主要的逻辑均在此执行
    public static class EncodeHandler extends Handler {
        /**
         * Message codes. The handler thread processes them strictly in the order they were sent.
         */
        static final int MSG_START = 0;
        static final int MSG_END = 1;
        static final int MSG_FRAME_AVAILABLE = 2;
        static final int MSG_ADJUST_BITRATE = 3;

        /**
         * Atomic because drainData reads it on the GL thread while the handler thread increments
         * and resets it.
         */
        public AtomicLong consumedFrameCount = new AtomicLong(0);
        public FpsCounter encodeStats = new FpsCounter("SoftVideoEncoder");

        /**
         * Weak, so queued messages and the core listener do not keep the encoder alive. Once it is
         * collected, messages and callbacks are ignored.
         */
        public final WeakReference<SoftVideoEncoder> encoderRef;

        @Nullable
        public IEncodeCore encodeCore;

        public EncodeHandler(Looper looper, SoftVideoEncoder encoder) {
            super(looper);
            encoderRef = new WeakReference<>(encoder);
        }

        /**
         * Routes core callbacks back to the encoder through the weak reference, never through a
         * strong one.
         */
        public IEncodeCore.Listener coreListener = new IEncodeCore.Listener() {
            @Override
            public void onEncodeResult(EncodeData encodeData) {
                SoftVideoEncoder encoder = encoderRef.get();
                if (encoder != null) {
                    encoder.onResult(encodeData);
                }
            }

            @Override
            public void freeBuffer(@NonNull ByteBuffer byteBuffer) {
                SoftVideoEncoder encoder = encoderRef.get();
                if (encoder != null) {
                    encoder.freeYuvBuffer(byteBuffer);
                }
            }
        };

        @Override
        public void handleMessage(Message msg) {
            SoftVideoEncoder encoder = encoderRef.get();
            if (encoder == null) {
                LogHelper2.error(TAG, "handleMessage, mWrapper.get() == null");
                return;
            }
            switch (msg.what) {
                case MSG_START:
                    startEncodeCore((EncodeConfig) msg.obj);
                    break;
                case MSG_END:
                    stopEncodeCore();
                    break;
                case MSG_FRAME_AVAILABLE:
                    encodeFrame((EncodeFrame) msg.obj);
                    break;
                case MSG_ADJUST_BITRATE:
                    adjustBitRate2((int) msg.obj);
                    break;

            }
        }

        public final void startEncodeCore(EncodeConfig config) {
            // A duplicate MSG_START is ignored while a core exists, and the first config stays in
            // effect.
            if (encodeCore != null) {
                return;
            }

            LogHelper2.infoFormat(TAG, "start, isUseHuyaEncode=%b", config.isUseHuyaEncode);
            IEncodeCore core = null;
            SoftVideoEncoder encoder = encoderRef.get();
            if (encoder != null) {
                core = encoder.createEncodeCore(false, config.isUseHuyaEncode);
            }

            if (core == null) {
                LogHelper2.error(TAG, "createEncodeCore fail");
                return;
            }
            // The count is reset before the core starts, because drainData compares it with
            // mProduceFrameCount, which start also set to 0.
            consumedFrameCount.set(0);
            core.setListener(coreListener);
            core.start(config);
            encodeCore = core;
        }

        public final void encodeFrame(EncodeFrame frame) {
            if (encodeCore == null || encoderRef.get() == null) {
                LogHelper2.error(TAG, "drainData, mSoftEncodeCore is null.");
                return;
            } else {
                if (frame.forceIFrame) {
                    encodeCore.requireAnVideoIFrame();
                    LogHelper2.info(TAG, "drainData, forceIFrame");
                }
                encodeStats.reset();
                // The frame is counted before encoding, so the back-pressure check in drainData
                // sees it as taken as soon as the handler picks it up.
                consumedFrameCount.addAndGet(1);

                // The pool gets this buffer back only when the core calls freeBuffer on
                // coreListener.
                encodeCore.encode(frame.buffer, frame.timestamp, null);
            }
        }

        public final void stopEncodeCore() {
            if (encodeCore != null) {
                encodeCore.stop();
                encodeCore = null;
            }
            // The count resets even when no core was running, which matches stop clearing
            // mProduceFrameCount.
            consumedFrameCount.set(0);
        }

        public final long getConsumedFrames() {
            return consumedFrameCount.get();
        }

        public final void adjustBitRate2(int bitrate) {
            if (encodeCore != null) {
                encodeCore.adjustBitRate(bitrate);
            }
        }

        public static class EncodeFrame {
            public ByteBuffer buffer;
            /**
             * Set by drainData as the frame timestamp divided by one million.
             */
            public long timestamp;
            public boolean forceIFrame;

            public EncodeFrame(ByteBuffer encodeBuffer, long timestamp, boolean forceIFrame) {
                this.buffer = encodeBuffer;
                this.timestamp = timestamp;
                this.forceIFrame = forceIFrame;
            }
        }

    }

    public interface EncodeCoreProvide {

    }
}
