/*
 * Gathers one frame's face, body and 3D face results in public arrays, each paired with its own
 * count field. The face helpers trust faceCount to say how many faces entries are valid, and they
 * return null, not an empty array, when it is zero.
 */
package com.dallevex.ai.model;

public class HYHumanAction {
    public int faceCount;
    /**
     * Builds a new array on each call, holding the face106 of the first faceCount faces entries.
     * For example, faceCount 2 gives a two-element array from faces[0] and faces[1]. This throws
     * if faces is null or shorter than faceCount.
     */
    public HYMobile106[] getMobileFaces(){
        if(faceCount == 0){
            return null;
        }
        HYMobile106[] mobiles = new HYMobile106[faceCount];
        for (int i = 0; i < faceCount; i++) {
            mobiles[i] = faces[i].face106;
        }
        return mobiles;
    }
    /**
     * Returns faces itself, which may be longer than faceCount.
     */
    public HYMobileFaceInfo[] getFaceInfos(){
        if(faceCount == 0){
            return null;
        }
        return faces;
    }

    public int face106ModelType;

    public int faceLostType;

    public HYMobileFaceInfo[] faces;

    /**
     * Writes each supplied landmark set into the faces entry at the same index. It returns false
     * and changes nothing when the input is null or empty, when faces is null, or when the input
     * length differs from faceCount.
     */
    public  boolean replaceMobile106(HYMobile106[] hyMobile106){
        if (hyMobile106 == null || hyMobile106.length == 0 || faces == null ) {
            return false;
        }
        if(faceCount != hyMobile106.length){
            return false;
        }

        for (int i = 0; i < hyMobile106.length; i++) {
            faces[i].face106 = hyMobile106[i];
        }
        return true;
    }
    /**
     * 身体检测
     */
    public int bodyCount;
    public HYMobileBodyInfo[] bodys;

    public int face3dCount;
    public HYMobileFace3D[] face3D;
}
