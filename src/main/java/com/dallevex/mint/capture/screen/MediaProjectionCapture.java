/*
 * Mirrors the device screen through a MediaProjection into a VirtualDisplay, which renders onto a
 * Surface backed by an external OES SurfaceTexture, and passes each new frame to the capture
 * listener as a FrameData. start checks the config and context, builds the texture and surface,
 * fetches the projection from MediaProjectionHelper and only then creates the display, because the
 * display draws into that surface. onFrameAvailable latches each image and forwards it. stop
 * releases the surface, texture, display and projection callback. updateCaptureSize resizes the
 * buffer and rebuilds the display on the same projection.
 */
package com.dallevex.mint.capture.screen;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.projection.MediaProjection;
import android.opengl.GLES11Ext;
import android.opengl.Matrix;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;

import com.dallevex.mint.capture.api.CaptureError;
import com.dallevex.mint.capture.api.video.IVideoCapture;
import com.dallevex.mint.capture.api.video.screen.ProjectionCaptureConfig;
import com.dallevex.mint.common.data.FrameData;

import org.jetbrains.annotations.NotNull;

import app.core.BitmapTextureLoader;
import app.core.FrameTimestamps;
import app.core.GlTextureUtil;
import app.core.LogUtil;
import app.core.MatrixConstants;
import app.core.MediaProjectionHelper;
import app.core.TrackerHub;

@TargetApi(21)
public class MediaProjectionCapture extends IVideoCapture implements SurfaceTexture.OnFrameAvailableListener {
    public static final String TAG = "MediaProjectionCapture";

    /**
     * Config stored by the last start; updateCaptureSize writes the new size into it and reuses it
     * to rebuild the display.
     */
    public ProjectionCaptureConfig mConfig;
    /**
     * Null means no stop callback is registered, so registerMediaCallback adds one only once per
     * session, even when the display is rebuilt.
     */
    public MediaProjection.Callback mMediaCall;
    public VirtualDisplay mVirtualDisplay;
    public MediaProjection mMediaProjection;


    public SurfaceTexture mCaptureSurfaceTexture;
    public Surface mCaptureSurface;
    /**
     * -1 marks no texture; stop stores whatever GlTextureUtil.deleteTexture returns.
     */
    public int mCaptureTextureId = -1;


    /**
     * Set by start even when display creation fails, and cleared by stop; the projection stop
     * callback reports an error only while it is true.
     */
    public boolean mStart;
    /**
     * Overwritten with the SurfaceTexture transform on each frame, and the same array is handed to
     * every FrameData.
     */
    public float[] mTransform = new float[MatrixConstants.DEFAULT_TRANSFORM.length];
    public int mWidth;
    public int mHeight;

    /**
     * Returns false and reports to TrackerHub when the projection is null, the display comes back
     * null, or a SecurityException is thrown; the stop callback is registered before the display
     * is created.
     */
    private boolean createDisplay(ProjectionCaptureConfig config, MediaProjection mediaProjection) {
        LogUtil.info(TAG, "createDisplay...");
        if(mediaProjection == null) {
            String msg = MediaProjectionHelper.getInstance().getErrorMessage();
            if(TextUtils.isEmpty(msg)) {
                msg = "MediaProjection未创建";
            }

            LogUtil.errorFormat(TAG, "createDisplay, get MediaProjection error, data=%s,msg=%s", config.resultData, msg);
            TrackerHub.getInstance().captureStart(true, -3, msg);
            return false;
        }

        try {
            registerMediaCallback(mediaProjection);
            TrackerHub.getInstance().captureStart(true, 4, "录屏VirtualDisplay创建");
            // AUTO_MIRROR copies the device's display content into mCaptureSurface at the
            // configured width, height and dpi, with no display callback or handler.
            mVirtualDisplay = mediaProjection.createVirtualDisplay(
                    "screen_capture",
                    config.width,
                    config.height,
                    config.dpi,
                    DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                    mCaptureSurface,
                    null,
                    null);
            if (mVirtualDisplay == null) {
                LogUtil.error(TAG, "create VirtualDisplay error");
                // stop releases the surface and texture that start created, so a failed start
                // holds no GL resources.
                stop();
                TrackerHub.getInstance().captureStart(true, -4, "录屏VirtualDisplay创建失败");
                return false;
            }
            LogUtil.info(TAG, "createDisplay finish...");
            TrackerHub.getInstance().captureWait(true, 0, "录屏");
            return true;

        }catch (SecurityException e) {
            // The callback is removed and cleared here, so the stop call below finds nothing left
            // to unregister.
            if(mMediaCall != null) {
                mediaProjection.unregisterCallback(mMediaCall);
            }
            mMediaCall = null;
            LogUtil.errorThrowable(TAG, e);
            onMediaProjectionError(mListener, -2, "录屏创建失败", e);
            stop();
            TrackerHub.getInstance().captureStart(true, -4, "MediaProjection:"+ Log.getStackTraceString(e));
            return false;
        }
    }

    /**
     * Must run before createDisplay; the buffer size matches the config so frames arrive at the
     * requested size, and each composed frame calls onFrameAvailable.
     */
    private void createSurface(VideoCaptureConfig config) {
        mCaptureTextureId = BitmapTextureLoader.generateTextureId();
        mCaptureSurfaceTexture = new SurfaceTexture(mCaptureTextureId);
        mCaptureSurfaceTexture.setDefaultBufferSize(config.width, config.height);
        mCaptureSurfaceTexture.setOnFrameAvailableListener(this);
        mCaptureSurface = new Surface(mCaptureSurfaceTexture);
    }

    /**
     * Does nothing without a listener; startTime records the uptime at hand-off, separate from the
     * nanoTime frame timestamp.
     */
    private void onCaptureResult(IVideoCapture.Listener listener, long timestamp) {
        if(listener != null) {
            FrameData frameData = new FrameData(mCaptureTextureId, GLES11Ext.GL_TEXTURE_EXTERNAL_OES, mWidth,
                    mHeight, mTransform, timestamp);
            FrameTimestamps timestamps = new FrameTimestamps();
            timestamps.startTime = SystemClock.uptimeMillis();
            frameData.videoCollect = timestamps;
            listener.onCaptureResult(frameData);
        }
    }

    private void onMediaProjectionError(IVideoCapture.Listener listener, int errorCode, String msg, Object o) {
        LogUtil.error(TAG, msg);
        if(listener != null) {
            CaptureError error = new CaptureError();
            error.code = errorCode;
            error.msg = msg;
            error.errorOj = o;
            listener.onCaptureError(error);
        }
    }

    /**
     * onStop reads the fields when it fires rather than the parameter, so it unregisters from
     * whichever projection is current.
     */
    private void registerMediaCallback(@NotNull MediaProjection mediaProjection) {
        TrackerHub.getInstance().captureStart(true, 3, "录屏监听");
        if(mMediaCall == null) {
            mMediaCall = new MediaProjection.Callback() {
                @Override
                public void onStop() {
                    super.onStop();
                    LogUtil.info(TAG, "MediaProjection,onStop->mStart=" + mStart);
                    MediaProjection mediaProjection = mMediaProjection;
                    MediaProjection.Callback mediaCall = mMediaCall;
                    if(mediaProjection != null && mediaCall != null) {
                        mediaProjection.unregisterCallback(mediaCall);
                    }
                    mMediaCall = null;
                    // A projection that stops after stop() has cleared mStart raises no error.
                    if(mStart) {
                        onMediaProjectionError(mListener, -1, "录屏权限被占用", null);
                    }
                }
            };
            mediaProjection.registerCallback(mMediaCall, null);
        }
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // Local copy because stop may clear the field; frames arriving after release are dropped.
        SurfaceTexture captureSurfaceTexture = mCaptureSurfaceTexture;
        if(captureSurfaceTexture == null) {
            return;
        }
        try {
            // updateTexImage needs the texture's GL context current on this thread; if it throws,
            // the frame is still forwarded with the texture's previous content.
            captureSurfaceTexture.updateTexImage();
        }catch (Exception e) {
            e.printStackTrace();
        }
        Matrix.setIdentityM(mTransform, 0);
        captureSurfaceTexture.getTransformMatrix(mTransform);
        // The timestamp is taken at delivery, not read from the SurfaceTexture's own frame time.
        long timeStamp = System.nanoTime();
        onCaptureResult(mListener, timeStamp);
    }

    @Override
    public boolean start(VideoCaptureConfig config) {
        LogUtil.info(TAG, "MediaProjectionCapture start");
        // A second start while a session still holds a projection or surface tears that session
        // down first.
        if(mMediaProjection != null || mCaptureSurface != null) {
            LogUtil.info(TAG, "MediaProjection不为空,重新创建采集编码");
            TrackerHub.getInstance().captureStart(true, 1, "停止上次录屏");
            stop();
        }
        if(!(config instanceof ProjectionCaptureConfig)) {
            LogUtil.error(TAG, "the config is not the ProjectionCaptureConfig");
            TrackerHub.getInstance().captureStart(true, -1, "录屏配置错误");
            return false;
        }
        // The context is held weakly and may have been collected; start then fails before creating
        // any resource.
        Context context = (Context)(config.weakContext.get());
        if(context == null) {
            LogUtil.error(TAG, "the context is null");
            TrackerHub.getInstance().captureStart(true, -2, "录屏Context为空");
            return false;
        }
        mConfig = (ProjectionCaptureConfig) config;
        mWidth = config.width;
        mHeight = config.height;
        TrackerHub.getInstance().captureStart(true, 2, "录屏createSurface");
        createSurface(config);
        mMediaProjection = MediaProjectionHelper.getInstance().getMediaProjection();
        boolean result = createDisplay(mConfig, mMediaProjection);
        mStart = true;
        LogUtil.info(TAG, "MediaProjectionCapture start finish...");
        return result;
    }

    @Override
    public void stop() {
        // Logs the caller's stack to show what stopped the capture.
        LogUtil.info(TAG, "MediaProjectionCapture->stop:" + Log.getStackTraceString(new Throwable()));
        mStart = false;
        mCaptureTextureId = GlTextureUtil.deleteTexture(mCaptureTextureId);
        if(mCaptureSurface != null) {
            mCaptureSurface.release();
            mCaptureSurface = null;
        }
        if(mCaptureSurfaceTexture != null) {
            mCaptureSurfaceTexture.release();
            mCaptureSurfaceTexture = null;
        }
        if(mVirtualDisplay != null) {
            mVirtualDisplay.release();
            mVirtualDisplay = null;
        }

        // The field is cleared before unregistering; the projection itself is not stopped here.
        MediaProjection mediaProjection = mMediaProjection;
        mMediaProjection = null;
        if(mediaProjection != null) {
            MediaProjection.Callback mediaCall = mMediaCall;
            mMediaCall = null;
            if (mediaCall != null) {
                mediaProjection.unregisterCallback(mediaCall);
            }
        }
    }

    @Override
    public void updateCaptureSize(int width, int height) {
        if(mConfig == null) {
            LogUtil.error(TAG, "updateCaptureSize mConfig is null");
            return;
        }
        LogUtil.infoFormat(TAG, "updateCaptureSize w=" + width, ",h=" + height);
        mConfig.width = width;
        mConfig.height = height;
        mWidth = width;
        mHeight = height;
        if(mCaptureSurfaceTexture != null) {
            mCaptureSurfaceTexture.setDefaultBufferSize(width, height);
        }
        if(mVirtualDisplay != null) {
            mVirtualDisplay.release();
            mVirtualDisplay = null;
        }
        createDisplay(mConfig, mMediaProjection);
    }

    @Override
    public void updateDisplayOrientation() {

    }
}
