/*
 * Routes an encoded video frame by its frameType to one of five abstract send methods, leaving the
 * sending itself to subclasses. SPS and PPS frames get only the raw bytes, while key, P and header
 * frames also carry pts, dts and the videoCollect data. Null input and unknown types are logged
 * and dropped.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.mint.client.base.MediaSender;
import com.dallevex.mint.encode.api.video.EncodeData;

public abstract class VideoFrameDispatcher {

    public final void dispatchFrame(MediaSender mediaSender, EncodeData encodeData) {
        if (encodeData == null) {
            LogHelper2.error(this, "uploadVideo, data is null.");
            return;
        }
        byte[] videoData = encodeData.getData();
        int type = encodeData.frameType;
        // Types 6 and 5 go to the PPS and SPS senders, 0 and 4 to key frames, 1 and 2 to P frames
        // and 7 to header frames; any other value only logs an error.
        switch (type) {
            default:
                LogHelper2.error(this, "uploadVideo, frameType is unknown.");
                break;
            case 6:
                LogHelper2.info(this, "uploadVideo, psp frame");
                sendPpsFrame(mediaSender, videoData);
                break;
            case 5:
                LogHelper2.info(this, "uploadVideo, sps frame");
                sendSpsFrame(mediaSender, videoData);
                break;
            case 0:
            case 4:
                LogHelper2.info(this, "uploadVideo, isKeyFrame");
                // A null payload skips the send for this frame without any log entry.
                if (videoData != null) {
                    sendKeyFrame(mediaSender, videoData, encodeData.pts, encodeData.dts, encodeData.videoCollect);
                }
                break;
            case 1:
            case 2:
                if (videoData != null) {
                    sendPFrame(mediaSender, videoData, encodeData.pts, encodeData.dts, encodeData.videoCollect);
                }
                break;
            case 7:
                LogHelper2.info(this, "uploadVideo, header frame");
                if (videoData != null) {
                    sendHeaderFrame(mediaSender, videoData, encodeData.pts, encodeData.dts, encodeData.videoCollect);
                }
                break;
        }
    }

    public abstract void sendPFrame(@NonNull MediaSender sender, @NonNull byte[] frameData, long pts, long dts, @Nullable FrameTimestamps frameInfo);

    public abstract void sendKeyFrame(@NonNull MediaSender sender, @NonNull byte[] frameData, long pts, long dts, @Nullable FrameTimestamps frameInfo);

    public abstract void sendHeaderFrame(@NonNull MediaSender sender, @NonNull byte[] frameData, long pts, long dts, @Nullable FrameTimestamps frameInfo);

    public abstract void sendSpsFrame(@NonNull MediaSender sender, @NonNull byte[] frameData);

    public abstract void sendPpsFrame(@NonNull MediaSender sender, @NonNull byte[] frameData);
}
