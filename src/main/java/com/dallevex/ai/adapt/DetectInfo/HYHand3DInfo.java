package com.dallevex.ai.adapt.DetectInfo;

/**
 * 3D hand result, kept in HYDetectInfo.hHands3D.
 */
public class HYHand3DInfo {
    public int hID; //手的id
    public float hScore;
    public HYPoint3f[] hKeyPoints3D;//关键点(x, y, depth)的3维关键点数组(x, y, Z)
    public HYPoint2f[] hKeyPoints2D;//关键点(x, y ) 的2维关键点数组(x, y)
    public float[] hKeyPointsConf;//手部关键点置信度
    public HYPoint3f hPalmCenter;//手掌中心坐标
    public HYPoint3f hPalmOritation;//手的朝向
    public HYRect3D hRect3D;//3D的box
    public HYRect hRect;//2D的box
}
