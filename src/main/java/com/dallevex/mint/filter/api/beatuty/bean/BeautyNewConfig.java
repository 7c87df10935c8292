/*
 * Mutable tuning values with starting defaults. There are five color adjustments at 0.5, a body
 * value at 0, and radius, range and strength sets for several face regions, plus eye radius and
 * length. Integer face landmark indices follow, and a color-effect switch starts off.
 */
package com.dallevex.mint.filter.api.beatuty.bean;

public class BeautyNewConfig {

    public float contrast = 0.5f;
    public float hue = 0.5f;
    public float saturation = 0.5f;
    public float balance = 0.5f;
    public float temperature = 0.5f;

    public float thinBody = 0.0f;

    /**
     * The face, chin, bone and middle-chin groups each have radius, range (Rang) and strength
     * fields, and each strength starts at 0.0.
     */
    public float faceRadius = 1.2f;
    public float faceRang = 0.30f;
    public float faceStrength = 0.0f;
    public float chinRadius = 1.2f;
    public float chinRang = 0.57f;
    public float chinStrength = 0.0f;
    public float boneRadius = 1.5f;
    public float boneRang = 0.f;
    public float boneStrength = 0.f;
    public float middlechinRang = 0.70f;
    public float middlechinStrength = 0.0f;
    public float middlechinRadius=0.45f;
    public float eyeRadius = 1.0f;
    public float eyeLength = 1.f;

    // 人脸关键点索引
    public int leftFace = 10;
    public int leftBone = 5;
    public int rightFace = 22;
    public int rightBone = 27;
    public int leftChin = 13;
    public int rightChin = 19;
    public int nose = 46;

    /**
     * Off unless a caller sets it.
     */
    public boolean enableColorEffect = false;


}
