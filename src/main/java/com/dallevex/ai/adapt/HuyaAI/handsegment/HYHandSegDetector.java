/*
 * Wraps a native driver for hand segmentation. A model is loaded into the driver from an asset or
 * a file path. Each frame is then passed to the driver, and the returned mask and bounding box are
 * kept in mHandSegment until buildDetectResult copies them into the shared HYDetectInfo. Every
 * driver call passes SEGMENT_TPYE, so setPresetParam has to run before a model is added if init,
 * run and uninit are to use the same type. Running and destroying check the HAND_SEGMENT_DETECT
 * bit of the inherited config mask; loading and removing models do not.
 */
package com.dallevex.ai.adapt.HuyaAI.handsegment;

import android.content.Context;
import android.content.res.AssetManager;

import com.dallevex.ai.adapt.DetectInfo.HYDetectInfo;
import com.dallevex.ai.adapt.DetectInfo.HYRect;
import com.dallevex.ai.adapt.DetectInfo.HYSegmentInfo;
import com.dallevex.ai.adapt.HuyaAI.hyai_api.handsegment.IHYHandSegment;
import com.dallevex.ai.adapt.utils.HYDetectCommonNative.DataFormatType;
import com.dallevex.ai.adapt.utils.HYDetectCommonNative.DetectFunction;
import com.dallevex.ai.adapt.utils.HYDetectParamType;
import com.dallevex.ai.adapt.utils.HYPresetParamType;
import com.dallevex.ai.huyadriver.HYDHuyaDriverNative;
import com.dallevex.ai.huyadriver.HYDImage;
import com.dallevex.ai.huyadriver.HYDInitParam;
import com.dallevex.ai.huyadriver.HYDInitParamAsset;

import java.io.File;

import org.json.JSONObject;

public class HYHandSegDetector extends IHYHandSegment {
    public HYDHuyaDriverNative hydHuyaDriverNative;
    public HYSegmentInfo mHandSegment;//算法结果

    /**
     * Driver model type passed to every driver call; it starts at 9, and setPresetParam can switch
     * it to 17.
     */
    public int SEGMENT_TPYE = 9;
    @Override
    public void init(Context context) {
        // Both the driver and the last result are cleared; the driver is created lazily on the
        // first model add.
        mContext = context;
        hydHuyaDriverNative = null;
        mHandSegment = null;
    }

    @Override
    public void reset() {
    }

    @Override
    public void destroy() {
        if (hydHuyaDriverNative != null) {
            // Uninit runs only when the function's config bit is set, but the driver reference is
            // dropped either way.
            if ( IsEnabled( DetectFunction.HAND_SEGMENT_DETECT ) ) {
                hydHuyaDriverNative.uninitDriver(SEGMENT_TPYE);
            }
            hydHuyaDriverNative = null;
        }
    }

    @Override
    public boolean addSubModelConfig( DetectFunction DetectFunction, String strModelPath, JSONObject jsonObject, boolean bFromAssets) {
        boolean bRet = false;
        if ( bFromAssets) {
            AssetManager assetMgr = mContext.getAssets();
            if (hydHuyaDriverNative == null) hydHuyaDriverNative = new HYDHuyaDriverNative();
            if (hydHuyaDriverNative != null) {
                HYDInitParamAsset initparam = new HYDInitParamAsset();
                initparam.objAssetManager = assetMgr;

                // The seg_hand entry is joined onto strModelPath, e.g. "models" and "hand.bin"
                // give "models/hand.bin".
                String strSegPath = jsonObject.optString("seg_hand");
                strSegPath = strModelPath + File.separator + strSegPath;
                initparam.strAssetModelPath = strSegPath;
                bRet = hydHuyaDriverNative.initDriverAsset(SEGMENT_TPYE, initparam);
            }
        } else {
            if (hydHuyaDriverNative == null) hydHuyaDriverNative = new HYDHuyaDriverNative();
            if (hydHuyaDriverNative != null) {
                HYDInitParam initparam = new HYDInitParam();
                String strSegPath = jsonObject.optString("seg_hand");
                strSegPath = strModelPath + File.separator + strSegPath;
                initparam.strModelPath = strSegPath;
                bRet = hydHuyaDriverNative.initDriver(SEGMENT_TPYE, initparam);
            }
        }
        return bRet;
    }

    @Override
    public boolean addSubModelFromAssets(DetectFunction DetectFunction, String strAssetModelPath) {
        boolean bRet = false;
        AssetManager assetMgr = mContext.getAssets();
        if (hydHuyaDriverNative == null) hydHuyaDriverNative = new HYDHuyaDriverNative();
        if (hydHuyaDriverNative != null) {
            HYDInitParamAsset initparam = new HYDInitParamAsset();
            initparam.strAssetModelPath = strAssetModelPath;
            initparam.objAssetManager = assetMgr;
            bRet = hydHuyaDriverNative.initDriverAsset(SEGMENT_TPYE, initparam);
        }
        return bRet;
    }

    @Override
    public boolean removeSubModel(DetectFunction detectFunction) {
        boolean bRet = false;
        if (hydHuyaDriverNative != null) {
            bRet = hydHuyaDriverNative.uninitDriver(SEGMENT_TPYE);
        }
        return bRet;
    }

    @Override
    public void updateDetectConfig() {

    }

    @Override
    public void setDetectParam(HYDetectParamType detectParamType, float fValue) {

    }

    @Override
    public void setPresetParam(HYPresetParamType hy_preset_param_segment_ex_detect, float fValue) {
        if ( hy_preset_param_segment_ex_detect == HYPresetParamType.HY_PRESET_PARAM_SEGMENT_EX_DETECT ) {
            if ( fValue == 1.0f ) {
                SEGMENT_TPYE = 17;
            }
        }
    }
    @Override
    public void buildDetectResult(HYDetectInfo hyDetectInfo) {
        // The copy shares the mask byte array and the ROI rectangle object with mHandSegment; when
        // there is no result, the HYDetectInfo is left untouched.
        if (mHandSegment != null) {
            hyDetectInfo.hHandSegImage = new HYSegmentInfo();
            hyDetectInfo.hHandSegImage.hImageData = mHandSegment.hImageData;
            hyDetectInfo.hHandSegImage.hWidth = mHandSegment.hWidth;
            hyDetectInfo.hHandSegImage.hHeight = mHandSegment.hHeight;
            hyDetectInfo.hHandSegImage.hStride = mHandSegment.hStride;
            hyDetectInfo.hHandSegImage.hPixelFormat = mHandSegment.hPixelFormat;
            hyDetectInfo.hHandSegImage.hROIRect = mHandSegment.hROIRect;
        }
    }
    @Override
    public void detect(byte[] bData, int nWidth, int nHeight, int nRotateType, DataFormatType detectDataFormatType ) {
        // Frames are ignored until a model add has created the driver.
        if (hydHuyaDriverNative == null) return;
        HYDImage hydImage = new HYDImage();
        hydImage.bData = bData;
        hydImage.nWidth = nWidth;
        hydImage.nHeight = nHeight;
        hydImage.nRotateType = nRotateType;
        // driver color format codes, NV21 by default
        hydImage.nColor = 5;
        switch (detectDataFormatType) {
            case FORMAT_RGB888:  hydImage.nColor = 1; break;
            case FORMAT_BGR888:  hydImage.nColor = 3; break;
            case FORMAT_BGRA8888: hydImage.nColor = 4; break;
            case FORMAT_RGBA8888:  hydImage.nColor = 2; break;
            case FORMAT_GRAY8: hydImage.nColor = 0; break;
            case FORMAT_NV21:  hydImage.nColor = 5; break;
            case FORMAT_YUV420P: hydImage.nColor = 6; break;
            default: break;
        }

        // With the function bit clear, mHandSegment keeps its previous value, so buildDetectResult
        // keeps reporting the last result.
        if ( IsEnabled( DetectFunction.HAND_SEGMENT_DETECT ) ) {
            if ( hydHuyaDriverNative != null ) {
                HYDImage segImage = new HYDImage();
                // A null or empty return string counts as no result and clears mHandSegment;
                // otherwise the mask and box are read from segImage as the driver filled it.
                String strRet = hydHuyaDriverNative.runDriver(SEGMENT_TPYE, hydImage, segImage);
                if (strRet != null && !strRet.isEmpty()) {
                    HYSegmentInfo segmentInfo = new HYSegmentInfo();
                    segmentInfo.hWidth = segImage.nWidth;
                    segmentInfo.hHeight = segImage.nHeight;
                    // The pixel format is always set to 0 here, whatever the input format was.
                    segmentInfo.hPixelFormat = 0;
                    segmentInfo.hImageData = segImage.bData;
                    // The driver gives the box as origin plus size, which is turned into corners,
                    // e.g. x=10, y=20, w=50, h=40 give left 10, top 20, right 60, bottom 60.
                    float left = segImage.x;
                    float top  = segImage.y;
                    float right = left + segImage.w;
                    float bottom = top + segImage.h;
                    segmentInfo.hROIRect = new HYRect(left, top, right, bottom);
                    mHandSegment = segmentInfo;
                } else {
                    mHandSegment = null;
                }
            }
        }
    }
    /**
     * This stride-aware overload does nothing; only the five-argument detect runs the driver.
     */
    @Override
    public void detect(byte[] data, int width, int height, int rotateType, int nBuffWidth, DataFormatType detectDataFormatType )
    {

    }
}
