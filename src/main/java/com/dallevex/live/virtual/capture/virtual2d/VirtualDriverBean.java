/*
 * Mutable payload handed to Virtual2DRender.setDriverModel, which passes it on to the driver
 * controller. type defaults to TYPE_BS52, and the three is-checks each compare it against one
 * constant. face, value, isLand and expressResult carry the data.
 */
package com.dallevex.live.virtual.capture.virtual2d;

import com.duowan.auk.NoProguard;
import com.dallevex.ai.adapt.DetectInfo.HYFaceInfo;

/**
 * 虚拟2D模型驱动数据
 */
public class VirtualDriverBean implements NoProguard {

    public static final int TYPE_BS52 = 0;
    public static final int TYPE_SOUND = 1;
    public static final int TYPE_NO_FACE = 2;

    /**
     * Values other than the three constants make all three is-checks return false.
     */
    public int type = TYPE_BS52;

    public HYFaceInfo face;
    public float value;

    public boolean isLand = false;

    /**
     * Starts as an empty string rather than null.
     */
    public String expressResult = "";

    public String getExpressResult() {
        return expressResult;
    }

    public void setExpressResult(String expressResult) {
        this.expressResult = expressResult;
    }

    public boolean isBS52() {
        return type == TYPE_BS52;
    }

    public boolean isLand() {
        return isLand;
    }

    public void setLand(boolean land) {
        isLand = land;
    }

    public boolean isSound() {
        return type == TYPE_SOUND;
    }

    public boolean isNoFace() {
        return type == TYPE_NO_FACE;
    }

    public HYFaceInfo getFace() {
        return face;
    }

    public float getValue() {
        return value;
    }

    public void setFace(HYFaceInfo face) {
        this.face = face;
    }

    public void setValue(float value) {
        this.value = value;
    }
}
