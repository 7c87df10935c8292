/*
 * Holds one frame of hand results: an array of detected hands and a separate array of gesture
 * classifications. Each hand has a box, a score, 2D keypoints and 3D joints, and each gesture
 * entry carries an int code from the nested constant table. All fields are public and filled
 * directly by whatever produces the result. The getters only hand them back, so nothing here
 * checks the arrays against the counts. The counts and timing fields start at zero, and
 * isNewVersion starts at -1.
 */
package com.dallevex.ai.model;

public class HYAIHandInfo {
    /**
     * Gesture codes are plain ints running from 0 to 33 with no gaps, and nothing in this class
     * rejects a value outside that range.
     */
    static public class HandGestureType
    {
        public static final int HY_HAND_GESTURE_ONE            = 0;
        public static final int HY_HAND_GESTURE_VICTORY        = 1;
        public static final int HY_HAND_GESTURE_THREE          = 2;
        public static final int HY_HAND_GESTURE_FOUR           = 3;  ///< 四
        public static final int HY_HAND_GESTURE_FIVE           = 4;  ///< 展开
        public static final int HY_HAND_GESTURE_SIX            = 5;
        public static final int HY_HAND_GESTURE_GUN            = 6;  ///< 手枪
        public static final int HY_HAND_GESTURE_OK             = 7;  ///< ok手势
        public static final int HY_HAND_GESTURE_THUMB_UP       = 8;  ///< 大拇指向上
        public static final int HY_HAND_GESTURE_THUMB_DOWN     = 9; ///< 大拇指向下
        public static final int HY_HAND_GESTURE_FIST           = 10; ///< 拳头
        public static final int HY_HAND_GESTURE_LITTLE_FINGER  = 11; ///< 小指
        public static final int HY_HAND_GESTURE_MIDDLE_FINGER  = 12; ///< 中指
        public static final int HY_HAND_GESTURE_FLICK          = 13; ///< 弹的手势
        public static final int HY_HAND_GESTURE_ROCK           = 14; ///< 摇滚手势
        public static final int HY_HAND_GESTURE_IVU            = 15;
        public static final int HY_HAND_GESTURE_HEART          = 16; ///< 比心
        public static final int HY_HAND_GESTURE_PALM_UP        = 17; ///< 掌心朝上
        public static final int HY_HAND_GESTURE_THREE2         = 18; ///< 拇指小指中间三个手指
        /**
         * OTHERS sits at 19, in the middle of the range. The codes after it (20 to 33) are real
         * gestures, so a test such as code < HY_HAND_GESTURE_OTHERS would drop them.
         */
        public static final int HY_HAND_GESTURE_OTHERS         = 19;
        public static final int HY_HAND_GESTURE_FLICK_OK       = 20; ///< 和弹得手势区分开，OK的部分
        public static final int HY_HAND_GESTURE_PRAY           = 21; ///< 双手合十祈祷
        public static final int HY_HAND_GESTURE_CROSS          = 22; ///< 双手比叉
        public static final int HY_HAND_GESTURE_STOP           = 23; ///< 禁止
        public static final int HY_HAND_GESTURE_DOUBLE_CHIN    = 24; ///< 双手托腮
        public static final int HY_HAND_GESTURE_HEART_UP       = 25; ///< 单手画个比爱心
        public static final int HY_HAND_GESTURE_HEART_DOWN     = 26; ///< 单手画个比倒爱心
        public static final int HY_HAND_GESTURE_PLEASE         = 27; ///< 作揖
        public static final int HY_HAND_GESTURE_CHINESE_HEART  = 28; ///< 双手灯笼或祝福
        public static final int HY_HAND_GESTURE_KOREAN_HEART   = 29; ///< 韩式比心
        public static final int HY_HAND_GESTURE_HEAD_HEART     = 30; ///< 单手抱头
        public static final int HY_HAND_GESTURE_OTHERS_Twohands= 31; ///< 一些双手的手势
        public static final int HY_HAND_GESTURE_HOUSE          = 32; ///< 双手画出房屋形状
        public static final int HY_HAND_GESTURE_FINGER_HEART_DOWN = 33;
    }

    /**
     * Nothing here ties hands.length to handCount. Both are set by the producer, so check both
     * before indexing.
     */
    public HYHand[] hands;
    public HYGestureInfo[] gestureInfo;
    public int handCount = 0;
    public int gestureCount = 0;
    /**
     * Starts at 0 like the counts. No code in this class reads or changes it apart from the
     * getter.
     */
    public int hand_upload_type = 0;
    public float handTime = 0;
    public float gestureTime = 0;
    /**
     * The initial value is -1, so a caller can tell an untouched object from one whose producer
     * set 0 or a positive value.
     */
    public int isNewVersion = -1;

    public int getHandCount() {
        return handCount;
    }

    public int getGestureCount() {
        return gestureCount;
    }

    /**
     * Returns the live array rather than a copy, so writing to its elements changes this object.
     */
    public HYHand[] getHands() {
        return hands;
    }

    public HYGestureInfo[] getGestureInfo() {
        return gestureInfo;
    }


    public int getHandUploadType() {
        return hand_upload_type;
    }

    public float getHandTime() {
        return handTime;
    }

    public float getGestureTime() {
        return gestureTime;
    }

    public int getIsNewVersion() {
        return isNewVersion;
    }


    /**
     * One detected hand: box, confidence, 2D points and 3D joints, each as public fields with
     * plain getters.
     */
    public static class HYHand {
        public HYRect bbox;
        public float score;
        public int handType;
        public HYPoint[] points;
        public HYPoint3D[] joints3D;
        /**
         * Read through getRightnessScore, whose name differs from the field's.
         */
        public float rightness;

        public int getHandType() {
            return handType;
        }

        public HYPoint[] getPoints() {
            return points;
        }

        public float getRightnessScore() {
            return rightness;
        }

        public HYRect getBbox() {
            return bbox;
        }

        public float getScore() {
            return score;
        }

        public HYPoint3D[] getJoints3D() {
            return joints3D;
        }
    }

    /**
     * One gesture result. The gesture field holds a HandGestureType code, and score has no getter,
     * so it must be read as a field.
     */
    public static class HYGestureInfo {
        public float score;
        public HYPoint center;
        public int gesture;
        public int handType;
        public HYRect rect;

        public HYPoint getCenter() {
            return center;
        }

        public int getGesture() {
            return gesture;
        }

        public int getHandType() {
            return handType;
        }

        public HYRect getRect() {
            return rect;
        }
    }

}
