/*
 * Wraps a native cartoon-style driver as one detector that loads a model, turns a camera frame
 * plus 106 face points into a stylised image and hands that image to the shared detect result.
 * Preset parameters must be set before a model is added, because the load reads mBackendType and
 * mHYDType at that moment. Types 20 and 21 keep the native handle in mHandle, which later run and
 * release calls pass back. detect stores its output in mDisneyResult, and buildDetectResult copies
 * that reference out. The type used at release must match the type used at load, or the driver is
 * released through the other path.
 */
package com.dallevex.ai.adapt.HuyaAI.disney;

import android.content.Context;
import android.content.res.AssetManager;

import com.dallevex.ai.adapt.DetectInfo.HYCartoonImageInfo;
import com.dallevex.ai.adapt.DetectInfo.HYDetectInfo;
import com.dallevex.ai.adapt.DetectInfo.HYFaceInfo;
import com.dallevex.ai.adapt.DetectInfo.HYImage;
import com.dallevex.ai.adapt.DetectInfo.HYPoint2f;
import com.dallevex.ai.adapt.HuyaAI.hyai_api.disney.IHYDisney;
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

public class HYDisneyDetector extends IHYDisney {
    /**
     * Latest frame's output; null after any failed, skipped or rejected detect, so
     * buildDetectResult then publishes null.
     */
    public HYCartoonImageInfo mDisneyResult;
    /**
     * Created lazily by the addSubModel methods and cleared by destroy, so detect sees null before
     * loading or after teardown.
     */
    public HYDHuyaDriverNative hydHuyaDriverNative;
    /**
     * Starts at 1 (GPU); setPresetParam switches it to 0 for any value other than exactly 1.0.
     */
    public int mBackendType = 1;
    // driver type: 19 runs without a handle, 20 and 21 run with mHandle
    public int mHYDType = 19;
    /**
     * Indices 0 to 3 hold the width, height, shift and max warp size factors set in
     * setPresetParam; only the handle-based run call receives them.
     */
    public float[] mFactor = {0.f, 0.f, 0.f, 512.f};
    /**
     * Set only by type 20 or 21 loads; each such load overwrites the previous handle.
     */
    public long mHandle = 0;

    @Override
    public void init(Context context) {
        // Clears the driver and result so a reused instance starts unloaded; the context is needed
        // later for its AssetManager.
        mContext = context;
        hydHuyaDriverNative = null;
        mDisneyResult = null;
    }

    @Override
    public boolean addSubModelConfig(DetectFunction d, String modelDir, JSONObject modelCfg, boolean isFromAssets) {
        // Stays false when the type is not 19, 20 or 21, so the caller sees a failed load.
        boolean subModelRet = false;
        if (isFromAssets) {
            AssetManager mgr = mContext.getAssets();
            if (hydHuyaDriverNative == null) {
                hydHuyaDriverNative = new HYDHuyaDriverNative();
            }
            if (hydHuyaDriverNative != null) {
                HYDInitParamAsset initParam = new HYDInitParamAsset();
                initParam.objAssetManager = mgr;
                // The model file name comes from the "disney" key of the config and is joined to
                // modelDir with the platform separator, e.g. dir "models" and name "a.mnn" give
                // "models/a.mnn".
                String modelPath = modelCfg.optString("disney");
                String modelPathTemp = modelDir + File.separator + modelPath;
                initParam.strAssetModelPath = modelPathTemp;
                initParam.intBackendType = mBackendType;
                // Type 19 reports success from the driver. Types 20 and 21 keep the returned
                // handle and report true only when the handle is non-zero. Any other type leaves
                // the result false.
                if (mHYDType == 19) {
                    subModelRet = hydHuyaDriverNative.initDriverAsset(mHYDType, initParam);
                } else if (mHYDType == 20) {
                    mHandle = hydHuyaDriverNative.initDriverAssetMul(mHYDType, initParam);
                    subModelRet = mHandle != 0;
                } else if (mHYDType == 21) {
                    mHandle = hydHuyaDriverNative.initDriverAssetMul(mHYDType, initParam);
                    subModelRet = mHandle != 0;
                }
            }
        } else {
            if (hydHuyaDriverNative == null) {
                hydHuyaDriverNative = new HYDHuyaDriverNative();
            }
            if (hydHuyaDriverNative != null) {
                HYDInitParam initParam = new HYDInitParam();
                String modelPath = modelCfg.optString("disney");
                String modelPathTemp = modelDir + File.separator + modelPath;
                initParam.strModelPath = modelPathTemp;
                initParam.intBackendType = mBackendType;
                if (mHYDType == 19) {
                    subModelRet = hydHuyaDriverNative.initDriver(mHYDType, initParam);
                } else if (mHYDType == 20) {
                    mHandle = hydHuyaDriverNative.initDriverMul(mHYDType, initParam);
                    subModelRet = mHandle != 0;
                } else if (mHYDType == 21) {
                    mHandle = hydHuyaDriverNative.initDriverMul(mHYDType, initParam);
                    subModelRet = mHandle != 0;
                }
            }
        }
        return subModelRet;
    }

    @Override
    public boolean addSubModelFromAssets(DetectFunction d, String modelDir) {
        boolean subModelRet = false;
        // Unlike addSubModelConfig, the asset path here is a fixed file name with no directory
        // prefix, and it always loads from assets.
        AssetManager mgr = mContext.getAssets();
        if (hydHuyaDriverNative == null) {
            hydHuyaDriverNative = new HYDHuyaDriverNative();
        }
        if (hydHuyaDriverNative != null) {
            HYDInitParamAsset initParam = new HYDInitParamAsset();
            initParam.objAssetManager = mgr;
            String modelPath = "disney_cartoon_256x192.mnn";
            initParam.strAssetModelPath = modelPath;
            initParam.intBackendType = mBackendType;
            if (mHYDType == 19) {
                subModelRet = hydHuyaDriverNative.initDriverAsset(mHYDType, initParam);
            } else if (mHYDType == 20) {
                mHandle = hydHuyaDriverNative.initDriverAssetMul(mHYDType, initParam);
                subModelRet = mHandle != 0;
            } else if (mHYDType == 21) {
                mHandle = hydHuyaDriverNative.initDriverAssetMul(mHYDType, initParam);
                subModelRet = mHandle != 0;
            }
        }
        return subModelRet;
    }

    @Override
    public boolean removeSubModel(DetectFunction d) {
        boolean ret = false;
        // Release happens only when either cartoon function is enabled; otherwise the driver stays
        // loaded and false is returned.
        if (IsEnabled(DetectFunction.DISNEY_STYLE_PROCESS) || IsEnabled(DetectFunction.DISNEY_BAREHEAD_PROCESS)) {
            if (mHYDType == 19) {
                ret = hydHuyaDriverNative.uninitDriver(mHYDType);
            } else if (mHYDType == 20) {
                ret = hydHuyaDriverNative.uninitDriverEx(mHYDType, mHandle);
            } else if (mHYDType == 21) {
                ret = hydHuyaDriverNative.uninitDriverEx(mHYDType, mHandle);
            }
        }
        return ret;
    }

    @Override
    public void updateDetectConfig() {
        //do nothing
    }

    @Override
    public void setDetectParam(HYDetectParamType detectParamType, float fValue) {
        //do nothing
    }

    @Override
    public void setPresetParam(HYPresetParamType presetParamType, float fValue) {
        if (presetParamType == HYPresetParamType.HY_PRESET_PARAM_DISNEY_IS_GPU) {
            // An exact comparison: 1.0 picks the GPU backend, any other value, even 0.999, picks
            // the CPU.
            if (fValue == 1.0) {
                mBackendType = 1;//gpu
            } else {
                mBackendType = 0;//cpu
            }
        }
        if (presetParamType == HYPresetParamType.HY_PRESET_PARAM_DISNEY_IS_BAREHEAD) {
            // A tolerance of 1e-5 picks the type, e.g. 2.0 gives 21, 1.0 gives 20, and 0 or 3 fall
            // back to 19.
            if (Math.abs(fValue - 2.0) < 1e-5f) {
                mHYDType = 21;
            } else if (Math.abs(fValue - 1.0) < 1e-5f) {
                mHYDType = 20;
            } else {
                mHYDType = 19;
            }
        }
        if (presetParamType == HYPresetParamType.HY_PRESET_PARAM_BAREHEAD_WIDTH_FACTOR) {
            mFactor[0] = fValue;
        }
        if (presetParamType == HYPresetParamType.HY_PRESET_PARAM_BAREHEAD_HEIGHT_FACTOR) {
            mFactor[1] = fValue;
        }
        if (presetParamType == HYPresetParamType.HY_PRESET_PARAM_BAREHEAD_SHIFT_FACTOR) {
            mFactor[2] = fValue;
        }
        if (presetParamType == HYPresetParamType.HY_PRESET_PARAM_BAREHEAD_MAX_WARP_SIZE) {
            mFactor[3] = fValue;
        }
    }

    @Override
    public void reset() {
        //do nothing
    }

    /**
     * Frames without face info produce no result here; only the face-info overload runs the
     * driver.
     */
    @Override
    public void detect(byte[] bData, int nWidth, int nHeight, int channels, int rotate, DataFormatType nFmt) {

    }

    @Override
    public void detect(byte[] bData, int nWidth, int nHeight, int rotate, DataFormatType nFmt) {

    }

    @Override
    public void detect(final HYFaceInfo faceInfo, final byte[] bData, final int nWidth, final int nHeight, final int rotate,
                       DataFormatType nFmt) {
        // Any rejected input clears the previous result, so a stale image is never published for
        // this frame.
        if (!(IsEnabled(DetectFunction.DISNEY_STYLE_PROCESS) || IsEnabled(DetectFunction.DISNEY_BAREHEAD_PROCESS))
                || faceInfo == null || bData == null || nWidth <= 0 || nHeight <= 0) {
            mDisneyResult = null;
            return;
        }

        // Requires at least 106 points; a shorter array throws ArrayIndexOutOfBoundsException in
        // the loop below.
        HYPoint2f[] points = faceInfo.getFace106Info().hFacePoints;

        // 106 face key points as interleaved x, y
        float[] temp = new float[106 * 2];

        // Even slots take x and odd slots take y of point j/2, e.g. j = 5 reads points[2].getY().
        for (int j = 0; j < 106 * 2; j++) {
            if (j % 2 == 0) {
                temp[j] = points[j / 2].getX();
            } else {
                temp[j] = points[j / 2].getY();
            }
        }

        HYDImage snapShot;
        HYDImage outImage;

        snapShot = new HYDImage();
        snapShot.bData = bData;
        snapShot.nWidth = nWidth;
        snapShot.nHeight = nHeight;
        // Code 5 is the NV21 code, so a format not listed in the switch is passed to the driver as
        // NV21.
        snapShot.nColor = 5;
        snapShot.nRotateType = 0;

        // Maps each input format to the driver's colour code, 0 to 6 in the order listed.
        switch (nFmt) {
            case FORMAT_GRAY8:
                snapShot.nColor = 0;
                break;
            case FORMAT_RGB888:
                snapShot.nColor = 1;
                break;
            case FORMAT_RGBA8888:
                snapShot.nColor = 2;
                break;
            case FORMAT_BGR888:
                snapShot.nColor = 3;
                break;
            case FORMAT_BGRA8888:
                snapShot.nColor = 4;
                break;
            case FORMAT_NV21:
                snapShot.nColor = 5;
                break;
            case FORMAT_YUV420P:
                snapShot.nColor = 6;
                break;
            default:
                break;
        }

        // Without a loaded driver, detect yields no result rather than throwing.
        if (hydHuyaDriverNative != null) {
            outImage = new HYDImage();
            String result;
            // Type 19 runs without a handle or factors; every other type goes through the handle
            // call with mFactor, including types never loaded with a handle.
            if (mHYDType == 19) {
                result = hydHuyaDriverNative.runDriver(mHYDType, snapShot, outImage, temp);
            } else {
                result = hydHuyaDriverNative.runDriver(mHYDType, mHandle, snapShot, outImage, temp, mFactor);
            }
            // A null string from the driver marks failure; the string's content is not otherwise
            // read.
            if (result != null) {
                mDisneyResult = new HYCartoonImageInfo();
                mDisneyResult.hCartoonImage = new HYImage();
                mDisneyResult.hCartoonImage.hImageData = outImage.bData;
                mDisneyResult.hCartoonImage.hWidth = outImage.nWidth;
                mDisneyResult.hCartoonImage.hHeight = outImage.nHeight;
                // Only codes 0 to 4 are mapped back to a DataFormatType ordinal; any other code
                // leaves hPixelFormat unassigned here.
                if (outImage.nColor == 0) {
                    mDisneyResult.hCartoonImage.hPixelFormat = DataFormatType.FORMAT_GRAY8.ordinal();
                } else if (outImage.nColor == 1) {
                    mDisneyResult.hCartoonImage.hPixelFormat = DataFormatType.FORMAT_RGB888.ordinal();
                } else if (outImage.nColor == 2) {
                    mDisneyResult.hCartoonImage.hPixelFormat = DataFormatType.FORMAT_RGBA8888.ordinal();
                } else if (outImage.nColor == 3) {
                    mDisneyResult.hCartoonImage.hPixelFormat = DataFormatType.FORMAT_BGR888.ordinal();
                } else if (outImage.nColor == 4) {
                    mDisneyResult.hCartoonImage.hPixelFormat = DataFormatType.FORMAT_BGRA8888.ordinal();
                }

                // Copies eight values from nWarpRect, so the driver must fill at least eight
                // entries or this throws.
                mDisneyResult.hCarRect = new float[8];
                mDisneyResult.hCarRect[0] = outImage.nWarpRect[0];
                mDisneyResult.hCarRect[1] = outImage.nWarpRect[1];
                mDisneyResult.hCarRect[2] = outImage.nWarpRect[2];
                mDisneyResult.hCarRect[3] = outImage.nWarpRect[3];
                mDisneyResult.hCarRect[4] = outImage.nWarpRect[4];
                mDisneyResult.hCarRect[5] = outImage.nWarpRect[5];
                mDisneyResult.hCarRect[6] = outImage.nWarpRect[6];
                mDisneyResult.hCarRect[7] = outImage.nWarpRect[7];
            } else {
                mDisneyResult = null;
            }
        } else {
            mDisneyResult = null;
        }
    }

    @Override
    public void buildDetectResult(HYDetectInfo hyDetectInfo) {
        // Hands over the same object, not a copy, so the next detect call replaces rather than
        // mutates what was published.
        hyDetectInfo.hCartoonStyleInfo = mDisneyResult;
    }

    @Override
    public void destroy() {
        if (hydHuyaDriverNative != null) {
            // Uses the current mHYDType, so changing the type preset after loading releases the
            // driver through the path of the new type.
            if (IsEnabled(DetectFunction.DISNEY_STYLE_PROCESS) || IsEnabled(DetectFunction.DISNEY_BAREHEAD_PROCESS)) {
                if (mHYDType == 19) {
                    hydHuyaDriverNative.uninitDriver(mHYDType);
                }
                if (mHYDType == 20) {
                    hydHuyaDriverNative.uninitDriverEx(mHYDType, mHandle);
                }
                if (mHYDType == 21) {
                    hydHuyaDriverNative.uninitDriverEx(mHYDType, mHandle);
                }
            }
            // The driver object is dropped even when no release call was made, so a later
            // addSubModel creates a fresh one.
            hydHuyaDriverNative = null;
        }
    }
}
