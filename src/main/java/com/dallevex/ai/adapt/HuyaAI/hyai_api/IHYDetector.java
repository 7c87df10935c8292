/*
 * Base type for one detection feature. Subclasses load or remove their models through the
 * sub-model methods, take frames through either detect overload, and copy their latest output into
 * a shared HYDetectInfo in buildDetectResult. The public context, mode and config mask fields hold
 * the state that subclasses read.
 */
package com.dallevex.ai.adapt.HuyaAI.hyai_api;

import android.content.Context;

import com.dallevex.ai.adapt.DetectInfo.HYDetectInfo;
import com.dallevex.ai.adapt.utils.HYDetectCommonNative;
import com.dallevex.ai.adapt.utils.HYDetectCommonNative.DetectFunction;
import com.dallevex.ai.adapt.utils.HYDetectCommonNative.HYDetectMode;
import com.dallevex.ai.adapt.utils.HYDetectParamType;
import com.dallevex.ai.adapt.utils.HYPresetParamType;

import org.json.JSONObject;

public abstract class IHYDetector {
    /**
     * Tests the bit at the function's enum ordinal, e.g. ordinal 3 with mask 0b1000 is enabled;
     * Java uses only the low six bits of a long shift count, so ordinal 64 would read bit 0.
     */
    public boolean IsEnabled(DetectFunction detectFunction) {
        return ( ((mDetectConfigIdentity >> detectFunction.ordinal()) & 1) == 1 );
    }

    public Context mContext;
    public HYDetectMode mDetectMode = HYDetectMode.HY_DETECT_MODE_VIDEO;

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
    /**
     * Non-abstract no-op, so subclasses override it only if they accept string presets.
     */
    public void setPresetParam(HYPresetParamType presetParamType, String strValue) {

    }

    public abstract boolean addSubModelConfig( DetectFunction detectFunction, String strModelPath, JSONObject jsonObject, boolean bFromAssets);
    public abstract boolean addSubModelFromAssets(DetectFunction detectFunction, String strAssetModelPath);
    public abstract boolean removeSubModel(DetectFunction detectFunction);
    public abstract void detect(byte[] bData, int nWidth, int nHeight, int nRotateType, int nStride, HYDetectCommonNative.DataFormatType detectDataFormatType );
    public abstract void detect(byte[] bData, int nWidth, int nHeight, int nRotateType, HYDetectCommonNative.DataFormatType detectDataFormatType );
    public abstract void buildDetectResult(HYDetectInfo detectInfo);
}
