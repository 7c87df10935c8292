/*
 * Produces a stylised output image from a frame and its face landmarks, through the same native
 * driver used by the other detectors. A model-loading method creates the driver and initialises
 * slot 10 or 11, depending on mIsCartoonSegment, with a style model plus a second model passed as
 * the tracker path. detect flattens the face's 106 landmarks into a float array, runs the chosen
 * slot and caches the output image and eight extra floats in mCartoonResult, which
 * buildDetectResult hands to the shared result. mIsCartoonSegment should be set through
 * setPresetParam before loading and kept unchanged afterwards, because load, run and release calls
 * pick their slot from it.
 */
package com.dallevex.ai.adapt.HuyaAI.cartoon;

import android.content.Context;
import android.content.res.AssetManager;

import com.dallevex.ai.adapt.DetectInfo.HYCartoonImageInfo;
import com.dallevex.ai.adapt.DetectInfo.HYDetectInfo;
import com.dallevex.ai.adapt.DetectInfo.HYFaceInfo;
import com.dallevex.ai.adapt.DetectInfo.HYImage;
import com.dallevex.ai.adapt.DetectInfo.HYPoint2f;
import com.dallevex.ai.adapt.HuyaAI.hyai_api.cartoon.IHYCartoon;
import com.dallevex.ai.adapt.utils.HYDetectCommonNative;
import com.dallevex.ai.adapt.utils.HYDetectParamType;
import com.dallevex.ai.adapt.utils.HYPresetParamType;
import com.dallevex.ai.huyadriver.HYDHuyaDriverNative;
import com.dallevex.ai.huyadriver.HYDImage;
import com.dallevex.ai.huyadriver.HYDInitParam;
import com.dallevex.ai.huyadriver.HYDInitParamAsset;

import java.io.File;

import org.json.JSONObject;

public class HYCartoonDetector extends IHYCartoon {

    /**
     * Null until a model is loaded; init and destroy set it back to null.
     */
    public HYDHuyaDriverNative hydHuyaDriverNative;
    /**
     * Last output, or null after a skipped or failed run; buildDetectResult passes this very
     * object on, not a copy.
     */
    public HYCartoonImageInfo mCartoonResult;
    /**
     * False after init; selects slot 11 when true and 10 when false.
     */
    public boolean mIsCartoonSegment;


    /**
     * Loads two fixed-name models from the assets folder at strAssetModelPath, the style model as
     * the model path and a portrait model as the tracker path; needs mContext from init.
     */
    @Override
    public boolean addSubModelFromAssets(HYDetectCommonNative.DetectFunction subModule, String strAssetModelPath) {
        boolean result = false;
        AssetManager mgr = mContext.getAssets();
        if (hydHuyaDriverNative == null) {
            hydHuyaDriverNative = new HYDHuyaDriverNative();
        }
        if (hydHuyaDriverNative != null) {
            HYDInitParamAsset hydInitParamAsset = new HYDInitParamAsset();
            hydInitParamAsset.objAssetManager = mgr;
            hydInitParamAsset.strAssetModelPath = strAssetModelPath + File.separator + "douyin2anime5_ngf16_nblock4_f2_dn3k3_320_zero_eye_tflitepre_gaosen.onnx.tflite";
            hydInitParamAsset.strAssetTrackerPath = strAssetModelPath + File.separator + "portrait_128.tflite";
            // driver type 11 runs the cartoon style with segmentation, 10 without
            if (mIsCartoonSegment) {
                result = hydHuyaDriverNative.initDriverAsset(11, hydInitParamAsset);
            } else {
                result = hydHuyaDriverNative.initDriverAsset(10, hydInitParamAsset);
            }
        }
        return result;
    }


    @Override
    public boolean addSubModelConfig(HYDetectCommonNative.DetectFunction subModule, String strAssetModelPath, JSONObject jsonObject, boolean flag) {
        // When flag is true, both models are read through the AssetManager; when it is false, they
        // are read as file-system paths. In either case the config keys cartoon and segment name
        // the model files under strAssetModelPath.
        boolean result = false;
        if (flag) {
            AssetManager mgr = mContext.getAssets();
            if (hydHuyaDriverNative == null) {
                hydHuyaDriverNative = new HYDHuyaDriverNative();
            }
            if (hydHuyaDriverNative != null) {
                HYDInitParamAsset hydInitParamAsset = new HYDInitParamAsset();
                hydInitParamAsset.objAssetManager = mgr;

                String strAssetModelPath0 = null;
                String strAssetModelPath1 = null;
                // optString gives an empty string for a missing key, so a missing entry leaves a
                // path that ends in the separator.
                strAssetModelPath0 = jsonObject.optString("cartoon");
                strAssetModelPath1 = jsonObject.optString("segment");
                hydInitParamAsset.strAssetModelPath = strAssetModelPath + File.separator + strAssetModelPath0;
                hydInitParamAsset.strAssetTrackerPath = strAssetModelPath + File.separator + strAssetModelPath1;

                if (mIsCartoonSegment) {
                    result = hydHuyaDriverNative.initDriverAsset(11, hydInitParamAsset);
                } else {
                    result = hydHuyaDriverNative.initDriverAsset(10, hydInitParamAsset);
                }
            }
        } else {
            if (hydHuyaDriverNative == null) {
                hydHuyaDriverNative = new HYDHuyaDriverNative();
            }
            if (hydHuyaDriverNative != null) {
                HYDInitParam hydInitParam = new HYDInitParam();

                String strAssetModelPath0 = null;
                String strAssetModelPath1 = null;
                strAssetModelPath0 = jsonObject.optString("cartoon");
                strAssetModelPath1 = jsonObject.optString("segment");

                hydInitParam.strModelPath = strAssetModelPath + File.separator + strAssetModelPath0;
                hydInitParam.strTrackerPath = strAssetModelPath + File.separator + strAssetModelPath1;
                if (mIsCartoonSegment) {
                    result = hydHuyaDriverNative.initDriver(11, hydInitParam);
                } else {
                    result = hydHuyaDriverNative.initDriver(10, hydInitParam);
                }
            }
        }
        return result;
    }

    /**
     * Releases the slot matching the current mIsCartoonSegment, and only while
     * CARTOON_STYLE_PROCESS is enabled; otherwise it returns false without calling the driver.
     */
    @Override
    public boolean removeSubModel(HYDetectCommonNative.DetectFunction subModule) {
        boolean result = false;
        if (IsEnabled(HYDetectCommonNative.DetectFunction.CARTOON_STYLE_PROCESS)) {
            if (mIsCartoonSegment) {
                result = hydHuyaDriverNative.uninitDriver(11);
            } else {
                result = hydHuyaDriverNative.uninitDriver(10);
            }

        }
        return result;
    }

    @Override
    public void buildDetectResult(HYDetectInfo result) {
        // Assigns even when mCartoonResult is null, so a failed frame clears any earlier cartoon
        // info on the result.
        result.hCartoonStyleInfo = mCartoonResult;
    }

    @Override
    public void init(Context context) {
        mContext = context;
        hydHuyaDriverNative = null;
        mCartoonResult = null;
        mIsCartoonSegment = false;
    }

    @Override
    public void reset() {
    }

    /**
     * Releases both slots, so the one actually loaded is freed whatever mIsCartoonSegment holds
     * now; the driver reference is dropped whether or not the feature is enabled.
     */
    @Override
    public void destroy() {
        if (hydHuyaDriverNative != null) {
            if (IsEnabled(HYDetectCommonNative.DetectFunction.CARTOON_STYLE_PROCESS)) {
                hydHuyaDriverNative.uninitDriver(10);
                hydHuyaDriverNative.uninitDriver(11);
            }
            hydHuyaDriverNative = null;
        }
    }

    @Override
    public void updateDetectConfig() {
    }

    /**
     * The plain-frame detect does nothing; output needs face landmarks, so only the HYFaceInfo
     * variant below runs the driver.
     */
    @Override
    public void detect(byte[] image_data, int image_width, int image_height, int image_type, HYDetectCommonNative.DataFormatType image_format) {
    }

    @Override
    public void detect(HYFaceInfo face, byte[] image_data, int image_width, int image_height, int image_type, HYDetectCommonNative.DataFormatType image_format) {
        // A disabled feature, a missing face or image, or a non-positive size clears the result
        // before the driver is touched.
        if (!IsEnabled(HYDetectCommonNative.DetectFunction.CARTOON_STYLE_PROCESS)
                || face == null || image_data == null || image_width <= 0 || image_height <= 0) {
            mCartoonResult = null;
            return;
        }

        // Expects the 106-point landmark set; the loop below reads exactly 106 entries from it.
        HYPoint2f facePoints[] = face.getFace106Info().hFacePoints;

        // Points are interleaved as x,y pairs: point i lands at indices 2i and 2i+1, so point 3
        // fills indices 6 and 7, and 106 points fill all 212 slots.
        float[] points = new float[212];
        int faceCount = 106;
        for (int i = 0; i < faceCount; i++) {
            points[2 * i] = facePoints[i].getX();
            points[2 * i + 1] = facePoints[i].getY();
        }

        HYDImage out = new HYDImage();
        // Receives eight floats from runDriver, which are copied unchanged into hCarRect.
        float[] outRearRect = new float[8];

        // Defaults to the NV21 code 5 for any format the switch does not list.
        int nColor = 5;

        HYDImage in = new HYDImage();
        in.bData = image_data;
        in.nWidth = image_width;
        in.nHeight = image_height;
        in.nRotateType = image_type;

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

        in.nColor = nColor;

        if (hydHuyaDriverNative != null) {
            String result = null;
            if (mIsCartoonSegment) {
                result = hydHuyaDriverNative.runDriver(11, in, points, out, outRearRect);
            } else {
                result = hydHuyaDriverNative.runDriver(10, in, points, out, outRearRect);
            }


            // Only a null reply counts as failure here; an empty string still builds a result,
            // unlike the body-segmentation detector.
            if (result != null) {
                mCartoonResult = new HYCartoonImageInfo();

                mCartoonResult.hCartoonImage = new HYImage();
                mCartoonResult.hCartoonImage.hImageData = out.bData;
                mCartoonResult.hCartoonImage.hWidth = out.nWidth;
                mCartoonResult.hCartoonImage.hHeight = out.nHeight;

                // Maps the driver's colour code back to a DataFormatType ordinal; only codes 0 to
                // 4 are handled, so a code of 5 or 6 leaves hPixelFormat at whatever HYImage
                // starts with.
                if (out.nColor == 0) {
                    mCartoonResult.hCartoonImage.hPixelFormat = HYDetectCommonNative.DataFormatType.FORMAT_GRAY8.ordinal();
                } else if (out.nColor == 1) {
                    mCartoonResult.hCartoonImage.hPixelFormat = HYDetectCommonNative.DataFormatType.FORMAT_RGB888.ordinal();
                } else if (out.nColor == 2) {
                    mCartoonResult.hCartoonImage.hPixelFormat = HYDetectCommonNative.DataFormatType.FORMAT_RGBA8888.ordinal();
                } else if (out.nColor == 3) {
                    mCartoonResult.hCartoonImage.hPixelFormat = HYDetectCommonNative.DataFormatType.FORMAT_BGR888.ordinal();
                } else if (out.nColor == 4) {
                    mCartoonResult.hCartoonImage.hPixelFormat = HYDetectCommonNative.DataFormatType.FORMAT_BGRA8888.ordinal();
                }

                // Copies the eight values into a new array of the same length, so later runs that
                // refill outRearRect cannot change a stored result.
                mCartoonResult.hCarRect = new float[outRearRect.length];
                for (int i = 0; i < outRearRect.length; i++)
                    mCartoonResult.hCarRect[i] = outRearRect[i];

            } else {
                mCartoonResult = null;
            }
        } else {
            // When no driver exists, the result is cleared. A null return from runDriver clears
            // it as well.
            mCartoonResult = null;
        }
    }

    @Override
    public void detect(byte[] image_data, int image_width, int image_height, int nRotateType, int frameId, HYDetectCommonNative.DataFormatType image_format) {

    }

    @Override
    public void setDetectParam(HYDetectParamType paramType, float value) {

    }


    @Override
    public void setPresetParam(HYPresetParamType type, float value) {
        switch (type) {
            case HY_PRESET_PARAM_CARTOON_PROCESS_WITH_SEGMENT:
                if (value == 1) {
                    // Only exactly 1 enables segmentation; any other value, such as 0.5, disables
                    // it.
                    mIsCartoonSegment = true;
                } else {
                    mIsCartoonSegment = false;
                }
                break;
            default:
                break;
        }
    }

}
