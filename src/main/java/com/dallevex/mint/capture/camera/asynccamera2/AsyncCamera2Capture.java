/*
 * Adapts a background camera worker thread to the capture interface. start creates the worker and
 * a surface from SurfaceFactory, then queues an open request carrying the config and surface.
 * Every later control call (zoom, flash, exposure, switch, restart, idle) is posted as a message,
 * so the camera is only driven on the worker thread. Frames arrive from the surface through
 * onFrameAvailable, and camera events arrive from the worker through onCameraStart and
 * onCaptureFps; all of them are forwarded to mListener. mSyncLock serializes the control methods,
 * and mCameraThread is non-null only between start and stop; without it the control methods log
 * and return.
 */
package com.dallevex.mint.capture.camera.asynccamera2;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.Camera;
import android.os.Build;

import com.dallevex.mint.capture.api.video.IVideoCapture;
import com.dallevex.mint.capture.api.video.camera.CameraConfig;
import com.dallevex.mint.capture.api.video.camera.CameraParam;
import com.dallevex.mint.capture.api.video.camera.ICameraCapture;
import com.dallevex.mint.capture.api.video.surface.ISurface;
import com.dallevex.mint.capture.api.video.surface.SurfaceConfig;
import com.dallevex.mint.capture.api.video.surface.SurfaceFactory;
import com.dallevex.mint.common.data.FrameData;

import java.util.Map;

import app.core.LogHelper2;

/*
 * 异步获取数据
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class AsyncCamera2Capture extends ICameraCapture implements ISurface.Listener, Camera2Thread.Listener {
    public static final String TAG = "AsynCamera1Capture";

    /**
     * Guards mCameraThread, mSurface and mCameraConfig against concurrent start, stop and control
     * calls; Java monitors are reentrant, so restartCamera can call start, setExposureCompensation
     * and setFlash while already holding it.
     */
    public final Object mSyncLock = new Object();
    /**
     * Null means not started; volatile so the unsynchronized getCameraParams and
     * isCameraOpenFailed see the latest thread.
     */
    public volatile Camera2Thread mCameraThread;

    public Camera.PreviewCallback mPreviewCallback;
    public ISurface mSurface;
    /**
     * Passed to SurfaceFactory.createSurface on each start, so every run gets a fresh surface of
     * the same kind.
     */
    public final int mSurfaceType;

    /**
     * The same object is handed to the worker, so edits here (facing, flash, exposure) are what
     * the worker reads when it next opens the camera; it is kept after stop so restartCamera can
     * start again.
     */
    public CameraConfig mCameraConfig;

    public AsyncCamera2Capture(int surfaceType) {
        this.mSurfaceType = surfaceType;
    }

    /**
     * Blocks until the worker has built its handler, so getMessageHandler does not return null
     * right after start; the null callback handler makes the worker call this object's listener
     * methods directly on the worker thread.
     */
    private void initThread() {
        mCameraThread = new Camera2Thread();
        mCameraThread.setListeners(this, null);
        mCameraThread.setName(TAG);
        mCameraThread.start();
        mCameraThread.waitUntilReady();
    }

    @Override
    public CameraParam getCameraParams() {
        // Null before start and after stop, and also while the worker has not yet opened the
        // camera.
        if (mCameraThread == null) {
            return null;
        }

        return mCameraThread.getCameraParam();
    }

    @Override
    public void setCameraParams(Map<CameraParam.SetType, String> params) {

    }

    @Override
    public boolean isCameraOpenFailed() {
        return mCameraThread != null && mCameraThread.isOpenFailed();
    }

    @Override
    public void makePreviewCurrent() {
    }

    /**
     * Runs on the worker thread, since initThread registers no callback handler.
     */
    @Override
    public void onCameraStart(CameraParam cameraParams) {
        if (mListener != null) {
            mListener.onCameraStart(cameraParams);
        }
    }

    public void onCameraStartFailed() {

    }

    @Override
    public void onCaptureFps(int fps) {
        if (mListener != null) {
            mListener.onCaptureFps(fps);
        }
    }

    /**
     * Called by the surface for each frame; with no listener the frame is dropped and logged.
     */
    @Override
    public void onFrameAvailable(FrameData frameData) {
        if (mListener != null) {
            mListener.onCaptureResult(frameData);
        } else {
            LogHelper2.error(TAG, "onFrameAvailable no output.");
        }
    }

    /*
     * 摄像头重新start
     */
    @Override
    public void restartCamera() {
        synchronized (mSyncLock) {
            LogHelper2.info(TAG, "restartCamera");
            // Stopped case: starts from the saved config, then re-applies stored exposure and
            // flash; these requests are queued after the start request on the same handler, so the
            // worker applies them to the newly opened camera.
            if (mCameraThread == null) {
                if (mCameraConfig == null) {
                    LogHelper2.error(TAG, "restartCamera mCameraConfig == null");
                    return;
                }
                start(mCameraConfig);
                if (mCameraConfig != null) {
                    setExposureCompensation(mCameraConfig.exposureCompensation);
                    if (mCameraConfig.isFlashlight) {
                        setFlash(true);
                    }
                }
            } else {
                // Running case: the worker closes and reopens with its stored config and surface,
                // and the exposure and flash requests queued after it reach the reopened camera.
                mCameraThread.getMessageHandler().requestRestart();
                if (mCameraConfig != null) {
                    setExposureCompensation(mCameraConfig.exposureCompensation);
                    if (mCameraConfig.isFlashlight) {
                        setFlash(true);
                    }
                }
            }
        }
    }

    @Override
    public void setCameraFaceType(int face) {
        if (mCameraConfig != null) {
            mCameraConfig.facing = face;
        }
    }

    /*
     * 设置曝光补偿
     */
    @Override
    public void setExposureCompensation(int compensationProgress) {
        synchronized (mSyncLock) {
            if (mCameraThread == null) {
                LogHelper2.error(TAG, "setExposureCompensation, mCameraThread == null");
                return;
            }
            LogHelper2.infoFormat(TAG, "setExposureCompensation, progress=%d", compensationProgress);
            mCameraThread.getMessageHandler().requestExposureCompensation(compensationProgress);
            // Stored so restartCamera can re-apply it.
            if (mCameraConfig != null) {
                mCameraConfig.exposureCompensation = compensationProgress;
            }
        }
    }

    /*
     * 设置手机灯效果
     */
    @Override
    public void setFlash(boolean isFlashlight) {
        synchronized (mSyncLock) {
            // Saved even when stopped, so a later restartCamera turns the flash back on.
            if (mCameraConfig != null) {
                mCameraConfig.isFlashlight = isFlashlight;
            }
            if (mCameraThread == null) {
                LogHelper2.error(TAG, "setFlash, mCameraThread == null");
                return;
            }
            LogHelper2.infoFormat(TAG, "setFlash, isOn=%b", isFlashlight);
            mCameraThread.getMessageHandler().requestFlash(isFlashlight);
        }
    }

    public void setPreviewCallback(Camera.PreviewCallback previewCallback) {
        this.mPreviewCallback = previewCallback;
    }

    @Override
    public void setZoom(float zoomLevel) {
        synchronized (mSyncLock) {
            if (mCameraThread == null) {
                LogHelper2.error(TAG, "setZoom, mCameraThread == null");
                return;
            }
            LogHelper2.infoFormat(TAG, "setZoom, zoom=%f", zoomLevel);
            mCameraThread.getMessageHandler().requestZoom(zoomLevel);
        }
    }

    @Override
    public boolean start(IVideoCapture.VideoCaptureConfig config) {
        synchronized (mSyncLock) {
            if (!(config instanceof CameraConfig)) {
                LogHelper2.error(TAG, "start, config is not a CameraConfig");
                return false;
            }

            // A second start while running is refused; stop must come first.
            if (mCameraThread != null) {
                LogHelper2.error(TAG, "mCameraThread != null");
                return false;
            }
            LogHelper2.info(TAG, "start");
            initThread();

            mCameraConfig = (CameraConfig) config;
            // The surface is created and started on the caller's thread before the open request is
            // queued.
            mSurface = SurfaceFactory.createSurface(mSurfaceType);
            mSurface.setListener(this);
            Context appContext = null;
            if (mCameraConfig.weakContext != null) {
                appContext = mCameraConfig.weakContext.get();
            }
            mSurface.start(new SurfaceConfig(appContext, mCameraConfig.width, mCameraConfig.height,
                    mCameraConfig.drawExt, mCameraConfig.draw2d));

            mCameraThread.getMessageHandler().requestStart(mCameraConfig, mSurface);
            return true;
        }
    }

    @Override
    public void stop() {
        synchronized (mSyncLock) {
            if (mCameraThread == null) {
                LogHelper2.error(TAG, "mCameraThread == null");
                return;
            }

            LogHelper2.info(TAG, "stop");
            // Stop and shutdown are queued in this order, so the camera closes before the looper
            // quits.
            mCameraThread.getMessageHandler().requestStopCamera();
            mCameraThread.getMessageHandler().requestShutdown();
            try {
                // Waits at most 3 s; after a timeout or interrupt the method still detaches and
                // stops the surface and clears the thread, so start can be called again.
                mCameraThread.join(3000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (mSurface != null) {
                mSurface.setListener(null);
                mSurface.stop();
                mSurface = null;
            }
            mCameraThread = null;
            LogHelper2.info(TAG, "stop end...");
        }
    }

    /*
     * 摄像头前后切换
     */
    @Override
    public void switchCamera() {
        synchronized (mSyncLock) {
            if (mCameraThread == null) {
                LogHelper2.error(TAG, "switchCamera, mCameraThread == null");
                return;
            }
            // Clears the stored flash setting so a later restartCamera does not re-enable it after
            // the switch.
            if (mCameraConfig != null) {
                mCameraConfig.isFlashlight = false;
            }
            LogHelper2.info(TAG, "switchCamera");
            mCameraThread.getMessageHandler().requestSwitchCamera();
        }
    }

    @Override
    public void updateDisplayOrientation() {
        synchronized (mSyncLock) {
            if (mCameraThread == null) {
                LogHelper2.error(TAG, "updateDisplayOrientation mCameraThread == null");
            } else {
                LogHelper2.info(TAG, "updateDisplayOrientation");
                // Only posts an idle request; the worker handles it in onIdle.
                mCameraThread.getMessageHandler().requestIdle();
            }
        }
    }
}
