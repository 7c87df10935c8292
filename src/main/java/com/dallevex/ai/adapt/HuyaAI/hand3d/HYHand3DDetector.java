/*
 * Adapts a native hand attribute extractor that finds hands in a frame and reports their 2D and 3D
 * keypoints. addSubModelFromAssets creates the extractor and loads its model in video or image
 * mode. detect runs it on each frame while 3D hand skeleton detection is enabled and keeps the
 * returned array, which buildDetectResult converts into HYHand3DInfo objects on HYDetectInfo.
 * setDetectParam tunes the live extractor's maximum hand count and detection interval, and destroy
 * releases the extractor; init must run first because loading reads mContext.
 */
package com.dallevex.ai.adapt.HuyaAI.hand3d;

import android.content.Context;
import android.content.res.AssetManager;

import com.dallevex.ai.adapt.DetectInfo.HYDetectInfo;
import com.dallevex.ai.adapt.DetectInfo.HYHand3DInfo;
import com.dallevex.ai.adapt.DetectInfo.HYPoint2f;
import com.dallevex.ai.adapt.DetectInfo.HYPoint3f;
import com.dallevex.ai.adapt.DetectInfo.HYRect;
import com.dallevex.ai.adapt.DetectInfo.HYRect3D;
import com.dallevex.ai.adapt.HuyaAI.hyai_api.hand3D.IHYHand3D;
import com.dallevex.ai.adapt.utils.HYDetectCommonNative;
import com.dallevex.ai.adapt.utils.HYDetectParamType;
import com.dallevex.ai.adapt.utils.HYPresetParamType;
import com.dallevex.ai.sofahand.HandAttr;
import com.dallevex.ai.sofahand.HandAttrExtractorNative;

import org.json.JSONObject;

public class HYHand3DDetector extends IHYHand3D {

    /**
     * Null until a model is loaded and again after destroy; detect, setDetectParam and destroy
     * skip their native calls while it is null.
     */
    public HandAttrExtractorNative mHand3DPoseNative;//3D手式
    /**
     * Raw per-hand output of the latest detect; null when detection is disabled or no extractor
     * exists.
     */
    public HandAttr[] mHand3DSkeletonInfo;//三维手型关键点

    @Override
    public void init(Context context) {
         this.mContext = context;
         mHand3DPoseNative = null;
         mHand3DSkeletonInfo = null;
    }

    /*
     * 构建检测结果
     */
    @Override
    public void buildDetectResult(HYDetectInfo detectInfo){
        // Checking the enabled flag again here means an array stored before the function was
        // disabled is never reported.
        final boolean bValid = IsEnabled(HYDetectCommonNative.DetectFunction.HAND_3D_SKELETON_DETECT);
        // 三维手势关键点
        if (bValid&&mHand3DSkeletonInfo!=null) {
            detectInfo.hHands3D = new HYHand3DInfo[mHand3DSkeletonInfo.length];
            // An empty result array is reported as null rather than as a zero-length array.
            if (detectInfo.hHands3D.length > 0) {
                for (int i = 0; i < detectInfo.hHands3D.length; ++i) {
                    HYHand3DInfo hand3DSkeletonInfo = new HYHand3DInfo();

                    hand3DSkeletonInfo.hID = mHand3DSkeletonInfo[i].id;
                    hand3DSkeletonInfo.hScore = mHand3DSkeletonInfo[i].score;
                    // The extractor's x, y, w and h go into the HYRect constructor in that order,
                    // without conversion.
                    hand3DSkeletonInfo.hRect = new HYRect(mHand3DSkeletonInfo[i].rect.x, mHand3DSkeletonInfo[i].rect.y,
                            mHand3DSkeletonInfo[i].rect.w, mHand3DSkeletonInfo[i].rect.h);

                    // Each optional part is copied only when the extractor supplied it; a null or
                    // empty source leaves the matching HYHand3DInfo field unset. Coordinates go
                    // into new point objects, so the result holds no references to the native
                    // point objects.
                    if (mHand3DSkeletonInfo[i].pts_2d != null) {
                        if (mHand3DSkeletonInfo[i].pts_2d.length > 0) {
                            hand3DSkeletonInfo.hKeyPoints2D = new HYPoint2f[mHand3DSkeletonInfo[i].pts_2d.length];
                            for (int k = 0; k < hand3DSkeletonInfo.hKeyPoints2D.length; ++k) {
                                hand3DSkeletonInfo.hKeyPoints2D[k] = new HYPoint2f();
                                hand3DSkeletonInfo.hKeyPoints2D[k].x = mHand3DSkeletonInfo[i].pts_2d[k].x;
                                hand3DSkeletonInfo.hKeyPoints2D[k].y = mHand3DSkeletonInfo[i].pts_2d[k].y;
                            }
                        }
                    }

                    // Confidences are checked on their own, so their count need not match the 2D
                    // point count.
                    if (mHand3DSkeletonInfo[i].pts_conf != null) {
                        if (mHand3DSkeletonInfo[i].pts_conf.length > 0) {
                            hand3DSkeletonInfo.hKeyPointsConf = new float[mHand3DSkeletonInfo[i].pts_conf.length];
                            for (int k = 0; k < hand3DSkeletonInfo.hKeyPointsConf.length; ++k) {
                                hand3DSkeletonInfo.hKeyPointsConf[k] = mHand3DSkeletonInfo[i].pts_conf[k];
                            }
                        }
                    }

                    // A single box, so there is only a null check; all six fields, depth included,
                    // map one to one.
                    if (mHand3DSkeletonInfo[i].rect_3d != null) {
                        hand3DSkeletonInfo.hRect3D = new HYRect3D();
                        hand3DSkeletonInfo.hRect3D.hX = mHand3DSkeletonInfo[i].rect_3d.x;
                        hand3DSkeletonInfo.hRect3D.hY = mHand3DSkeletonInfo[i].rect_3d.y;
                        hand3DSkeletonInfo.hRect3D.hZ = mHand3DSkeletonInfo[i].rect_3d.z;
                        hand3DSkeletonInfo.hRect3D.hH = mHand3DSkeletonInfo[i].rect_3d.h;
                        hand3DSkeletonInfo.hRect3D.hW = mHand3DSkeletonInfo[i].rect_3d.w;
                        hand3DSkeletonInfo.hRect3D.hD = mHand3DSkeletonInfo[i].rect_3d.d;
                    }

                    if (mHand3DSkeletonInfo[i].pts_3d != null) {
                        if (mHand3DSkeletonInfo[i].pts_3d.length > 0) {
                            hand3DSkeletonInfo.hKeyPoints3D = new HYPoint3f[mHand3DSkeletonInfo[i].pts_3d.length];
                            for (int k = 0; k < hand3DSkeletonInfo.hKeyPoints3D.length; ++k) {
                                HYPoint3f hPoint3f = new HYPoint3f(mHand3DSkeletonInfo[i].pts_3d[k].x, mHand3DSkeletonInfo[i].pts_3d[k].y,
                                        mHand3DSkeletonInfo[i].pts_3d[k].z);
                                hand3DSkeletonInfo.hKeyPoints3D[k] = hPoint3f;
                            }
                        }
                    }

                    if (mHand3DSkeletonInfo[i].palm_center != null) {
                        hand3DSkeletonInfo.hPalmCenter = new HYPoint3f(mHand3DSkeletonInfo[i].palm_center.x, mHand3DSkeletonInfo[i].palm_center.y,
                                mHand3DSkeletonInfo[i].palm_center.z);
                    }

                    if (mHand3DSkeletonInfo[i].palm_oritation != null) {
                        hand3DSkeletonInfo.hPalmOritation = new HYPoint3f(mHand3DSkeletonInfo[i].palm_oritation.x, mHand3DSkeletonInfo[i].palm_oritation.y,
                                mHand3DSkeletonInfo[i].palm_oritation.z);
                    }

                    detectInfo.hHands3D[i] = hand3DSkeletonInfo;
                }
            } else {
                detectInfo.hHands3D = null;
            }
        } else {
            // Both a disabled function and a missing result clear hHands3D, so hands from an
            // earlier frame are not left in the result.
            detectInfo.hHands3D = null;
        }
    }

    /*
     * 释放资源
     */
    @Override
    public void destroy() {
        if (mHand3DPoseNative != null) {
            // Released whether or not the function is still enabled, then the reference is
            // dropped.
            mHand3DPoseNative.releaseHandAttrExtractor();
            mHand3DPoseNative = null;
        }
    }

    /*
     * 图像检测
     */
    @Override
    public void detect(byte[] bData, int nWidth, int nHeight, int nRotateType, HYDetectCommonNative.DataFormatType type){
        //3D手势模型检测
        if (IsEnabled(HYDetectCommonNative.DetectFunction.HAND_3D_SKELETON_DETECT)) {
            if (mHand3DPoseNative != null) {
                // These are the extractor's own color codes, and unlisted formats keep the NV21
                // default. nRotateType is not passed on, so rotation does not reach the extractor.
                int nColor = 11;//default NV21
                switch (type) {
                    case FORMAT_YUV420P:
                        nColor = 13;
                        break;
                    case FORMAT_NV21:
                        nColor = 11;
                        break;
                    case FORMAT_NV12:
                        nColor = 12;
                        break;
                    case FORMAT_RGB888:
                        nColor = 1;
                        break;
                    case FORMAT_BGR888:
                        nColor = 2;
                        break;
                    case FORMAT_GRAY8:
                        nColor = 3;
                        break;
                    case FORMAT_BGRA8888:
                        nColor = 4;
                        break;
                    case FORMAT_RGBA8888:
                        nColor = 0;
                        break;
                    default:
                        break;
                }

                // Whatever the extractor returns, null included, replaces the previous frame's
                // array.
                mHand3DSkeletonInfo = mHand3DPoseNative.runHandAttrExtractor(bData, nWidth, nHeight, nColor);
            }else {
                // Clearing here and below makes buildDetectResult report no hands.
                mHand3DSkeletonInfo = null;
            }
        }else {
            mHand3DSkeletonInfo = null;
        }

    }

    /*
     * 图像检测
     */
    @Override
    public void detect(byte[] bData, int nWidth, int nHeight, int nRotateType, int nParam, HYDetectCommonNative.DataFormatType type){
        //none
    }

    /*
     * 配置模型检测参数
     */
    @Override
    public void updateDetectConfig(){
        //none
    }

    /*
     * 重置
     */
    @Override
    public void reset(){
        //none
    }

    /*
     * 设置单帧检测参数
     */
    @Override
    public void setDetectParam(HYDetectParamType type,float fParam){
        switch (type)
        {
            case HY_DETECT_PARAM_3D_HAND_LIMIT:
                // Both parameters reach only a loaded extractor with the function enabled; a call
                // made before loading is dropped, not stored.
                if (IsEnabled(HYDetectCommonNative.DetectFunction.HAND_3D_SKELETON_DETECT)) {
                    // 设置手最大检测个数
                    if (mHand3DPoseNative != null){
                        // Values below 1 are ignored, and the cast truncates, so 2.7 sets a limit
                        // of 2.
                        if(fParam>=1)
                        {
                            mHand3DPoseNative.setMaxDetNum((int) fParam);
                        }
                    }
                }
                break;
            case HY_DETECT_PARAM_3D_HAND_INTERVAL:
                if (IsEnabled(HYDetectCommonNative.DetectFunction.HAND_3D_SKELETON_DETECT)) {
                    // 设置检测间隔
                    if (mHand3DPoseNative != null){
                        // Same rule as the limit: a value under 1 keeps the current interval, and
                        // 3.9 becomes 3.
                        if(fParam>=1)
                        {
                            mHand3DPoseNative.setDetInterval((int) fParam);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /*
     * 设置预设参数
     */
    @Override
    public void setPresetParam(HYPresetParamType type,float fParam){
        //none
    }

    /*
     * 从assets添加子模型
     */
    @Override
    public boolean addSubModelFromAssets(HYDetectCommonNative.DetectFunction mDetectFunction, String strAssetModelPath){
        boolean bResult = false;
        // mContext is set by init; without it this call throws.
        AssetManager objAssetManager = mContext.getAssets();

        // 初始化3D手势关键点检测模型
        if (mHand3DPoseNative == null) {
            mHand3DPoseNative = new HandAttrExtractorNative();
        }

        if (mHand3DPoseNative != null) {
            // 工作模式: 1 视频, 0 图片
            if (mDetectMode == HYDetectCommonNative.HYDetectMode.HY_DETECT_MODE_VIDEO) {
                bResult = mHand3DPoseNative.initHandAttrExtractorAssets(strAssetModelPath, 1, objAssetManager);
            } else {
                bResult = mHand3DPoseNative.initHandAttrExtractorAssets(strAssetModelPath, 0, objAssetManager);
            }
        }

        // The native init result is returned as is; mDetectFunction is not consulted.
        return bResult;
    }

    /*
     * 移除子模型
     */
    @Override
    public boolean removeSubModel(HYDetectCommonNative.DetectFunction mDetectFunction){
        // Always reports failure and leaves the extractor loaded; only destroy releases it.
        return false;
    }

    /*
     * 添加子模型配置
     */
    @Override
    public boolean addSubModelConfig(HYDetectCommonNative.DetectFunction mDetectFunction, String strModelPath,JSONObject objData, boolean isAsset){
        // Config-based loading is not supported here: it always returns false and creates no
        // extractor.
        return false;
    }
}
