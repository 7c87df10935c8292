/*
 * Describes one face from the 106-point model: its box, yaw, pitch and roll angles, keypoints with
 * a visibility value each, a box score, an ID and the distance between the eyes. The only
 * constructor takes every field at once, so every instance starts fully assigned. After that, the
 * getters and setters read and replace fields one by one without copying arrays.
 */
package com.dallevex.ai.adapt.DetectInfo;

public class HYFace106 {

    /**
     * 人脸位置
     */
    public HYRect hFaceRect;
    /**
     * 航向角
     */
    public float hYaw;
    /**
     * 俯仰角
     */
    public float hPitch;
    /**
     * 横滚角
     */
    public float hRoll;
    /**
     * 人脸关键点的坐标
     */
    public HYPoint2f[] hFacePoints = new HYPoint2f[106];
    /**
     * 106个人脸关键点的可见性
     */
    public float[] hVisibilityPoints = new float[106];
    /**
     * 人脸关键框得分
     */
    public float hScore;
    /**
     * id
     */
    public int hFaceID;
    /**
     * 双眼距离
     */
    public float hEyeDist;


    /**
     * The 106-element arrays from the field initialisers are replaced here by the arrays passed
     * in, so the lengths are whatever the caller supplies; nothing checks for 106 entries or for
     * null.
     */
    public HYFace106(HYRect hFaceRect, HYPoint2f[] hFacePoints, float hYaw, float hPitch, float hRoll,
                     int hFaceID, float[] hVisibilityPoints, float hScore, float hEyeDist) {
        this.hFaceRect = hFaceRect;
        this.hYaw = hYaw;
        this.hPitch = hPitch;
        this.hRoll = hRoll;
        this.hFacePoints = hFacePoints;
        this.hFaceID = hFaceID;
        this.hVisibilityPoints = hVisibilityPoints;
        this.hScore = hScore;
        this.hEyeDist = hEyeDist;
    }


    /**
     * Accessor names mix plain and h-prefixed forms (getYaw but gethScore), so look them up by
     * field name.
     */
    public int getFaceID() {
        return hFaceID;
    }

    public HYPoint2f[] getFacePoints() {
        return hFacePoints;
    }

    public HYRect getFaceRect() {
        return hFaceRect;
    }

    public float getPitch() {
        return hPitch;
    }

    public float getRoll() {
        return hRoll;
    }

    public float getYaw() {
        return hYaw;
    }

    public float gethEyeDist() {
        return hEyeDist;
    }

    public float gethScore() {
        return hScore;
    }

    public float[] gethVisibilityPoints() {
        return hVisibilityPoints;
    }

    public void setFaceID(int hFaceID) {
        this.hFaceID = hFaceID;
    }

    public void setFacePoints(HYPoint2f[] hFacePoints) {
        this.hFacePoints = hFacePoints;
    }

    public void setFaceRect(HYRect hFaceRect) {
        this.hFaceRect = hFaceRect;
    }

    public void setPitch(float hPitch) {
        this.hPitch = hPitch;
    }

    public void setRoll(float hRoll) {
        this.hRoll = hRoll;
    }

    public void setYaw(float hYaw) {
        this.hYaw = hYaw;
    }

    public void sethEyeDist(float hEyeDist) {
        this.hEyeDist = hEyeDist;
    }

    public void sethScore(float hScore) {
        this.hScore = hScore;
    }

    public void sethVisibilityPoints(float[] hVisibilityPoints) {
        this.hVisibilityPoints = hVisibilityPoints;
    }
}
