/*
 * Runs a legacy Camera on a dedicated CameraThread and talks to it only by posting requests to
 * that thread's handler, so each public call returns before the camera work is done. start creates
 * the thread, waits for its handler, builds the surface and queues open then preview; later calls
 * queue zoom, flash, exposure, switch, restart or orientation requests, which the thread runs in
 * the order posted. mSyncLock serialises these calls against start and stop, and mCameraConfig
 * outlives the thread so restartCamera can rebuild everything after a stop. Camera results come
 * back through the CameraThread.Listener methods and are relayed to mListener.
 */
package com.dallevex.mint.capture.camera.asyncamera1;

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
import app.core.TrackerHub;

/**
 * @desc camera api封装 异步
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class AsyncCamera1Capture extends ICameraCapture implements ISurface.Listener, CameraThread.Listener {

    public final static String TAG = "AsynCamera1Capture";

    public ISurface mSurface;
    public final int mSurfaceType;
    /**
     * Guards mCameraThread, mSurface and mCameraConfig across start, stop and the request methods;
     * the nested calls from restartCamera re-enter it, which Java monitors allow.
     */
    public final Object mSyncLock = new Object();
    /**
     * Volatile because getCameraParams and isCameraOpenFailed read it without taking mSyncLock.
     */
    public volatile CameraThread mCameraThread;
    public CameraConfig mCameraConfig;
    public Camera.PreviewCallback mPreviewCallback;

    public AsyncCamera1Capture(int type){
        mSurfaceType = type;
    }

    private void initThread(){
        mCameraThread = new CameraThread();
        // A null handler makes CameraThread call onCameraStart and onCaptureFps directly on its
        // own thread, not on the caller's.
        mCameraThread.setCallback(this, null);
        mCameraThread.setName(TAG);
        mCameraThread.start();
        // Blocks until the thread has created its handler, so getHandler is non-null for the
        // requests that follow.
        mCameraThread.awaitReady();
    }

    @Override
    public CameraParam getCameraParams() {
        // Null with no thread, and also null until the thread has finished opening the camera,
        // since the thread fills its param only then.
        if(mCameraThread == null){
            return null;
        }
        return mCameraThread.getCameraParam();
    }

    @Override
    public void setCameraParams(Map<CameraParam.SetType, String> cameraParam) {

    }

    @Override
    public boolean isCameraOpenFailed() {
        // With no thread this reports false, so a stopped capture does not read as a failed one.
        return mCameraThread != null && mCameraThread.isCameraOpenFailed();
    }

    @Override
    public void onCameraStart(CameraParam cameraParam) {
        if(mListener != null){
            mListener.onCameraStart(cameraParam);
        }
    }

    public void onCameraStartFailed() {

    }

    @Override
    public void onCaptureFps(int previewFps) {
        if(mListener != null){
            mListener.onCaptureFps(previewFps);
        }
    }

    @Override
    public void onFrameAvailable(FrameData frameData) {
        if(mListener != null) {
            mListener.onCaptureResult(frameData);
        }else{
            LogHelper2.error(TAG, "onFrameAvailable no output.");
        }
    }

    @Override
    public void restartCamera() {
        synchronized (mSyncLock) {
            LogHelper2.info(TAG, "restartCamera");
            if (mCameraThread == null) {
                // No thread means stop already ran, so a full start with the saved config is
                // needed, then exposure and flash are reapplied because the new camera starts
                // without them.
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
                return;
            }
            // Restart closes and reopens on the camera thread; the preview request and the
            // exposure and flash requests below queue after it, so they reach the new camera.
            mCameraThread.getHandler().requestRestart();
            mCameraThread.getHandler().requestPreview(mSurface, mPreviewCallback);
            if (mCameraConfig != null) {
                setExposureCompensation(mCameraConfig.exposureCompensation);
                if (mCameraConfig.isFlashlight) {
                    setFlash(true);
                }
            }
        }
    }

    @Override
    public void setCameraFaceType(int facingFlag) {
        if(mCameraConfig != null) {
            mCameraConfig.facing = facingFlag;
        }
    }

    @Override
    public void setExposureCompensation(int progress) {
        synchronized (mSyncLock) {
            if (mCameraThread == null) {
                LogHelper2.error(TAG, "setExposureCompensation, mCameraThread == null");
                return;
            }
            LogHelper2.infoFormat(TAG, "setExposureCompensation, progress=%d", progress);
            mCameraThread.getHandler().requestExposureCompensation(progress);
            // Recorded only when a thread exists, unlike setFlash, which records its value even
            // with no thread.
            if (mCameraConfig != null) {
                mCameraConfig.exposureCompensation = progress;
            }
        }
    }

    @Override
    public void setFlash(boolean isOn) {
        synchronized (mSyncLock) {
            // Saved before the thread check so a restart after stop turns the flashlight back on.
            if (mCameraConfig != null) {
                mCameraConfig.isFlashlight = isOn;
            }
            if (mCameraThread == null) {
                LogHelper2.error(TAG, "setFlash, mCameraThread == null");
                return;
            }
            LogHelper2.infoFormat(TAG, "setFlash, isOn=%b", isOn);
            mCameraThread.getHandler().requestFlash(isOn);
        }
    }

    public void setPreviewCallback(Camera.PreviewCallback previewCallback){
        // Not sent anywhere here; it is used by the next requestPreview from start, restartCamera
        // or switchCamera.
        mPreviewCallback = previewCallback;
    }

    @Override
    public void setZoom(float zoom) {
        synchronized (mSyncLock) {
            if (mCameraThread == null) {
                LogHelper2.error(TAG, "setZoom, mCameraThread == null");
                return;
            }
            LogHelper2.infoFormat(TAG, "setZoom, zoom=%f", zoom);
            mCameraThread.getHandler().requestZoom(zoom);
        }
    }

    @Override
    public boolean start(IVideoCapture.VideoCaptureConfig config) {
        synchronized (mSyncLock) {
            if (!(config instanceof CameraConfig)) {
                LogHelper2.error(TAG, "start, config is not a CameraConfig");
                TrackerHub.getInstance().captureStart(true, -1, "非CameraConfig配置");
                return false;
            }

            if (mCameraThread != null) {
                LogHelper2.error(TAG, "mCameraThread != null");
                TrackerHub.getInstance().captureStart(true, -1, "CameraThread已存在");
                return false;
            }

            LogHelper2.info(TAG, "start");
            TrackerHub.getInstance().captureStart(true, 1, "CameraThread初始化");
            initThread();
            mCameraConfig = (CameraConfig) config;
            TrackerHub.getInstance().captureStart(true, 2, "Camera初始化Surface");
            mSurface = SurfaceFactory.createSurface(mSurfaceType);
            mSurface.setListener(this);
            Context context = mCameraConfig.weakContext != null? mCameraConfig.weakContext.get() : null;
            // The context may be null when the weak reference is absent or cleared.
            mSurface.start(new SurfaceConfig(context, mCameraConfig.width,
                mCameraConfig.height, config.drawExt, config.draw2d));

            TrackerHub.getInstance().captureStart(true, 3, "Camera sendStart");
            // Open and preview are queued in this order and run in it; start returns true before
            // either runs, so an open failure only shows later via isCameraOpenFailed.
            mCameraThread.getHandler().requestStart(mCameraConfig);
            mCameraThread.getHandler().requestPreview(mSurface, mPreviewCallback);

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
            // Close is queued before shutdown because quitting the looper drops any message still
            // pending.
            mCameraThread.getHandler().requestClose();
            mCameraThread.getHandler().requestShutdown();
            try {
                // Waits at most 3000 ms for the loop to end; on timeout or interrupt the thread
                // reference is still dropped below.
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

    @Override
    public void switchCamera() {
        synchronized (mSyncLock) {
            if (mCameraThread == null) {
                LogHelper2.error(TAG, "switchCamera, mCameraThread == null");
                return;
            }
            if (mCameraConfig != null) {
                // Flash is marked off so a later restart does not turn it on for the new camera.
                mCameraConfig.isFlashlight = false;
            }
            LogHelper2.info(TAG, "switchCamera");
            mCameraThread.getHandler().requestSwitch();
            mCameraThread.getHandler().requestPreview(mSurface, mPreviewCallback);
        }
    }

    @Override
    public void makePreviewCurrent() {
    }

    @Override
    public void updateDisplayOrientation() {
        synchronized (mSyncLock) {
            if (mCameraThread == null) {
                LogHelper2.error(TAG, "updateDisplayOrientation mCameraThread == null");
                return;
            }

            LogHelper2.info(TAG, "updateDisplayOrientation");
            // The camera thread reapplies the stored facing to its controller.
            mCameraThread.getHandler().requestOrientationUpdate();
        }
    }

}
