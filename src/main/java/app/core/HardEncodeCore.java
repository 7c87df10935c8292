/*
 * Drives a hardware video encoder that takes frames through an EGL window surface. start stores
 * the EncodeConfig and calls BaseVideoEncoder.startEncoder. onConfigureEncode hands
 * inputSurfaceListener to the encoder, whose surface callbacks create or release windowSurface.
 * For each frame the caller runs preEncode to make that surface current and set the viewport,
 * draws with GL, then runs afterEncode to stamp the time and swap buffers. stop clears the config,
 * stops the encoder and releases the surface.
 */
package app.core;

import android.opengl.EGL14;
import android.opengl.GLES20;
import android.util.Log;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.hyencoder.HYCConfiguration;
import com.dallevex.hyencoder.HYCDefine;
import com.dallevex.hyencoder.HYCPicture;
import com.dallevex.hyencoder.HYCVideoEncoder;
import com.dallevex.mint.encode.api.video.EncodeConfig;
import com.dallevex.mint.encode.api.video.core.IEncodeCore;

import java.nio.ByteBuffer;

/**
 * 硬件编码的实现类
 */
public class HardEncodeCore extends BaseVideoEncoder implements IEncodeCore {

    /**
     * Set by start and cleared by stop; the surface callback and createPicture stop early when it
     * is null.
     */
    @Nullable
    public EncodeConfig encodeConfig;

    /**
     * Wraps the encoder's input Surface for EGL; it exists only between onInputSurfaceCreated and
     * release.
     */
    @Nullable
    public SurfaceInput windowSurface;


    /**
     * Given to the encoder in onConfigureEncode; the encoder calls it when its input Surface is
     * created or destroyed.
     */
    public HYCDefine.OnInputSurfaceListener inputSurfaceListener = new HYCDefine.OnInputSurfaceListener() {
        @Override
        public void onInputSurfaceCreated(Surface surface) {
            if (encodeConfig == null) {
                LogHelper2.error("HyHardEncodeCore", "onInputSurfaceCreated, mConfig is null.");
                TrackerHub.getInstance().encodeStart(-4, "EncodeConfig为空");
                return;
            }
            LogHelper2.info("HyHardEncodeCore", "onInputSurfaceCreated, surface="+surface);
            try{
                TrackerHub.getInstance().encodeStart(4, "WindowSurface创建");
                // The surface shares encodeConfig.eglCore and is made current at once, so later GL
                // calls draw into the encoder's input.
                windowSurface = new SurfaceInput(encodeConfig.eglCore, surface,false);
                windowSurface.makeCurrent();
            }catch (Exception e){
                LogHelper2.errorFormat("HyHardEncodeCore", "onInputSurfaceCreated, error=%s", Log.getStackTraceString(e));
                TrackerHub.getInstance().encodeStart(-5,"WindowSurface error：" + Log.getStackTraceString(e));
            }

        }

        @Override
        public void onInputSurfaceDestroy(Surface surface) {
            LogHelper2.info("HyHardEncodeCore", "onInputSurfaceDestroy");
            releaseWindowSurface();
        }
    };


    @Override
    public void setListener(@Nullable Listener listener) {
        this.listener = listener;
    }





    @Override
    public boolean start(@NonNull EncodeConfig config) {
        LogHelper2.info("HyHardEncodeCore", "start");
        encodeConfig = config;
        // encodeConfig is set before startEncoder, so it is already in place whenever the surface
        // callback reads it.
        boolean res = startEncoder(config,true);
        LogHelper2.info("HyHardEncodeCore", "start->startEncoder finish,res:" + res);
        return res;
    }

    @Override
    public void stop() {
        // With the config cleared first, a surface-created callback that arrives late logs an
        // error instead of building a surface.
        encodeConfig = null;
        LogHelper2.info("HyHardEncodeCore", "stop");
        stopEncoder();
        releaseWindowSurface();
    }

    /**
     * Runs before a frame is drawn. If makeCurrent throws, the error is logged and the viewport is
     * still set.
     */
    @Override
    public void preEncode() {
        if (encodeConfig == null) {
            LogHelper2.error("HyHardEncodeCore", "switchToSurface, mConfig is null.");
            return;
        }
        if (windowSurface == null) {
            LogHelper2.error("HyHardEncodeCore", "switchToSurface, mWindowSurface is null.");
            return;
        }
        try {
            windowSurface.makeCurrent();
        } catch (Exception e) {
            LogHelper2.errorFormat("HyHardEncodeCore", "switchToSurface, mWindowSurface.makeCurrent() exception=%s", Log.getStackTraceString(e));
        }
        DrawData drawData = encodeConfig.drawData;
        GLES20.glViewport(0, 0, drawData.width, drawData.height);
    }

    @Override
    public void afterEncode(long timeUsInUTCms) {
        if (windowSurface == null) {
            LogHelper2.error("HyHardEncodeCore", "afterEncode, mWindowSurface is null.");
            return;
        }
        windowSurface.setPresentationTime(timeUsInUTCms);
        // Swaps the current EGL draw surface, which preEncode made the window surface, to pass the
        // drawn frame to the encoder.
        EGL14.eglSwapBuffers(EGL14.eglGetCurrentDisplay(), EGL14.eglGetCurrentSurface(EGL14.EGL_DRAW));
    }

    @Override
    public boolean isReady() {
        if (windowSurface == null) {
            LogHelper2.error("HyHardEncodeCore", "isReady, mWindowSurface is null");
            return false;
        }
        return true;
    }

    /**
     * The field is nulled after release, so a second call, such as stop followed by
     * onInputSurfaceDestroy, does nothing.
     */
    public final void releaseWindowSurface() {
        if (windowSurface != null) {
            windowSurface.releaseSurface2();
            windowSurface = null;
        }
    }


    @Override
    public String getTag() {
        return "HyHardEncodeCore";
    }

    @Override
    public int onConfigureEncode(@NonNull HYCVideoEncoder videoEncoder, @NonNull HYCConfiguration configuration) {
        return videoEncoder.configure(configuration, inputSurfaceListener);
    }


    @Override
    public HYCPicture createPicture(long timeUsInUTCms) {
        if (encodeConfig == null) {
            LogHelper2.error("HyHardEncodeCore", "onEncode, mConfig is null.");
            return null;
        }
        // Integer steps truncate at each stage. Example: 5,123,456,789 becomes 5,123,456, then
        // 5,123,456,000, then 5,123.
        long timeMsInUTC = (timeUsInUTCms / 1000) * 1000 / 1000000;
        HYCPicture picture = new HYCPicture(encodeConfig.width, encodeConfig.height, timeMsInUTC);
        return picture;
    }

    @Override
    public void encode(ByteBuffer input, long timeUsInUTCms, FrameInfo frameInfo) {
        // The input buffer is not read; only the time and frame info reach encodeFrame.
        encodeFrame(timeUsInUTCms, frameInfo,true);
    }

    @Override
    public void requireAnVideoIFrame() {
        requestKeyFrame();
    }

    @Override
    public void adjustBitRate(int kbps) {
        setBitrate(kbps);
    }
}
