/*
 * Drives a Camera2 device into an ISurface and forwards the surface's frames to the capture
 * listener. start builds the surface from the type fixed at construction, picks its transform
 * matrix, opens a Camera2 on it and fills mCameraParam; stop tears down the camera first and then
 * the surface. restartCamera and switchCamera are stop followed by start with the saved mConfig,
 * which also keeps the exposure value so it can be reapplied. Exposure, flash and zoom calls go
 * straight to the live camera and are dropped with a log when none is open.
 */
package com.dallevex.mint.capture.camera;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.Camera;
import android.os.Build;

import com.dallevex.mint.capture.api.video.IVideoCapture;
import com.dallevex.mint.capture.api.video.camera.CameraConfig;
import com.dallevex.mint.capture.api.video.camera.CameraFaceType;
import com.dallevex.mint.capture.api.video.camera.CameraParam;
import com.dallevex.mint.capture.api.video.camera.ICameraCapture;
import com.dallevex.mint.capture.api.video.surface.ISurface;
import com.dallevex.mint.capture.api.video.surface.SurfaceConfig;
import com.dallevex.mint.capture.api.video.surface.SurfaceFactory;
import com.dallevex.mint.capture.camera.camera2.Camera2;
import com.dallevex.mint.common.data.FrameData;

import java.util.Map;

import app.core.DeviceUtils2;
import app.core.GlMatrixUtils;
import app.core.LogHelper2;
import app.core.TrackerHub;

/**
 * @desc Android Camera2 API 封装
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class Camera2Capture extends ICameraCapture implements ISurface.Listener {
    public final static String TAG = "Camera2Capture";

    /**
     * Passed to SurfaceFactory on every start, so each restart or switch gets a fresh surface of
     * the same kind.
     */
    public final int mSurfaceType;
    public ISurface mSurface;
    public Camera2 mCamera;//camera2 supported api >= 21
    public CameraParam mCameraParam = new CameraParam();
    /**
     * False until a start reaches the open step, then true when Camera2.start fails; a completed
     * stop sets it true again.
     */
    public boolean mIsCameraOpenFailed;
    public CameraConfig mConfig;


    public Camera2Capture(int type){
        mSurfaceType = type;
    }

    @Override
    public CameraParam getCameraParams() {
        return mCameraParam;
    }

    @Override
    public void setCameraParams(Map<CameraParam.SetType, String> cameraParam) {
    }

    @Override
    public boolean isCameraOpenFailed() {
        return mIsCameraOpenFailed;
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
        LogHelper2.info(TAG, "restartCamera");
        // The saved mConfig survives stop, so start reuses its width, height and facing; a null
        // mConfig fails the instanceof test and start returns false.
        stop();
        start(mConfig);
        if (mConfig != null) {
            setExposureCompensation(mConfig.exposureCompensation);
        }
    }

    /**
     * Only recorded; the new facing takes effect at the next start, which picks both the camera
     * and the transform matrix from it.
     */
    @Override
    public void setCameraFaceType(int facingFlag) {
        if(mConfig != null) {
            mConfig.facing = facingFlag;
        }
    }

    @Override
    public void setExposureCompensation(int progress) {
        if(mCamera == null){
            LogHelper2.error(TAG, "setExposureCompensation, mCamera == null");
            return;
        }
        LogHelper2.infoFormat(TAG, "setExposureCompensation progress=%d", progress);
        mCamera.setExposureCompensation(progress);

        // Recorded so restartCamera can push the same value into the next Camera2.
        if (mConfig != null) {
            mConfig.exposureCompensation = progress;
        }
    }

    @Override
    public void setFlash(boolean isOn) {
        if(mCamera == null){
            LogHelper2.error(TAG, "setFlash, mCamera == null");
            return;
        }
        LogHelper2.infoFormat(TAG, "setFlash isOn=%b", isOn);
        mCamera.setFlash(isOn);
    }

    @Override
    public void setZoom(float zoom){
        if(mCamera == null){
            LogHelper2.error(TAG, "setZoom, mCamera == null");
            return;
        }
        LogHelper2.infoFormat(TAG, "setZoom zoom=%f", zoom);
        mCamera.setZoom(zoom);
    }

    @Override
    public boolean start(IVideoCapture.VideoCaptureConfig config) {
        // A Camera2 left from an earlier start, even one that failed to open, blocks a new start
        // until stop clears it.
        if(mCamera != null){
            LogHelper2.error(TAG, "start, mCamera has start.");
            TrackerHub.getInstance().captureStart(true, -1, "Camera has start");
            return false;
        }

        if (!(config instanceof CameraConfig)) {
            LogHelper2.error(TAG, "start, config is not a CameraConfig");
            TrackerHub.getInstance().captureStart(true, -1, "非CameraConfig配置");
            return false;
        }else {
            mConfig = (CameraConfig) config;
        }
        TrackerHub.getInstance().captureStart(true, 2, "Camera2初始化Surface");
        mSurface = SurfaceFactory.createSurface(mSurfaceType);
        mSurface.setListener(this);
        Context context = mConfig.weakContext != null? mConfig.weakContext.get() : null;
        mSurface.start(new SurfaceConfig(context, mConfig.width, mConfig.height,
            config.drawExt, config.draw2d));

        // The context reached here is the one null-checked for the SurfaceConfig line above.
        if(context == null || !DeviceUtils2.shouldSkipTransform(context)) {
            // Back-facing cameras get backFacingMatrix; any other facing value gets
            // frontFacingMatrix.
            mSurface.setTransform(mConfig.facing == Camera.CameraInfo.CAMERA_FACING_BACK ? GlMatrixUtils.backFacingMatrix() : GlMatrixUtils.frontFacingMatrix());
        } else {
            mSurface.setTransform(null); //不应该旋转矩阵
        }
        mCamera = new Camera2();
        mIsCameraOpenFailed = !mCamera.start(mConfig, mSurface);
        if(!mIsCameraOpenFailed) {
            if (mListener != null) {
                mListener.onCaptureFps(mConfig.fps);
            }

            mCameraParam.isSupportWideAngle = false;
            // The zoom range always starts at 0; for example a maximum level of 4 gives {0, 4}.
            mCameraParam.zoomRange = new float[]{0f, mCamera.getMaxZoomLevel()};
            mCameraParam.zoom = mCamera.getZoomLevel();
        }

        // Reached whether or not the camera opened; isCameraOpenFailed is where callers see the
        // outcome.
        return true;
    }

    @Override
    public void stop() {
        LogHelper2.info(TAG, "stop");
        if(mCamera != null){
            // If the camera refuses to stop, nothing is torn down: the surface, mCamera and the
            // failure flag keep their state.
            if(!mCamera.canStopCamera()){
                return;
            }
            mCamera.stop();
            mCamera = null;
        }
        if (mSurface != null) {
            // The listener is detached before stopping so a late frame is not forwarded after
            // teardown.
            mSurface.setListener(null);
            mSurface.stop();
            mSurface = null;
        }
        mIsCameraOpenFailed = true;
    }

    @Override
    public void switchCamera() {
        LogHelper2.info(TAG, "switchCamera");
        if (mSurface != null) {
            // stop nulls mSurface, so this invalidates the old surface and the setValid(true)
            // below acts on the new one that start creates.
            mSurface.setValid(false);
        }
        stop();
        if (mConfig != null) {
            mConfig.facing = CameraFaceType.switchType(mConfig.facing);
        }
        start(mConfig);
        if (mSurface != null) {
            mSurface.setValid(true);
        }
    }

    @Override
    public void makePreviewCurrent() {
    }

    @Override
    public void updateDisplayOrientation() {
        //camera1用的api
    }

}
