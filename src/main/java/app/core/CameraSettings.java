/*
 * Holds camera and recording settings as plain fields, with defaults used until a CameraConfig is
 * applied. setConfig copies each config value that is not the sentinel -1. The media action,
 * quality and flash mode are limited to known codes, and any other value falls back to a default.
 * Applying a quality also sets the encode level to match it. The record width, bitrate and fps are
 * changed only through their own setters.
 */
package app.core;

import com.guoxiaoxing.phoenix.picker.ui.camera.config.CameraConfig;

public class CameraSettings implements CameraController {

    public int mediaAction = 102;
    public int mediaQuality = 13;
    public int flashMode = 3;
    public int encodeLevel = 12;
    public int cameraFace = 7;
    /**
     * -1 is the default meaning no value has been set.
     */
    public long videoFileSize = -1L;
    public int videoDuration = -1;
    public int minimumVideoDuration = -1;
    public int recordWidth;
    public int recordBitrate = -1;
    public int recordFps = -1;

    @Override
    public void setConfig(CameraConfig config) {
        if (config != null) {
            int action = config.getMediaAction();
            // Action codes 100–102 are kept as given, and any other code becomes 102.
            if (action != -1) {
                switch(action) {
                    case 100:
                        this.setMediaAction(100);
                        break;

                    case 101:
                        this.setMediaAction(101);
                        break;

                    case 102:
                        this.setMediaAction(102);
                        break;

                    default:
                        this.setMediaAction(102);
                }
            }

            int quality = config.getMediaQuality();
            // Quality codes 10–15 are kept as given, and any other code becomes 12.
            if (quality != -1) {
                switch(quality) {
                    case 10:
                        this.setMediaQuality(10);
                        break;

                    case 11:
                        this.setMediaQuality(11);
                        break;

                    case 12:
                        this.setMediaQuality(12);
                        break;

                    case 13:
                        this.setMediaQuality(13);
                        break;

                    case 14:
                        this.setMediaQuality(14);
                        break;

                    case 15:
                        this.setMediaQuality(15);
                        break;

                    default:
                        this.setMediaQuality(12);
                }

                // The encode level follows the quality that was just stored, so a config quality
                // of 99 leaves both at 12.
                this.setEncodeLevel(this.getMediaQuality());
            }

            // Duration, camera face, file size and minimum duration are copied without a range
            // check.
            int videoDuration = config.getVideoDuration();
            if (videoDuration != -1) {
                this.setVideoDuration(videoDuration);
            }

            int cameraFace = config.getCameraFace();
            if (cameraFace != -1) {
                this.setCameraFace(cameraFace);
            }

            long videoFileSize = config.getVideoFileSize();
            if (videoFileSize != -1L) {
                this.setVideoFileSize(videoFileSize);
            }

            int minimumVideoDuration = config.getMinimumVideoDuration();
            if (minimumVideoDuration != -1) {
                this.setMinimumVideoDuration(minimumVideoDuration);
            }

            int flashMode = config.getFlashMode();
            // Flash codes 1–3 are kept as given, and any other code becomes 3.
            if (flashMode != -1) {
                switch(flashMode) {
                    case 1:
                        this.setFlashMode(1);
                        break;

                    case 2:
                        this.setFlashMode(2);
                        break;

                    case 3:
                        this.setFlashMode(3);
                        break;

                    default:
                        this.setFlashMode(3);
                }
            }
        }

    }

    @Override
    public int getMediaAction() {
        return this.mediaAction;
    }

    @Override
    public int getMediaQuality() {
        return this.mediaQuality;
    }

    @Override
    public final int getRecordFps() {
        return this.recordFps;
    }

    @Override
    public int getCameraFace() {
        return this.cameraFace;
    }

    @Override
    public int getVideoDuration() {
        return this.videoDuration;
    }

    // minimum duration is stored in milliseconds
    @Override
    public int getMinimumVideoDurationSeconds() {
        // Integer division truncates, so 15000 gives 15, 1500 gives 1, and the unset default -1
        // gives 0.
        return this.minimumVideoDuration / 1000;
    }

    @Override
    public int getRecordWidth() {
        return this.recordWidth;
    }

    @Override
    public void setRecordBitrate(int i) {
        this.recordBitrate = i;
    }

    @Override
    public void setRecordWidth(int i) {
        this.recordWidth = i;
    }

    @Override
    public final int getRecordBitrate() {
        return this.recordBitrate;
    }

    @Override
    public void setRecordFps(int i) {
        this.recordFps = i;
    }

    @Override
    public void setMediaQuality(int i) {
        this.mediaQuality = i;
    }

    @Override
    public int getEncodeLevel() {
        return this.encodeLevel;
    }

    @Override
    public long getVideoFileSize() {
        return this.videoFileSize;
    }

    @Override
    public int getFlashMode() {
        return this.flashMode;
    }

    public void setMediaAction(int i) {
        this.mediaAction = i;
    }

    public void setCameraFace(int i) {
        this.cameraFace = i;
    }

    @Override
    public void setFlashMode(int i) {
        this.flashMode = i;
    }

    public void setEncodeLevel(int i) {
        this.encodeLevel = i;
    }

    public void setMinimumVideoDuration(int i) {
        this.minimumVideoDuration = i;
    }

    public void setVideoDuration(int i) {
        this.videoDuration = i;
    }

    public void setVideoFileSize(long j) {
        this.videoFileSize = j;
    }
}
