package com.dallevex.ai.adapt.HuyaAI.hyai_api.face;

import com.dallevex.ai.adapt.DetectInfo.HYDetectInfo;
import com.dallevex.ai.adapt.HuyaAI.hyai_api.IHYDetector;
import com.dallevex.ai.adapt.utils.HYDetectCommonNative;

/**
 * 人脸检测抽象类
 * 直接继承目的:其他算法可能会使用到人脸信息，所以使用同一个接口，方便对接
 */

public abstract class IFaceDetect extends IHYDetector {
    /**
     * Set through setListener and read by subclasses; it stays null until a listener is given, so
     * callers must check it before use.
     */
    public Listener mListener;

    /**
     * Only one listener is held: a later call replaces the earlier one, and passing null clears
     * it.
     */
    public void setListener(Listener listener)
    {

        mListener = listener;
    }

    /**
     * 单次人脸检测
     *
     * @param bData       输入的image data
     * @param nWidth      输入的image 宽
     * @param nHeight     输入的image 高
     * @param nRotateType 人脸朝向，0->竖向，1->顺时针旋转90度，2->顺时针旋转180度，3->顺时针旋转270度
     * @param dataType    输入数据格式类型，
     *                    NV21 = 1,
     *                    RGBA = 2,
     *                    GRAY = 3
     */
    public abstract void detect(byte[] bData, int nWidth, int nHeight, int nRotateType, HYDetectCommonNative.DataFormatType dataType);

    /**
     * 单次人脸检测，适用于yuv，nv21格式等，RGBA可以直接用上一个detect接口
     *
     * @param bData       输入的image data
     * @param nWidth      输入的image 宽
     * @param nHeight     输入的image 高
     * @param nStride     输入的image stride
     * @param nRotateType 人脸朝向，0->竖向，1->顺时针旋转90度，2->顺时针旋转180度，3->顺时针旋转270度
     * @param dataType    输入数据格式类型，
     *                    NV21 = 1,
     *                    RGBA = 2,
     *                    GRAY = 3
     */
    public abstract void detect(byte[] bData, int nWidth, int nHeight, int nStride, int nRotateType, HYDetectCommonNative.DataFormatType dataType);

    /**
     * Callback through which a face detector hands out a finished HYDetectInfo; other algorithms
     * can read the face data from it.
     */
    public interface Listener
    {
        void onFaceDetectResult(HYDetectInfo result);
    }
}
