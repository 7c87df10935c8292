/*
 * One detected body: a type and action code, a rect and keypoints with per-point scores. The
 * getters return the public fields as they are.
 */
package com.dallevex.ai.model;

public class HYMobileBodyInfo {
    public int bodyType;
    public int bodyAction;
    /**
     * Kept apart from the array lengths. Nothing here checks that keyPoints and keyPointsScore
     * have this many entries.
     */
    public int keyPointsCount;
    public HYRect rect;
    public HYPoint[] keyPoints;
    public float[] keyPointsScore;

    public float[] getKeyPointsScore() {
        return keyPointsScore;
    }

    public HYPoint[] getKeyPoints() {
        return keyPoints;
    }

    public int getKeyPointsCount() {
        return keyPointsCount;
    }

    public int getBodyAction() {
        return bodyAction;
    }

    public int getBodyType() {
        return bodyType;
    }

    public HYRect getRect() {
        return rect;
    }


    /**
     * 人体姿态检测
     */
    public enum BodyType {
        /**
         * 无身体
         */
        noneBody,
        /**
         * 上半身
         */
        upperBody,
        /**
         * 全部身体
         */
        wholeBody
    }
}
