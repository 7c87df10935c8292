/*
 * Wraps the legacy android.hardware.Camera API to open a camera by facing, configure it, run a
 * preview onto an ISurface or a frame callback, and tear it down again. The usual order is
 * startCamera, then startPreview or startPreviewWithCallback, then stopCamera. startCamera saves
 * the config that restartAfterError and face detection later read back. The open Camera, the
 * current surface and the preview callback are shared fields. They let the error callback rebuild
 * the whole session after the camera service dies. Each getter and setter checks for an open
 * camera, catches exceptions, and falls back to null, 0 or 1 instead of throwing.
 */
package app.core;

import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.SystemClock;
import android.util.Log;

import androidx.core.math.MathUtils;

import com.dallevex.mint.capture.api.video.camera.CameraConfig;
import com.dallevex.mint.capture.api.video.camera.CameraFaceType;
import com.dallevex.mint.capture.api.video.surface.ISurface;
import com.dallevex.mint.common.imagecollect.CameraInfoProvider;

import java.util.List;
import java.util.Objects;

public class CameraCapture {
    /**
     * Non-null only between a successful openCamera and stopCamera; isCameraOpen and every getter
     * and setter test this field.
     */
    public Camera camera;
    /**
     * Kept so restartAfterError can reattach the same surface; stopCamera clears it.
     */
    public ISurface surface;
    public FaceDetectionCallback faceDetectionCallback = new FaceDetectionCallback();
    public boolean faceDetectionEnabled = false;
    /**
     * Volatile so a failure flagged on one thread is seen by threads polling isCameraOpenFailed.
     */
    public volatile boolean cameraOpenFailed = false;
    public int exposureCompensation = 0;

    /**
     * Copied from the preview size chosen in startCamera and passed to the surface by
     * updateSurfaceSize; keeps its previous value if no size was chosen.
     */
    public int previewWidth;
    public int previewHeight;
    public int displayOrientation;

    /**
     * Counts restarts triggered by camera errors; nothing in this class resets it, so the limit in
     * restartAfterError applies across the object's lifetime.
     */
    public int restartFailCount;
    /**
     * Assigned only at the end of a successful startCamera, so it holds the last config that fully
     * configured the camera.
     */
    public CameraConfig cameraConfig;
    /**
     * Stored even when null, so a restart restores exactly the callback state the last preview
     * used.
     */
    private Camera.PreviewCallback previewCallback;

    /**
     * Static entry point used from the anonymous error callback, which cannot otherwise name the
     * outer instance's method as plainly.
     */
    public static void restartCamera(CameraCapture camera) {
        camera.restartAfterError();
    }

    public CameraInfoProvider infoProvider = new CameraInfoProvider() {

    };

    /**
     * Returns null both when the camera is closed and when reading parameters throws.
     */
    public String getSceneMode2() {
        if (!isCameraOpen()) {
            LogHelper2.error("Camera1", "currentSceneMode, mCamera is null");
            return null;
        }
        String value = null;
        try {
            value = camera.getParameters().getSceneMode();
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogHelper2.infoFormat("Camera1", "currentSceneMode, value=%s", Objects.toString(value, ""));
        return value;
    }

    public String getWhiteBalance2() {
        if (!isCameraOpen()) {
            LogHelper2.error("Camera1", "currentWhiteBalance, mCamera is null");
            return null;
        }
        String value = null;
        try {
            value = camera.getParameters().getWhiteBalance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogHelper2.infoFormat("Camera1", "currentWhiteBalance, value=%s", Objects.toString(value, ""));
        return value;
    }

    public CameraInfoProvider getInfoProvider() {
        return infoProvider;
    }

    public int getDisplayOrientation() {
        return displayOrientation;
    }

    /**
     * Camera1 reports fps ranges scaled by 1000, and index 1 is the upper bound, so a range of
     * 15000..30000 returns 30; any failure returns 0.
     */
    public int getMaxPreviewFps() {
        if(!isCameraOpen()){
            LogHelper2.error("Camera1", "getMaxPreviewFps, mCamera is null");
            return 0;
        }
        int value = 0;
        LogHelper2.info("Camera1", "getMaxPreviewFps");
        try {
            Camera.Parameters parameters = camera.getParameters();
            int[] fps = new int[2];
            parameters.getPreviewFpsRange(fps);
            value = fps[1];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value / 1000;
    }

    /**
     * The value is the highest zoom index, not a ratio; 1 is returned when the camera is closed or
     * the read fails.
     */
    public float getMaxZoom2() {
        if(!isCameraOpen()){
            LogHelper2.error("Camera1", "getMaxZoom, mCamera is null");
            return 1;
        }
        try {
            return camera.getParameters().getMaxZoom();
        } catch (Exception e) {
            e.printStackTrace();
            return 1;
        }
    }

    /**
     * Unlike the other getters this checks the field directly and logs nothing; it returns null on
     * a closed camera or any exception.
     */
    public Camera.Size getPreviewSize() {
        if(camera == null){
            return null;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            if (parameters != null) {
                return parameters.getPreviewSize();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the current zoom index as a float, or 1 when it cannot be read.
     */
    public float getZoom2() {
        if(!isCameraOpen()){
            LogHelper2.error("Camera1", "getZoom, mCamera is null");
            return 1;
        }
        try {
            return camera.getParameters().getZoom();
        } catch (Exception e) {
            e.printStackTrace();
            return 1;
        }
    }

    public boolean isCameraOpenFailed() {
        return cameraOpenFailed;
    }

    public boolean isCameraOpen() {
        return camera != null;
    }

    /**
     * Scans all cameras and opens the first whose facing equals the converted config facing.
     * Camera.open throws if the device is busy; startCamera catches that and marks the open as
     * failed.
     */
    public final void openCamera(CameraConfig config) {
        int cameraId = CameraFaceType.toCamera1(config.facing);
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int numberOfCameras = Camera.getNumberOfCameras();
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == cameraId) {
                camera = Camera.open(i);
                break;
            }
        }
        // Fallback when no camera matched the requested facing; Camera.open() returns null on
        // devices without a back-facing camera, which the next check turns into an exception.
        if (camera == null) {
            camera = Camera.open();   // opens first back-facing camera
        }
        if (camera == null) {
            throw new RuntimeException("Unable to open camera");
        }
        // Only a dead camera server triggers a full restart; every other error code is logged and
        // reported but leaves the camera as it is.
        camera.setErrorCallback(new Camera.ErrorCallback() {
            @Override
            public void onError(int i, Camera camera) {
                LogHelper2.error("Camera1", "camera error=" + i);

                TrackerHub.getInstance().captureStart(true, -5, "camera error=" + i);

                switch (i) {
                    case Camera.CAMERA_ERROR_SERVER_DIED:
                        restartCamera(CameraCapture.this);
                        break;
                }
            }
        });
    }

    /**
     * Allows at most six restarts: counts 0 through 5 pass the check, and once the count reaches 6
     * every later call returns at once.
     */
    public final void restartAfterError() {
        if (restartFailCount > 5) {
            LogHelper2.info("Camera1", "camera restart failed");
            return;
        }
        restartFailCount++;
        LogHelper2.error("Camera1", "camera restart by error failCount=" + restartFailCount);
        // Copied to locals first because stopCamera sets the surface field to null, and
        // startCamera calls stopCamera again.
        ISurface surface = this.surface;
        Camera.PreviewCallback previewCallback = this.previewCallback;
        stopCamera();
        startCamera(cameraConfig);
        startPreviewWithCallback(surface, previewCallback);
    }

    /**
     * Maps a 0..100 slider to the camera's range, with 50 at EXPOSURE_DEFAULT. With min -12, max
     * 12 and default 0, progress 75 gives 25*2*12/100 = 6 and progress 0 gives -50*2*12/100 = -12.
     * Integer division truncates toward zero.
     */
    public void setExposureCompensation(int progress) {
        if (camera == null) {
            LogHelper2.error("Camera1", "setExposureCompensation, mCamera is null");
            return;
        }
        LogHelper2.infoFormat("Camera1", "setExposureCompensation, progress=%d", progress);
        try {
            Camera.Parameters params = camera.getParameters();
            int min = params.getMinExposureCompensation();
            int max = params.getMaxExposureCompensation();
            // An empty or one-value range cannot be scaled, so the call is a no-op.
            if (min >= max) {
                return;
            }
            int default_exp = CameraConfig.EXPOSURE_DEFAULT;
            if (default_exp < min || default_exp > max) {
                return;
            }
            int compensation = progress - 50;
            if (compensation >= 0) {
                exposureCompensation = default_exp + compensation * 2 * (max - default_exp) / 100;
            } else {
                exposureCompensation = default_exp + compensation * 2 * (default_exp - min) / 100;
            }
            // Keeps values from progress outside 0..100 within the supported range.
            exposureCompensation = MathUtils.clamp(exposureCompensation, min, max);
            params.setExposureCompensation(exposureCompensation);
            camera.setParameters(params);
        } catch (Exception e) {
            LogHelper2.errorThrowable("Camera1", e);
        }
    }

    /**
     * Torch mode keeps the light on continuously rather than firing once per capture.
     */
    public void setFlashOn(boolean isOn) {
        if (camera == null) {
            LogHelper2.error(this, "setFlash, mCamera == null");
            return;
        }
        LogHelper2.infoFormat("Camera1", "setFlash, isOn=%b", isOn);
        try {
            Camera.Parameters params = camera.getParameters();
            params.setFlashMode(isOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(params);
        } catch (Exception e) {
            LogHelper2.errorFormat("Camera1", "setFlash(%b), exception=%s", isOn, e);
        }
    }

    // zoom is clamped to 0..max zoom
    public void setZoom2(float zoom) {
        // Camera1 zoom is an integer index into the zoom ratio table, so the cast truncates: 2.7
        // sets index 2.
        if (camera == null) {
            LogHelper2.error("Camera1", "setZoomIn, mCamera == null");
            return;
        }
        try {
            Camera.Parameters params = camera.getParameters();
            if (!params.isZoomSupported()) {
                LogHelper2.error(this, "setZoomIn, mCamera not support zoom");
                return;
            }
            float maxZoom = params.getMaxZoom();
            float current = zoom;
            if (current > maxZoom) {
                current = maxZoom;
            } else if (current < 0) {
                current = 0;
            }
            LogHelper2.infoFormat("Camera1", "setZoom, zoom=%f, current=%f", zoom, current);
            params.setZoom((int) current);
            camera.setParameters(params);
        } catch (Exception e) {
            LogHelper2.errorFormat("Camera1", "setZoom(%f), exception=%s", zoom, e);
        }
    }

    /**
     * Reports progress to TrackerHub before each stage and a failure report when a stage throws.
     * Any failure after the camera is opened releases it and sets cameraOpenFailed. Returns true
     * only when all parameters were applied.
     */
    public boolean startCamera(CameraConfig config) {
        TrackerHub.getInstance().captureStart(true, 4, "Camera1.startCamera");
        // Releases any camera already held, so calling startCamera twice does not leak the first
        // device.
        stopCamera();

        LogHelper2.infoFormat("Camera1", "startCamera, facing=%d", config.facing);
        cameraOpenFailed = false;
        long start = SystemClock.uptimeMillis();
        try {
            TrackerHub.getInstance().captureStart(true, 5, "Camera1.openCamera");
            openCamera(config);
        } catch (Exception e) {
            cameraOpenFailed = true;
            TrackerHub.getInstance().getStats().markFailure();
            LogHelper2.errorFormat("Camera1", "startCamera openCamera, exception=%s", e);
            TrackerHub.getInstance().captureStart(true, -5, "摄像头开启失败:" + Log.getStackTraceString(new Throwable()));
            return false;
        }

        if (camera == null) {
            LogHelper2.error("Camera1", "camera open failed.");
            return false;
        }

        Camera.Parameters parameters = null;
        try {
            TrackerHub.getInstance().captureStart(true, 6, "Camera1.getParameters");
            parameters = camera.getParameters();
        } catch (RuntimeException e) {
            LogHelper2.errorFormat("Camera1", "onStartVideoCaptureError getParameters, exception=%s", e);
            TrackerHub.getInstance().captureStart(true, -6, "Camera1 exception:" + Log.getStackTraceString(new Throwable()));
            stopCamera();
            cameraOpenFailed = true;
            return false;
        }

        TrackerHub.getInstance().captureStart(true, 7, "Camera1 PreviewSize");

        // Passes the longer side first, so a 720x1280 config asks for 1280x720 in the sensor's
        // landscape order.
        Camera.Size size = CameraUtils.chooseBestPreviewSize(parameters, Math.max(config.width, config.height), Math.min(config.width, config.height));
        if (size != null) {
            LogHelper2.infoFormat("Camera1", "choosePreviewSize Camera result size, width:%d height:%d", size.width, size.height);
            parameters.setPreviewSize(size.width, size.height);
            previewWidth = size.width;
            previewHeight = size.height;
        } else {
            LogHelper2.error("Camera1", "result is null");
        }

        // With variable frame rate off, the requested fps is scaled by 1000 to match Camera1's
        // range units.
        if (!config.enableVFR) {
            CameraUtils.setPreviewFps(parameters, config.fps * 1000, config.lookupPreviewFps);
        }

        if (config.enablePortrait) {
            List<String> sceneModes = parameters.getSupportedSceneModes();
            if (sceneModes != null && sceneModes.contains(Camera.Parameters.SCENE_MODE_PORTRAIT)) {
                parameters.setSceneMode(Camera.Parameters.SCENE_MODE_PORTRAIT);
            }
        }
        List<String> whiteBalanceList = parameters.getSupportedWhiteBalance();
        if (whiteBalanceList != null && whiteBalanceList.contains(Camera.Parameters.WHITE_BALANCE_AUTO)) {
            parameters.setWhiteBalance(Camera.Parameters.WHITE_BALANCE_AUTO);
        }
        // The recording hint is applied only when camera face detection is not requested.
        if (!config.enableCameraFaceDetection && config.enableSetRecordingHint) {
            LogHelper2.info("Camera1", "startCamera, setRecordingHint=true");
            parameters.setRecordingHint(true);
        }
        // Kept in its own try so a failing format query only skips NV21 and does not abort the
        // start.
        try {
            List<Integer> formats = parameters.getSupportedPreviewFormats();
            if (formats != null && formats.contains(ImageFormat.NV21)) {
                parameters.setPreviewFormat(ImageFormat.NV21);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<String> focusModeList = parameters.getSupportedFocusModes();
        if (focusModeList != null && focusModeList.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        }
        if (parameters.isVideoStabilizationSupported()) {
            parameters.setVideoStabilization(true);
        }
        try {
            TrackerHub.getInstance().captureStart(true, 8, "Camera1 setParameters");
            camera.setParameters(parameters);
            // The converted facing value, not the index opened in openCamera, is what gets passed
            // to the orientation helper.
            int cameraId = CameraFaceType.toCamera1(config.facing);
            displayOrientation = CameraUtils.setCameraDisplayOrientation(camera, cameraId);
        } catch (Exception e) {
            LogHelper2.errorFormat("Camera1", "onStartVideoCaptureError setParameters or setCameraDisplayOrientation, exception=%s", e);
            TrackerHub.getInstance().captureStart(true, -8, "Camera1 setParameters:" + Log.getStackTraceString(new Throwable()));
            stopCamera();
            cameraOpenFailed = true;
            return false;
        }
        // Saved only after parameters were applied, so a failed start leaves the previous config
        // in place.
        cameraConfig = config;
        long cost = SystemClock.uptimeMillis() - start;

        TrackerHub.getInstance().getStats().put("cameraOpenState", 0L);
        TrackerHub.getInstance().getStats().put("cameraOpenCost", cost);
        TrackerHub.getInstance().captureWait(true, 0, "Camera1");

        // Static, so the exposure read from this camera becomes the midpoint that
        // setExposureCompensation uses for every instance.
        CameraConfig.EXPOSURE_DEFAULT = parameters.getExposureCompensation();
        return true;
    }

    /**
     * The flag prevents starting detection twice; when detection is already running this falls
     * into the "not support" branch and only logs.
     */
    public final void startFaceDetection() {
        if (camera == null) {
            LogHelper2.error("Camera1", "startFaceDetection, mCamera is null");
            return;
        }
        try {
            if (camera.getParameters().getMaxNumDetectedFaces() > 0 && !faceDetectionEnabled) {
                LogHelper2.info("Camera1", "startFaceDetection");
                faceDetectionEnabled = true;
                camera.setFaceDetectionListener(faceDetectionCallback);
                camera.startFaceDetection();
            } else {
                LogHelper2.error("Camera1", "startFaceDetection, camera not support.");
            }
        } catch (Exception e) {
            LogHelper2.errorFormat("Camera1", "startFaceDetection, exception=%s", e);
        }
    }

    /**
     * Passes a null callback, so a null surface here makes the call a no-op.
     */
    public void startPreview(ISurface surface) {
        startPreviewWithCallback(surface, null);
    }

    public List<String> sceneModeList() {
        if (!isCameraOpen()) {
            LogHelper2.error("Camera1", "sceneModeList, mCamera is null");
            return null;
        }
        List<String> value = null;
        try {
            value = camera.getParameters().getSupportedSceneModes();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Needs an open camera and at least one output. A null surface keeps the previously stored
     * surface field. A preview failure sets cameraOpenFailed but does not release the camera.
     */
    public void startPreviewWithCallback(ISurface surface, Camera.PreviewCallback previewCallback) {
        if (camera == null || (surface == null && previewCallback == null)) {
            LogHelper2.error("Camera1", "startPreview, mCamera or surface is null");
            return;
        }
        LogHelper2.info("Camera1", "startPreview");
        try {
            if (surface != null) {
                this.surface = surface;
                surface.setCamera1Preview(camera);
            }
            // Runs before startPreview so the surface is sized to the preview chosen in
            // startCamera.
            updateSurfaceSize();
            this.previewCallback = previewCallback;
            if (previewCallback != null) {
                camera.setPreviewCallback(previewCallback);
            }
            camera.startPreview();
            // Face detection is only started after startPreview, and only when the saved config
            // asks for it.
            if (cameraConfig != null && cameraConfig.enableCameraFaceDetection) {
                startFaceDetection();
            }
        } catch (Exception e) {
            LogHelper2.info("Camera1", "mIsCameraOpenFailed=true");
            cameraOpenFailed = true;
            LogHelper2.errorThrowable("Camera1", e);
            TrackerHub.getInstance().ignoreEvent("Camera1:开启摄像头预览");
        }
    }

    /**
     * Detaches the callbacks before stopPreview and release so no frame or error callback arrives
     * during teardown. If release throws, the catch leaves the camera field non-null.
     */
    public void stopCamera() {
        try {
            if (camera != null) {
                long start = SystemClock.uptimeMillis();

                LogHelper2.info("Camera1", "stopCamera");
                if (faceDetectionEnabled) {
                    LogHelper2.info("Camera1", "stopFaceDetection");
                    faceDetectionEnabled = false;
                    camera.stopFaceDetection();
                }
                camera.setPreviewCallback(null);
                camera.setErrorCallback(null);
                camera.stopPreview();
                camera.release();
                camera = null;
                surface = null;

                long cost = SystemClock.uptimeMillis() - start;
                TrackerHub.getInstance().getStats().put("cameraCloseCost", cost);
            }
        } catch (Exception e) {
            LogHelper2.errorFormat("Camera1", "stopCamera, exception=%s", e);
        } finally {
            LogHelper2.info("Camera1", "stopCamera end");
        }
    }

    /**
     * Does not reopen a different camera; it only recomputes the display orientation for the given
     * facing and resizes the surface.
     */
    public void setCameraFacing(int facing) {
        try {
            if (camera != null) {
                int cameraId = CameraFaceType.toCamera1(facing);
                displayOrientation = CameraUtils.setCameraDisplayOrientation(camera, cameraId);
                updateSurfaceSize();
            }
        } catch (Exception e) {
            LogHelper2.errorThrowable("Camera1", e);
        }
    }

    public final void updateSurfaceSize() {
        if (surface != null) {
            surface.updateSize(previewWidth, previewHeight);
        }
    }

    public List<String> whiteBalanceList() {
        if (!isCameraOpen()) {
            LogHelper2.error("Camera1", "whiteBalanceList, mCamera is null");
            return null;
        }
        List<String> value = null;
        try {
            value = camera.getParameters().getSupportedWhiteBalance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Registered by startFaceDetection; the handler ignores every detection result.
     */
    public class FaceDetectionCallback implements Camera.FaceDetectionListener {
        @Override
        public void onFaceDetection(Camera.Face[] faces, Camera camera) {
        }
    }
}
