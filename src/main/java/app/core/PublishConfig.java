/*
 * A mutable set of public fields holding sizes, rates, camera options, file paths and feature
 * switches, plus attached objects: two DrawData controllers, a recorder, a capture collector,
 * bitmaps, a Context, intents and a listener. Nothing here validates the fields or ties them to
 * each other; callers write and read them directly. release() shuts down the attached controllers,
 * recorder and collector and drops some references. toString prints a subset of the fields.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.dallevex.mint.client.base.video.VideoHandler;
import com.dallevex.mint.common.capturecollect.ICaptureCollect;

public class PublishConfig {

    public int liveMode;
    /**
     * These two default to true, so a caller must set them to false explicitly to turn them off.
     */
    public boolean releasePostLua = true;
    public boolean enableFilterManager = true;

    /**
     * None of the sizes, rates and counts below are checked here, so a width or frame rate of 0
     * reaches whatever reads it.
     */
    public int pictureQuality;
    public int previewWidth;
    public int previewHeight;
    public int encodeWidth;
    public int encodeHeight;
    public int prePreviewFullWidth;
    public int prePreviewFullHeight;
    public int extraPreviewWidth;
    public int extraPreviewHeight;
    /**
     * zoomRatio starts at 1.0 rather than 0.
     */
    public float zoomRatio = 1.0f;
    public int bitRate;
    public int frameRate;
    public String frameRatePolicy;
    public int dpi;
    public int orientation;

    public String cameraType;
    public int cameraFacing;
    public int focusMode;
    public boolean enableHDR;
    public boolean isFlashlight;
    public boolean enableExposure;
    public boolean enableZoom;
    public boolean enableAutoFocus;
    public boolean enableSmoothZoom;

    public String virtualModeName;
    public String virtualModeTag;
    public String defaultBitmapPath;
    public String pictureLivePath;
    public String pictureLivePathCopy;
    public String[] virtualModeFiles;
    public String extraPath;

    public boolean enableSticker;
    public boolean enableBlur;
    public boolean enableMute;
    public boolean enableMask;
    public boolean enableRecord;
    public boolean enableRecordSound;
    /**
     * release() calls releaseAll on each controller, release on recorder and stop on
     * captureCollect.
     */
    public DrawData firstController;
    public DrawData secondController;
    /**
     * enableSmoothFilter starts true and enableBeautyFilter false, both set explicitly.
     */
    public boolean enableSmoothFilter = true;
    public boolean enableBeautyFilter = false;
    public CaptureRecorder recorder;
    public ICaptureCollect captureCollect;
    public boolean enableRecordFlag = false;

    public Bitmap logoBitmap;
    public Bitmap maskBitmap;
    public int logoPosition;
    /**
     * context is held as a strong reference until release() clears it.
     */
    public Context context;
    public Intent resultIntent;
    public VideoHandler.Listener listener;

    /**
     * width and height are separate from the preview and encode sizes above, and toString does not
     * print them.
     */
    public int width;
    public int height;
    public int proPreviewWidth;
    public int proPreviewHeight;
    public int dualPreviewWidth;
    public int dualPreviewHeight;
    public int mirror;
    public int cameraFaceType;
    public String cameraId;
    public ImageCollect cameraExtraData;
    public boolean enableMirrorFlag;
    public boolean lookupPreviewFps;
    public boolean enableCameraFaceDetection;
    public boolean enableSetRecordingHint;
    public boolean enableStabilization;
    public boolean enableVFR;
    public boolean enablePortrait;
    public boolean enableFpsDrop;
    public boolean skipFirstFrames;
    public boolean releaseOthers;
    public boolean needBitmapCapture;
    public boolean needBitmapEncodeCapture;
    public boolean useHardDataMode;
    public DrawData drawData;
    public DrawData encodeDrawData;
    public Bitmap showBitmap;
    public String imagePath;
    public int renderBgColor;
    public Bitmap renderBgBitmap;
    /**
     * previewAlpha starts at 1.0 rather than 0.
     */
    public float previewAlpha = 1.0f;
    public int resultCode;
    public Intent resultData;
    public int virtual2DModel;
    public String virtual2DBackground;
    public boolean virtual2DAnimation;
    public int virtual2DFaceParam;
    public boolean virtual3DParam;
    public String[] virtualTextureArray;
    public String effectPath;
    public String defaultBkg;

    /**
     * Each attached object is shut down only if it is set, so any subset may be null. Afterwards
     * only context, logoBitmap, resultIntent and listener are cleared. The controller, recorder
     * and collector fields keep their references, so a second call reaches them again, and
     * maskBitmap, showBitmap and renderBgBitmap stay set.
     */
    public void release() {
        if (firstController != null) {
            firstController.releaseAll();
        }

        if (secondController != null) {
            secondController.releaseAll();
        }

        if (recorder != null) {
            recorder.release();
        }

        if (captureCollect != null) {
            captureCollect.stop();
        }

        context = null;
        logoBitmap = null;
        resultIntent = null;
        listener = null;
    }

    @NonNull
    @Override
    public String toString() {
        // The label reads "VideoConfig", and only some fields appear. Bitmaps, the Context, the
        // controllers and most camera and feature flags are left out, so two configs can print the
        // same text yet differ.
        return "VideoConfig{" +
                "liveMode=" + liveMode +
                ", releasePostLua=" + releasePostLua +
                ", enableFilterManager=" + enableFilterManager +
                ", previewWidth=" + previewWidth +
                ", previewHeight=" + previewHeight +
                ", encodeWidth=" + encodeWidth +
                ", encodeHeight=" + encodeHeight +
                ", extraPreviewWidth=" + extraPreviewWidth +
                ", extraPreviewHeight=" + extraPreviewHeight +
                ", bitRate=" + bitRate +
                ", frameRate=" + frameRate +
                ", frameRatePolicy='" + frameRatePolicy + '\'' +
                ", defaultBitmapPath='" + defaultBitmapPath + '\'' +
                ", pictureLivePath='" + pictureLivePath + '\'' +
                ", dpi=" + dpi +
                ", cameraType='" + cameraType + '\'' +
                ", cameraFacing=" + cameraFacing +
                ", enableHDR=" + enableHDR +
                ", isFlashlight=" + isFlashlight +
                ", virtualModeName='" + virtualModeName + '\'' +
                ", prePreviewFullWidth=" + prePreviewFullWidth +
                ", prePreviewFullHeight=" + prePreviewFullHeight +
                '}';
    }
}
