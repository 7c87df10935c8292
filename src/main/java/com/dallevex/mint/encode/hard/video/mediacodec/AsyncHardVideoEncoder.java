/*
 * Runs a HardVideoEncoder behind its own HandlerThread. The public methods post numbered messages
 * (0 start, 1 stop, 2 frame, 4 bitrate, 5 I-frame) to EncodeHandler. The handler builds an EGL
 * offscreen surface from the caller's context, plus drawers, and then owns the HardVideoEncoder.
 * Encoder callbacks pass back through the handler, which reaches this class through a weak
 * reference and forwards them to its IVideoEncoder listener. start must come first: until it runs,
 * mHandler is null and the other calls are logged and dropped.
 */
package com.dallevex.mint.encode.hard.video.mediacodec;

import android.annotation.TargetApi;
import android.opengl.EGLSurface;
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
import app.core.HardVideoEncoder;
import app.core.LogHelper2;
import app.core.ProgramDrawer;

@TargetApi(18)
public class AsyncHardVideoEncoder extends IVideoEncoder {
    public static final String TAG = "AsyncHardVideoEncoder";
    /**
     * Null before start and after stop; each public method except start checks it before posting.
     */
    public EncodeHandler mHandler;
    public HandlerThread mHandlerThread;

    /**
     * Lets the outer listener supply the IEncodeCore for the hardware encoder; returns null when
     * no listener is set, and that null is what EncodeHandler.onCreateEncodeCore hands back.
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
     * Forwards an encoded packet to the outer listener; with no listener the packet is logged and
     * dropped.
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
     * Lives on the HandlerThread's looper, and its start and stop messages create and release the
     * encoder, drawers and EGL objects there. It is also the HardVideoEncoder's listener and
     * relays both callbacks to the outer class.
     */
    public static class EncodeHandler extends Handler implements IVideoEncoder.Listener {
        /**
         * Weak, so the handler does not keep the outer encoder reachable; once that is collected,
         * handleMessage and both callbacks log and return.
         */
        public final WeakReference<AsyncHardVideoEncoder> encoderRef;

        public HardVideoEncoder encoder;

        public ProgramDrawer draw2d;
        public ProgramDrawer drawExt;

        public EglCore2 eglCore;
        public EGLSurface eglSurface;

        public EncodeHandler(Looper looper, AsyncHardVideoEncoder wrapper) {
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
                    // Unboxes the Integer that adjustBitRate placed in Message.obj.
                    adjustEncoderBitRate((int) obj);
                    break;
                default:
                    break;
            }
        }

        /**
         * Builds the GL environment before the encoder: an EglCore2 made from the caller's EGL
         * context in config.eglCore, a config-sized offscreen surface made current, and
         * TEXTURE_EXT and TEXTURE_2D drawers. The config is then rewritten to hold these
         * handler-thread objects, so HardVideoEncoder.start receives them instead of the caller's.
         */
        public final void startEncoder(EncodeConfig config) {
            // A second start message is ignored while an encoder exists.
            if (encoder != null) {
                LogHelper2.error(TAG, "onStart, mEncoder has already started.");
                return;
            }
            try {
                eglCore = new EglCore2(config.eglCore.getEglContext(), 1);
                eglSurface = eglCore.createOffscreenSurface(config.width, config.height);
                // If no surface came back, no surface is made current here.
                if (eglSurface != null) {
                    eglCore.makeCurrent(eglSurface);
                }
            } catch (Exception e) {
                // On failure the error is logged, any partly created EGL state is released and
                // startup stops here.
                LogHelper2.errorThrowable(TAG, e);
                stopEncoder();
                return;
            }

            drawExt = new ProgramDrawer(new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_EXT));
            draw2d = new ProgramDrawer(new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_2D));
            // These writes change the caller's own config object, so anyone reading it afterwards
            // sees the handler's EGL core and drawers.
            config.eglCore = eglCore;
            config.drawExt = drawExt;
            config.draw2d = draw2d;

            // The listener is set before start, so callbacks issued from start onward are routed
            // to the outer class.
            encoder = new HardVideoEncoder();
            encoder.setListener(this);
            encoder.start(config);
        }

        /**
         * Releases the encoder first, with its listener detached so nothing more is forwarded,
         * then both drawers, then the surface and the EGL core. Each step is null-checked and
         * clears its field, so the method also handles a partial start from the catch block above,
         * or a second call.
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
                // The context is released from being current before the surface bound to it is
                // destroyed.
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
         * Passes a frame to the hardware encoder on the handler thread; frames that arrive when no
         * encoder exists, as after a failed start or after stop, are logged and dropped.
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
         * Listener hook the HardVideoEncoder was given through setListener(this); returns null
         * once the outer encoder has been collected.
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
         * Relays an encoded packet to the outer class, or logs and drops it if that class has been
         * collected.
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
        // Code 5 carries no payload; it has an effect only if the handler holds a running encoder.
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

    @Override
    public void drainData(FrameData data) {
        if (mHandler == null) {
            LogHelper2.error(TAG, "drainData, mHandler == null");
            return;
        }
        // The FrameData is passed by reference and read later on the handler thread, so changes
        // the caller makes before then reach the encoder.
        mHandler.sendMessage(mHandler.obtainMessage(2, data));
    }

    /**
     * Creates the worker thread and handler, then queues the start message with the config. It
     * returns true at once, before the encoder exists, so a failed EGL setup shows only in the
     * log. A repeat call while running changes nothing and also returns true.
     */
    @Override
    public boolean start(EncodeConfig config) {
        LogHelper2.info(TAG, "init");
        if (mHandlerThread != null) {
            LogHelper2.error(TAG, "mHandlerThread != null");
            return true;
        }
        mHandlerThread = new HandlerThread(TAG);
        mHandlerThread.start();
        mHandler = new EncodeHandler(mHandlerThread.getLooper(), this);
        mHandler.sendMessage(mHandler.obtainMessage(0, config));
        return true;
    }

    /**
     * Queues the stop message, then quitSafely lets messages already queued, that stop included,
     * run before the looper exits; join waits for them, so the encoder and EGL objects are
     * released by the time stop returns. Messages posted after quitSafely are not delivered.
     */
    @Override
    public void stop() {
        if (mHandler == null) {
            LogHelper2.error(TAG, "mHandler == null");
            return;
        }
        mHandler.sendEmptyMessage(1);
        try {
            mHandlerThread.quitSafely();
            mHandlerThread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Clearing both fields lets a later start create a fresh thread and handler.
        mHandlerThread = null;
        mHandler = null;
    }
}
