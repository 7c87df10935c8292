/*
 * Base type with the same lifecycle, parameter, sub-model and result-building methods as
 * IHYDetector, but with no detect methods, no detection mode and no string preset overload. Its
 * only output path is buildDetectResult.
 */
package com.dallevex.ai.adapt.HuyaAI.hyai_api;

import android.content.Context;

import com.dallevex.ai.adapt.DetectInfo.HYDetectInfo;
import com.dallevex.ai.adapt.utils.HYDetectCommonNative.DetectFunction;
import com.dallevex.ai.adapt.utils.HYDetectParamType;
import com.dallevex.ai.adapt.utils.HYPresetParamType;

import org.json.JSONObject;

public abstract class IHyAiFun {
    /**
     * Enabled when the bit at the function's ordinal is set in mDetectConfigIdentity, e.g. ordinal
     * 2 with mask 0b100.
     */
    public boolean IsEnabled(DetectFunction detectFunction) {
        return ( ((mDetectConfigIdentity >> detectFunction.ordinal()) & 1) == 1 );
    }

    public Context mContext;

    /**
     * Bit mask of enabled functions, one bit per DetectFunction ordinal.
     */
    public long mDetectConfigIdentity;

    public abstract void init(Context context);
    public abstract void reset();
    public abstract void destroy();
    public abstract void updateDetectConfig();
    public abstract void setDetectParam(HYDetectParamType detectParamType, float fValue);
    public abstract void setPresetParam(HYPresetParamType presetParamType, float fValue);

    public abstract boolean addSubModelConfig( DetectFunction detectFunction, String strModelPath, JSONObject jsonObject, boolean bFromAssets);
    public abstract boolean addSubModelFromAssets(DetectFunction detectFunction, String strAssetModelPath);
    public abstract boolean removeSubModel(DetectFunction detectFunction);
    public abstract void buildDetectResult(HYDetectInfo detectInfo);
}
