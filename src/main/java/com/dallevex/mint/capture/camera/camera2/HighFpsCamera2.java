/*
 * Opens the camera whose lens faces the configured direction and streams it into one surface
 * through a constrained high-speed capture session with a fixed 120–120 fps AE range. start picks
 * the camera, reads its limits, sizes the surface from the high-speed video sizes, starts a
 * handler thread and asks to open the device. The open callback then builds a record-template
 * request and the session, and the session's configured callback starts a repeating burst. Flash,
 * zoom and exposure-compensation setters edit the shared request builder and resubmit it as a new
 * burst. A one-permit semaphore orders opening against closing, and stop closes the session, then
 * the device, then the thread.
 */
package com.dallevex.mint.capture.camera.camera2;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Rect;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraConstrainedHighSpeedCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.util.Range;
import android.util.Size;
import android.view.Surface;

import androidx.annotation.NonNull;

import com.dallevex.mint.capture.api.video.camera.CameraConfig;
import com.dallevex.mint.capture.api.video.camera.CameraFaceType;
import com.dallevex.mint.capture.api.video.surface.ISurface;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import app.core.AppContext;
import app.core.LogHelper2;
import app.core.PreviewSizeChooser;

/**
 * All state lives in public fields. The setters return early until onOpened has created
 * mPreviewRequestBuilder, so start must succeed before they have any effect.
 */
@TargetApi(21)
public class HighFpsCamera2 {
	
	public static final String TAG                        = "HighFpsCamera2";
	
	public CameraDevice mCameraDevice = null;
	public CameraConstrainedHighSpeedCaptureSession mCaptureSession;
	public CaptureRequest.Builder mPreviewRequestBuilder = null;
	/**
	 * Holds a single permit. start takes it, and the open callbacks or start's failure paths give
	 * it back. closeCamera blocks on it, so a close cannot overlap an open that is still in
	 * progress.
	 */
	public Semaphore mCameraOpenCloseLock                 = new Semaphore (1);
	public HandlerThread mBackgroundThread;
	public Handler mBackgroundHandler;
	public final CameraManager mCameraManager;
    public ISurface mSurface;

	public String mCameraId = "";
	public int mHardwareLevel = 0;
	public long mExposureTime = 0;
	public int mSensitivity = 0;
	public long mFrameDuration = 0;
	/**
	 * Written into every request by setUpCaptureRequestBuilder. start resets it to 120–120
	 * whenever the device reports any AE ranges, so in practice it stays 120–120.
	 */
	public Range<Integer> mAeFpsRange = new Range<>(120, 120);
    
	/**
	 * Current digital zoom factor, where 1.0 means the full active array. setZoom keeps it between
	 * 1.0 and mMaxZoomLevel, moving in steps of at most 0.1.
	 */
	public float mZoomLevel = 1.0f;
    /**
     * Set in start from SCALER_AVAILABLE_MAX_DIGITAL_ZOOM. While it is 1.0, zooming in adds
     * nothing.
     */
    public float mMaxZoomLevel = 1.0f;
	public HighFpsCamera2() {
		mCameraManager = (CameraManager) AppContext.getInstance().getApplication().getSystemService(Context.CAMERA_SERVICE);
	}

	public final CameraDevice.StateCallback mStateCallback = new CameraDevice.StateCallback() {
		@Override
		public void onOpened (@NonNull CameraDevice camera) {
			mCameraDevice = camera;
			// Session creation is asynchronous, so the permit is returned once the session request
			// is queued, not once the session is configured.
			createCameraPreviewSession ();
			mCameraOpenCloseLock.release ();
		}

		@Override
		public void onDisconnected (@NonNull CameraDevice camera) {
			// onOpened will not follow this call, so the permit taken in start is returned here
			// instead.
			mCameraOpenCloseLock.release ();
			camera.close ();
			mCameraDevice = null;
		}

		@Override
		public void onError (@NonNull CameraDevice camera, int error) {
			mCameraOpenCloseLock.release ();
			camera.close ();
			mCameraDevice = null;
		}
	};

    /**
     * Passed with every burst and does nothing when a capture completes.
     */
    public CameraCaptureSession.CaptureCallback mCaptureCallback = new CameraCaptureSession.CaptureCallback() {
		@Override
		public void onCaptureCompleted(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull TotalCaptureResult result) {

		}
	};

	/**
	 * Waits with no timeout until no open is in progress, then closes the session before the
	 * device. The finally block returns the permit even when the device was already null.
	 */
	private void closeCamera() {
		try {
			mCameraOpenCloseLock.acquire ();
			closePreviewSession ();
			if (mCameraDevice != null) {
				mCameraDevice.close ();
				mCameraDevice = null;
			}
		}
		catch (InterruptedException e) {
			throw new RuntimeException ("Interrupted while trying to lock camera closing.");
		}
		finally {
			mCameraOpenCloseLock.release ();
		}
	}
	private void closePreviewSession () {
		if (mCaptureSession != null) {
			// 关闭捕捉会话
			mCaptureSession.close ();
			mCaptureSession = null;
		}
	}

	/**
	 * Runs from onOpened on the background thread. The request is not submitted here; submission
	 * waits for onConfigured, since a high-speed session only takes requests once it is
	 * configured.
	 */
	private void createCameraPreviewSession() {
		if (null == mCameraDevice) {
			return;
		}
		try {
			//创建请求
			mPreviewRequestBuilder = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_RECORD);

			// The builder target and the session's output list are the same single surface,
			// because a high-speed session accepts requests only for its configured outputs.
			Surface surface = mSurface.getSurface();

			mPreviewRequestBuilder.addTarget(surface);
			mCameraDevice.createConstrainedHighSpeedCaptureSession (Collections.singletonList (surface), new CameraCaptureSession.StateCallback () {
                @Override
                public void onConfigured(@NonNull CameraCaptureSession session) {

                    // The cast holds because the session comes from
                    // createConstrainedHighSpeedCaptureSession. It must be stored before
                    // updatePreview is called, since updatePreview returns early when
                    // mCaptureSession is null.
                    mCaptureSession = (CameraConstrainedHighSpeedCaptureSession) session;
                    updatePreview();
                }

                @Override
                public void onConfigureFailed(@NonNull CameraCaptureSession session) {
                    // mCaptureSession stays null after a failure, so the setters still edit the
                    // builder but updateCaptureRequest submits nothing.
                    Log.e(TAG, " onConfigureFailed 开启预览失败");
                }
            }, mBackgroundHandler);
		}catch (CameraAccessException e){
		    Log.e(TAG, " CameraAccessException 开启预览失败");
			e.printStackTrace();
		}
	}

    /**
     * Reads the camera's characteristics again on every call and returns null on any exception,
     * including an unknown mCameraId.
     */
    private Range<Integer> exposureCompensationRange() {
		try {
			CameraCharacteristics cc = mCameraManager.getCameraCharacteristics (mCameraId);
			return cc.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE);
		}catch(Exception e) {
			Log.e(TAG, "Error during camera init");
		}

		return null;
	}

	private void setUpCaptureRequestBuilder(CaptureRequest.Builder builder) {
		// USE_SCENE_MODE is what lets the HIGH_SPEED_VIDEO scene mode set on the next line take
		// effect.
		builder.set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_USE_SCENE_MODE);
		builder.set(CaptureRequest.CONTROL_SCENE_MODE, CameraMetadata.CONTROL_SCENE_MODE_HIGH_SPEED_VIDEO);
		builder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, mAeFpsRange);
	}



	private void startBackgroundThread() {
		mBackgroundThread = new HandlerThread ("CameraBackground");
		mBackgroundThread.start ();
		mBackgroundHandler = new Handler (mBackgroundThread.getLooper ());
	}

	/**
	 * quitSafely lets callbacks already queued run before the looper ends, and join waits for that
	 * to finish. If the join is interrupted, both fields keep their values.
	 */
	private void stopBackgroundThread() {
        mBackgroundThread.quitSafely();
        try {
            mBackgroundThread.join();
            mBackgroundThread = null;
            mBackgroundHandler = null;
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
	}
    /**
     * stop calls this first, so closeCamera then finds no session left to close.
     */
    private void stopPreview() {
        // 关闭捕捉会话
        if (mCaptureSession != null) {
            mCaptureSession.close();
            mCaptureSession = null;
        }
    }

	/**
	 * Resubmits the builder as it stands, without reapplying the scene mode or fps range. Each new
	 * burst replaces the previous one, so flash, crop and compensation values build up in the
	 * builder. Nothing is submitted until the session is configured.
	 */
	private void updateCaptureRequest() {
		try {
		    if (mCaptureSession != null && mPreviewRequestBuilder != null) {
                // createHighSpeedRequestList expands the single request into the burst that a
                // high-speed session needs.
                List<CaptureRequest> mPreviewBuilderBurst = mCaptureSession.createHighSpeedRequestList(mPreviewRequestBuilder.build ());
                mCaptureSession.setRepeatingBurst (mPreviewBuilderBurst, mCaptureCallback, mBackgroundHandler);
            }
        } catch (CameraAccessException e) {
	        Log.e(TAG, "updateCaptureRequest, setRepeatingBurst exception. e=" + e);
			e.printStackTrace();
		} catch (Exception e) {
			Log.e(TAG, "updateCaptureRequest, setRepeatingBurst exception. e=" + e);
			e.printStackTrace();
		}
	}

	private void updatePreview() {
    	if (mCaptureSession == null) {
			LogHelper2.error(TAG, "updatePreview, mCaptureSession == null");
    		return;
		}
		try {
			// Applied here, before the first burst, so every request carries the high-speed scene
			// mode and mAeFpsRange. Values the setters placed on the builder earlier go out in the
			// same burst.
			setUpCaptureRequestBuilder(mPreviewRequestBuilder);
			List<CaptureRequest> mPreviewBuilderBurst = mCaptureSession.createHighSpeedRequestList(mPreviewRequestBuilder.build());
			mCaptureSession.setRepeatingBurst(mPreviewBuilderBurst, mCaptureCallback, mBackgroundHandler);
		} catch (CameraAccessException cae) {
			Log.e(TAG, "updatePreview, setRepeatingBurst exception. e=" + cae);
			cae.printStackTrace();
		} catch (Exception ex) {
			Log.e(TAG, "updatePreview, setRepeatingBurst exception. e=" + ex);
			ex.printStackTrace();
		}
	}

	/**
	 * Maps progress onto the device's compensation range and resubmits the request.
	 */
	public void setExposureCompensation(int progress /*0~100*/) {
    	if (mPreviewRequestBuilder == null) {
			LogHelper2.error (TAG, "setExposureCompensation, mPreviewRequestBuilder == null");
    		return;
		}
        if (mCameraManager == null) {
	        LogHelper2.error (TAG, "setExposureCompensation, mCameraManager == null");
            return;
        }

        boolean isValid = false;
        Range<Integer> range = exposureCompensationRange();
        if (null != range) {
            // A 0..0 range means the device offers no exposure compensation, and a null range
            // means the lookup failed. Both cases stop here.
            if (range.getLower() == 0 && range.getUpper() == 0 ) {
                isValid = false;
            }else {
                isValid = true;
            }
        }
        if (!isValid) {
            LogHelper2.error (TAG, "setExposureCompensation, not valid");
            return;
        }

        int minExposure = range.getLower();
        int maxExposure = range.getUpper();
        if (minExposure >= maxExposure) {
            LogHelper2.error (TAG, "setExposureCompensation, minExposure >= maxExposure");
            return;
        }
        LogHelper2.infoFormat (TAG, "setExposureCompensation, progress=%d", progress);
        // Integer arithmetic. With a range of -12..12 and progress 50, the result is -12 +
        // 1200/100 = 0. Progress 0 gives -12, progress 100 gives 12, and progress 33 gives -12 +
        // 792/100 = -5.
        int exposure = minExposure + progress * (maxExposure - minExposure) / 100;
        mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION, exposure);
        updateCaptureRequest();
    }

    public void setFlash(boolean isOpenFlash) {
		if (mPreviewRequestBuilder == null) {
			return;
		}
        // The value is stored in the builder even when no session exists yet, and it goes out with
        // the next burst.
        mPreviewRequestBuilder.set(CaptureRequest.FLASH_MODE, isOpenFlash ? CameraMetadata.FLASH_MODE_TORCH : CameraMetadata.FLASH_MODE_OFF);
		updateCaptureRequest();
    }
    /**
     * Moves the zoom one step of up to 0.1 and sets a centred crop region scaled to 1/zoom of the
     * active array.
     */
    public void setZoom(boolean isZoomIn) {
    	if (mPreviewRequestBuilder == null) {
			LogHelper2.error (TAG, "setZoom, mPreviewRequestBuilder == null");
    		return;
		}

        if (mCameraManager == null) {
			LogHelper2.error (TAG, "setZoom, mCameraManager == null");
            return;
        }
        LogHelper2.infoFormat (TAG, "setZoom, isZoomIn=%b", isZoomIn);
		try {
			CameraCharacteristics indexCC = mCameraManager.getCameraCharacteristics (mCameraId);
			Rect rect = indexCC.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
			if (rect == null) {
				LogHelper2.error (TAG, "rect == null");
				return;
			}
			
			if (isZoomIn) {
				float addedZoom = 0.1f;
                // Clamps at the maximum. With a maximum of 4.0 and a current zoom of 3.95, the
                // step becomes 0.05 and the zoom lands on 4.0.
                if (mMaxZoomLevel - mZoomLevel <= addedZoom) {
                    addedZoom = mMaxZoomLevel - mZoomLevel;
                }
				mZoomLevel = mZoomLevel + addedZoom;
			}else {
                float reducedZoom = 0.1f;
                // Clamps at 1.0. At 1.05 the step becomes 0.05, and at 1.0 the step is 0.
                if (mZoomLevel - reducedZoom < 1.0f) {
                    reducedZoom = mZoomLevel - 1.0f;
                }
				mZoomLevel = mZoomLevel - reducedZoom;
			}

			// Example: a 4000x3000 array at zoom 2.0 gives a fraction of 0.5, a cropWidth of 2000
			// and a cropHeight of 1500, which yields the region (1000, 750, 3000, 2250). The
			// coordinates come from width and height alone.
			float cropWidthPercentage = 1.0f / mZoomLevel;
            int cropWidth = rect.width() - Math.round((float)rect.width() * cropWidthPercentage);
            int cropHeight = rect.height() - Math.round((float)rect.height() * cropWidthPercentage);
            Rect cropRegion = new Rect(cropWidth / 2, cropHeight / 2,
                rect.width() - cropWidth / 2, rect.height() - cropHeight / 2);
			mPreviewRequestBuilder.set(CaptureRequest.SCALER_CROP_REGION, cropRegion);
			updateCaptureRequest();
		} catch (Exception e) {
			Log.e(TAG, "Error setZoom mZoomLevel=" + mZoomLevel);
		}
	}

	public boolean start(CameraConfig config, ISurface surface) {
        this.mSurface = surface;
        CameraCharacteristics characteristics = null;
        // The first camera whose LENS_FACING matches is used; if none matches, characteristics
        // stays null and start returns false.
        int cameraDir = CameraFaceType.toCamera2(config.facing);
		try {
			// The lock is taken here and released by mStateCallback (onOpened, onDisconnected
			// or onError), or directly when start returns false before the camera opens.
			if (!mCameraOpenCloseLock.tryAcquire (2500, TimeUnit.MILLISECONDS)) {
				throw new RuntimeException ("Time out waiting to lock camera opening.");
			}
			// Takes the first id in the list whose LENS_FACING equals cameraDir.
			for (String cameraId : mCameraManager.getCameraIdList ()) {
				CameraCharacteristics cc = mCameraManager.getCameraCharacteristics (cameraId);
				Integer facing = cc.get (CameraCharacteristics.LENS_FACING);
				if (facing != null && facing == cameraDir) {
					mCameraId = cameraId;
					characteristics = cc;
					break;
				}
			}
		} catch (CameraAccessException e) {
			e.printStackTrace ();
		} catch (NullPointerException e) {
			// ignored: continue with the characteristics read so far
		} catch (InterruptedException e) {
			throw new RuntimeException ("Interrupted while trying to lock camera opening.");
		}
        

		// Started before any of the returns below, so every later path, successful or not, leaves
		// a running thread for stop to end.
		startBackgroundThread ();
		
		if (characteristics == null) {
			mCameraOpenCloseLock.release ();
			return false;
		}

        Integer hardwareLevel =
            characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        if (hardwareLevel == null) {
            mCameraOpenCloseLock.release ();
            return false;
        }
        mHardwareLevel = hardwareLevel;

        Float maxZoomLevel = characteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        if (maxZoomLevel == null) {
            mCameraOpenCloseLock.release ();
            return false;
        }
        mMaxZoomLevel = maxZoomLevel;
        StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        if (map == null) {
            mCameraOpenCloseLock.release ();
            return false;
        }

        // The reported ranges are not used to choose values. When a range is present, a fixed
        // exposure time or sensitivity is stored instead.
        Range<Long> exposureTimeRange = characteristics.get(CameraCharacteristics.SENSOR_INFO_EXPOSURE_TIME_RANGE);
        if (exposureTimeRange != null) {
            mExposureTime = 42000000L;
			String.format(Locale.US, "exposureRange=%s", exposureTimeRange);
        }

        Range<Integer> isoRange = characteristics.get(CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE);
        if (isoRange != null) {
            mSensitivity = 100;
			String.format(Locale.US, "isoRange=%s", isoRange);
        }

        Range<Integer>[] aeFpsRanges = characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
        if (aeFpsRanges != null) {
        	String str = Arrays.toString(aeFpsRanges);
			String.format(Locale.US, "aeFpsRange=%s", str);
            mAeFpsRange = new Range<>(120, 120);
        }

        int[] outputFormats = map.getOutputFormats();
        if (outputFormats != null) {
            String.format(Locale.US, "outputFormats=%s", Arrays.toString(outputFormats));
		}
        // Only sizes supported by constrained high-speed sessions are considered. If none are
        // reported, previewSize stays 0x0 and the surface is not resized.
        Size[] outputSizes = map.getHighSpeedVideoSizes();

        Size previewSize = new Size(0, 0);
        if (outputSizes != null) {
            String.format(Locale.US, "outputSizes=%s", Arrays.toString(outputSizes));

            // Passes the longer config side first and the shorter second. A 720x1280 config
            // becomes 1280 and 720.
            previewSize =
                PreviewSizeChooser.choosePreviewSize(outputSizes, Math.max(config.width, config.height), Math.min(config.width, config.height));
            if (previewSize != null) {
                LogHelper2.infoFormat(TAG, "preview size=%s", previewSize);
                mSurface.updateSize(previewSize.getWidth(), previewSize.getHeight());
            }
        }
        String.format(Locale.US, "characteristics=%s", characteristics);

        try {
            // Any exception from this lookup, such as one for a null or unsupported size, is
            // printed, and start still goes on to open the camera.
            Range<Integer>[] highSpeedVideoFpsRanges = map.getHighSpeedVideoFpsRangesFor(previewSize);
            if (highSpeedVideoFpsRanges != null) {
                for (Range<Integer> fpsRange : highSpeedVideoFpsRanges) {
                    if (fpsRange != null) {
                        String.format(Locale.US, "fps(%d, %d)", fpsRange.getLower(), fpsRange.getUpper());
                    }
                }
            }
        }catch (Exception e) {
        	e.printStackTrace();
		}


        try {
            // The state callbacks run on mBackgroundHandler, so stop can wait for them from the
            // calling thread.
            mCameraManager.openCamera (mCameraId, mStateCallback, mBackgroundHandler);
			// true only means the open was requested. The outcome arrives later in mStateCallback.
			return true;
        } catch (CameraAccessException e) {
			e.printStackTrace ();
			mCameraOpenCloseLock.release ();
        }
		return false;
	}

	/**
	 * The order matters. The session goes before the device, and the thread goes last so that
	 * callbacks posted by the closes can still run.
	 */
	public void stop() {
		stopPreview();
		closeCamera();
		stopBackgroundThread ();
	}

}
