package com.duowan.kiwi.liveinfo.api;

/**
 * The live player's VR style (the bits of HYConstant.VRStyle: 360 or 180 degree panorama, 3D
 * layouts); 0 is a plain video.
 */
public class VRStyle {
    private final long mValue;

    public VRStyle(long value) {
        mValue = value;
    }

    public boolean isVR() {
        return mValue != 0;
    }
}
