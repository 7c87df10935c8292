/*
 * Opens the device camera whose lens faces the configured direction, streams it into one output
 * surface through a repeating record-template request, and lets callers change zoom, torch and
 * exposure compensation while it runs. start() picks the camera, reads its characteristics, sizes
 * the surface, starts a background handler thread and calls openCamera. The device state callback
 * then stores the device and builds the capture session, and once the session is configured
 * updatePreview starts the repeating request. The setters edit the shared mPreviewRequestBuilder
 * and reissue it. A one-permit semaphore orders opening against stop(), which tears down the
 * session, device and thread.
 */
package com.dallevex.mint.capture.camera.camera2;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Rect;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.util.Range;
import android.util.Size;

import androidx.annotation.NonNull;

import com.dallevex.mint.capture.api.video.camera.CameraConfig;
import com.dallevex.mint.capture.api.video.camera.CameraFaceType;
import com.dallevex.mint.capture.api.video.surface.ISurface;

import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import app.core.AppContext;
import app.core.LogHelper2;
import app.core.PreviewSizeChooser;
import app.core.TrackerHub;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class Camera2 {

    public static final String TAG = "Camera2";

    /**
     * The only output target: its getSurface() is both the request target and the session's single
     * output, and start() resizes it to the chosen preview size.
     */
    public ISurface mSurface = null;
    /**
     * Set by start() to the matching camera; setZoom and exposureCompensationRange look up
     * characteristics by this id.
     */
    public String mCameraId = "";
    public int mHardwareLevel = CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED;
    public CameraDevice mCameraDevice = null;

    public CaptureRequest.Builder mPreviewRequestBuilder = null;

    public CameraCaptureSession mCaptureSession;

    /**
     * One permit shared by start(), the device state callbacks and stop(), so stop() cannot tear
     * down while an open is pending.
     */
    public Semaphore mCameraOpenCloseLock = new Semaphore(1);
    /**
     * Session callbacks and repeating requests run on this thread's handler.
     */
    public HandlerThread mBackgroundThread = null;
    public Handler mBackgroundHandler = null;

    public final CameraManager mCameraManager;
    public long mExposureTime = 0;
    public int mSensitivity = 0;
    public long mFrameDuration = 0;
    /**
     * Applied in updatePreview as the auto-exposure target range; start() replaces it with
     * config.fps for both bounds when the device lists fps ranges.
     */
    public Range<Integer> mAeFpsRange = new Range<>(30, 30);

    public float mZoomLevel = 1.0f;
    /**
     * Stays 1.0 until start() reads the device's maximum digital zoom, and is the upper clamp in
     * setZoom.
     */
    public float mMaxZoomLevel = 1.0f;
    /**
     * False from start() until onOpened, so canStopCamera() reports whether a device has actually
     * been opened.
     */
    public boolean canStopCamera = false;

    public Camera2() {
        mCameraManager = (CameraManager) AppContext.getInstance().getApplication()
                .getSystemService(Context.CAMERA_SERVICE);
    }

    /**
     * 相机状态回调
     */
    public final CameraDevice.StateCallback mStateCallback = new CameraDevice.StateCallback() {

        @Override
        public void onOpened(@NonNull CameraDevice cameraDevice) {
            LogHelper2.info(TAG, "onOpened");
            // Stored before createCameraPreviewSession, which returns at once if mCameraDevice is
            // null.
            mCameraDevice = cameraDevice;
            createCameraPreviewSession();
            // The permit from start() is released only after the session request has been issued.
            mCameraOpenCloseLock.release();
            canStopCamera = true;
        }

        @Override
        public void onDisconnected(@NonNull CameraDevice cameraDevice) {
            LogHelper2.info(TAG, "onDisconnected");
            // While an open is pending the permit is released on disconnect and error too, otherwise
            // the next tryAcquire in start() would wait the full 2500 ms.
            if (mCameraDevice != cameraDevice) {
                mCameraOpenCloseLock.release();
            }
            // The device is closed and cleared in both failure paths so later setters and stop()
            // see no device.
            cameraDevice.close();
            mCameraDevice = null;
        }

        @Override
        public void onError(@NonNull CameraDevice cameraDevice, int error) {
            LogHelper2.error(TAG, "camera open failed:" + error);
            if (mCameraDevice != cameraDevice) {
                mCameraOpenCloseLock.release();
            }
            cameraDevice.close();
            mCameraDevice = null;
        }
    };

    /**
     * The session is closed before the device it belongs to.
     */
    private void closeCamera() {
        closePreviewSession();

        if (null != mCameraDevice) {
            mCameraDevice.close();
            mCameraDevice = null;
        }
    }

    private void closePreviewSession() {
        if (mCaptureSession != null) {
            mCaptureSession.close();
            mCaptureSession = null;
        }
    }

    /**
     * 是否可以停止相机
     */
    public boolean canStopCamera() {
        return canStopCamera;
    }

    /**
     * 相机开启成功后，开始预览
     */
    private void createCameraPreviewSession() {
        if (null == mCameraDevice) {
            return;
        }
        try {
            // The builder is created only here, so the zoom, flash and exposure setters return
            // early until a device has opened; values they set before the session is configured
            // are applied by updatePreview.
            mPreviewRequestBuilder
                    = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_RECORD);
            mPreviewRequestBuilder.addTarget(mSurface.getSurface());

            mCameraDevice.createCaptureSession(Collections.singletonList(mSurface.getSurface()), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(@NonNull CameraCaptureSession session) {
                    // Stored before updatePreview because that method issues the repeating request
                    // on mCaptureSession.
                    mCaptureSession = session;
                    updatePreview();
                }

                @Override
                public void onConfigureFailed(@NonNull CameraCaptureSession session) {
                    LogHelper2.error(TAG, " onConfigureFailed 开启预览失败");
                }
            }, mBackgroundHandler);
        } catch (CameraAccessException e) {
            LogHelper2.error(TAG, " CameraAccessException 开启预览失败:" + e.getMessage());
        }
    }

    /**
     * Passed with every repeating request; its onCaptureCompleted body is empty, so per-frame
     * results are not read.
     */
    public CameraCaptureSession.CaptureCallback mCaptureCallback = new CameraCaptureSession.CaptureCallback() {
        @Override
        public void onCaptureCompleted(@NonNull CameraCaptureSession session,
                                        @NonNull CaptureRequest request, @NonNull TotalCaptureResult result) {
        }
    };

    @SuppressWarnings("ConstantConditions")
    private Range<Integer> exposureCompensationRange() {
        try {
            CameraCharacteristics characteristics = mCameraManager.getCameraCharacteristics(mCameraId);
            return characteristics.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE);
        } catch (Exception e) {
            LogHelper2.error(TAG, "Error during camera init");
            return null;
        }
    }

    /**
     * Called only from updatePreview, so auto control mode and the fps range take effect when the
     * session is first configured.
     */
    private void setUpCaptureRequestBuilder(CaptureRequest.Builder builder) {
        builder.set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO);
        builder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, mAeFpsRange);
    }

    private void startBackgroundThread() {
        mBackgroundThread = new HandlerThread("CameraBackground");
        mBackgroundThread.start();
        // The handler is bound to the new thread's looper, so work posted to it runs on that
        // thread.
        mBackgroundHandler = new Handler(mBackgroundThread.getLooper());
    }

    private void stopBackgroundThread() {
        // quitSafely lets already queued messages finish; join then waits for the thread to end,
        // and the fields are cleared only if the wait was not interrupted.
        mBackgroundThread.quitSafely();
        try {
            mBackgroundThread.join();
            mBackgroundThread = null;
            mBackgroundHandler = null;
        } catch (InterruptedException e) {
            LogHelper2.error(TAG, Log.getStackTraceString(e));
        }
    }

    private void stopPreview() {
        LogHelper2.info(TAG, "stopPreview");
        // stop() calls this and then closeCamera, whose closePreviewSession then finds the session
        // already null.
        if (null != mCaptureSession) {
            mCaptureSession.close();
            mCaptureSession = null;
        }
    }

    /**
     * Builds a fresh request from the builder's current values and replaces the running repeating
     * request; does nothing until the session is configured.
     */
    private void updateCaptureRequest() {
        try {
            if (null == mCaptureSession || null == mPreviewRequestBuilder) {
                return;
            }
            mCaptureSession.setRepeatingRequest(mPreviewRequestBuilder.build(), mCaptureCallback, mBackgroundHandler);
        } catch (CameraAccessException e) {
            LogHelper2.error(TAG, "Could not update CaptureRequest.");
        } catch (Exception e) {
            LogHelper2.error(TAG,  Log.getStackTraceString(e));
        }
    }

    private void updatePreview() {
        if (null == mCameraDevice) {
            return;
        }
        try {
            // Unlike updateCaptureRequest, this checks only the device, since it is called from
            // onConfigured right after the session is stored.
            setUpCaptureRequestBuilder(mPreviewRequestBuilder);
            mCaptureSession.setRepeatingRequest(mPreviewRequestBuilder.build(), mCaptureCallback,
                    mBackgroundHandler);
        } catch (CameraAccessException e) {
            LogHelper2.error(TAG, Log.getStackTraceString(e));
        }
    }

    /**
     * Get max zoom level
     *
     * @return max zoom level possible
     */
    public float getMaxZoomLevel() {
        return mMaxZoomLevel;
    }

    /**
     * Get current zoom level
     *
     * @return zoom level
     */
    public float getZoomLevel() {
        return mZoomLevel;
    }

    /**
     * @param exposure [0, 100]
     */
    public void setExposureCompensation(int exposure) {
        if (mPreviewRequestBuilder == null) {
            LogHelper2.error(TAG, "setExposureCompensation, mPreviewRequestBuilder == null");
            return;
        }
        if (mCameraManager == null) {
            LogHelper2.error(TAG, "setExposureCompensation, mCameraManager == null");
            return;
        }

        Range<Integer> exposureRange = exposureCompensationRange();
        // A range of [0, 0] means the device offers no compensation, so the request is left
        // unchanged.
        if (exposureRange != null && (exposureRange.getLower() != 0 || exposureRange.getUpper() != 0)) {
            int minExposure = exposureRange.getLower();
            int maxExposure = exposureRange.getUpper();
            if (minExposure >= maxExposure) {
                LogHelper2.error(TAG, "setExposureCompensation, minExposure >= maxExposure");
                return;
            }

            LogHelper2.infoFormat(TAG, "setExposureCompensation, progress=%d", exposure);
            // Integer arithmetic: with range [-12, 12], progress 50 gives -12 + 50*24/100 = 0,
            // progress 33 gives -12 + 792/100 = -5, and progress 100 gives 12.
            int newExposure = minExposure + ((exposure) * (maxExposure - minExposure) / 100);
            mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION, newExposure);
            updateCaptureRequest();
        } else {
            LogHelper2.error(TAG, "setExposureCompensation, not valid");
        }

    }

    /**
     * 打开/关闭闪光灯
     */
    public void setFlash(boolean flash) {
        if (mPreviewRequestBuilder == null) {
            return;
        }
        // Torch mode keeps the flash lit continuously while the repeating request runs.
        mPreviewRequestBuilder.set(CaptureRequest.FLASH_MODE,
                flash ? CaptureRequest.FLASH_MODE_TORCH : CaptureRequest.FLASH_MODE_OFF);
        updateCaptureRequest();
    }

    /**
     * Set zoom level
     * Must be between max zoom level and min zoom level
     *
     * @param zoom zoom level
     */
    public void setZoom(float zoom) {
        if (mPreviewRequestBuilder == null) {
            LogHelper2.error(TAG, "setZoom, mPreviewRequestBuilder == null");
            return;
        }
        if (mCameraManager == null) {
            LogHelper2.error(TAG, "setZoom, mCameraManager == null");
            return;
        }
        LogHelper2.infoFormat(TAG, "setZoom, zoom=%f", zoom);
        try {
            // 获取相机可调节的属性对象
            CameraCharacteristics characteristics = mCameraManager.getCameraCharacteristics(mCameraId);
            Rect rect = characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
            if (rect == null) {
                LogHelper2.error(TAG, "rect == null");
                return;
            }
            // The requested value is stored first and then clamped to [1, mMaxZoomLevel].
            this.mZoomLevel = zoom;
            if (zoom > mMaxZoomLevel) {
                zoom = mZoomLevel = mMaxZoomLevel;
            } else if (zoom < 1.0f) {
                zoom = mZoomLevel = 1.0f;
            }

            /* 计算裁剪区域矩形 */
            float innerZoom = 1.0f / zoom;

            // The crop is centred in 0-based coordinates from the array's width and height: for a
            // 4000x3000 array at zoom 2, innerZoom is 0.5, deltaX 2000 and deltaY 1500, giving the
            // rectangle (1000, 750, 3000, 2250).
            int deltaX = rect.width() - Math.round(((float)rect.width() * innerZoom));
            int deltaY = rect.height() - Math.round(((float)rect.height() * innerZoom));
            Rect zoomRect = new Rect(deltaX / 2, deltaY / 2, rect.width() - deltaX / 2, rect.height() - deltaY / 2);

            mPreviewRequestBuilder.set(CaptureRequest.SCALER_CROP_REGION, zoomRect);

            updateCaptureRequest();
        } catch (Exception e) {
            // Any failure, including a characteristics lookup error, is logged and leaves the
            // running request as it was.
            LogHelper2.error(TAG, "Error setZoom mZoomLevel=" + mZoomLevel);
        }
    }

    public boolean start(CameraConfig config, ISurface surface) {
        TrackerHub.getInstance().captureStart(true, 4, "Camera2.start");
        mSurface = surface;
        canStopCamera = false;
        // Converts the configured facing to a Camera2 LENS_FACING value; the first camera id
        // reporting that value is used.
        int facing = CameraFaceType.toCamera2(config.facing);
        CameraCharacteristics characteristics = null;
        boolean locked = false;
        try {
            // The permit is held from here until the device state callback releases it in
            // onOpened, onDisconnected or onError, or until start() fails; a timeout is only
            // logged and opening continues without the permit.
            locked = mCameraOpenCloseLock.tryAcquire(2500, TimeUnit.MILLISECONDS);
            if (!locked) {
                LogHelper2.error(TAG, "Time out waiting to lock camera opening.");
            }

            // If no camera matches the requested facing, characteristics stays null and start()
            // returns false.
            for (String cameraId : mCameraManager.getCameraIdList()) {
                CameraCharacteristics candidate = mCameraManager.getCameraCharacteristics(cameraId);
                Integer cameraLensFacing = candidate.get(CameraCharacteristics.LENS_FACING);
                if (cameraLensFacing != null && cameraLensFacing == facing) {
                    characteristics = candidate;
                    mCameraId = cameraId;
                    break;
                }
            }
        } catch (Exception e) {
            LogHelper2.error(TAG, Log.getStackTraceString(e));
        }

        // Started before the characteristics checks, so the thread is running even when start()
        // returns false.
        startBackgroundThread();

        if (characteristics == null) {
            return abortStart(locked);
        }
        // start() returns false here and below after the background thread is already running and
        // before openCamera is called; the permit taken above is released so stop() can clean up.
        Integer hardwareLevel = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        if (hardwareLevel == null) {
            return abortStart(locked);
        }
        mHardwareLevel = hardwareLevel;

        Float maxZoom = characteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        if (maxZoom == null) {
            return abortStart(locked);
        }
        mMaxZoomLevel = maxZoom;

        StreamConfigurationMap configMap = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        if (configMap == null) {
            return abortStart(locked);
        }

        Range<Long> exposureRange = characteristics.get(CameraCharacteristics.SENSOR_INFO_EXPOSURE_TIME_RANGE);
        if (exposureRange != null) {
            LogHelper2.info(TAG, String.format(Locale.US, "exposureRange=%s",exposureRange));
            // Fixed values are stored only when the device reports the corresponding range; the
            // ranges themselves are only logged.
            mExposureTime = 42000000;
        }

        Range<Integer> isoRange = characteristics.get(CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE);
        if (isoRange != null) {
            LogHelper2.info(TAG, String.format(Locale.US, "isoRange=%s",isoRange));
            mSensitivity = 100;
        }

        Range<Integer>[] aeFpsRangeModes = characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
        if (aeFpsRangeModes != null) {
            LogHelper2.info(TAG, String.format(Locale.US, "aeFpsRange=%s", Arrays.toString(aeFpsRangeModes)));
            // The requested fps becomes both bounds whether or not it appears in the listed
            // ranges.
            mAeFpsRange = new Range<>(config.fps, config.fps);
        }

        int[] outputFormats = configMap.getOutputFormats();
        if (outputFormats != null) {
            LogHelper2.info(TAG, String.format(Locale.US, "outputFormats=%s", Arrays.toString(outputFormats)));
        }

        Size[] outputSizes = configMap.getOutputSizes(mSurface.getOutputClass());
        if (outputSizes != null) {
            LogHelper2.info(TAG, String.format(Locale.US, "outputSizes=%s", Arrays.toString(outputSizes)));
            // Passing the larger and smaller configured dimensions lets a portrait or landscape
            // config request the same size; if no size is chosen the surface keeps its size.
            Size previewSize = PreviewSizeChooser.choosePreviewSize(outputSizes, Math.max(config.width, config.height), Math.min(config.width, config.height));
            if (previewSize != null) {
                LogHelper2.infoFormat(TAG, "preview size=%s", previewSize);
                mSurface.updateSize(previewSize.getWidth(), previewSize.getHeight());
            }
        }

        String dump = String.format(Locale.US, "characteristics=%s", characteristics);
        try {
            // These high-speed ranges are only logged, and an exception from this query is caught
            // so opening still proceeds.
            for (Range<Integer> fps : configMap.getHighSpeedVideoFpsRanges()) {
                if (fps != null) {
                    LogHelper2.info(TAG, String.format(Locale.US, "fps(%d, %d)", fps.getLower(), fps.getUpper()));
                }
            }
        } catch (Exception e) {
            LogHelper2.errorFormat(TAG, "getHighSpeedVideoFpsRanges Exception=%s", e);
        }

        try {
            TrackerHub.getInstance().captureStart(true, 5, "Camera2.openCamera");
            // A null handler sends mStateCallback to the calling thread's looper.
            mCameraManager.openCamera(mCameraId, mStateCallback, null);
            TrackerHub.getInstance().captureWait(true, 0, "Camera2");
        } catch (Exception e) {
            LogHelper2.error(TAG, Log.getStackTraceString(e));
            TrackerHub.getInstance().captureStart(true, 5, "Camera2.Exception:" + Log.getStackTraceString(new Throwable()));
            return abortStart(locked);
        }
        // Returns true once openCamera has been called without throwing; the actual open
        // result arrives later through mStateCallback.
        return true;
    }

    /**
     * Releases the permit only when this start() call actually acquired it, so a timed-out acquire
     * does not add a permit.
     */
    private boolean abortStart(boolean locked) {
        if (locked) {
            mCameraOpenCloseLock.release();
        }
        return false;
    }

    /**
     * Takes the permit without waiting: while an open is still pending and the permit is held,
     * stop() does nothing; after onOpened or a failed start() it closes the session, device and
     * thread, then returns the permit.
     */
    public void stop() {
        try {
            if (mCameraOpenCloseLock.tryAcquire()) {
                LogHelper2.info(TAG, "stop");
                stopPreview();
                closeCamera();
                stopBackgroundThread();
                mCameraOpenCloseLock.release();
            }
        } catch (Exception e) {
            LogHelper2.error(TAG, e.getMessage());
        }
    }

}
