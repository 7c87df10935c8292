/*
 * Carries one driving sample: a type tag chosen from three int constants, a float value, an isLand
 * flag and an expression result string.
 */
package com.duowan.live.virtual.capture;

import com.duowan.auk.NoProguard;

public class VirtualDriverBean implements NoProguard {
    public static final int TYPE_BS52 = 0;
    public static final int TYPE_SOUND = 1;
    public static final int TYPE_NO_FACE = 2;
    /**
     * Defaults to TYPE_BS52 and has no setter, so other types are set by writing the field
     * directly; isBS52, isSound and isNoFace each compare it to one constant.
     */
    public int type = TYPE_BS52;
    public float value;
    public boolean isLand = false;
    public String expressResult = "";

    public boolean isBS52() {
        return type == TYPE_BS52;
    }

    public boolean isSound() {
        return type == TYPE_SOUND;
    }

    public boolean isNoFace() {
        return type == TYPE_NO_FACE;
    }

    public String getExpressResult() {
        return expressResult;
    }

    public float getValue() {
        return value;
    }

    public boolean isLand() {
        return isLand;
    }

    public void setExpressResult(String expressResult) {
        this.expressResult = expressResult;
    }

    public void setLand(boolean land) {
        isLand = land;
    }

    public void setValue(float value) {
        this.value = value;
    }

}
