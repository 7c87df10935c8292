package com.dallevex.sdk.api;

/**
 * First TS segment of a VOD stream, handed to the player so it can start from that segment.
 */
public class HyVodPlayerTsInfo {
    public String tsUrl = "";
    public int tsIndex;
    public long tsLength;
    public long tsOffset;
    public int firstTsPts;
    public int tsStartTime;
    public int totalTime;
    public HYConstant.CODEC_MIME_TYPE vodCodec = HYConstant.CODEC_MIME_TYPE.CODEC_MIME_NONE;

    /**
     * Reads a byte range given as "length@offset" (the offset may be left out, meaning 0).
     */
    public void setLenOffsetFromByteRange(String byteRange) {
        if (byteRange == null || byteRange.isEmpty()) {
            return;
        }
        try {
            int at = byteRange.indexOf('@');
            if (at < 0) {
                tsLength = Long.parseLong(byteRange.trim());
                tsOffset = 0;
            } else {
                tsLength = Long.parseLong(byteRange.substring(0, at).trim());
                tsOffset = Long.parseLong(byteRange.substring(at + 1).trim());
            }
        } catch (NumberFormatException e) {
            tsLength = 0;
            tsOffset = 0;
        }
    }
}
