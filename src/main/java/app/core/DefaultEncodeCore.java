/*
 * Drives a hardware video encoder that takes its frames through an EGL window surface. start
 * stores the config, creates and starts an encoder chosen by the config and the API level, then
 * wraps the encoder's input surface in a SurfaceInput and makes it current. preEncode binds that
 * surface and sets the viewport. encode and afterEncode hand each frame's timestamp to the encoder
 * and the surface. stop drains and releases the encoder, then frees the surface and clears the
 * config, so start can run again.
 */
package app.core;

import android.opengl.EGL14;
import android.opengl.GLES20;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.mint.encode.api.video.EncodeConfig;
import com.dallevex.mint.encode.api.video.core.IEncodeCore;
import com.dallevex.mint.encode.hard.video.encodeOutput.IEncodeOutput;
import com.dallevex.mint.encode.hard.video.mediacodec.AsyncVideoEncoderCore;
import com.dallevex.mint.encode.hard.video.mediacodec.AsyncVideoEncoderCore2;

import java.nio.ByteBuffer;

public class DefaultEncodeCore implements IEncodeCore {

    @Nullable
    public VideoEncoder encoderCore;
    @Nullable
    public SurfaceInput                windowSurface;
    @Nullable
    public EncodeConfig config;
    @Nullable
    public Listener listener;

    /**
     * Wraps the given listener in a new EncodeOutput, which startEncoder passes to the encoder's
     * start.
     */
    public static IEncodeOutput createEncodeOutput(Listener listener){
        IEncodeOutput iMediaEncodeOutput = new EncodeOutput(listener);
        return iMediaEncodeOutput;
    }


    @Override
    public void adjustBitRate(int newBitRate) {

        if(encoderCore == null) {
            LogHelper.error("MediaHardEncodeCore", "adjustBitRate, mEncoderCore is null.");
            return;
        }
        encoderCore.adjustBitRate(newBitRate);
    }

    @Override
    public void afterEncode(long timestampNs) {

        if (windowSurface == null) {
            LogHelper.error("MediaHardEncodeCore", "afterEncode, mWindowSurface is null.");
            return;
        }

        windowSurface.setPresentationTime(timestampNs);
        // Swaps whatever surface is current for drawing on this thread. That is windowSurface once
        // start or preEncode has made it current.
        EGL14.eglSwapBuffers(EGL14.eglGetCurrentDisplay(), EGL14.eglGetCurrentSurface(EGL14.EGL_DRAW));
    }

    /**
     * Needs config and listener set and no live encoder; otherwise it logs why and returns false.
     * A second start without a stop is therefore refused.
     */
    public final boolean startEncoder() {
        if (config == null) {
            LogHelper.error("MediaHardEncodeCore", "startEncoder, mConfig is null.");
            return false;
        }

        if (listener == null) {
            LogHelper.error("MediaHardEncodeCore", "startEncoder, mListener is null.");
            return false;
        }

        if (encoderCore != null) {
            LogHelper.warn("MediaHardEncodeCore", "startEncoder, mEncoderCore is not null.");
            return false;
        }

        LogHelper.info("MediaHardEncodeCore", "startEncoder");

        try {
            // Async mode uses AsyncVideoEncoderCore2 from API 23 up and AsyncVideoEncoderCore
            // below it; otherwise VideoEncoderCore is used.
            if (config.enableAsyncMediacodec) {
                if (Build.VERSION.SDK_INT >= 23) {
                    encoderCore = new AsyncVideoEncoderCore2();
                } else {
                    encoderCore = new AsyncVideoEncoderCore();
                }
            }
            else {
                encoderCore = new VideoEncoderCore();
            }

            encoderCore.start(config, createEncodeOutput(listener));
            return true;
        } catch (Exception e) {
            LogHelper.errorFormat("MediaHardEncodeCore", "create VideoEncoderCore Exception, e=%s", e.toString());
            e.printStackTrace();
            return false;
        }
    }

    public final void stopEncoder() {
        LogHelper.info("MediaHardEncodeCore", "stopEncoder");

        // Drain and release are guarded separately, so release still runs when the final drain
        // throws. The field is then cleared so startEncoder can build a new encoder.
        if (encoderCore != null) {
            try {
                encoderCore.drainEncoder(true);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                encoderCore.release();
            } catch (Exception e) {
                e.printStackTrace();
            }

            encoderCore = null;
        }
    }

    @Override
    public void encode(ByteBuffer buffer, long ptsNs, FrameTimestamps timestamps) {
        if(encoderCore == null) {
            LogHelper.error("MediaHardEncodeCore", "encode, mEncoderCore is null");
            return;
        }

        if (windowSurface == null) {
            LogHelper.error("MediaHardEncodeCore", "encode, mWindowSurface is null.");
            return;
        }

        // round down to whole microseconds
        long ptsUs = ptsNs / 1000;
        // For example, 1,234,567,891 ns becomes 1,234,567 us and then 1,234,567,000 ns, which is
        // the value handed to the encoder.
        ptsNs = ptsUs * 1000;

        try {
            // Timestamps are optional; without them only the pts is queued before draining with
            // false, unlike stopEncoder's final drain with true.
            if(timestamps != null) {
                encoderCore.addVideoCollect(ptsNs, timestamps);
            }
            encoderCore.addPtsNanos(ptsNs);
            encoderCore.drainEncoder(false);
        } catch (Throwable e) {
            e.printStackTrace();
            LogHelper.errorFormat("MediaHardEncodeCore", "drainEncoder throwable, e=%s", e);
        }
    }


    @Override
    public boolean isReady() {

        // True only when both an encoder and its window surface exist, that is, after a successful
        // start and before stop.
        if (encoderCore == null) {
            LogHelper.error("MediaHardEncodeCore", "isReady, mEncoderCore is null");
            return false;
        }

        if (windowSurface == null) {
            LogHelper.error("MediaHardEncodeCore", "isReady, mWindowSurface is null");
            return false;
        }
        return true;
    }

    @Override
    public void preEncode() {

        if (config == null) {
            LogHelper.error("MediaHardEncodeCore", "switchToSurface, mConfig is null.");
            return;
        }
        if (windowSurface == null) {
            LogHelper.error("MediaHardEncodeCore", "switchToSurface, mWindowSurface is null.");
            return;
        }

        try {
            windowSurface.makeCurrent();
        } catch (Exception e) {
            LogHelper.errorFormat("MediaHardEncodeCore", "switchToSurface, mWindowSurface.makeCurrent() exception=%s", e);
        }

        GLES20.glViewport(0, 0, config.drawData.width, config.drawData.height);
    }

    @Override
    public void requireAnVideoIFrame() {

        if(encoderCore == null) {
            LogHelper.error("MediaHardEncodeCore", "requireAnVideoIFrame, mEncoderCore is null.");
            return;
        }

        encoderCore.requireAnVideoIFrame();
    }

    @Override
    public void setListener(Listener l) {
        this.listener = l;
    }

    @Override
    public boolean start(@NonNull EncodeConfig c) {
        // The config is stored first because startEncoder reads it.
        config = c;

        boolean startEncodeRsp = startEncoder();

        // Stops here when no encoder was created, before any surface is built on it.
        if (encoderCore == null) {
            LogHelper.error("MediaHardEncodeCore", "mEncoderCore is null");
            return false;
        }

        LogHelper.info("MediaHardEncodeCore", "start");

        try {
            // The surface is built on the config's EGL core around the encoder's input surface. A
            // failure returns false but leaves the encoder in place until stop.
            windowSurface = new SurfaceInput(c.eglCore, encoderCore.getInputSurface(), false);
            windowSurface.makeCurrent();
        } catch (Exception e) {
            e.printStackTrace();
            LogHelper.errorThrowable("MediaHardEncodeCore", e);
            return false;
        }

        return startEncodeRsp;
    }

    @Override
    public void stop() {
        LogHelper.info("MediaHardEncodeCore", "stop");

        stopEncoder();

        // After this, isReady is false and start needs a fresh config.
        if (windowSurface != null) {
            windowSurface.releaseSurface2();
            windowSurface = null;
        }
        config = null;
    }


}
