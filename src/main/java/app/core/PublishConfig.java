package app.core;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.dallevex.mint.client.base.video.VideoHandler;
import com.dallevex.mint.common.capturecollect.ICaptureCollect;

/**
 * This is a mutable holder for capture, encode and live settings, and callers assign the fields
 * directly.
 */
public class PublishConfig {

    public int liveMode;
    public boolean releasePostLua = true;
    public boolean enableFilterManager = true;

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
     * zoomRatio defaults to 1.0. releasePostLua, enableFilterManager and enableSmoothFilter
     * default to true.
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
    public DrawData firstController;
    public DrawData secondController;
    public boolean enableSmoothFilter = true;
    public boolean enableBeautyFilter = false;
    public CaptureRecorder recorder;
    public ICaptureCollect captureCollect;
    public boolean enableRecordFlag = false;

    public Bitmap logoBitmap;
    public Bitmap maskBitmap;
    public int logoPosition;
    public Context context;
    public Intent resultIntent;
    public VideoHandler.Listener listener;

    /**
     * Releases the controllers and the recorder, stops captureCollect, then drops the context,
     * logo bitmap, intent and listener. maskBitmap and all other fields keep their values. The
     * controller, recorder and collect fields are not cleared, so a second call releases and stops
     * them again.
     */
    public void release() {
        if (firstController != null) {
            firstController.release();
        }

        if (secondController != null) {
            secondController.release();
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
        // The label is "VideoConfig", and only some fields are listed. pictureQuality, zoomRatio,
        // orientation, the bitmaps and most flags are left out.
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
