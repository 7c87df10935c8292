/*
 * Describes one detected hand: its box, keypoints and extra 2D points, timing and count values
 * that start at zero, and a gesture code.
 */
package com.dallevex.ai.adapt.DetectInfo;

public class HYHandInfo {
    public HYRect    hHandRect;
    public HYPoint2f[] hKeyPoints;
    public HYPoint2f[] hExtra2DKeyPoints;
    public double handDetectTime = 0;
    public double gestureDetectTime = 0;
    public int gestureDetectCount = 0;
    public int isNewVersion = 0;
    public int handUploadType = 0;

    /**
     * The HYHandGestures codes run from 0 to 11, but nothing restricts this plain int to them;
     * that nested class holds only constants.
     */
    public int hHandAction;

    public class HYHandGestures{
        public static final int HY_HAND_NO_GESTURE = 0;
        public static final int HY_HAND_VICTORY = 1;
        public static final int HY_HAND_FIST = 2;
        public static final int HY_HAND_PALMUP = 3;
        public static final int HY_HAND_FINGER_HEART = 4;
        public static final int HY_HAND_HAND_LOVE = 5;
        public static final int HY_HAND_GOOD = 6;
        public static final int HY_HAND_OK = 7;
        public static final int HY_HAND_PLAM = 8;
        public static final int HY_HAND_666 = 9;
        public static final int HY_HAND_BLESS = 10;
        public static final int HY_HAND_FINGER_INDEX = 11;
    }
}
