/*
 * One face's full result: the landmark set, an action value, a segmentation mask, blend shapes,
 * pupil and gaze data, and extra point sets. Each point set has a count field beside its array.
 */
package com.dallevex.ai.model;

public class HYMobileFaceInfo {
    public HYMobile106 face106;

    /**
     * A long field, which leaves room for 64 bits of action information.
     */
    public long faceAction;

    public HYSegInfo faceSegMask;

    public HYMobileBlendShape bsInfo;

    public int leftPupilPointsCount;

    public HYPoint[] leftPupilPoints;

    public int rightPupilPointsCount;

    public HYPoint[] rightPupilPoints;

    public float leftGazeScore;

    public float[] leftGazeDirection;

    public float rightGazeScore;

    public float[] rightGazeDirection;

    public HYPoint[] getExtraFacePoints() {
        return extraFacePoints;
    }

    public HYPoint[] getSrcFacePoints() {
        return srcFacePoints;
    }

    public HYMobile106 getFace() {
        return face106;
    }

    public long getFaceAction() {
        return faceAction;
    }

    public HYSegInfo getFaceSegMask() {
        return faceSegMask;
    }

    /**
     * Replaces the same face106 slot that HYHumanAction.replaceMobile106 writes.
     */
    public void setFace(HYMobile106 hyMobile106) {
        face106 = hyMobile106;
    }

    /**
     * The getters for the extra and source points return the arrays whatever these counts hold.
     */
    public int extraFacePointsCount;
    public HYPoint[] extraFacePoints;

    public int srcFacePointsCount;
    public HYPoint[] srcFacePoints;

    public int forheadPointsCount;
    public HYPoint[] forheadPoints;

    public float[] tongueState;

}
