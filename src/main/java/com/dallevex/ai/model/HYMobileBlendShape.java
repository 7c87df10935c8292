/*
 * Names consecutive int positions and holds three float arrays of blend-shape data. The arrays are
 * null until set, and the getters return the live references. An array indexed by these constants
 * needs at least 53 entries, and this class neither sizes nor checks any of its arrays.
 */
package com.dallevex.ai.model;

public class HYMobileBlendShape {
    /**
     * Neutral takes index 0, which puts each named shape one slot later. For example, browDownLeft
     * is 1 and eyeBlinkLeft is 9.
     */
    static public final int Neutral = 0;
    static public final int browDownLeft = 1;
    static public final int browDownRight = 2;
    static public final int browInnerUp = 3;
    static public final int browOuterUpLeft = 4;
    static public final int browOuterUpRight = 5;
    static public final int cheekPuff = 6;
    static public final int cheekSquintLeft = 7;
    static public final int cheekSquintRight = 8;
    static public final int eyeBlinkLeft = 9;
    static public final int eyeBlinkRight = 10;
    static public final int eyeLookDownLeft = 11;
    static public final int eyeLookDownRight = 12;
    static public final int eyeLookInLeft = 13;
    static public final int eyeLookInRight = 14;
    static public final int eyeLookOutLeft = 15;
    static public final int eyeLookOutRight = 16;
    static public final int eyeLookUpLeft = 17;
    static public final int eyeLookUpRight = 18;
    static public final int eyeSquintLeft = 19;
    static public final int eyeSquintRight = 20;
    static public final int eyeWideLeft = 21;
    static public final int eyeWideRight = 22;
    static public final int jawForward = 23;
    static public final int jawLeft = 24;
    static public final int jawOpen = 25;
    static public final int jawRight = 26;
    static public final int mouthClose = 27;
    static public final int mouthDimpleLeft = 28;
    static public final int mouthDimpleRight = 29;
    static public final int mouthFrownLeft = 30;
    static public final int mouthFrownRight = 31;
    static public final int mouthFunnel = 32;
    static public final int mouthLeft = 33;
    static public final int mouthLowerDownLeft = 34;
    static public final int mouthLowerDownRight = 35;
    static public final int mouthPressLeft = 36;
    static public final int mouthPressRight = 37;
    static public final int mouthPucker = 38;
    static public final int mouthRight = 39;
    static public final int mouthRollLower = 40;
    static public final int mouthRollUpper = 41;
    static public final int mouthShrugLower = 42;
    static public final int mouthShrugUpper = 43;
    static public final int mouthSmileLeft = 44;
    static public final int mouthSmileRight = 45;
    static public final int mouthStretchLeft = 46;
    static public final int mouthStretchRight = 47;
    static public final int mouthUpperUpLeft = 48;
    static public final int mouthUpperUpRight = 49;
    static public final int noseSneerLeft = 50;
    static public final int noseSneerRight = 51;
    /**
     * The last code is 52, so the constants span 53 positions from Neutral to tongueOut.
     */
    static public final int tongueOut = 52;

    /**
     * The three arrays have no setters, so the producer must assign the fields directly.
     */
    public float[] blendShapeLocation;
    public float[] blendShapePose;
    public float[] blendShapeTransMatrix;

    public float[] getBlendShapeLocation(){
        return blendShapeLocation;
    }

    public float[] getBlendShapePose(){
        return blendShapePose;
    }

    public float[] getBlendShapeTransMatrix(){
        return blendShapeTransMatrix;
    }


}
