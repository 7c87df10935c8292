/*
 * Collects the results a detection pass can return: arrays of faces, hands, 3D hands, bodies, face
 * meshes and face shapes, several segmentation masks, face-map strings, speech-driven animation
 * text and a cartoon result. Where an array has a count field, nothing ties the count to the
 * array's length, so readers should check both, and null, before indexing. Object fields start
 * null and ints start at 0, so any section never assigned stays empty. The accessors are plain
 * reads and writes of the public fields and store and return references without copying.
 */
package com.dallevex.ai.adapt.DetectInfo;

public class HYDetectInfo {
    /**
     * 人脸数组
     */
    public HYFaceInfo[] hFaces = null;

    /**
     * 识别到的脸的数量
     */
    public int hFaceCount = 0;

    public boolean hFaceGestureResult;


    /**
     * 手势
     */
    public HYHandInfo[] hHands = null;

    /**
     * 手部分割
     */
    public HYSegmentInfo hHandSegImage;

    /**
     * 分割结果,可用
     */
    public HYSegmentInfo hBodySegImage = null;

    /**
     * 头发分割(人像美妆使用)
     */
    public HYSegmentInfo hHairSegImage = null;
    public HYSegmentInfo hFaceSegImage = null;
    public int hFaceLostType;
    /**
     * faceMap映射
     */
    public String[] hFaceMap = null;

    /**
     * speech2Face结果
     */
    public String hSpeech2FaceAnimation = null;

    /**
     * 人脸动画信息
     */
    public HYFaceAnimation hFaceAnimations;

    /**
     * 卡通风格化结果
     */
    public HYCartoonImageInfo hCartoonStyleInfo;

    /**
     * 人脸形状
     * 0 正常脸型
     * 1 长脸
     * 2 鹅蛋脸
     * 3 瓜子脸
     * 4 圆脸
     */
    public HYFaceShapeInfo[] hFaceShape = null;

    /**
     * 3D人脸点信息
     */
    public HYFaceMesh[] hFace3DMesh;
    /**
     * Counts hFace3DMesh entries separately from the array; like hFaceCount and hBodyCount, it is
     * a plain int that nothing here keeps equal to an array length.
     */
    public int hFace3DCount;
    /**
     * 人体信息检测
     */
    public HYBodyInfo[] hBody;
    public int hBodyCount;

    /**
     * 手势模型信息
     */
    public HYHand3DInfo[] hHands3D = null;
    public int hFace106ModelType;


    public HYSegmentInfo gethBodySegImage() {
        return hBodySegImage;
    }


    public int gethFaceCount() {
        return hFaceCount;
    }

    /**
     * Sets only the count and leaves hFaces as it was, so a caller replacing faces should also
     * call sethFaces. Otherwise the two can disagree: a count of 2 with a one-element array
     * overruns at index 1.
     */
    public void sethFaceCount(int hFaceCount) {
        this.hFaceCount = hFaceCount;
    }

    public String[] gethFaceMap() {
        return hFaceMap;
    }

    public void sethFaceMap(String[] hFaceMap) {
        this.hFaceMap = hFaceMap;
    }

    public HYSegmentInfo gethFaceSegImage() {
        return hFaceSegImage;
    }

    public void sethFaceSegImage(HYSegmentInfo hFaceSegImage) {
        this.hFaceSegImage = hFaceSegImage;
    }

    public HYFaceShapeInfo[] gethFaceShape() {
        return hFaceShape;
    }

    public void sethFaceShape(HYFaceShapeInfo[] hFaceShape) {
        this.hFaceShape = hFaceShape;
    }

    public HYFaceInfo[] gethFaces() {
        return hFaces;
    }

    public void sethFaces(HYFaceInfo[] hFaces) {
        this.hFaces = hFaces;
    }

    public HYSegmentInfo gethHairSegImage() {
        return hHairSegImage;
    }

    public void sethHairSegImage(HYSegmentInfo hHairSegImage) {
        this.hHairSegImage = hHairSegImage;
    }

    public HYHandInfo[] gethHands() {
        return hHands;
    }

    public void sethHands(HYHandInfo[] hHands) {
        this.hHands = hHands;
    }

    public void sethBodySegImage(HYSegmentInfo hBodySegImage) {
        this.hBodySegImage = hBodySegImage;
    }

    public HYHand3DInfo[] gethHands3D() {
        return hHands3D;
    }

    public void sethHands3D(HYHand3DInfo[] hHands3D) {
        this.hHands3D = hHands3D;
    }

    public String gethSpeech2FaceAnimation() {
        return hSpeech2FaceAnimation;
    }

    public void sethSpeech2FaceAnimation(String hSpeech2FaceAnimation) {
        this.hSpeech2FaceAnimation = hSpeech2FaceAnimation;
    }
}
