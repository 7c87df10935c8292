/*
 * Wraps a native segmentation driver to produce a hair mask for each frame. addSubModelFromAssets
 * or addSubModelConfig creates the driver on first use and initializes it under the type held in
 * SEGMENT_TPYE. detect runs that same type on each frame and stores the output image in
 * mHairSegment, which buildDetectResult copies into HYDetectInfo. setPresetParam can switch the
 * type, so it has to run before the model is loaded for load, run and unload to use the same type.
 * init must come first because the loaders read mContext.
 */
package com.dallevex.ai.adapt.HuyaAI.hairsegment;

import android.content.Context;
import android.content.res.AssetManager;

import com.dallevex.ai.adapt.DetectInfo.HYDetectInfo;
import com.dallevex.ai.adapt.DetectInfo.HYRect;
import com.dallevex.ai.adapt.DetectInfo.HYSegmentInfo;
import com.dallevex.ai.adapt.HuyaAI.hyai_api.hairsegment.IHYHairSegment;
import com.dallevex.ai.adapt.utils.HYDetectCommonNative;
import com.dallevex.ai.adapt.utils.HYDetectParamType;
import com.dallevex.ai.adapt.utils.HYPresetParamType;
import com.dallevex.ai.huyadriver.HYDHuyaDriverNative;
import com.dallevex.ai.huyadriver.HYDImage;
import com.dallevex.ai.huyadriver.HYDInitParam;
import com.dallevex.ai.huyadriver.HYDInitParamAsset;

import java.io.File;

import org.json.JSONObject;

public class HYHairSegDetector extends IHYHairSegment {

    /**
     * Created lazily by the model loaders and cleared by destroy; detect, removeSubModel and
     * destroy do nothing while it is null.
     */
    public HYDHuyaDriverNative hydHuyaDriverNative;//头发分割
    /**
     * Result of the latest successful detect call; set to null when the driver returns no result,
     * but left as it was while detection is disabled.
     */
    public HYSegmentInfo mHairSegment;//分割

    /**
     * Driver type code passed to every initDriver, runDriver and uninitDriver call; init sets it
     * to 6 and only setPresetParam changes it.
     */
    public int SEGMENT_TPYE;

    @Override
    public void init(Context context) {
        this.mContext = context;
        hydHuyaDriverNative = null;
        mHairSegment = null;
        SEGMENT_TPYE = 6;
    }

    /*
     * 构建检测结果
     */
    @Override
    public void buildDetectResult(HYDetectInfo detectInfo){
        // With no current mask the result field is left as it was rather than cleared. The data
        // array is assigned by reference, so the mask bytes are shared with mHairSegment, not
        // copied.
        if (mHairSegment != null) {
            detectInfo.hHairSegImage = new HYSegmentInfo();
            detectInfo.hHairSegImage.hImageData = mHairSegment.hImageData;
            detectInfo.hHairSegImage.hWidth = mHairSegment.hWidth;
            detectInfo.hHairSegImage.hHeight = mHairSegment.hHeight;
            detectInfo.hHairSegImage.hStride = mHairSegment.hStride;
            detectInfo.hHairSegImage.hPixelFormat = mHairSegment.hPixelFormat;
            detectInfo.hHairSegImage.hROIRect = mHairSegment.hROIRect;
        }
    }

    /*
     * 释放资源
     */
    @Override
    public void destroy() {
        // The driver type is unloaded only while hair segmentation is enabled, but the reference
        // is cleared either way, so a later loader call builds a new driver.
        if (hydHuyaDriverNative != null) {
            if(IsEnabled(HYDetectCommonNative.DetectFunction.HAIR_SEGMENT_DETECT)){
                hydHuyaDriverNative.uninitDriver(SEGMENT_TPYE);
            }
            hydHuyaDriverNative = null;
        }

    }

    /*
     * 图像检测
     */
    @Override
    public void detect(byte[] bData, int nWidth, int nHeight, int nRotateType, HYDetectCommonNative.DataFormatType type){
        if (hydHuyaDriverNative != null) {
            HYDImage hydImageIn = new HYDImage();
            hydImageIn.bData = bData;
            hydImageIn.nWidth = nWidth;
            hydImageIn.nHeight = nHeight;
            hydImageIn.nRotateType = nRotateType;
            // Formats not listed below, such as NV12, keep this default; these are the
            // segmentation driver's color codes.
            hydImageIn.nColor = 5;//default NV21
            switch (type) {
                case FORMAT_YUV420P:
                    hydImageIn.nColor = 6;
                    break;
                case FORMAT_NV21:
                    hydImageIn.nColor = 5;
                    break;
                case FORMAT_RGB888:
                    hydImageIn.nColor = 1;
                    break;
                case FORMAT_BGR888:
                    hydImageIn.nColor = 3;
                    break;
                case FORMAT_GRAY8:
                    hydImageIn.nColor = 0;
                    break;
                case FORMAT_BGRA8888:
                    hydImageIn.nColor = 4;
                    break;
                case FORMAT_RGBA8888:
                    hydImageIn.nColor = 2;
                    break;
                default:
                    break;
            }

            //头发分割检测
            if (IsEnabled(HYDetectCommonNative.DetectFunction.HAIR_SEGMENT_DETECT)) {
                if (hydHuyaDriverNative != null) {
                    HYDImage hydImageOut = new HYDImage();
                    // A non-null, non-empty result string is the only success signal, and the
                    // output image fields are read only in that case.
                    final String result = hydHuyaDriverNative.runDriver(SEGMENT_TPYE,hydImageIn,hydImageOut);
                    if (result != null && !result.isEmpty()) {
                        mHairSegment = new HYSegmentInfo();
                        mHairSegment.hWidth = hydImageOut.nWidth;
                        mHairSegment.hHeight = hydImageOut.nHeight;
                        mHairSegment.hPixelFormat = 0;
                        mHairSegment.hImageData = hydImageOut.bData;
                        // Origin plus size becomes corner coordinates: x 10, y 20, w 100, h 50
                        // gives the rect (10, 20, 110, 70).
                        mHairSegment.hROIRect = new HYRect(hydImageOut.x, hydImageOut.y, hydImageOut.x + hydImageOut.w, hydImageOut.y + hydImageOut.h);
                    } else {
                        // Clearing on failure keeps buildDetectResult from reporting a mask from
                        // an earlier frame.
                        mHairSegment = null;
                    }
                }
            }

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
        //none
    }

    /*
     * 设置预设参数
     */
    @Override
    public void setPresetParam(HYPresetParamType type,float fParam){
        // Only the exact value 1 switches the type to 14; any other value leaves the current type,
        // so only init sets it back to 6.
        if (type == HYPresetParamType.HY_PRESET_PARAM_SEGMENT_EX_DETECT && fParam==1)
        {
            SEGMENT_TPYE = 14;
        }
    }

    /*
     * 从assets添加子模型
     */
    @Override
    public boolean addSubModelFromAssets(HYDetectCommonNative.DetectFunction mDetectFunction, String strAssetModelPath){
        boolean isInit = false;
        // mContext is set by init; without it this call throws.
        AssetManager objAssetManager = mContext.getAssets();

        if (hydHuyaDriverNative == null) {
            hydHuyaDriverNative = new HYDHuyaDriverNative();
        }

        if (hydHuyaDriverNative != null) {
            HYDInitParamAsset hydInitParamAsset = new HYDInitParamAsset();
            hydInitParamAsset.objAssetManager = objAssetManager;
            hydInitParamAsset.strAssetModelPath = strAssetModelPath;
            // 初始化头发分割模型
            isInit = hydHuyaDriverNative.initDriverAsset(SEGMENT_TPYE,hydInitParamAsset);
        }

        return isInit;
    }

    /*
     * 移除子模型
     */
    @Override
    public boolean removeSubModel(HYDetectCommonNative.DetectFunction mDetectFunction){
        boolean bResult = false;
        if (hydHuyaDriverNative != null)
        {
            // Unloads under the current type whether or not the function is enabled, and keeps the
            // driver object so a later load reuses it.
            bResult = hydHuyaDriverNative.uninitDriver(SEGMENT_TPYE);
        }
        return bResult;
    }

    /*
     * 添加子模型配置
     */
    @Override
    public boolean addSubModelConfig(HYDetectCommonNative.DetectFunction mDetectFunction, String strModelPath,JSONObject objData, boolean isAsset){
        boolean isInit = false;

        // Both branches build the path from the directory, a separator and the seg_hair entry of
        // objData, so models and hair.bin give models/hair.bin on Android. They differ only in
        // whether the driver reads that path through the AssetManager or from the file system.
        if(isAsset)
        {
            AssetManager objAssetManager = mContext.getAssets();

            if (hydHuyaDriverNative == null) {
                hydHuyaDriverNative = new HYDHuyaDriverNative();
            }

            if (hydHuyaDriverNative != null) {
                HYDInitParamAsset hydInitParamAsset = new HYDInitParamAsset();
                hydInitParamAsset.objAssetManager = objAssetManager;

                // 初始化头发分割模型
                String strModelPathSegHair = objData.optString("seg_hair");
                String strAssetModelPathSegHair = strModelPath + File.separator + strModelPathSegHair;
                hydInitParamAsset.strAssetModelPath = strAssetModelPathSegHair;
                isInit = hydHuyaDriverNative.initDriverAsset(SEGMENT_TPYE,hydInitParamAsset);
            }
        }
        else
        {

            if (hydHuyaDriverNative == null) {
                hydHuyaDriverNative = new HYDHuyaDriverNative();
            }

            if (hydHuyaDriverNative != null) {
                HYDInitParam hydInitParam = new HYDInitParam();

                // 初始化头发分割模型
                String strModelPathSegHair = objData.optString("seg_hair");
                String strAssetModelPathSegHair = strModelPath + File.separator + strModelPathSegHair;
                hydInitParam.strModelPath = strAssetModelPathSegHair;
                isInit = hydHuyaDriverNative.initDriver(SEGMENT_TPYE,hydInitParam);
            }
        }

        return isInit;
    }
}
