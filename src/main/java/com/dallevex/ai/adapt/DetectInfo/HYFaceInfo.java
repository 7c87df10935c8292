/*
 * Gathers one face's results: the 106-point data, eyeball points, per-eye gaze vectors with
 * confidence scores, a tongue state array, an HYBlendShape, and extra and forehead points. Every
 * field is public and unset until assigned. Only the 106-point object has accessors, and
 * hFace106Array holds a single HYFace106.
 */
package com.dallevex.ai.adapt.DetectInfo;

public class HYFaceInfo
{
    /**
     * 是否为人脸位置信息
     */
    public boolean isFaceArea;
    /**
     * 是人脸区域，是否为正脸
     */
    public boolean isFrontalFace;
    public HYFace106 hFace106Array;
    /**
     * 眼白关键点
     */
    public HYPoint2f[] hEyeBallContourPoints;
    /**
     * 眼球坐标
     */
    public HYPoint2f[] hEyeBallCenterPoints;
    /**
     * 左右瞳孔
     */
    public float[] leftGazeDirection;  //左瞳孔方向向量[x,y,z]
    public float[] rightGazeDirection; //右瞳孔方向向量
    public float leftGazeScore;//  左瞳孔置信度
    public float rightGazeScore; //右瞳孔置信度

    /**
     * 舌头状态 依次为：长 上 下
     */
    public float[] hTongueState;

    /**
     * 表情相关的动画输出参数
     */
    public HYBlendShape hFaceAnimationBlendShape;
    /**
     * 额外的人脸关键点
     */
    public HYPoint2f[] hFaceExtraFacePoints;
    public HYPoint2f[] forheadPoints;
    /**
     * Kept apart from forheadPoints, so nothing guarantees it equals that array's length.
     */
    public int forheadPointsCount;


    public HYFace106 getFace106Info() {
        return hFace106Array;
    }

    public void setFace106Info(HYFace106 hFaceInfo) {
        this.hFace106Array = hFaceInfo;
    }
}
