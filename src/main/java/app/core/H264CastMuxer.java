/*
 * Forwards H.264 encoder output to a MediaSender, tagging each call with a frame-kind code and its
 * timestamps. SPS and PPS arrive in separate calls and are kept in fields; once both are present
 * they are joined, each after a start code, and sent as one header with zero timestamps. Each
 * later SPS or PPS call resends the header with the newest pair.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.mint.client.base.MediaSender;

import java.util.Arrays;

public class H264CastMuxer extends BaseMuxer {

    public byte[] spsData;
    public byte[] ppsData;

    @Override
    public void sendHeaderFrame(@NonNull MediaSender sender, @NonNull byte[] data, long pts, long dts, @Nullable FrameTimestamps timestamps) {
        LogHelper2.infoFormat("H264CastScreenMux", "hard encode, mSpsPps=%s", Arrays.toString(data));
        // Header data is passed through with zero pts and dts, using the same frame-kind code as
        // the header built in trySendHeader.
        sender.sendVideo(data, data.length, 0, 0, 7, timestamps);
    }

    @Override
    public void sendKeyFrame(@NonNull MediaSender sender, @NonNull byte[] data, long pts, long dts, @Nullable FrameTimestamps timestamps) {
        sender.sendVideo(data, data.length, pts, dts, 4, timestamps);
    }

    @Override
    public void sendPFrame(@NonNull MediaSender sender, @NonNull byte[] data, long pts, long dts, @Nullable FrameTimestamps timestamps) {
        sender.sendVideo(data, data.length, pts, dts, 1, timestamps);
    }

    @Override
    public void sendPpsFrame(@NonNull MediaSender sender, @NonNull byte[] pps) {
        this.ppsData = pps;
        trySendHeader(sender);
    }

    @Override
    public void sendSpsFrame(@NonNull MediaSender sender, @NonNull byte[] sps) {
        this.spsData = sps;
        trySendHeader(sender);
    }

    public final void trySendHeader(MediaSender sender) {
        // Nothing is sent until both parameter sets have arrived at least once.
        if (ppsData != null && spsData != null) {
            byte[] spsPps = NalUtils2.concat(NalUtils2.START_CODE, spsData, NalUtils2.START_CODE, ppsData);
            LogHelper2.infoFormat("H264CastScreenMux", "trySendHeader, spsPps=%s", Arrays.toString(spsPps));
            sender.sendVideo(spsPps, spsPps.length, 0, 0, 7, null);
        }
    }
}
