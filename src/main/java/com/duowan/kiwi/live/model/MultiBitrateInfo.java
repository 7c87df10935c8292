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

    /**
     * Codec type 1 is H.265 (HEVC); 0 is H.264.
     */
    public boolean isH265() {
        return codecType == 1;
    }

    /**
     * The bitrate value 1 stands for the auto bitrate, which the player picks itself.
     */
    public boolean isAutoBitrate() {
        return bitrate == 1;
    }

    /**
     * Whether the given bitrate is this one's, as H.264 or as HEVC.
     */
    public boolean hasBitrate(int value) {
        return bitrate == value || (hevcBitrate != 0 && hevcBitrate == value);
    }

    /**
     * Whether the bitrate may be picked (1) and how it is unlocked when it may not (the method,
     * the page to open and the tip shown); every bitrate is enabled unless told otherwise.
     */
    public int iEnable = 1;
    public int iEnableMethod;
    public String sEnableUrl = "";
    public String sTipText = "";
    /**
     * Picture of the tag shown beside the bitrate in the panels; none unless told otherwise.
     */
    public String sTagUrl = "";

    /**
     * Bit 0x10 of the compatible flag marks an HDR bitrate.
     */
    public boolean isHDR() {
        return (compatibleFlag & 0x10) != 0;
    }
}
