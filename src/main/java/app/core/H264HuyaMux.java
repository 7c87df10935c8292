/*
 * Muxer that hands H.264 data to a MediaSender. A header frame is split into SPS and PPS, which
 * are cached and sent. Each key frame goes out after the cached SPS and PPS. Key frames and P
 * frames are rewritten into length-prefixed form in a reused buffer before sending. The sps and
 * pps fields are shared state, filled either by parsing a header or by the separate SPS and PPS
 * callbacks.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.mint.client.base.MediaSender;

import java.util.Arrays;

public class H264HuyaMux extends BaseMuxer {
    /**
     * Scratch buffer of 8,294,400 bytes, overwritten on every copyEncodedFrame call.
     */
    public byte frameBuffer[] = new byte[1920 * 1080 * 2 * 2];
    public @Nullable
    byte[] sps;

    public @Nullable
    byte[] pps;

    private void sendSpsAndPps(@NonNull MediaSender sender) {
        // Nothing is sent until both parameter sets are known.
        if (sps != null && pps != null) {
            sender.sendVideo(sps, sps.length, 0, 0, 5, null);
            sender.sendVideo(pps, pps.length, 0, 0, 6, null);
        }
    }

    public final void saveSpsAndPps(byte[] data) {
        // Expects a 4-byte start code at offset 0 and another one at spsEnd. Example: a 20-byte
        // header with spsEnd 12 gives sps = bytes 4 to 11 and pps = bytes 16 to 19.
        int spsEnd = NalUtils.findLastStartCode(data);
        sps = new byte[spsEnd - 4];
        System.arraycopy(data, 4, sps, 0, spsEnd - 4);
        pps = new byte[data.length - spsEnd - 4];
        System.arraycopy(data, spsEnd + 4, pps, 0, data.length - spsEnd - 4);
        LogHelper2.infoFormat("H264HuyaMux", "saveSpsAndPps, sps=%s, pps=%s", Arrays.toString(sps), Arrays.toString(pps));
    }

    public final byte[] copyEncodedFrame(byte[] data) {
        int sz = NalUtils.convertToLengthPrefixed(frameBuffer, 0, data);
        // Returns a fresh array because the next frame overwrites frameBuffer.
        byte[] dest = new byte[sz];
        System.arraycopy(frameBuffer, 0, dest, 0, sz);
        return dest;
    }

    @Override
    public void sendHeaderFrame(@NonNull MediaSender sender, @NonNull byte[] data, long ts, long compositionTs, @Nullable FrameTimestamps timestamps) {
        saveSpsAndPps(data);
        sendSpsAndPps(sender);
    }

    @Override
    public void sendKeyFrame(@NonNull MediaSender sender, @NonNull byte[] data, long ts, long compositionTs, @Nullable FrameTimestamps timestamps) {
        sendSpsAndPps(sender);

        byte[] dataSend = copyEncodedFrame(data);
        sender.sendVideo(dataSend, dataSend.length, ts, compositionTs, 4, timestamps);
    }

    @Override
    public void sendPFrame(@NonNull MediaSender sender, @NonNull byte[] data, long ts, long compositionTs, @Nullable FrameTimestamps timestamps) {
        byte[] dataSend = copyEncodedFrame(data);
        sender.sendVideo(dataSend, dataSend.length, ts, compositionTs, 1, timestamps);
    }

    @Override
    public void sendPpsFrame(@NonNull MediaSender sender, @NonNull byte[] data) {
        pps = data;
        sender.sendVideo(data, data.length, 0, 0, 6, null);
    }

    @Override
    public void sendSpsFrame(@NonNull MediaSender sender, @NonNull byte[] data) {
        sps = data;
        sender.sendVideo(data, data.length, 0, 0, 5, null);
    }
}
