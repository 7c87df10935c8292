/*
 * Wraps an HYDetectTools detector as a base for AI detectors whose mode, detect function and tag
 * come from the subclass. init creates the tools, applies presets chosen by getAIMode, then loads
 * the model from a sub-model file, a bundled asset or the default option, and reports how long
 * that took. start and stop gate detectImpl, which runs detection on a pixel buffer and hands the
 * one result to the listener for the main mode and again for each enabled extra function. Calls
 * must go init, start, then detect; release destroys the tools and resets state so init can run
 * again.
 */
package com.dallevex.mint.aidetect.api;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseIntArray;

import com.dallevex.ai.adapt.DetectInfo.HYDetectInfo;
import com.dallevex.ai.adapt.DetectInfo.HYFaceInfo;
import com.dallevex.ai.adapt.DetectInfo.HYHandInfo;
import com.dallevex.ai.adapt.HYDetectTools;
import com.dallevex.ai.adapt.utils.HYDetectCommonNative;
import com.dallevex.ai.adapt.utils.HYPresetParamType;

import com.dallevex.mtp.utils.FileUtils;
import app.core.TrackerHub;
import app.core.AppContext;
import app.core.FpsCounter;
import app.core.LogHelper2;

public abstract class AbsAIDetect implements IAiDetect {
    /**
     * Null before init and after release; non-null means init has run, and a second init is
     * ignored until release clears it.
     */
    public HYDetectTools mDetectTools;
    public IAiDetect.Listener mListener;
    /**
     * Set by start, cleared by stop and release; detectImpl drops every frame while it is false.
     */
    public boolean mHasStart = false;
    public boolean mEnableExtraFace = false;
    public FpsCounter mFpsCounter;
    /**
     * Keyed by DetectFunction ordinal; the value is the AI mode from getAIModelByDetectFunction
     * while enabled and -1 once disabled, so keys stay in the map after being turned off.
     */
    public SparseIntArray mExtraFunction;
    public String subModelPath;
    public boolean mUseExtraFace = false;
    /**
     * The accelerator type asked for; mUsedApuType below holds what actually loaded, which drops
     * to 0 when the accelerator load fails.
     */
    public int mCpuApuType = 0;
    public String mQcomLibrary = "";
    public int mUsedApuType = 0;
    public boolean mHynn = true;
    public int mFace106Model = 1;
    public int mMaxFaceCount;
    /**
     * Kept so switchSubModelPath can apply the same mode to the rebuilt tools.
     */
    public HYDetectCommonNative.HYDetectMode hyDetectMode;
    /**
     * Kept only so switchSubModelPath can build a new HYDetectTools.
     */
    public Context mContext;

    @Override
    public void detect(DetectInputInfo info) {
        // Uses the caller's bytesPerRow, so buffers with padded rows are read with the right
        // stride.
        detectImpl(info.frameId, info.faces, info.data, info.formatType, info.orientation, info.width,
                info.bytesPerRow, info.height);
    }

    /**
     * Works out the stride from the width alone, assuming rows have no padding: a 720-pixel RGBA
     * frame gives 2880 bytes per row, while other formats give 720.
     */
    @Override
    public void detect(int frameId, HYFaceInfo[] currentFrameFaceInfos, byte[] data,
            HYDetectCommonNative.DataFormatType formatType, int rotate, int width, int height) {
        // RGBA rows take four bytes per pixel, other formats one
        detectImpl(frameId, currentFrameFaceInfos, data, formatType, rotate, width,
                formatType == HYDetectCommonNative.DataFormatType.FORMAT_RGBA8888 ? width * 4 : width, height);
    }

    /**
     * Runs one detection and fans the same result out to the listener; frames arriving before
     * init, before start or after release are logged and dropped.
     */
    public void detectImpl(
            int frameId,
            HYFaceInfo[] currentFrameFaceInfos,
            byte[] data,
            HYDetectCommonNative.DataFormatType formatType,
            int rotate,
            int width,
            int bytesPerRow,
            int height) {
        // Reading the field once means the null check and the detect call use the same tools
        // object even if release clears the field meanwhile.
        HYDetectTools tool = mDetectTools;
        if (!mHasStart || tool == null) {
            LogHelper2.error(getTag(), "has no init or no start");
            return;
        }

        // time stays 0 when the hook says no, and logCost treats 0 as not measured and records
        // nothing.
        long time = 0;
        if (needCalculateCostTime()) {
            time = SystemClock.uptimeMillis();
        }
        if (AppContext.getInstance().isTestEnabled()) {
            getTag();
            new StringBuilder().append("AI detectImpl: ").append(frameId);
        }
        HYDetectInfo result = tool.executeDetectOnPixelData(data, width, height, bytesPerRow, rotate, formatType);
        logCost(result, time);
        if (mListener != null) {
            // The main callback is tagged with the subclass's own mode.
            mListener.onDetectResult(frameId, getAIMode(), data, rotate, result);
            SparseIntArray extraFunction = mExtraFunction;
            if (extraFunction != null) {
                // Looping over a copy keeps the loop steady if mExtraFunction changes during a
                // listener callback.
                extraFunction = extraFunction.clone();
                for (int i = 0; i < extraFunction.size(); i++) {
                    // Disabled entries hold -1 and are skipped; an enabled FACE_3D_MESH_DETECT,
                    // for example, gives a second callback tagged 512 with the same result object.
                    if (extraFunction.valueAt(i) > 0) {
                        mListener.onDetectResult(frameId, extraFunction.valueAt(i), data, rotate, result);
                    }
                }
            }
        }
    }

    /**
     * Hook that subclasses can override to skip timing; returning false makes the start time 0, so
     * no stats are recorded.
     */
    public boolean needCalculateCostTime() {
        return true;
    }

    /**
     * Whether to record is left to needLogCost, which is false here, so the base class records
     * nothing unless a subclass overrides it.
     */
    public void logCost(HYDetectInfo result, long time) {
        logCost(result, time, needLogCost(result));
    }

    /**
     * Cost is the elapsed uptime in milliseconds; a detection that ends in the same millisecond it
     * started gives 0 and is not recorded.
     */
    public void logCost(HYDetectInfo result, long time, boolean needLog) {
        long cost = 0;
        if (time != 0) {
            cost = SystemClock.uptimeMillis() - time;
        }
        if (cost != 0 && needLog) {
            // The stats key depends on the mode and on whether the model actually loaded on an
            // accelerator, so CPU and APU runs are kept apart.
            String key = AiDetectConfig.getDetectNameByMode(getAIMode(), isUsedApu());
            // For mode 8 the timings come from the first hand's own fields, not from the measured
            // cost, which this branch does not record.
            if (getAIMode() == 8) {
                HYHandInfo handInfo = result.hHands != null && result.hHands.length > 0 ? result.hHands[0] : null;
                boolean isSetData = false;
                if (handInfo != null && handInfo.gestureDetectTime > 0) {
                    TrackerHub.getInstance().getStats().recordValue(key, (long)handInfo.gestureDetectTime);
                    isSetData = true;
                }
                if (handInfo != null && handInfo.handDetectTime > 0) {
                    TrackerHub.getInstance().getStats().recordValue(
                            "gestureHand", (long)handInfo.handDetectTime);
                    isSetData = true;
                }
                // isSetData is true only when handInfo was non-null, so the type and version
                // records below are written only alongside a timing.
                if (isSetData) {
                    TrackerHub.getInstance().getStats().recordValue(
                            "gestureType", getEnableHynn() ? 1L : 0L);
                    TrackerHub.getInstance().getStats().recordValue(
                            "gestureVerType", handInfo.isNewVersion);
                }

                // The gesture count is recorded with the Hynn flag and version, separately from
                // the timings.
                if (handInfo != null && handInfo.gestureDetectCount > 0) {
                    TrackerHub.getInstance().getStats().recordGestureCount(
                            handInfo.gestureDetectCount, getEnableHynn(), handInfo.isNewVersion);
                }
            }
            else if (getAIMode() == 16) {
                // Mode 16 records which accelerator was used next to the cost, so results can be
                // split by hardware.
                TrackerHub.getInstance().getStats().recordValue("bodySegmentType", mUsedApuType);
                TrackerHub.getInstance().getStats().recordValue(key, cost);
            }
            else {
                TrackerHub.getInstance().getStats().recordValue(key, cost);
            }
            if (AppContext.getInstance().isTestEnabled()) {
                // Created on first use, with a 5000 ms interval, and only when test mode is on.
                if (mFpsCounter == null) {
                    mFpsCounter = new FpsCounter(getTag());
                    mFpsCounter.setIntervalMs(5000L);
                }
                mFpsCounter.recordFrameTime(cost);
                StringBuilder detectTimeBuilder = new StringBuilder();
                detectTimeBuilder.append("detect cost time: ").append(cost);

                if (getAIMode() == 1) {
                    detectTimeBuilder.append(",face.length=").append(result.hFaces.length);
                }
                else if (getAIMode() == 8) {
                    // Hand details are added only when the first hand has both timings positive.
                    if (result.hHands != null && result.hHands.length > 0 && result.hHands[0] != null &&
                            result.hHands[0].gestureDetectTime > 0 && result.hHands[0].handDetectTime > 0) {
                        detectTimeBuilder.append(key).append(",hHandAction=").append(result.hHands[0].hHandAction)
                                .append(",handDetectTime:").append(result.hHands[0].handDetectTime)
                                .append(",gestureDetectTime:").append(result.hHands[0].gestureDetectTime)
                                .append(",gestureDetectCount:").append(result.hHands[0].gestureDetectCount);
                    }
                }
                else if (getAIMode() == 8192) {
                    detectTimeBuilder.append(",result=").append(result.hFaceGestureResult);
                }
                else if (getAIMode() == 16) {
                    detectTimeBuilder.append(",key=").append(key);
                }
                getTag();
            }
        }
    }

    /**
     * 需要输入人脸信息的就返回true
     */
    @Override
    public boolean isNeedFaceDataInput() {
        return false;
    }

    /**
     * Does nothing here; mEnableExtraFace is only reset by release.
     */
    @Override
    public void setEnableExtraFace(boolean enable) {

    }

    @Override
    public void setFaceGestureType(int mode) {

    }

    @Override
    public void setFrequency(int frequency) {
    }

    @Override
    public int getCpuApuType() {
        return mCpuApuType;
    }

    @Override
    public boolean getEnableHynn() {
        return mHynn;
    }

    @Override
    public int getFace106Model() {
        return mFace106Model;
    }

    @Override
    public String getQcomLibrary() {
        return mQcomLibrary;
    }

    @Override
    public void setListener(Listener listener) {
        mListener = listener;
    }

    @Override
    public HYDetectCommonNative.SDKType getDetectSdkType() {
        return HYDetectCommonNative.SDKType.HYAI_DETECTOR;
    }

    /**
     * Maps an extra detect function to the mode it reports under; any other function gives -1,
     * which detectImpl skips and which setEnableExtraDetectFunction treats as not enabled.
     */
    public int getAIModelByDetectFunction(HYDetectCommonNative.DetectFunction type) {
        switch (type) {
            case FACE_ANIMATION_DETECT:
                return 4;
            case FACE_3D_MESH_DETECT:
                return 512;
            case FACE_SEGMENT_DETECT:
                return 4096;
        }
        return -1;
    }

    @Override
    public void init(Context context, HYDetectCommonNative.HYDetectMode mode, String subModelPath) {
        // With no context nothing is built, so mDetectTools stays null and later detect calls are
        // dropped.
        if (context == null) {
            LogHelper2.error(getTag(), "AI detect start, context is null");
            return;
        }
        if (mDetectTools != null) {
            LogHelper2.error(getTag(), "AI detect has init");
            return;
        }
        long ret = SystemClock.uptimeMillis();
        mDetectTools = new HYDetectTools(context);
        mDetectTools.setDetectMode(mode);
        this.hyDetectMode = mode;
        mContext = context;
        this.subModelPath = subModelPath;
        // Mode-specific presets must be set before the model is added below, so the load sees
        // them.
        switch (getAIMode()) {
            case 1: {
                // getDetectSdkType returns HYAI_DETECTOR in this class, so this license branch
                // runs only for a subclass that overrides it.
                if (getDetectSdkType() == HYDetectCommonNative.SDKType.ST_DETECTOR) {
                    String path = "SenseModel/SenseME_new.lic";
                    if (AppContext.getInstance().isReady()) {
                        path = "SenseModel/SenseAR_v7.2.0_20201020.lic";
                    }
                    mDetectTools.setLicensePath(HYDetectCommonNative.SDKType.ST_DETECTOR,
                            path, true);
                }
                // mUseExtraFace is read here, so setUseExtraFace has to be called before init to
                // take effect.
                mDetectTools.setPresetParam(HYPresetParamType.HY_PRESET_PARAM_FACE_ANIMATION_LANDMARK_TYPE,
                        mUseExtraFace ? 1.0f : 0.0f);
                break;
            }
            case 4: {
                mDetectTools.setPresetParam(HYPresetParamType.HY_PRESET_PARAM_FACE_ANIMATION_LANDMARK_TYPE,
                        mUseExtraFace ? 1.0f : 0.0f);
                break;
            }
            case 512: {
                mDetectTools.setLicensePath(HYDetectCommonNative.SDKType.YTAI_DETECTOR,
                        "YTAIModel/rel_huyalive_2022-01-29.lic1.4.1", true);
                break;
            }
            case 128: {
                mDetectTools.setPresetParam(HYPresetParamType.HY_PRESET_PARAM_CARTOON_PROCESS_WITH_SEGMENT, 1.0f);
                break;
            }
            default: {
                break;
            }
        }

        // Subclass hook, run after the mode presets and before the model loads.
        setPresetParam();

        HYDetectCommonNative.HYResultCode retCode;
        // Load order: an existing sub-model file first, then for mode 128 the bundled cartoon
        // asset, else the default option for the detect function; an empty path in mode 128, for
        // example, loads the asset.
        if (!TextUtils.isEmpty(subModelPath) && FileUtils.isFileExisted(subModelPath)) {
            retCode = addDetectOptionFromConfig(subModelPath,false);
        } else {
            if (getAIMode() == 128) {
                retCode = addDetectOptionFromConfig("HYAIModel/cartoon", true);
            } else {
                retCode = mDetectTools.addDetectOption(getDetectFunction(), getDetectSdkType());
            }
        }
        long cost = SystemClock.uptimeMillis() - ret;
        // Reported whatever the result code, so failed loads are counted with their cost too.
        TrackerHub.getInstance().reportDetectCost(getAIMode(), retCode.getResultCode(), cost, isUsedApu());
        LogHelper2.info(getTag(), "AI detect init, ret=" + retCode + ",AIMode=" + getAIMode() + "," + "AIModeName="
                + AiDetectConfig.getDetectNameByMode(getAIMode(), isUsedApu())
                + ",subModelPath=" + subModelPath + ",cost=" + cost);
    }

    /**
     * Empty hook for subclass presets; init calls it between the mode presets and the model load.
     */
    public void setPresetParam() {
    }

    @Override
    public void start() {
        // Does not check init; detectImpl checks both this flag and the tools, so starting first
        // is harmless.
        mHasStart = true;
        LogHelper2.info(getTag(), "AI detect start");
    }

    @Override
    public void stop() {
        mHasStart = false;
        LogHelper2.info(getTag(), "AI detect stop");
    }

    @Override
    public boolean isStarted() {
        return mHasStart;
    }

    @Override
    public void release() {
        HYDetectTools tool = mDetectTools;
        if (tool != null) {
            // Only the main function's option is removed by name; extra functions are dropped from
            // the map, and the tools are then destroyed.
            HYDetectCommonNative.HYResultCode code = tool.removeDetectOption(getDetectFunction());
            mDetectTools.destroyDetectTools();
            if (mExtraFunction != null) {
                mExtraFunction.clear();
                mExtraFunction = null;
            }
            mDetectTools = null;
            mHasStart = false;
            mEnableExtraFace = false;
            LogHelper2.info(getTag(), "AI detect release DetectTools, ret=" + code + "," + this);
        } else {
            LogHelper2.info(getTag(), "AI detect release DetectTools, but mDetectTools is null," + this);
        }

    }

    @Override
    public void setMaxFaceCount(int maxFaceCount) {
        mMaxFaceCount = maxFaceCount;
    }

    /**
     * Turns one extra detect function on or off on the already initialised tools; nothing happens
     * before init.
     */
    @Override
    public void setEnableExtraDetectFunction(boolean enable, HYDetectCommonNative.DetectFunction extraDetectFunction, String path) {
        if (mDetectTools == null) {
            return;
        }
        if (mExtraFunction == null) {
            // Created on the first call even when disabling, sized for a few extra functions.
            mExtraFunction = new SparseIntArray(3);
        }
        if (enable) {
            // An already enabled function is left alone, so repeated enable calls do not load the
            // model twice.
            if (mExtraFunction.get(extraDetectFunction.ordinal()) > 0) {
                return;
            }
            // Enabling needs an existing config file; unlike init, there is no fallback to an
            // asset or default option.
            if (TextUtils.isEmpty(path) || !FileUtils.isFileExisted(path)) {
                LogHelper2.error(getTag(), "AI detect extraDetectFunction=" + extraDetectFunction + ",subModelPath is not exists："+path);
                return;
            }
            long ret = SystemClock.uptimeMillis();
            // The entry is stored before loading and kept whatever retCode the load returns.
            mExtraFunction.put(extraDetectFunction.ordinal(), getAIModelByDetectFunction(extraDetectFunction));
            HYDetectCommonNative.HYResultCode retCode = addDetectOptionFromConfig(path, false);
            long cost = SystemClock.uptimeMillis() - ret;
            LogHelper2.info(getTag(), "AI detect init, extraDetectFunction=" + extraDetectFunction + ",ret=" + retCode +
                    ",subModelPath=" + path + ",AIMode=" + getAIMode() + ",cost=" + cost);
        } else {
            if (mExtraFunction.get(extraDetectFunction.ordinal()) <= 0) {
                return;
            }
            // Writing -1 instead of deleting the key keeps later enable and disable checks simple,
            // since both compare against 0.
            mExtraFunction.put(extraDetectFunction.ordinal(), -1);
            HYDetectCommonNative.HYResultCode retCode = mDetectTools.removeDetectOption(extraDetectFunction);
            LogHelper2.info(getTag(), "AI detect release, extraDetectFunction=" + extraDetectFunction + ",ret=" + retCode);
        }
    }

    @Override
    public void setCpuApuType(int cpuApuType) {
        // Takes effect on the next addDetectOptionFromConfig, so it must be set before init or an
        // extra-function enable.
        mCpuApuType = cpuApuType;
        LogHelper2.info(getClass().getSimpleName(), "mCpuApuType:" + cpuApuType);
    }

    @Override
    public void setEnableHynn(boolean hynn) {
        mHynn = hynn;
        LogHelper2.info(getClass().getSimpleName(), "setEnableHynn:" + mHynn);
    }

    @Override
    public void setQcomLibrary(String qcomLibrary) {
        mQcomLibrary = qcomLibrary;
    }

    @Override
    public void setFace106Model(int model) {
        mFace106Model = model;
    }

    @Override
    public void setUseExtraFace(boolean useExtraFace) {
        mUseExtraFace = useExtraFace;
    }

    /**
     * Only mode 128 can swap models; the path is stored before any check, even when the call
     * returns early.
     */
    @Override
    public void switchSubModelPath(String subModelPath) {
        this.subModelPath = subModelPath;
        if (TextUtils.isEmpty(subModelPath)) {
            return;
        }
        if (mDetectTools == null) {
            LogHelper2.error(getTag(), "switchSubModelPath->mDetectTools is null");
            return;
        }
        if (getAIMode() != 128) {
            LogHelper2.error(getTag(), "switchSubModelPath->only CartoonDetect support!");
            return;
        }
        long cost1 = SystemClock.uptimeMillis();
        //removeDetectOption
        HYDetectCommonNative.HYResultCode ret = mDetectTools.removeDetectOption(getDetectFunction());
        // The old tools are destroyed and a fresh instance built, so every setting must be applied
        // again below.
        mDetectTools.destroyDetectTools();
        mDetectTools = new HYDetectTools(mContext);
        long cost2 = SystemClock.uptimeMillis() - cost1;
        LogHelper2.info(getTag(), "switchSubModelPath->removeDetectOption result:" + ret + ",cost=" + cost2);

        cost1 = SystemClock.uptimeMillis();
        // The mode and both cartoon presets are set again on the new tools before reloading the
        // config from the new path.
        mDetectTools.setDetectMode(hyDetectMode);
        mDetectTools.setPresetParam(HYPresetParamType.HY_PRESET_PARAM_CARTOON_PROCESS_WITH_SEGMENT, 1.0f);
        mDetectTools.setPresetParam(HYPresetParamType.HY_PRESET_PARAM_DISNEY_IS_GPU, 1.0f);
        ret = addDetectOptionFromConfig(subModelPath,false);
        cost2 = SystemClock.uptimeMillis() - cost1;
        LogHelper2.info(getTag(), "switchSubModelPath" + ", ret=" + ret + ",AIMode=" + getAIMode() + "," + "AIModeName="
                + AiDetectConfig.getDetectNameByMode(getAIMode(), isUsedApu())
                + ",subModelPath=" + subModelPath + ",cost=" + cost2);
    }

    /**
     * Default is false, which keeps logCost from recording anything for subclasses that do not
     * override it.
     */
    public boolean needLogCost(HYDetectInfo result) {
        return false;
    }

    /**
     * Loads into the current tools using the stored accelerator type.
     */
    public HYDetectCommonNative.HYResultCode addDetectOptionFromConfig(String filePath, boolean isAsset) {
        return addDetectOptionFromConfig(mDetectTools, filePath, isAsset, mCpuApuType);
    }

    /**
     * Types 1 to 3 first try the accelerator and fall back to CPU; for example, type 3 failing
     * leads to a second load with the APU preset at 0, mUsedApuType 0 and isUsedApu false. Other
     * types load once and leave mUsedApuType as it was.
     */
    public HYDetectCommonNative.HYResultCode addDetectOptionFromConfig(HYDetectTools detectTools, String filePath, boolean isAsset, int cpuApuType) {
        HYDetectCommonNative.HYResultCode retCode;
        if (cpuApuType > 0 && cpuApuType <= 3) {
            if (cpuApuType == 3) {
                // The DSP library path is passed only for type 3; mQcomLibrary has to be set
                // before this.
                detectTools.setPresetParam(HYPresetParamType.HY_PRESET_PARAM_SEGMENT_DSP_LIBRARY, mQcomLibrary);
            }
            //0-默认 1-mtk 2-huawei 3-高通
            String apuName = getApuNameByType(cpuApuType);
            detectTools.setPresetParam(HYPresetParamType.HY_PRESET_PARAM_SEGMENT_IS_APU, cpuApuType);
            LogHelper2.info(getTag(), "addDetectOptionFromConfig apuName " + apuName);
            retCode = detectTools.addDetectOptionFromConfig(filePath,isAsset);
            if (retCode != HYDetectCommonNative.HYResultCode.HY_OK) {
                LogHelper2.info(getTag(), "addDetectOptionFromConfig " + apuName + " APU fail!ret:" + retCode);
                // The APU preset is reset before the retry so the second load runs on the CPU.
                detectTools.setPresetParam(HYPresetParamType.HY_PRESET_PARAM_SEGMENT_IS_APU, 0.0f);
                retCode = detectTools.addDetectOptionFromConfig(filePath,isAsset);
                mUsedApuType = 0;
            } else {
                mUsedApuType = cpuApuType;
                LogHelper2.info(getTag(), "addDetectOptionFromConfig APU success->" + apuName);
            }
        } else {
            LogHelper2.info(getTag(), "AI detect init,addDetectOptionFromConfig not apu...");
            retCode = detectTools.addDetectOptionFromConfig(filePath,isAsset);
        }
        return retCode;
    }

    /**
     * Gives a label for logs only; any type outside 1 to 3 is labelled CPU.
     */
    private String getApuNameByType(int cpuApuType) {
        String apuName = "CPU";
        if (cpuApuType == 3) {
            apuName = "qcom";
        } else if (cpuApuType == 2) {
            apuName = "huawei";
        } else if (cpuApuType == 1) {
            apuName = "MTK";
        }
        return apuName;
    }

    /**
     * True only after an accelerator load has succeeded; it drives the stats key and the cost
     * report.
     */
    public boolean isUsedApu() {
        return mUsedApuType > 0;
    }
}
