package app.core;

/**
 * The stream setting the presenter pushes: stream id, original bitrate, display name,
 * resolution and frame rate.
 */
public class MultiStreamSettingInfo {
    public long streamId;
    public int bitRate;
    public String displayName = "";
    public int resolution;
    public int frameRate;

    public MultiStreamSettingInfo() {
    }

    public MultiStreamSettingInfo(long streamId, int bitRate, String displayName, int resolution, int frameRate) {
        this.streamId = streamId;
        this.bitRate = bitRate;
        this.displayName = displayName;
        this.resolution = resolution;
        this.frameRate = frameRate;
    }

    public int getOriginalBitrate() {
        return bitRate;
    }

    public void setBitRate(int bitRate) {
        this.bitRate = bitRate;
    }
}
