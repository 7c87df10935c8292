/*
 * Wraps one pluggable tracker (mHYTracker) that the provider creates, and routes every detection
 * option and call through it. Only HYAI_DETECTOR is backed by that tracker; every other SDK type
 * is refused with HY_E_SDK_TYPE_NOT_EXIST. Preset params are buffered in two maps and pushed to
 * the tracker only when an option is added, so they must be set before addDetectOption or
 * addDetectOptionFromConfig. A successful add records function to SDK in mDetectConfigMap. Each
 * execute method tests the tracker's mDetectConfigIdentity bitmask, one bit per DetectFunction
 * ordinal, before delegating, and returns null when the bit is clear.
 */
package com.dallevex.ai.adapt;

import android.content.Context;

import com.dallevex.ai.adapt.DetectInfo.HYDetectInfo;
import com.dallevex.ai.adapt.DetectInfo.HYFaceInfo;
import com.dallevex.ai.adapt.DetectInfo.HYSegmentInfo;
import com.dallevex.ai.adapt.HuyaAI.hyai_api.IHYDetectorManager;
import com.dallevex.ai.adapt.utils.DetectToolLicenseSet;
import com.dallevex.ai.adapt.utils.HYDetectCommonNative;
import com.dallevex.ai.adapt.utils.HYDetectParamType;
import com.dallevex.ai.adapt.utils.HYPresetParamType;
import com.dallevex.ai.adapt.utils.LogUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class DetectorManager extends IDetectTool {

    /**
     * Stays null when no DetectorProvider is given or it returns null; most methods then become
     * no-ops or return null or HY_E_SDK_TYPE_NOT_EXIST.
     */
    public IHYDetectorManager mHYTracker;
    /**
     * 配置检测功能的引用结构
     */
    public HashMap<HYDetectCommonNative.DetectFunction, HYDetectCommonNative.SDKType> mDetectConfigMap;
    /**
     * Kept by setLicensePath to at most one entry per SDK type, since an existing entry is removed
     * before a new one is appended.
     */
    public List<DetectToolLicenseSet> mSDKLicenseSet;
    /**
     * Float presets are kept after use and replayed to the tracker on every add, so a value set
     * once applies to all later options; a later put for the same type overwrites it.
     */
    public HashMap<HYPresetParamType, Float> mPersetParamMap;
    /**
     * String presets are replayed only by configDetectOption (the config-file path), never by
     * addDetectOption.
     */
    public HashMap<HYPresetParamType, String> mPersetParamStrMap;
    /**
     * Used to open config files from assets in addDetectOptionFromConfig.
     */
    public Context mContext;


    /**
     * The tracker is initialised only when both providers are non-null; with a null detectProvider
     * it is created but init is never called.
     */
    public DetectorManager(Context context, IDetectTool.DetectorProvider detectorProvider, IHYDetectorManager.DetectProvider detectProvider) {

        if(detectorProvider != null) {
            mHYTracker = detectorProvider.createHYDetector();
            if(mHYTracker != null && detectProvider != null) {
                mHYTracker.init(context, detectProvider);
            }
        }


        // The default mode is only stored here; it reaches the tracker only through a later
        // setDetectMode call.
        mDetectMode = HYDetectCommonNative.HYDetectMode.HY_DETECT_MODE_VIDEO;
        mDetectConfigMap = new HashMap<>();
        mSDKLicenseSet = new ArrayList<>();
        mPersetParamMap = new HashMap<>();
        mPersetParamStrMap = new HashMap<>();
        mContext = context;
    }

    /**
     * Linear scan that returns the first entry whose SDK type matches, or null when none does.
     */
    private DetectToolLicenseSet getLicenseSetPath(HYDetectCommonNative.SDKType sdkType) {

        for (int i = 0; i < mSDKLicenseSet.size(); i++) {
            DetectToolLicenseSet temp = mSDKLicenseSet.get(i);
            if(temp.getmSDKType() == sdkType) {
                return temp;
            }
        }

        return null;
    }

    /**
     * Same scan as getLicenseSetPath but returns a boolean; an empty list gives false.
     */
    private boolean checkLicSetContainsKey(HYDetectCommonNative.SDKType sdkType) {
        if(mSDKLicenseSet != null && mSDKLicenseSet.size() > 0) {
            for (int i = 0; i < mSDKLicenseSet.size(); i++) {
                DetectToolLicenseSet temp = mSDKLicenseSet.get(i);
                if(temp.getmSDKType() == sdkType) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Unknown names fall back to HYAI_DETECTOR, so a config with sdkType "XYZ" is treated as the
     * HYAI tracker. A null name would throw in the switch, which is why callers check for an empty
     * string first.
     */
    private HYDetectCommonNative.SDKType getSDKTypeFromString(String name) {
        HYDetectCommonNative.SDKType sdkType = HYDetectCommonNative.SDKType.HYAI_DETECTOR;
        switch (name) {
            case "ST_DETECTOR" :
                sdkType = HYDetectCommonNative.SDKType.ST_DETECTOR;
                break;
            case "YTAI_DETECTOR" :
                sdkType = HYDetectCommonNative.SDKType.YTAI_DETECTOR;
                break;
            case "HYAI_DETECTOR" :
                sdkType = HYDetectCommonNative.SDKType.HYAI_DETECTOR;
                break;
        }
        return sdkType;
    }

    /**
     * Unknown names fall back to FACE_106_DETECT, so a misspelt optionFunc configures face-106
     * detection instead of producing an error.
     */
    private HYDetectCommonNative.DetectFunction getDetectFunctionFromString(String name) {
        HYDetectCommonNative.DetectFunction detectFunction = HYDetectCommonNative.DetectFunction.FACE_106_DETECT;
        switch (name) {
            case "FACE_106_DETECT" :
                detectFunction = HYDetectCommonNative.DetectFunction.FACE_106_DETECT;
                break;
            case "FACE_EXTRA_DETECT" :
                detectFunction = HYDetectCommonNative.DetectFunction.FACE_EXTRA_DETECT;
                break;
            case "PUPIL_DETECT" :
                detectFunction = HYDetectCommonNative.DetectFunction.PUPIL_DETECT;
                break;
            case "HAND_SEGMENT_DETECT" :
                detectFunction = HYDetectCommonNative.DetectFunction.HAND_SEGMENT_DETECT;
                break;
            case "BODY_KEYPOINTS_DETECT" :
                detectFunction = HYDetectCommonNative.DetectFunction.BODY_KEYPOINTS_DETECT;
                break;
            case "HAND_3D_SKELETON_DETECT" :
                detectFunction = HYDetectCommonNative.DetectFunction.HAND_3D_SKELETON_DETECT;
                break;
            case "TONGUE_STATE_DETECT" :
                detectFunction = HYDetectCommonNative.DetectFunction.TONGUE_STATE_DETECT;
                break;
            case "FACE_GESTURE_DETECT" :
                detectFunction = HYDetectCommonNative.DetectFunction.FACE_GESTURE_DETECT;
                break;
            case "FACE_ANIMATION_DETECT" :
                detectFunction = HYDetectCommonNative.DetectFunction.FACE_ANIMATION_DETECT;
                break;
            case "SPEECH_TO_FACE" :
                detectFunction = HYDetectCommonNative.DetectFunction.SPEECH_TO_FACE;
                break;
            case "FACE_3D_MESH_DETECT" :
                detectFunction = HYDetectCommonNative.DetectFunction.FACE_3D_MESH_DETECT;
                break;
            case "FACE_STYLE_DETECT" :
                detectFunction = HYDetectCommonNative.DetectFunction.FACE_STYLE_DETECT;
                break;
            case "FACE_SEGMENT_DETECT" :
                detectFunction = HYDetectCommonNative.DetectFunction.FACE_SEGMENT_DETECT;
                break;
            case "HAIR_SEGMENT_DETECT" :
                detectFunction = HYDetectCommonNative.DetectFunction.HAIR_SEGMENT_DETECT;
                break;
            case "FACEMAP_DETECT" :
                detectFunction = HYDetectCommonNative.DetectFunction.FACEMAP_DETECT;
                break;
            case "BODY_SEGMENT_DETECT" :
                detectFunction = HYDetectCommonNative.DetectFunction.BODY_SEGMENT_DETECT;
                break;
            case "HAND_DETECT" :
                detectFunction = HYDetectCommonNative.DetectFunction.HAND_DETECT;
                break;
            case "CARTOON_STYLE_PROCESS" :
                detectFunction = HYDetectCommonNative.DetectFunction.CARTOON_STYLE_PROCESS;
                break;
            case "DISNEY_STYLE_PROCESS" :
                detectFunction = HYDetectCommonNative.DetectFunction.DISNEY_STYLE_PROCESS;
                break;
            case "DISNEY_BAREHEAD_PROCESS" :
                detectFunction = HYDetectCommonNative.DetectFunction.DISNEY_BAREHEAD_PROCESS;
                break;
            case "SKIN_SEGMENT_DETECT" :
                detectFunction = HYDetectCommonNative.DetectFunction.SKIN_SEGMENT_DETECT;
                break;
        }
        return detectFunction;
    }

    /**
     * 添加一个SDK的license配置
     */
    private void addLicenseSet(HYDetectCommonNative.SDKType type, String licPath, String licName, boolean licNeedUnzip) {

        // Appends without a duplicate check; setLicensePath removes any older entry for the type
        // before calling this.
        DetectToolLicenseSet licenseSet = new DetectToolLicenseSet(type, licPath, licName, licNeedUnzip);
        mSDKLicenseSet.add(licenseSet);
    }

    /**
     * Removes only the first matching entry and stops, which keeps the index-based remove valid
     * inside the loop.
     */
    private void removeLicSetWithSDKType(HYDetectCommonNative.SDKType sdkType) {
        if(mSDKLicenseSet != null && mSDKLicenseSet.size() > 0) {
            for (int i = 0; i < mSDKLicenseSet.size(); i++) {
                DetectToolLicenseSet temp = mSDKLicenseSet.get(i);
                if(temp.getmSDKType() == sdkType) {
                    mSDKLicenseSet.remove(i);
                    break;
                }
            }
        }
    }

    /**
     *
     * @param detectFunction 检测方法的枚举类型
     * @param sdkType SDK的枚举类型，HYAIDetect，YTDetect，STDetect
     * @param configPath 配置文件路径
     * @param config 已经读取后的json文件
     * @param fromAssets 配置是否来自assets
     * @return 返回错误码
     */
    private HYDetectCommonNative.HYResultCode configDetectOption(HYDetectCommonNative.DetectFunction detectFunction,
                                                                         HYDetectCommonNative.SDKType sdkType, String configPath,
                                                                         JSONObject config, boolean fromAssets) {

        // Runs in three stages, each only if the previous returned HY_OK: push buffered presets,
        // configure the tracker from the parsed JSON, then record the function's SDK.
        HYDetectCommonNative.HYResultCode retCode = HYDetectCommonNative.HYResultCode.HY_OK;
        switch(sdkType) {
            case HYAI_DETECTOR :
                if(mHYTracker != null) {
                    // Both float and string presets are pushed here, before the model config, so
                    // the tracker sees them when it loads the model.
                    if(mPersetParamMap.size() > 0) {
                        for (HYPresetParamType type: mPersetParamMap.keySet()) {
                            float value = mPersetParamMap.get(type);
                            mHYTracker.setPresetParam(type, value);
                        }
                    }

                    if(mPersetParamStrMap.size() > 0) {
                        for (HYPresetParamType type: mPersetParamStrMap.keySet()) {
                            String value = mPersetParamStrMap.get(type);
                            mHYTracker.setPresetParam(type, value);
                        }
                    }

                }else {
                    retCode = HYDetectCommonNative.HYResultCode.HY_E_SDK_TYPE_NOT_EXIST;
                }

                break;

            default:
                retCode = HYDetectCommonNative.HYResultCode.HY_E_SDK_TYPE_NOT_EXIST;
                break;
        }

        if(retCode == HYDetectCommonNative.HYResultCode.HY_OK) {
            // Passes configPath and fromAssets through so the tracker can resolve model files
            // relative to the same directory as config.json.
            retCode = configDetectorFunctionFromConfig(detectFunction, sdkType, configPath, config, fromAssets);
        }

        //记录该功能对应的SDK
        if(retCode == HYDetectCommonNative.HYResultCode.HY_OK) {
            // When the function was mapped to a different SDK, removeDetectOption drops the old
            // mapping, and the new SDK is recorded only if that removal succeeds. The new
            // configuration has already been applied to the tracker at this point.
            if(mDetectConfigMap.containsKey(detectFunction)) {
                HYDetectCommonNative.SDKType existSDKType = mDetectConfigMap.get(detectFunction);
                if(existSDKType != sdkType) {
                    //移除已经配置的选项
                    retCode = removeDetectOption(detectFunction);
                    if(retCode == HYDetectCommonNative.HYResultCode.HY_OK) {
                        mDetectConfigMap.put(detectFunction, sdkType);
                    }
                }
            }else {
                mDetectConfigMap.put(detectFunction, sdkType);
            }

        }

        return retCode;


    }

    /**
     * For HYAI_DETECTOR it asks the tracker to enable the function with its built-in
     * configuration. A null tracker or any other SDK type leaves the result at HY_OK; the callers
     * have already rejected those cases.
     */
    private HYDetectCommonNative.HYResultCode configDetectorFunction(HYDetectCommonNative.DetectFunction detectFunction,
                                                                             HYDetectCommonNative.SDKType sdkType) {
        HYDetectCommonNative.HYResultCode retCode = HYDetectCommonNative.HYResultCode.HY_OK;
        switch(sdkType) {
            case HYAI_DETECTOR :
                if(mHYTracker != null) {
                    retCode = mHYTracker.updateDetectConfigure(detectFunction);
                }
                break;

            default:
                LogUtils.e("configDetectorFunction 当前SDK列表中没有该选项 " + sdkType);
                break;
        }

        return retCode;
    }

    /**
     * Like configDetectorFunction, but hands the tracker the parsed "model" JSON and its location
     * instead of relying on built-in defaults.
     */
    private HYDetectCommonNative.HYResultCode configDetectorFunctionFromConfig(HYDetectCommonNative.DetectFunction detectFunction,
                                                                               HYDetectCommonNative.SDKType sdkType, String configPath, JSONObject config, boolean fromAssets) {
        HYDetectCommonNative.HYResultCode retCode = HYDetectCommonNative.HYResultCode.HY_OK;
        switch(sdkType) {
                case HYAI_DETECTOR :
                    if(mHYTracker != null) {
                        retCode = mHYTracker.updateDetectConfigure(detectFunction, configPath, config, fromAssets);
                    }
                    break;

            default:
                LogUtils.e("configDetectorFunctionFromConfig 当前SDK列表中没有该选项 " + sdkType);
                break;
        }

        return retCode;
    }

    /**
     * Differs from configDetectOption in two ways: only float presets are replayed, and the
     * tracker is configured without a JSON file.
     */
    @Override
    public HYDetectCommonNative.HYResultCode addDetectOption(HYDetectCommonNative.DetectFunction detectFunction,
                                                             HYDetectCommonNative.SDKType sdkType) {
        HYDetectCommonNative.HYResultCode retCode = HYDetectCommonNative.HYResultCode.HY_OK;
        switch(sdkType) {
            case HYAI_DETECTOR :
                if(mHYTracker != null) {
                    if(mPersetParamMap.size() > 0) {
                        for (HYPresetParamType type: mPersetParamMap.keySet()) {
                            float value = mPersetParamMap.get(type);
                            mHYTracker.setPresetParam(type, value);
                        }
                    }
                }else {
                    retCode = HYDetectCommonNative.HYResultCode.HY_E_SDK_TYPE_NOT_EXIST;
                }

                break;

            default:
                retCode = HYDetectCommonNative.HYResultCode.HY_E_SDK_TYPE_NOT_EXIST;
                break;
        }

        if(retCode == HYDetectCommonNative.HYResultCode.HY_OK) {
            // Configuring is skipped when the SDK check failed, so HY_E_SDK_TYPE_NOT_EXIST is
            // returned unchanged.
            retCode = configDetectorFunction(detectFunction, sdkType);
        }

        //记录该功能对应的SDK
        if(retCode == HYDetectCommonNative.HYResultCode.HY_OK) {
            // Same remap rule as in configDetectOption: a function already owned by another SDK is
            // removed from it first.
            if(mDetectConfigMap.containsKey(detectFunction)) {
                HYDetectCommonNative.SDKType existSDKType = mDetectConfigMap.get(detectFunction);
                if(existSDKType != sdkType) {
                    //移除已经配置的选项
                    retCode = removeDetectOption(detectFunction);
                    if(retCode == HYDetectCommonNative.HYResultCode.HY_OK) {
                        mDetectConfigMap.put(detectFunction, sdkType);
                    }
                }
            }else {
                mDetectConfigMap.put(detectFunction, sdkType);
            }

        }


        return retCode;
    }

    /**
     * Returns HY_E_CURRENT_MAP_OPTION_NOT_EXIST_THIS_FUNC for a function that was never added.
     */
    @Override
    public HYDetectCommonNative.HYResultCode removeDetectOption(HYDetectCommonNative.DetectFunction detectFunction) {
        HYDetectCommonNative.HYResultCode retCode = HYDetectCommonNative.HYResultCode.HY_OK;
        if(mDetectConfigMap.containsKey(detectFunction)) {
            HYDetectCommonNative.SDKType sdkType = mDetectConfigMap.get(detectFunction);
            switch(sdkType) {
                case HYAI_DETECTOR :
                    // With a null tracker retCode stays HY_OK, so the map entry is dropped without
                    // any tracker call.
                    if(mHYTracker != null) {
                        retCode = mHYTracker.removeSubModelAndConfigFunc(detectFunction);
                    }
                    break;

                default:
                    retCode = HYDetectCommonNative.HYResultCode.HY_E_SDK_TYPE_NOT_EXIST;
                    break;
            }

            if(retCode == HYDetectCommonNative.HYResultCode.HY_OK) {
                // Keeping the entry on failure lets a caller retry the removal.
                mDetectConfigMap.remove(detectFunction);
            }

        }else {
            retCode = HYDetectCommonNative.HYResultCode.HY_E_CURRENT_MAP_OPTION_NOT_EXIST_THIS_FUNC;
        }
        return retCode;
    }

    @Override
    public HYDetectCommonNative.HYResultCode addDetectOptionFromConfig(String configPath, boolean fromAssets) {
        HYDetectCommonNative.HYResultCode retCode = HYDetectCommonNative.HYResultCode.HY_OK;
        String configJsonString = null;
        if(fromAssets) {
            try {
                // Asset configs are decoded as UTF-8; file-system configs below use the platform
                // default charset.
                InputStreamReader inputStreamReader = new InputStreamReader(mContext.getAssets().open(configPath + File.separator + "config.json"), "UTF-8");
                BufferedReader bufReader = new BufferedReader(inputStreamReader);
                StringBuilder stringBuilder = new StringBuilder();
                String line = null;
                // Lines are joined without separators, which JSON parsing tolerates because
                // newlines are only whitespace there.
                while ((line = bufReader.readLine()) != null) {
                    stringBuilder.append(line);
                }
                bufReader.close();
                inputStreamReader.close();

                JSONObject configJson = new JSONObject(stringBuilder.toString());

                String optionFunc = configJson.optString("optionFunc");
                String sdkType = configJson.optString("sdkType");
                String isGPUStr = configJson.optString("isUseGPU");
                // optString returns "" for a missing key, so an absent isUseGPU is skipped. A
                // value such as "1" becomes 1.0f.
                if(!isGPUStr.isEmpty()) {
                    float value = Float.valueOf(isGPUStr);
                    // Sent straight to the tracker and not stored in mPersetParamMap, so it is not
                    // replayed by later adds. A non-numeric value throws here and ends in the
                    // catch with HY_E_CONFIG_FILE_ERROR.
                    mHYTracker.setPresetParam(HYPresetParamType.HY_PRESET_PARAM_DISNEY_IS_GPU, value);
                }

                HYDetectCommonNative.DetectFunction detectFunction = null;
                HYDetectCommonNative.SDKType sdkTypeEnum = null;

                // optString never returns null, so in effect this tests only for an empty value.
                if(optionFunc != null && optionFunc.length() != 0) {
                    detectFunction = getDetectFunctionFromString(optionFunc);
                }

                if(sdkType != null && sdkType.length() != 0) {
                    sdkTypeEnum = getSDKTypeFromString(sdkType);
                }

                // optJSONObject gives null when "model" is missing or is not an object, and that
                // case is reported as a config error below.
                JSONObject config = configJson.optJSONObject("model");

                if(detectFunction != null && sdkTypeEnum != null && config != null) {
                    retCode = configDetectOption(detectFunction, sdkTypeEnum, configPath, config, fromAssets);
                }else {
                    retCode = HYDetectCommonNative.HYResultCode.HY_E_CONFIG_FILE_ERROR;
                }

            } catch (Exception e) {
                // Catches missing assets, malformed JSON and bad numbers alike. Presets already
                // sent to the tracker before the failure stay applied.
                retCode = HYDetectCommonNative.HYResultCode.HY_E_CONFIG_FILE_ERROR;
                e.printStackTrace();
            }
        }else {
            // File-system branch: the same config.json name is resolved under configPath as a
            // plain directory.
            File file = new File(configPath + File.separator + "config.json");
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(file);
            } catch (FileNotFoundException e) {
                retCode = HYDetectCommonNative.HYResultCode.HY_E_CONFIG_FILE_ERROR;
                e.printStackTrace();
                fis = null;
            }

            if (fis != null) {
                FileChannel fc = fis.getChannel();
                if(fc != null) {
                    MappedByteBuffer mbb = null;
                    try {
                        // Maps the whole file read-only so it can be decoded in one step; an empty
                        // file gives an empty string and is rejected below.
                        mbb = fc.map(FileChannel.MapMode.READ_ONLY, 0, fc.size());
                        if(mbb != null) {
                            configJsonString = Charset.defaultCharset().decode(mbb).toString();

                            if(configJsonString != null && configJsonString.length() != 0) {
                                JSONObject configJson = new JSONObject(configJsonString);
                                String optionFunc = configJson.optString("optionFunc");
                                String sdkType = configJson.optString("sdkType");
                                String isGPUStr = configJson.optString("isUseGPU");
                                // These barehead and beauty keys are read only in this file-system
                                // branch; asset configs honour only isUseGPU.
                                String widthFactor = configJson.optString("widthFactor");
                                String heightFactor = configJson.optString("heightFactor");
                                String shiftFactor = configJson.optString("shiftFactor");
                                String maxWarpSize = configJson.optString("maxWarpSize");
                                String isBeauty = configJson.optString("isBeauty");
                                // Each present factor is converted to float and pushed directly to
                                // the tracker, e.g. "1.2" becomes 1.2f.
                                if(!widthFactor.isEmpty()) {
                                    float value = Float.valueOf(widthFactor);
                                    mHYTracker.setPresetParam(HYPresetParamType.HY_PRESET_PARAM_BAREHEAD_WIDTH_FACTOR, value);
                                }

                                if(!heightFactor.isEmpty()) {
                                    float value = Float.valueOf(heightFactor);
                                    mHYTracker.setPresetParam(HYPresetParamType.HY_PRESET_PARAM_BAREHEAD_HEIGHT_FACTOR, value);
                                }

                                if(!shiftFactor.isEmpty()) {
                                    float value = Float.valueOf(shiftFactor);
                                    mHYTracker.setPresetParam(HYPresetParamType.HY_PRESET_PARAM_BAREHEAD_SHIFT_FACTOR, value);
                                }

                                if(!maxWarpSize.isEmpty()) {
                                    float value = Float.valueOf(maxWarpSize);
                                    mHYTracker.setPresetParam(HYPresetParamType.HY_PRESET_PARAM_BAREHEAD_MAX_WARP_SIZE, value);
                                }

                                if(!isBeauty.isEmpty()) {
                                    float value = Float.valueOf(isBeauty);
                                    mHYTracker.setPresetParam(HYPresetParamType.HY_PRESET_PARAM_DISNEY_IS_BEAUTY, value);
                                }

                                if(!isGPUStr.isEmpty()) {
                                    float value = Float.valueOf(isGPUStr);
                                    mHYTracker.setPresetParam(HYPresetParamType.HY_PRESET_PARAM_DISNEY_IS_GPU, value);
                                }

                                HYDetectCommonNative.DetectFunction detectFunction = null;
                                HYDetectCommonNative.SDKType sdkTypeEnum = null;

                                if(optionFunc != null && optionFunc.length() != 0) {
                                    detectFunction = getDetectFunctionFromString(optionFunc);
                                }

                                if(sdkType != null && sdkType.length() != 0) {
                                    sdkTypeEnum = getSDKTypeFromString(sdkType);
                                }

                                JSONObject config = configJson.optJSONObject("model");

                                // All three parts must be present, as in the assets branch;
                                // otherwise nothing is configured or recorded.
                                if(detectFunction != null && sdkTypeEnum != null && config != null) {
                                    retCode = configDetectOption(detectFunction, sdkTypeEnum, configPath, config, fromAssets);
                                }else {
                                    retCode = HYDetectCommonNative.HYResultCode.HY_E_CONFIG_FILE_ERROR;
                                }
                            }else {
                                retCode = HYDetectCommonNative.HYResultCode.HY_E_CONFIG_FILE_ERROR;
                            }
                        }else {
                            retCode = HYDetectCommonNative.HYResultCode.HY_E_CONFIG_FILE_ERROR;
                        }
                    } catch (Exception e) {
                        retCode = HYDetectCommonNative.HYResultCode.HY_E_CONFIG_FILE_ERROR;
                        e.printStackTrace();
                    }

                }else {
                    retCode = HYDetectCommonNative.HYResultCode.HY_E_CONFIG_FILE_ERROR;
                }
                // Runs after both success and failure once the stream is open; closing the
                // FileInputStream also closes its channel.
                try {
                    fis.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else {
                retCode = HYDetectCommonNative.HYResultCode.HY_E_CONFIG_FILE_ERROR;
            }

        }



        return retCode;
    }

    /**
     * Stores the mode locally and forwards it at once, unlike preset params.
     */
    @Override
    public void setDetectMode(HYDetectCommonNative.HYDetectMode detectMode) {
        mDetectMode = detectMode;
        if(mHYTracker != null) {
            mHYTracker.setDetectMode(detectMode);
        }
    }

    @Override
    public HYDetectInfo executeDetectOnPixelData(byte[] imageData, int bufferWidth, int bufferHeight,
                                                      int bufferStride, int orientation,
                                                         HYDetectCommonNative.DataFormatType dataFormatType) {
        // processDetect runs only when at least one function bit is set; otherwise the frame is
        // not processed.
        if(mHYTracker != null) {
            if (mHYTracker.mDetectConfigIdentity > 0) {
                long time1 = System.currentTimeMillis();
                mHYTracker.processDetect(imageData, bufferWidth, bufferHeight, bufferStride, orientation, dataFormatType);
                long time2 = System.currentTimeMillis();
                // Logs the wall-clock duration of one processDetect call in milliseconds.
                LogUtils.d("HYDetect 耗时：%d ms", (time2 - time1));
            }
        }


        // Returns null without a tracker, an empty HYDetectInfo when nothing is configured, and
        // otherwise the tracker's filled result.
        return buildDetectResult();
    }

    @Override
    public HYDetectInfo executeFaceMapWithFaceData(HYFaceInfo[] faces,
                                                   int imageWidth, int imageHeight) {

        // Bit test on the identity: with identity 5 (binary 101) and an ordinal of 2, 5 >> 2 = 1
        // and 1 & 1 = 1, so the function counts as enabled; an ordinal of 1 gives 2 & 1 = 0.
        if(mHYTracker != null && (mHYTracker.mDetectConfigIdentity >> HYDetectCommonNative.DetectFunction.FACEMAP_DETECT.ordinal() & 1) == 1) {
            return mHYTracker.executeFaceMapDetectWithFaceData(faces, imageWidth, imageHeight);
        }


        return null;
    }

    @Override
    public HYSegmentInfo executeSegmentForSplitScreen(byte[] imgData, int bufferWidth, int bufferHeight, int bufferStride,
                                                      HYDetectCommonNative.DataFormatType pixFormat, boolean commitLast) {
        // Runs body segmentation for split screen only when the BODY_SEGMENT_DETECT bit is set;
        // commitLast is passed through unchanged.
        if(mHYTracker != null && (mHYTracker.mDetectConfigIdentity>>HYDetectCommonNative.DetectFunction.BODY_SEGMENT_DETECT.ordinal() & 1) == 1) {
            return mHYTracker.executeSegmentForSplitScreen(imgData, bufferWidth, bufferHeight, bufferStride, pixFormat, commitLast);
        }

        return null;
    }

    @Override
    public HYDetectInfo executeFaceSegment(HYFaceInfo faceInfo, byte[] imageData, int bufferWidth, int bufferHeight, int bufferStride,
                                           HYDetectCommonNative.DataFormatType pixFormat) {

        // Needs the FACE_SEGMENT_DETECT bit; faceInfo comes from the caller, not from an earlier
        // processDetect.
        if(mHYTracker != null && (mHYTracker.mDetectConfigIdentity >> HYDetectCommonNative.DetectFunction.FACE_SEGMENT_DETECT.ordinal() & 1) == 1) {
            return mHYTracker.executeFaceSegment(faceInfo, imageData, bufferWidth, bufferHeight, bufferStride, pixFormat);
        }

        return null;
    }

    @Override
    public HYDetectInfo executeFaceGesture(HYFaceInfo faceInfo, byte[] imageData, int bufferWidth, int bufferHeight, int bufferStride,
                                           HYDetectCommonNative.DataFormatType pixFormat, HYDetectCommonNative.HYMinigameMotion motion){
        // Needs the FACE_GESTURE_DETECT bit; motion is passed through to the tracker.
        if(mHYTracker != null && (mHYTracker.mDetectConfigIdentity >> HYDetectCommonNative.DetectFunction.FACE_GESTURE_DETECT.ordinal() & 1) == 1) {
            return mHYTracker.executeFaceGesture(faceInfo, imageData, bufferWidth, bufferHeight, bufferStride, pixFormat, motion);
        }

        return null;
    }

    @Override
    public HYDetectInfo executeCartoonProcess(HYFaceInfo faceInfo, byte[] imageData, int bufferWidth, int bufferHeight, int bufferStride,
                                              HYDetectCommonNative.DataFormatType pixFormat){

        // Any one of the three style bits (cartoon, style or barehead) enables this one call; the
        // tracker decides which configured style to apply.
        if(mHYTracker != null && ((mHYTracker.mDetectConfigIdentity >> HYDetectCommonNative. DetectFunction.CARTOON_STYLE_PROCESS.ordinal() & 1) == 1
                || (mHYTracker.mDetectConfigIdentity >> HYDetectCommonNative. DetectFunction.DISNEY_STYLE_PROCESS.ordinal() & 1) == 1
                || (mHYTracker.mDetectConfigIdentity >> HYDetectCommonNative. DetectFunction.DISNEY_BAREHEAD_PROCESS.ordinal() & 1) == 1)) {
            return mHYTracker.executeCartoonProcess(faceInfo, imageData, bufferWidth, bufferHeight, bufferStride, pixFormat);
        }

        return null;
    }

    @Override
    public HYDetectInfo executeFaceAnimation(HYFaceInfo faceInfo, byte[] imgData, int bufferWidth, int bufferHeight, int bufferStride,
                                             HYDetectCommonNative.DataFormatType pixFormat) {
        // Needs the FACE_ANIMATION_DETECT bit; frame arguments are forwarded unchanged.
        if(mHYTracker != null && (mHYTracker.mDetectConfigIdentity >> HYDetectCommonNative.DetectFunction.FACE_ANIMATION_DETECT.ordinal() & 1) == 1) {
            return mHYTracker.executeFaceAnimation(faceInfo, imgData, bufferWidth, bufferHeight, bufferStride, pixFormat);
        }

        return null;
    }

    @Override
    public HYDetectInfo executeSpeechDrivenFaceAnimation(byte[] speechBuffer, boolean isEnd, int speakerCount, int socketPort,
                                                         HYDetectCommonNative.HYSpeech2FaceModelType hySpeech2FaceModelType){
        // Needs the SPEECH_TO_FACE bit; audio chunks, the end flag and the socket port are
        // forwarded unchanged.
        if(mHYTracker != null && (mHYTracker.mDetectConfigIdentity >>HYDetectCommonNative.DetectFunction.SPEECH_TO_FACE.ordinal() & 1) == 1) {
            return mHYTracker.executeSpeechDrivenFaceAnimation(speechBuffer, isEnd, speakerCount, socketPort, hySpeech2FaceModelType);
        }

        return null;
    }

    /**
     * Builds a fresh HYDetectInfo on each call, so callers never share one result object between
     * frames.
     */
    private HYDetectInfo buildDetectResult() {

        if(mHYTracker == null) {
            return null;
        }
        HYDetectInfo detectInfo = new HYDetectInfo();
        if(mHYTracker != null && mHYTracker.mDetectConfigIdentity > 0) {
            mHYTracker.getDetectInfo(detectInfo);
        }

        return detectInfo;

    }

    /**
     * Only forwards the reset; configured options, presets and licenses stay recorded here.
     */
    @Override
    public void resetDetectTools() {

        if(mHYTracker != null) {
            mHYTracker.resetDetect();
        }

    }

    /**
     * Releases the tracker, but mHYTracker, mDetectConfigMap and the preset maps keep their
     * contents.
     */
    @Override
    public void destroyDetectTools() {

        if(mHYTracker != null) {
            mHYTracker.releaseDetect();
        }
    }

    /**
     * A null or empty path is ignored. Otherwise any earlier entry for the SDK type is replaced,
     * and the license name is always stored as "".
     */
    @Override
    public void setLicensePath(HYDetectCommonNative.SDKType sdkType, String licPath, boolean licNeedUnzip) {

        if(licPath != null && licPath.length() != 0) {

            if(checkLicSetContainsKey(sdkType)) {
                removeLicSetWithSDKType(sdkType);

                addLicenseSet(sdkType, licPath, "", licNeedUnzip);

            }else {
                addLicenseSet(sdkType, licPath, "", licNeedUnzip);
            }
        }

    }

    /**
     * Only buffers the value; it reaches the tracker on the next addDetectOption or config-file
     * add.
     */
    @Override
    public void setPresetParam(HYPresetParamType presetParamType, float value) {
        mPersetParamMap.put(presetParamType, value);
    }

    /**
     * Only buffers the value; it reaches the tracker only through configDetectOption, i.e.
     * addDetectOptionFromConfig.
     */
    @Override
    public void setPresetParam(HYPresetParamType presetParamType, String value) {
        mPersetParamStrMap.put(presetParamType, value);
    }

    /**
     * Unlike presets, detect params go to the tracker at once and are not kept here, so they are
     * dropped when there is no tracker.
     */
    @Override
    public void setDetectParam(HYDetectParamType detectParamType, float value) {
        if(mHYTracker != null) {
            mHYTracker.setDetectParam(detectParamType, value);
        }
    }

    /**
     * Forwarded at once; without a tracker the call has no effect.
     */
    @Override
    public void setEnableLogs(boolean enable) {
        if(mHYTracker != null) {
            mHYTracker.setEnableLogs(enable);
        }
    }
}
