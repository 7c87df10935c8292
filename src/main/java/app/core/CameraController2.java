/*
 * Declares a camera controller contract: setters for facing, focus, flash, zoom and bitrate,
 * getters for exposure, resolution, frame rate, record state and durations, and a way to hand over
 * a whole CameraConfig.
 */
package app.core;

import com.guoxiaoxing.phoenix.picker.ui.camera.config.CameraConfig;

public interface CameraController2 {
     int getFacing();

    void setConfig(CameraConfig mCameraConfig);

    void setFacing(int cameraFacing);

     long getRecordDuration();

     int getExposure();

     int getBitrate();

     int getZoomLevel();

     int getRecordState();

     int getResolution();

     void setZoomLevel(int i);

     int getFrameRate();

     int getMediaAction();

     void setFlashMode(int flashMode);

     void setBitrate(int bitrate);

    void setFocusMode(int focusMode);

    int getVideoDuration();

    int getFocusMode();
}
