/*
 * Holds pose angles, and blend shapes as one JSON string.
 */
package com.dallevex.ai.adapt.DetectInfo;

public class HYFaceAnimation {
    public float hPitch;
    public float hRoll;
    public float hYaw;
    //BlendShape
    public String hBlendShapesJson;
}
