package com.dallevex.ai.adapt.HuyaAI.hyai_api.facemap;

import com.dallevex.ai.adapt.DetectInfo.HYFaceInfo;
import com.dallevex.ai.adapt.HuyaAI.hyai_api.IHYDetector;

/**
 * 三维人脸抽象类
 */
public abstract class IHYFaceMap extends IHYDetector {
    /**
     * 三维人脸逻辑
     *
     * @param faceInfos     传入FaceInfo[]数组
     * @param nWidth        输入的image 宽
     * @param nHeight       输入的image 高
     */
    public abstract void detect(HYFaceInfo[] faceInfos, int nWidth, int nHeight);
}
