package com.duowan.kiwi.live.model;

import com.duowan.HUYA.MultiStreamInfo;

/**
 * One bitrate a live stream offers: its H.264 and HEVC bitrates, the name shown for it, the codec
 * and the compatibility flags.
 */
public class MultiBitrateInfo {
    public final int bitrate;
    public final int hevcBitrate;
    public final String displayName;
    public final int codecType;
    public final int compatibleFlag;

    public MultiBitrateInfo(int bitrate, int hevcBitrate, String displayName, int codecType, int compatibleFlag) {
        this.bitrate = bitrate;
        this.hevcBitrate = hevcBitrate;
        this.displayName = displayName;
        this.codecType = codecType;
        this.compatibleFlag = compatibleFlag;
    }

    public static MultiBitrateInfo convert2MultiBitrateInfo(MultiStreamInfo info) {
        return new MultiBitrateInfo(info.iBitRate, info.iHEVCBitRate, info.sDisplayName, info.iCodecType, info.iCompatibleFlag);
    }

    public int getBitrate() {
        return bitrate;
    }

    public int getHEVCBitRate() {
        return hevcBitrate;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getCodecType() {
        return codecType;
    }

    public int getCompatibleFlag() {
        return compatibleFlag;
    }
}
