package com.duowan.kiwi.liveinfo.api;

/**
 * VR style of a live, in the player's VRStyle bits (1: 360 panorama, 2: 3D, 4: top-bottom). Built
 * from a style value, or decoded from the live's compatible flag with convert.
 */
public class VRStyle {
    /**
     * The compatible flag's VR bits, and its bit telling that the VR picture comes as an extra
     * stream beside the normal one.
     */
    private static final long FLAG_VR_MASK = 0x7L;
    private static final long FLAG_EXTRA_VR_STREAM = 0x40L;

    private long mValue;
    private boolean mExtra;

    public VRStyle() {
        this(0);
    }

    public VRStyle(long value) {
        mValue = value;
    }

    public boolean isVR() {
        return mValue != 0;
    }

    public void convert(long liveCompatibleFlag) {
        mValue = liveCompatibleFlag & FLAG_VR_MASK;
        mExtra = mValue != 0 && (liveCompatibleFlag & FLAG_EXTRA_VR_STREAM) != 0;
    }

    public boolean isExtraVrStyle() {
        return mExtra;
    }

    public void update(int value) {
        mValue = value;
        mExtra = mExtra && value != 0;
    }

    public int value() {
        return (int) mValue;
    }
}
