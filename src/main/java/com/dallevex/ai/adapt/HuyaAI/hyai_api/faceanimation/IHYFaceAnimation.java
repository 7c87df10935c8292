package com.dallevex.ai.adapt.HuyaAI.hyai_api.faceanimation;

import com.dallevex.ai.adapt.DetectInfo.HYFaceInfo;
import com.dallevex.ai.adapt.HuyaAI.hyai_api.IHYDetector;
import com.dallevex.ai.adapt.utils.HYDetectCommonNative;

/**
 * AR face animement抽象类
 */
public abstract class IHYFaceAnimation extends IHYDetector {
    /**
     * AR face animement逻辑
     *
     * @param faceInfo      传入FaceInfo
     * @param bData         输入的image data
     * @param nWidth        输入的image 宽
     * @param nHeight       输入的image 高
     * @param nRotateType   人脸朝向，0->竖向，1->顺时针旋转90度，2->顺时针旋转180度，3->顺时针旋转270度
     * @param type          输入数据格式类型，
     *                      NV21 = 1,
     *                      RGBA = 2,
     *                      GRAY = 3
     */
    public abstract void detect(HYFaceInfo faceInfo, byte[] bData, int nWidth, int nHeight, int nRotateType, HYDetectCommonNative.DataFormatType type);
}
