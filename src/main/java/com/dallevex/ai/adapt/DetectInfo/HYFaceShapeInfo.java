/*
 * Holds one face's similarity score for each of four face shapes, a beauty level and a shape code.
 * The class only stores values. Nothing here derives hFaceShapeType from the four scores, so a
 * reader must not assume the code matches the highest score.
 */
package com.dallevex.ai.adapt.DetectInfo;

/**
 * 人脸形状
 */
public class HYFaceShapeInfo {


    /**
     * 长脸型匹配相似度
     */
    public float hLongFaceTypePR;
    /**
     * 鹅蛋脸型匹配相似度
     */
    public float hGooseEggFaceTypePR;
    /**
     * 瓜子脸型匹配相似度
     */
    public float hMelonSeedFaceTypePR;
    /**
     * 圆形脸匹配相似度
     */
    public float hRoundFaceTypePR;

    /**
     * 美型
     */
    public float hBeautyLevel;

    /**
     * Starts at 0, which is HY_NO_TYPE. It has no accessor, so it is read and written directly,
     * using the values in HYFaceShapeType.
     */
    public int hFaceShapeType =0;

    public float gethBeautyLevel() {
        return hBeautyLevel;
    }

    public float gethGooseEggFaceTypePR() {
        return hGooseEggFaceTypePR;
    }

    public float gethLongFaceTypePR() {
        return hLongFaceTypePR;
    }

    public float gethMelonSeedFaceTypePR() {
        return hMelonSeedFaceTypePR;
    }

    public float gethRoundFaceTypePR() {
        return hRoundFaceTypePR;
    }

    public void sethBeautyLevel(float hBeautyLevel) {
        this.hBeautyLevel = hBeautyLevel;
    }

    public void sethGooseEggFaceTypePR(float hGooseEggFaceTypePR) {
        this.hGooseEggFaceTypePR = hGooseEggFaceTypePR;
    }

    public void sethLongFaceTypePR(float hLongFaceTypePR) {
        this.hLongFaceTypePR = hLongFaceTypePR;
    }

    public void sethMelonSeedFaceTypePR(float hMelonSeedFaceTypePR) {
        this.hMelonSeedFaceTypePR = hMelonSeedFaceTypePR;
    }

    public void sethRoundFaceTypePR(float hRoundFaceTypePR) {
        this.hRoundFaceTypePR = hRoundFaceTypePR;
    }

    public interface HYFaceShapeType {
        /**
         * 0 正常脸型
         * 1 长脸
         * 2 鹅蛋脸
         * 3 瓜子脸
         * 4 圆脸
         */
        int HY_NO_TYPE = 0;
        /**
         * Each non-zero code has one score field: 1 uses hLongFaceTypePR, 2 uses
         * hGooseEggFaceTypePR, 3 uses hMelonSeedFaceTypePR and 4 uses hRoundFaceTypePR. Code 0 has
         * none.
         */
        int HY_LONG_FACE_TYPE = 1;
        int HY_GOOSE_EGG_FACE_TYPE = 2;
        int HY_MELON_SEED_FACE_TYPE = 3;
        int HY_ROUND_FACE_TYPE = 4;
    }

}
