/*
 * Holds one face's expression output as plain public data: a table of integer codes naming 53
 * blend shapes, a count, and three float arrays for per-shape weights, a transformation matrix and
 * per-shape pose points. Nothing here computes or checks these values. Other code writes the
 * public fields directly, and readers take the arrays back through the three getters. The arrays
 * stay null and blendShapeCount stays 0 until something assigns them, so callers must check for
 * null before indexing.
 */
package com.dallevex.ai.adapt.DetectInfo;

/**
 * BlendShape 的标识
 * Neutral 0
 * browDownLeft    2
 * browDownRight    1
 * browInnerUp    3
 * browOuterUpLeft    5
 * browOuterUpRight    4
 * cheekPuff    6
 * cheekSquintLeft    8
 * cheekSquintRight    7
 * eyeBlinkLeft    10
 * eyeBlinkRight    9
 * eyeLookDownLeft    12
 * eyeLookDownRight    11
 * eyeLookInLeft    14
 * eyeLookInRight    13
 * eyeLookOutLeft    16
 * eyeLookOutRight    15
 * eyeLookUpLeft    18
 * eyeLookUpRight    17
 * eyeSquintLeft    20
 * eyeSquintRight    19
 * eyeWideLeft    22
 * eyeWideRight    21
 * jawForward    23
 * jawOpen    25
 * jawLeft    26
 * jawRight    24
 * mouthClose    27
 * mouthDimpleLeft    29
 * mouthDimpleRight    28
 * mouthFrownLeft    31
 * mouthFrownRight    30
 * mouthFunnel    32
 * mouthLeft    39
 * mouthLowerDownLeft    35
 * mouthLowerDownRight    34
 * mouthPressLeft    37
 * mouthPressRight    36
 * mouthPucker    38
 * mouthRight    33
 * mouthRollLower    40
 * mouthRollUpper    41
 * mouthShrugLower    42
 * mouthShrugUpper    43
 * mouthSmileLeft    45
 * mouthSmileRight    44
 * mouthStretchLeft    47
 * mouthStretchRight    46
 * mouthUpperUpLeft    49
 * mouthUpperUpRight    48
 * noseSneerLeft    51
 * noseSneerRight    50
 * tongueOut    52
 *
 * blendShapeWeight 每一个的变化的权重
 * blendShapeCount 表情变化的数量
 * blendShapeTransMatrix 对应官方sdk的transformation matrix 六自由度人脸姿态估计的模型,待定
 * blendShapePose 每个表情的点位
 */
public  class HYBlendShape {
    /**
     * The codes run from 0 to 52 and each value is used exactly once, so they can serve as
     * distinct indices into a per-shape array. Most left/right pairs give the right side the lower
     * number (browDownRight 1, browDownLeft 2), but not all. jawRight is 24 and jawLeft is 26,
     * with jawOpen 25 between them, and mouthRight is 33 while mouthLeft is 39. So never derive
     * one side's code from the other by adding 1.
     */
    public static final int Neutral = 0;
    public static final int browDownLeft = 2;
    public static final int browDownRight = 1;
    public static final int browInnerUp = 3;
    public static final int browOuterUpLeft = 5;
    public static final int browOuterUpRight = 4;
    public static final int cheekPuff = 6;
    public static final int cheekSquintLeft = 8;
    public static final int cheekSquintRight = 7;
    public static final int eyeBlinkLeft = 10;
    public static final int eyeBlinkRight = 9;
    public static final int eyeLookDownLeft = 12;
    public static final int eyeLookDownRight = 11;
    public static final int eyeLookInLeft = 14;
    public static final int eyeLookInRight = 13;
    public static final int eyeLookOutLeft = 16;
    public static final int eyeLookOutRight = 15;
    public static final int eyeLookUpLeft = 18;
    public static final int eyeLookUpRight = 17;
    public static final int eyeSquintLeft = 20;
    public static final int eyeSquintRight = 19;
    public static final int eyeWideLeft = 22;
    public static final int eyeWideRight = 21;
    public static final int jawForward = 23;
    public static final int jawOpen = 25;
    public static final int jawLeft = 26;
    public static final int jawRight = 24;
    public static final int mouthClose = 27;
    public static final int mouthDimpleLeft = 29;
    public static final int mouthDimpleRight = 28;
    public static final int mouthFrownLeft = 31;
    public static final int mouthFrownRight = 30;
    public static final int mouthFunnel = 32;
    public static final int mouthLeft = 39;
    public static final int mouthLowerDownLeft = 35;
    public static final int mouthLowerDownRight = 34;
    public static final int mouthPressLeft = 37;
    public static final int mouthPressRight = 36;
    public static final int mouthPucker = 38;
    public static final int mouthRight = 33;
    public static final int mouthRollLower = 40;
    public static final int mouthRollUpper = 41;
    public static final int mouthShrugLower = 42;
    public static final int mouthShrugUpper = 43;
    public static final int mouthSmileLeft = 45;
    public static final int mouthSmileRight = 44;
    public static final int mouthStretchLeft = 47;
    public static final int mouthStretchRight = 46;
    public static final int mouthUpperUpLeft = 49;
    public static final int mouthUpperUpRight = 48;
    public static final int noseSneerLeft = 51;
    public static final int noseSneerRight = 50;
    public static final int tongueOut = 52;

    /**
     * Kept apart from the arrays: nothing in this class sets it from, or checks it against, the
     * length of blendShapeWeight or blendShapePose, so loops should be bounded by both.
     */
    public int blendShapeCount;
    public float blendShapeWeight[];
    public float blendShapeTransMatrix[];
    public float blendShapePose[];

    /**
     * Each getter returns the field's own array, not a copy, so writes into the returned array
     * change this object and anything else holding the same array.
     */
    public float[] getBlendShapePose() {
        return blendShapePose;
    }

    public float[] getBlendShapeTransMatrix() {
        return blendShapeTransMatrix;
    }

    public float[] getBlendShapeWeight() {
        return blendShapeWeight;
    }
}
