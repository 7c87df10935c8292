/*
 * Runs skin segmentation through a native driver registered under one fixed type id.
 * addSubModelConfig or addSubModelFromAssets creates the driver on first use and loads a model,
 * either from the app's assets or from a file path. detect wraps the frame in an HYDImage and, if
 * skin segmentation is enabled, runs the driver and keeps the mask and its region in mBodySegment.
 * buildDetectResult later copies that state into a caller's HYDetectInfo. The expected order is
 * init, add model, then repeated detect and buildDetectResult, and finally removeSubModel or
 * destroy.
 */
package com.dallevex.ai.adapt.HuyaAI.skinsegment;

import android.content.Context;
import android.content.res.AssetManager;

import com.dallevex.ai.adapt.DetectInfo.HYDetectInfo;
import com.dallevex.ai.adapt.DetectInfo.HYRect;
import com.dallevex.ai.adapt.DetectInfo.HYSegmentInfo;
import com.dallevex.ai.adapt.HuyaAI.hyai_api.skinsegment.IHYSkinSegment;
import com.dallevex.ai.adapt.utils.HYDetectCommonNative;
import com.dallevex.ai.adapt.utils.HYDetectParamType;
import com.dallevex.ai.adapt.utils.HYPresetParamType;
import com.dallevex.ai.huyadriver.HYDHuyaDriverNative;
import com.dallevex.ai.huyadriver.HYDImage;
import com.dallevex.ai.huyadriver.HYDInitParam;
import com.dallevex.ai.huyadriver.HYDInitParamAsset;
import com.dallevex.ai.misc.AIValue;

import java.io.File;

import org.json.JSONObject;

public class HYSkinSegDetector extends IHYSkinSegment
{
    /**
     * Null until a model is added, and set back to null by init and destroy; detect returns early
     * while it is null.
     */
    public HYDHuyaDriverNative hydHuyaDriverNative = null;
    /**
     * Written by detect and read by buildDetectResult. It is null before the first run or after a
     * run that returned no JSON, and left unchanged when skin segmentation is disabled.
     */
    public HYSegmentInfo mBodySegment;
    /**
     * The same id is passed to initDriver, initDriverAsset, runDriver and uninitDriver, so
     * loading, running and unloading all address one driver slot.
     */
    public int SEGMENT_TPYE = 22;
    public int backendType = 0;
    public String mLibraryPath = "";

    @Override
    public void init(Context context)
    {
        // Dropping the driver and result here means detect does nothing until a model is added
        // again.
        mContext = context;
        hydHuyaDriverNative = null;
        mBodySegment = null;
        AIValue.init(mContext);
    }

    /**
     * The preset and detect parameter setters, updateDetectConfig and reset ignore their input, so
     * tuning has no effect on this detector.
     */
    @Override
    public void setPresetParam(HYPresetParamType hyPresetParamType, float param)
    {

    }

    @Override
    public void setPresetParam(HYPresetParamType hyPresetParamType, String param)
    {

    }

    @Override
    public void setDetectParam(HYDetectParamType hyDetectParamType, float param)
    {

    }

    @Override
    public void updateDetectConfig()
    {

    }

    @Override
    public boolean addSubModelConfig(HYDetectCommonNative.DetectFunction func_index, String super_str, JSONObject sub_model_configs, boolean isAssets)
    {
        boolean bRet = false;
        if (isAssets) {
            // Needs mContext from init; without it getAssets fails.
            AssetManager assetManager = mContext.getAssets();
            if (hydHuyaDriverNative == null) {
                hydHuyaDriverNative = new HYDHuyaDriverNative();
            }

            if (hydHuyaDriverNative != null) {
                HYDInitParamAsset initParamAsset = new HYDInitParamAsset();
                initParamAsset.objAssetManager = assetManager;
                // optString returns an empty string when "seg_skin" is absent. For example,
                // super_str "models" with value "skin.bin" gives "models/skin.bin" on Android.
                String strPath = sub_model_configs.optString("seg_skin");
                initParamAsset.strAssetModelPath = super_str + File.separator + strPath;
                // Only a model path is supplied; no tracker is loaded for segmentation.
                initParamAsset.strAssetTrackerPath = null;
                bRet = hydHuyaDriverNative.initDriverAsset(SEGMENT_TPYE, initParamAsset);
            }
        } else {
            if (hydHuyaDriverNative == null) {
                hydHuyaDriverNative = new HYDHuyaDriverNative();
            }

            if (hydHuyaDriverNative != null) {
                HYDInitParam initParamAsset = new HYDInitParam();
                String strPath = sub_model_configs.optString("seg_skin");
                initParamAsset.strModelPath = super_str + File.separator + strPath;
                initParamAsset.strTrackerPath = null;
                bRet = hydHuyaDriverNative.initDriver(SEGMENT_TPYE, initParamAsset);
            }
        }
        return bRet;
    }

    @Override
    public boolean addSubModelFromAssets(HYDetectCommonNative.DetectFunction func_index, String strAssetModelPath) {
        AssetManager assetManager = mContext.getAssets();
        boolean bRet = false;
        if (hydHuyaDriverNative == null) {
            hydHuyaDriverNative = new HYDHuyaDriverNative();
        }

        if (hydHuyaDriverNative != null) {
            HYDInitParamAsset initParamAsset = new HYDInitParamAsset();
            initParamAsset.objAssetManager = assetManager;
            initParamAsset.strAssetModelPath = strAssetModelPath;
            bRet = hydHuyaDriverNative.initDriverAsset(SEGMENT_TPYE, initParamAsset);
        }
        return bRet;
    }

    @Override
    public boolean removeSubModel(HYDetectCommonNative.DetectFunction eType)
    {
        // Returns false when no driver exists. The driver object is kept, so a model can be added
        // again later.
        boolean bRet = false;
        if (hydHuyaDriverNative != null) {
            bRet = hydHuyaDriverNative.uninitDriver(SEGMENT_TPYE);
        }
        return bRet;
    }

    @Override
    public void buildDetectResult(HYDetectInfo outDetectBuffer)
    {
        // The mask byte array is shared by reference, not copied. A later detect that produces no
        // mask leaves the output buffer's hBodySegImage untouched.
        if (mBodySegment != null) {
            outDetectBuffer.hBodySegImage = new HYSegmentInfo();
            outDetectBuffer.hBodySegImage.hImageData = mBodySegment.hImageData;
            outDetectBuffer.hBodySegImage.hWidth = mBodySegment.hWidth;
            outDetectBuffer.hBodySegImage.hHeight = mBodySegment.hHeight;
            outDetectBuffer.hBodySegImage.hStride = mBodySegment.hStride;
            outDetectBuffer.hBodySegImage.hPixelFormat = mBodySegment.hPixelFormat;
            outDetectBuffer.hBodySegImage.hROIRect = mBodySegment.hROIRect;
        }
    }

    @Override
    public void destroy()
    {
        if(hydHuyaDriverNative != null)
        {
            // The driver is unloaded only while skin segmentation is enabled; the reference is
            // cleared either way.
            if (IsEnabled(HYDetectCommonNative.DetectFunction.SKIN_SEGMENT_DETECT)) {
                hydHuyaDriverNative.uninitDriver(SEGMENT_TPYE);
            }
            hydHuyaDriverNative = null;
        }
    }

    @Override
    public void detect(byte[] bData, int nWidth, int nHeight, int nRotateType, HYDetectCommonNative.DataFormatType dataType)
    {
        if (hydHuyaDriverNative == null) {
            return;
        }
        HYDImage imgSrc = new HYDImage();
        imgSrc.bData = bData;
        imgSrc.nWidth = nWidth;
        imgSrc.nHeight = nHeight;
        imgSrc.nRotateType = nRotateType;

        // Code 5 is the same as for NV21 and stays in place for any format the switch does not
        // list.
        imgSrc.nColor = 5;
        switch (dataType){
            case FORMAT_YUV420P:
                imgSrc.nColor = 6;
                break;
            case FORMAT_NV21:
                imgSrc.nColor = 5;
                break;
            case FORMAT_GRAY8:
                imgSrc.nColor = 0;
                break;
            case FORMAT_RGB888:
                imgSrc.nColor = 1;
                break;
            case FORMAT_RGBA8888:
                imgSrc.nColor = 2;
                break;
            case FORMAT_BGR888:
                imgSrc.nColor = 3;
                break;
            case FORMAT_BGRA8888:
                imgSrc.nColor = 4;
                break;
        }
        // 肤色分割
        if (IsEnabled(HYDetectCommonNative.DetectFunction.SKIN_SEGMENT_DETECT)) {
            if (hydHuyaDriverNative != null) {

                HYDImage imgDst = new HYDImage();
                String strJsonRet;
                // runDriver fills imgDst. The returned JSON is only checked for being null or
                // empty and is not parsed.
                strJsonRet = hydHuyaDriverNative.runDriver(SEGMENT_TPYE, imgSrc, imgDst);
                if (strJsonRet == null || strJsonRet.isEmpty()) {
                    mBodySegment = null;
                } else {
                    mBodySegment = new HYSegmentInfo();
                    mBodySegment.hWidth = imgDst.nWidth;
                    mBodySegment.hHeight = imgDst.nHeight;
                    // The output pixel format is set to 0 whatever the input format was, and
                    // hStride is never assigned.
                    mBodySegment.hPixelFormat = 0;
                    mBodySegment.hImageData = imgDst.bData;
                    // The driver reports x, y, w and h, which become edges. For example, x=10,
                    // y=20, w=100, h=50 gives the rect (10, 20, 110, 70).
                    float left = imgDst.x;
                    float top = imgDst.y;
                    float right = imgDst.x + imgDst.w;
                    float bottom = imgDst.y + imgDst.h;
                    HYRect hyRect = new HYRect(left, top, right, bottom);
                    mBodySegment.hROIRect = hyRect;
                }
            }
        }
    }

    /**
     * The stride overload does nothing, so mBodySegment keeps its previous value.
     */
    @Override
    public void detect(byte[] bData, int width, int height, int stride, int nRotateType, HYDetectCommonNative.DataFormatType type) {

    }

    @Override
    public void reset()
    {

    }
}
