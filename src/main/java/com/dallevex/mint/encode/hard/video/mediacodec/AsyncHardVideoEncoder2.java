/*
 * Runs a HardVideoEncoder behind a HandlerThread with numbered messages, like
 * AsyncHardVideoEncoder, but first copies each frame on the caller's thread. drainData draws the
 * incoming texture into a GL_TEXTURE_2D backed by a framebuffer that this class owns. It uses the
 * drawers the caller's config held at start, then repoints the FrameData at that copy before
 * posting it. The handler thread's EGL core is made from the caller's EGL context taken from the
 * config. Call start first, and call drainData on a thread whose GL context is current and can
 * read the frame's texture.
 */
package com.dallevex.mint.encode.hard.video.mediacodec;

import android.annotation.TargetApi;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.dallevex.mint.common.data.FrameData;
import com.dallevex.mint.common.gles.Texture2dProgram;
import com.dallevex.mint.encode.api.video.EncodeConfig;
import com.dallevex.mint.encode.api.video.EncodeData;
import com.dallevex.mint.encode.api.video.IVideoEncoder;
import com.dallevex.mint.encode.api.video.core.IEncodeCore;

import java.lang.ref.WeakReference;

import app.core.EglCore2;
import app.core.GlUtil;
import app.core.GlTextureUtil;
import app.core.HardVideoEncoder;
import app.core.LogHelper2;
import app.core.ProgramDrawer;

@TargetApi(18)
public class AsyncHardVideoEncoder2 extends IVideoEncoder {
    public static final String TAG = "AsyncHardVideoEncoder2";
    public EncodeHandler2 mHandler;
    public HandlerThread mHandlerThread;
    /**
     * Kept from start; drainData reads its drawData size on the caller's thread.
     */
    public EncodeConfig mConfig;
    /**
     * The caller-thread drawers taken from the config at start, before startEncoder replaces them.
     */
    public ProgramDrawer mDrawExt;
    public ProgramDrawer mDraw2d;

    /**
     * -1 in both ids means no copy target exists yet, which is what initFrameBuffer tests for.
     */
    public int mTextureId = -1;
    public int mFrameBufferId = -1;
    /**
     * Size the copy texture was created with, compared against drawData to detect a size change.
     */
    public int mTextureWidth = 0;
    public int mTextureHeight = 0;

    /**
     * Creates the copy target on first use and recreates it when drawData's size changes. For
     * example, after a 1280x720 texture, a 720x1280 drawData deletes and replaces it, while
     * another 1280x720 drawData reuses it.
     */
    private void initFrameBuffer() {
        if (mTextureId == -1 && mFrameBufferId == -1) {
            createFrameBuffer();
        } else {
            if (mTextureWidth != mConfig.drawData.width || mTextureHeight != mConfig.drawData.height) {
                destroyFrameBuffer();
                createFrameBuffer();
            }
        }
    }

    /**
     * Allocates a drawData-sized 2D texture and a framebuffer, and attaches the texture to the
     * framebuffer so drawing into it fills the texture. The size is recorded for later comparison.
     */
    private void createFrameBuffer() {
        int textureTarget = GLES20.GL_TEXTURE_2D;
        mTextureWidth = mConfig.drawData.width;
        mTextureHeight = mConfig.drawData.height;
        mTextureId = GlTextureUtil.createTexture(textureTarget, mTextureWidth, mTextureHeight);
        mFrameBufferId = GlTextureUtil.createFrameBuffer();
        GlTextureUtil.attachTextureToFrameBuffer(GLES20.GL_FRAMEBUFFER, mFrameBufferId, textureTarget, mTextureId);
    }

    /**
     * The delete helpers return the new id values, which are stored so initFrameBuffer reads the
     * state left after deletion.
     */
    private void destroyFrameBuffer() {
        mTextureId = GlTextureUtil.deleteTexture(mTextureId);
        mFrameBufferId = GlTextureUtil.deleteFrameBuffer(mFrameBufferId);
    }

    /**
     * Lets the outer listener supply the IEncodeCore; returns null when no listener is set.
     */
    private IEncodeCore dealCreateEncodeCore(boolean isCounting, boolean needDoubleEnd) {
        IVideoEncoder.Listener listener = mListener;
        if (listener == null) {
            LogHelper2.error(TAG, "dealCreateEncodeCore, no output");
            return null;
        }
        return listener.onCreateEncodeCore(isCounting, needDoubleEnd);
    }

    /**
     * Forwards an encoded packet to the outer listener, or logs and drops it when none is set.
     */
    private void dealEncodeResult(EncodeData output) {
        IVideoEncoder.Listener listener = mListener;
        if (listener == null) {
            LogHelper2.error(TAG, "dealEncodeResult, no output");
            return;
        }
        listener.onEncodeResult(output);
    }

    /**
     * Lives on the HandlerThread's looper, where its start and stop messages build and release the
     * encoder, drawers and EGL objects. As the encoder's listener, it relays both callbacks to the
     * outer class through a weak reference that stops them once that class is collected.
     */
    public static class EncodeHandler2 extends Handler implements IVideoEncoder.Listener {
        public final WeakReference<AsyncHardVideoEncoder2> encoderRef;

        public HardVideoEncoder encoder;

        public ProgramDrawer draw2d;
        public ProgramDrawer drawExt;

        public EglCore2 eglCore;
        public EGLSurface eglSurface;

        public EncodeHandler2(Looper looper, AsyncHardVideoEncoder2 wrapper) {
            super(looper);
            this.encoderRef = new WeakReference<>(wrapper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (encoderRef.get() == null) {
                LogHelper2.error(TAG, "handleMessage mWrapper.get() == null");
                return;
            }
            Object obj = msg.obj;
            // Codes 0, 1, 2, 4 and 5 come from start, stop, drainData, adjustBitRate and
            // requireAnVideoIFrame; any other code is ignored.
            switch (msg.what) {
                case 0: // start
                    startEncoder((EncodeConfig) obj);
                    break;
                case 1: // stop
                    stopEncoder();
                    break;
                case 2: // drain data
                    drainEncoderData((FrameData) obj);
                    break;
                case 5: // request I-frame
                    requireEncoderIFrame();
                    break;
                case 4: // adjust bitrate
                    adjustEncoderBitRate((int) obj);
                    break;
                default:
                    break;
            }
        }

        /**
         * Creates an EglCore2 from the caller's EGL context, a config-sized offscreen surface made
         * current, and handler-side TEXTURE_EXT and TEXTURE_2D drawers, then starts the encoder
         * with them. A second start is ignored while an encoder exists.
         */
        public final void startEncoder(EncodeConfig config) {
            if (encoder != null) {
                LogHelper2.error(TAG, "onStart, mEncoder has already started.");
                return;
            }
            try {
                eglCore = new EglCore2(config.eglCore.getEglContext(), 1);
                eglSurface = eglCore.createOffscreenSurface(config.width, config.height);
                if (eglSurface != null) {
                    eglCore.makeCurrent(eglSurface);
                }
            } catch (Exception e) {
                // On failure the partly built EGL state is released and no encoder is made, so
                // later frame messages are logged and dropped.
                LogHelper2.errorThrowable(TAG, e);
                stopEncoder();
                return;
            }

            drawExt = new ProgramDrawer(new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_EXT));
            draw2d = new ProgramDrawer(new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_2D));
            // This is the same object the outer class keeps as mConfig; outer code reads only
            // drawData from it afterwards, and the drawers drainData needs were saved at start.
            config.eglCore = eglCore;
            config.drawExt = drawExt;
            config.draw2d = draw2d;

            encoder = new HardVideoEncoder();
            encoder.setListener(this);
            encoder.start(config);
        }

        /**
         * Releases the encoder with its listener detached, then both drawers, then the surface and
         * EGL core, null-checking each so a partial start or a repeat call is handled.
         */
        public final void stopEncoder() {
            if (encoder != null) {
                encoder.setListener(null);
                encoder.stop();
                encoder = null;
            }
            if (drawExt != null) {
                drawExt.release(false);
                drawExt = null;
            }
            if (draw2d != null) {
                draw2d.release(false);
                draw2d = null;
            }

            if (eglCore != null) {
                eglCore.makeNothingCurrent();
                if (eglSurface != null) {
                    eglCore.releaseSurface(eglSurface);
                    eglSurface = null;
                }
                eglCore.release();
                eglCore = null;
            }
        }

        /**
         * Hands the already copied frame to the encoder, or logs and drops it when no encoder
         * exists.
         */
        public final void drainEncoderData(FrameData frameData) {
            if (encoder == null) {
                LogHelper2.error(TAG, "onDrainData, mEncoder == null.");
                return;
            }
            encoder.drainData(frameData);
        }

        public final void requireEncoderIFrame() {
            if (encoder == null) {
                LogHelper2.error(TAG, "requireAnVideoIFrame, mEncoder == null.");
                return;
            }
            encoder.requireAnVideoIFrame();
        }

        public final void adjustEncoderBitRate(int bitRate) {
            if (encoder == null) {
                LogHelper2.error(TAG, "onAdjustBitrate, mEncoder == null.");
                return;
            }
            encoder.adjustBitRate(bitRate);
        }

        /**
         * Supplies the encoder's core through the outer class, or returns null once it has been
         * collected.
         */
        @Override
        public IEncodeCore onCreateEncodeCore(boolean isCounting, boolean needDoubleEnd) {
            if (encoderRef.get() == null) {
                LogHelper2.error(TAG, "onCreateEncodeCore, mWrapper.get() == null");
                return null;
            }
            return encoderRef.get().dealCreateEncodeCore(isCounting, needDoubleEnd);
        }

        /**
         * Relays an encoded packet to the outer class, or logs and drops it once that class has
         * been collected.
         */
        @Override
        public void onEncodeResult(EncodeData output) {
            if (encoderRef.get() == null) {
                LogHelper2.error(TAG, "onHardEncodeResult, mWrapper.get() == null");
                return;
            }
            encoderRef.get().dealEncodeResult(output);
        }
    }

    @Override
    public void requireAnVideoIFrame() {
        if (mHandler == null) {
            LogHelper2.error(TAG, "requireAnVideoIFrame, mHandler == null");
            return;
        }
        // Code 5 carries no payload and has an effect only while the handler holds an encoder.
        mHandler.sendEmptyMessage(5);
    }

    @Override
    public void adjustBitRate(int bitRate) {
        if (mHandler == null) {
            LogHelper2.error(TAG, "adjustBitRate, mHandler == null");
            return;
        }
        // The bitrate travels boxed in Message.obj and is unboxed by handleMessage case 4.
        mHandler.sendMessage(mHandler.obtainMessage(4, Integer.valueOf(bitRate)));
    }

    /**
     * Runs on the caller's thread and issues GL calls there. It binds the copy framebuffer, draws
     * the frame's texture into it at drawData size, restores the default framebuffer and posts the
     * frame, now naming the copy, to the handler.
     */
    @Override
    public void drainData(FrameData data) {
        if (mHandler == null) {
            LogHelper2.error(TAG, "drainData, mHandler == null");
            return;
        }
        // Runs before the bind because it may replace mFrameBufferId.
        initFrameBuffer();
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFrameBufferId);
        // The viewport uses the same drawData size the copy texture was created with.
        GLES20.glViewport(0, 0, mConfig.drawData.width, mConfig.drawData.height);

        // Selects the drawer for the frame's texture type, using the caller-thread drawers kept at
        // start.
        ProgramDrawer drawer = data.drawer(mDrawExt, mDraw2d);
        // With no matching drawer the frame is never posted and does not reach the encoder.
        if (drawer == null) {
            LogHelper2.error(TAG, "onResult drawer == null");
            return;
        }
        drawer.drawWithMatrix(data.textureId, GlUtil.IDENTITY_MATRIX, -1);

        // From here the FrameData names the copy, so the handler's encoder always receives a
        // GL_TEXTURE_2D whatever the input type was.
        data.textureId = mTextureId;
        data.textureTarget = GLES20.GL_TEXTURE_2D;
        // Binding 0 restores the default framebuffer for the caller's own later drawing.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        mHandler.sendMessage(mHandler.obtainMessage(2, data));
    }

    /**
     * Saves the config and its drawers, starts the worker thread and queues the start message. It
     * returns true at once, before the encoder exists. A repeat call while running changes nothing
     * and also returns true.
     */
    @Override
    public boolean start(EncodeConfig config) {
        LogHelper2.info(TAG, "init");
        if (mHandlerThread != null) {
            LogHelper2.error(TAG, "mHandlerThread != null");
            return true;
        }
        // This is the config object that startEncoder later changes on the handler thread, so
        // the caller's drawers are kept before it runs.
        mConfig = config;
        mDrawExt = config.drawExt;
        mDraw2d = config.draw2d;
        mHandlerThread = new HandlerThread(TAG);
        mHandlerThread.start();
        mHandler = new EncodeHandler2(mHandlerThread.getLooper(), this);
        mHandler.sendMessage(mHandler.obtainMessage(0, config));
        return true;
    }

    @Override
    public void stop() {
        if (mHandler == null) {
            LogHelper2.error(TAG, "mHandler == null");
            return;
        }
        // quitSafely still delivers this queued stop and earlier messages before the looper exits,
        // and join waits for them.
        mHandler.sendEmptyMessage(1);
        try {
            mHandlerThread.quitSafely();
            mHandlerThread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // mConfig and the copy target stay as they are, so a later start replaces mConfig and the
        // next drainData reuses or resizes the existing texture.
        mHandlerThread = null;
        mHandler = null;
    }
}
