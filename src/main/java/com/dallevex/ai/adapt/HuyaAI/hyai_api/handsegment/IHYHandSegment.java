package com.dallevex.ai.adapt.HuyaAI.hyai_api.handsegment;

import com.dallevex.ai.adapt.HuyaAI.hyai_api.IHYDetector;
import com.dallevex.ai.adapt.utils.HYDetectCommonNative;

/**
 * 手部分割抽象类
 */
public abstract class IHYHandSegment extends IHYDetector {
    /**
     * 单次手部分割
     *
     * @param bData         输入的image data
     * @param nWidth        输入的image 宽
     * @param nHeight       输入的image 高
     * @param nRotateType   人脸朝向，0->竖向，1->顺时针旋转90度，2->顺时针旋转180度，3->顺时针旋转270度
     * @param type          输入数据格式类型，
     *                      NV21 = 1,
     *                      RGBA = 2,
     *                      GRAY = 3
     */
    public abstract void detect(byte[] bData, int nWidth, int nHeight, int nRotateType, HYDetectCommonNative.DataFormatType type);
}
