package com.duowan.kiwi.liveinfo.api;

/**
 * The live room's compatibility flags ("live_compatible_flag") kept as one long bitmask.
 */
public class VideoStyle {
    private final long mFlags;

    public VideoStyle(long flags) {
        mFlags = flags;
    }

    public long value() {
        return mFlags;
    }

    /**
     * Any flag set marks a VR (360 degree) live, as BaseLivingFragment.reportVRLive counts it.
     */
    public boolean is360() {
        return mFlags != 0;
    }

    /**
     * Bit 0x20 marks an OB (multi-view) live, as MultiLineConfig.isObSupport reads it.
     */
    public boolean isOb() {
        return (mFlags & 0x20) > 0;
    }
}
