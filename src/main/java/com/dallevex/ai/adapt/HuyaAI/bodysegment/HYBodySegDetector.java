/*
 * Wraps a native segmentation driver so the body-segmentation stage can load its model, run it on
 * camera frames and hand the resulting mask to the shared detection result. Either model-loading
 * method creates the driver lazily and initialises it under the slot number held in SEGMENT_TPYE.
 * detect then runs that slot and caches the output in mBodySegment, which buildDetectResult copies
 * into the caller's HYDetectInfo. Preset parameters must be set before a model is loaded, because
 * the slot number, backend choice and DSP library path are read only at load time. destroy and
 * removeSubModel release the slot again.
 */
package com.dallevex.ai.adapt.HuyaAI.bodysegment;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.util.Log;

import com.dallevex.ai.adapt.DetectInfo.HYDetectInfo;
import com.dallevex.ai.adapt.DetectInfo.HYRect;
import com.dallevex.ai.adapt.DetectInfo.HYSegmentInfo;
import com.dallevex.ai.adapt.HuyaAI.hyai_api.bodysegment.IHYBodySegment;
import com.dallevex.ai.adapt.utils.FileUtils;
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

public class HYBodySegDetector extends IHYBodySegment {

    /**
     * Null until a model-loading method runs; init and destroy both set it back to null, and
     * detect does nothing while it is null.
     */
    public HYDHuyaDriverNative hydHuyaDriverNative;
    /**
     * Latest mask from detect, or null before any run or when the last run returned no JSON; each
     * frame replaces it with a new object rather than updating it.
     */
    public HYSegmentInfo mBodySegment;
    /**
     * Driver slot passed to every initDriver, runDriver and uninitDriver call here; setPresetParam
     * can switch it from 2 to 13, and changing it after a model is loaded makes later calls
     * address a different slot than the one initialised.
     */
    public int SEGMENT_TPYE = 2;
    /**
     * Backend selector set from HY_PRESET_PARAM_SEGMENT_IS_APU; addSubModelConfig maps 1, 2 and 3
     * to separate model entries and any other value to the default entry.
     */
    public int backendType = 0;
    /**
     * DSP library path, forwarded to the driver only when backendType is 3.
     */
    public String mLibraryPath = "";

    /**
     * Loads the model straight from the APK assets at the given path, ignoring subModule; init
     * must have set mContext first, since getAssets is called on it.
     */
    public boolean addSubModelFromAssets(HYDetectCommonNative.DetectFunction subModule, String strAssetModelPath) {
        boolean result = false;
        AssetManager mgr = mContext.getAssets();
        if (hydHuyaDriverNative == null) {
            hydHuyaDriverNative = new HYDHuyaDriverNative();
        }
        if (hydHuyaDriverNative != null) {
            HYDInitParamAsset hydInitParamAsset = new HYDInitParamAsset();
            hydInitParamAsset.objAssetManager = mgr;
            hydInitParamAsset.strAssetModelPath = strAssetModelPath;
            result = hydHuyaDriverNative.initDriverAsset(SEGMENT_TPYE, hydInitParamAsset);
        }
        return result;
    }

    public boolean addSubModelConfig(HYDetectCommonNative.DetectFunction subModule, String strAssetModelPath, JSONObject resourceConfig, boolean assetsFlag) {
        boolean result = false;
        // When assetsFlag is true, the model is read through the AssetManager with
        // HYDInitParamAsset; when it is false, a plain path in HYDInitParam goes to initDriver.
        if (assetsFlag) {
            AssetManager mgr = mContext.getAssets();
            if (hydHuyaDriverNative == null) {
                hydHuyaDriverNative = new HYDHuyaDriverNative();
            }
            if (hydHuyaDriverNative != null) {
                HYDInitParamAsset hydInitParamAsset = new HYDInitParamAsset();
                hydInitParamAsset.objAssetManager = mgr;

                // Each backend has its own config key; optString yields an empty string, not null,
                // for a missing key, so a missing entry is caught by the isEmpty checks below.
                String strAssetModelApuPath = resourceConfig.optString("seg_body_apu");
                String strAssetModelDefaultPath = resourceConfig.optString("seg_body");
                String strAssetModelDSPPath = resourceConfig.optString("seg_body_dsp");
                String strAssetModelNPUPath = resourceConfig.optString("seg_body_npu");

                // Example: backendType 1, strAssetModelPath "models" and seg_body_apu "seg.bin"
                // give "models/seg.bin"; if that file does not exist, the method returns false
                // without calling the driver.
                if (backendType == 1 && strAssetModelApuPath != null) {
                    if (!FileUtils.isFileExists(strAssetModelPath + File.separator + strAssetModelApuPath) || TextUtils.isEmpty(strAssetModelApuPath)) {
                        return false;
                    }
                    hydInitParamAsset.strAssetModelPath = strAssetModelPath + File.separator + strAssetModelApuPath;
                    hydInitParamAsset.strAssetTrackerPath = null;
                } else if (backendType == 3 && strAssetModelDSPPath != null) {
                    if (!FileUtils.isFileExists(strAssetModelPath + File.separator + strAssetModelDSPPath) || TextUtils.isEmpty(strAssetModelDSPPath)) {
                        return false;
                    }
                    hydInitParamAsset.strAssetModelPath = strAssetModelPath + File.separator + strAssetModelDSPPath;
                    hydInitParamAsset.strAssetTrackerPath = null;
                    hydInitParamAsset.strLibraryPath = mLibraryPath;
                    hydInitParamAsset.intBackendType = 3;
                } else if (backendType == 2 && strAssetModelNPUPath != null) {
                    String fileName = strAssetModelPath + File.separator + strAssetModelNPUPath;
                    if (!FileUtils.isFileExists(fileName) || TextUtils.isEmpty(strAssetModelNPUPath)) {
                        Log.e("bodySeg", "file not exists:" + fileName);
                        return false;
                    }
                    hydInitParamAsset.strAssetModelPath = strAssetModelPath + File.separator + strAssetModelNPUPath;
                    hydInitParamAsset.strAssetTrackerPath = null;
                    hydInitParamAsset.intBackendType = 2;
                    hydInitParamAsset.intInferenceType = 4;
                } else {
                    hydInitParamAsset.strAssetModelPath = strAssetModelPath + File.separator + strAssetModelDefaultPath;
                    hydInitParamAsset.strAssetTrackerPath = null;
                }

                result = hydHuyaDriverNative.initDriverAsset(SEGMENT_TPYE, hydInitParamAsset);
            }
        } else {
            if (hydHuyaDriverNative == null) {
                hydHuyaDriverNative = new HYDHuyaDriverNative();
            }
            if (hydHuyaDriverNative != null) {
                HYDInitParam hydInitParam = new HYDInitParam();

                // In this branch the seg_body_apu entry is held in strAssetModelDefaultPath and
                // seg_body in strAssetModelApuPath, so backendType 1 below still loads the
                // seg_body_apu file and the fallback loads seg_body.
                String strAssetModelDefaultPath = resourceConfig.optString("seg_body_apu");
                String strAssetModelApuPath = resourceConfig.optString("seg_body");
                String strAssetModelDspPath = resourceConfig.optString("seg_body_dsp");
                String strAssetModelNPUPath = resourceConfig.optString("seg_body_npu");

                if (backendType == 1 && strAssetModelDefaultPath != null) {
                    if (!FileUtils.isFileExists(strAssetModelPath + File.separator + strAssetModelDefaultPath) || TextUtils.isEmpty(strAssetModelDefaultPath)) {
                        return false;
                    }
                    hydInitParam.strModelPath = strAssetModelPath + File.separator + strAssetModelDefaultPath;
                    hydInitParam.strTrackerPath = null;
                } else if (backendType == 3 && strAssetModelDspPath != null) {
                    if (!FileUtils.isFileExists(strAssetModelPath + File.separator + strAssetModelDspPath) || TextUtils.isEmpty(strAssetModelDspPath)) {
                        return false;
                    }
                    hydInitParam.strModelPath = strAssetModelPath + File.separator + strAssetModelDspPath;
                    hydInitParam.strTrackerPath = null;
                    hydInitParam.strLibraryPath = mLibraryPath;
                    hydInitParam.intBackendType = 3;
                } else if (backendType == 2 && strAssetModelNPUPath != null) {
                    String fileName = strAssetModelPath + File.separator + strAssetModelNPUPath;
                    if (!FileUtils.isFileExists(fileName) || TextUtils.isEmpty(strAssetModelNPUPath)) {
                        Log.e("bodySeg", "file not exists:" + fileName);
                        return false;
                    }
                    hydInitParam.strModelPath = strAssetModelPath + File.separator + strAssetModelNPUPath;
                    hydInitParam.strTrackerPath = null;
                    hydInitParam.intBackendType = 2;
                    hydInitParam.intInferenceType = 4;
                } else {
                    hydInitParam.strModelPath = strAssetModelPath + File.separator + strAssetModelApuPath;
                    hydInitParam.strTrackerPath = null;
                }
                result = hydHuyaDriverNative.initDriver(SEGMENT_TPYE, hydInitParam);
            }
        }
        return result;

    }

    /**
     * Releases the current SEGMENT_TPYE slot whatever subModule is passed; returns false if no
     * driver was ever created.
     */
    public boolean removeSubModel(HYDetectCommonNative.DetectFunction subModule) {
        boolean result = false;
        if (hydHuyaDriverNative != null) {
            result = hydHuyaDriverNative.uninitDriver(SEGMENT_TPYE);
        }
        return result;
    }


    /**
     * Copies the cached mask fields into a fresh HYSegmentInfo on the result; the pixel buffer and
     * ROI rect are shared by reference with mBodySegment. When no mask is cached, the result's
     * hBodySegImage is left as it was.
     */
    public void buildDetectResult(HYDetectInfo result) {
        if (mBodySegment != null) {
            result.hBodySegImage = new HYSegmentInfo();
            result.hBodySegImage.hImageData = mBodySegment.hImageData;
            result.hBodySegImage.hWidth = mBodySegment.hWidth;
            result.hBodySegImage.hHeight = mBodySegment.hHeight;
            result.hBodySegImage.hStride = mBodySegment.hStride;
            result.hBodySegImage.hPixelFormat = mBodySegment.hPixelFormat;
            result.hBodySegImage.hROIRect = mBodySegment.hROIRect;
        }

    }


    /**
     * Stores the context that later getAssets calls use, clears the driver reference and cached
     * mask, and passes the same context to AIValue.init.
     */
    @Override
    public void init(Context context) {
        mContext = context;
        hydHuyaDriverNative = null;
        mBodySegment = null;
        AIValue.init(context);
    }

    @Override
    public void reset() {

    }


    /**
     * Uninitialises the slot only while BODY_SEGMENT_DETECT is enabled, then drops the driver in
     * any case, so the next model load creates a new one.
     */
    public void destroy() {
        if (hydHuyaDriverNative != null) {
            if (IsEnabled(HYDetectCommonNative.DetectFunction.BODY_SEGMENT_DETECT)) {
                hydHuyaDriverNative.uninitDriver(SEGMENT_TPYE);
            }
            hydHuyaDriverNative = null;
        }
    }

    @Override
    public void updateDetectConfig() {

    }

    /**
     * Runs segmentation on one frame: it wraps the caller's buffer in an HYDImage, maps the data
     * format to the driver's colour code and stores the driver's output image as the new mask.
     */
    @Override
    public void detect(byte[] image_data, int image_width, int image_height, int image_type, HYDetectCommonNative.DataFormatType image_format) {
        if (hydHuyaDriverNative != null) {
            // Starts as the NV21 code, so a format not listed in the switch is passed as 5.
            int nColor = 5;

            HYDImage imgSrc = new HYDImage();
            imgSrc.bData = image_data;
            imgSrc.nWidth = image_width;
            imgSrc.nHeight = image_height;
            imgSrc.nRotateType = image_type;

            switch (image_format) {
                case FORMAT_GRAY8:
                    nColor = 0;
                    break;
                case FORMAT_RGB888:
                    nColor = 1;
                    break;
                case FORMAT_RGBA8888:
                    nColor = 2;
                    break;
                case FORMAT_BGR888:
                    nColor = 3;
                    break;
                case FORMAT_BGRA8888:
                    nColor = 4;
                    break;
                case FORMAT_NV21:
                    nColor = 5;
                    break;
                case FORMAT_YUV420P:
                    nColor = 6;
                    break;
            }
            imgSrc.nColor = nColor;

            if (IsEnabled(HYDetectCommonNative.DetectFunction.BODY_SEGMENT_DETECT) && hydHuyaDriverNative != null) {
                HYDImage imgDst = new HYDImage();
                // runDriver fills imgDst with the output mask and returns JSON text; the text
                // itself is only checked for being empty.
                String outJsonData = hydHuyaDriverNative.runDriver(SEGMENT_TPYE, imgSrc, imgDst);
                // A null or empty reply clears the mask, so buildDetectResult stops reporting the
                // previous frame's segmentation.
                if (outJsonData == null || outJsonData.isEmpty()) {
                    mBodySegment = null;
                } else {
                    mBodySegment = new HYSegmentInfo();
                    mBodySegment.hWidth = imgDst.nWidth;
                    mBodySegment.hHeight = imgDst.nHeight;
                    // Pixel format is fixed at 0 whatever imgDst reports.
                    mBodySegment.hPixelFormat = 0;
                    mBodySegment.hImageData = imgDst.bData;
                    // The driver gives the ROI as origin plus size, while HYRect takes two
                    // corners, so x 10, y 20, w 100, h 50 becomes (10, 20, 110, 70).
                    mBodySegment.hROIRect = new HYRect(imgDst.x, imgDst.y, imgDst.x + imgDst.w, imgDst.y + imgDst.h);
                }
            }
        }

    }

    /**
     * The frameId variant does nothing here; only the five-argument detect produces a mask.
     */
    @Override
    public void detect(byte[] image_data, int image_width, int image_height, int nRotateType, int frameId, HYDetectCommonNative.DataFormatType image_format) {
    }

    @Override
    public void setDetectParam(HYDetectParamType type, float value) {

    }


    @Override
    public void setPresetParam(HYPresetParamType type, float value) {
        // A value of 1 selects slot 13; any other value leaves the slot unchanged rather than
        // restoring 2.
        if (type == HYPresetParamType.HY_PRESET_PARAM_SEGMENT_EX_DETECT) {
            if (value == 1) {
                SEGMENT_TPYE = 13;
            }
        }
        if (type == HYPresetParamType.HY_PRESET_PARAM_SEGMENT_IS_APU) {
            // The float is truncated to int, so 2.9 becomes backend 2.
            backendType = (int) value;
        }
    }

    @Override
    public void setPresetParam(HYPresetParamType type, String value) {
        if (type == HYPresetParamType.HY_PRESET_PARAM_SEGMENT_DSP_LIBRARY) {
            mLibraryPath = value;
        }
    }

}
