/*
 * Holds HDR tone-mapping settings: one of three curve types, a three-element destination luma
 * array, a white-point parameter and a gamma. A new instance defaults to HDR_RENDER_BT2390 and
 * gamma 2.2.
 */
package com.dallevex.hyrender.api;

import java.util.Arrays;

public class HYMHDRRenderConfig {
    public static final int HDR_RENDER_BT2390 = 0;
    public static final int HDR_RENDER_REINHARD = 1;
    public static final int HDR_RENDER_BILITONE = 2;

    public int mToneMappingType = HDR_RENDER_BT2390;
    public float[] mDstLuma = new float[]{0.21263677f, 0.715183f, 0.07218021f};
    public float mWpParam = 49.261086f;
    public float mGamma = 2.2f;

    @Override
    public String toString() {
        return "HDRRenderConfig{" +
                "toneMappingType=" + mToneMappingType +
                ", dstLuma=" + Arrays.toString(mDstLuma) +
                ", wpParam=" + mWpParam +
                ", gamma=" + mGamma +
                '}';
    }
}
