/*
 * Routes every gesture-detection call to one of two detectors, V1 or V2, chosen by gestureVersion.
 * The version defaults to 2. addSubModelConfig resets it from the config's "version" entry, and
 * setPresetParam with HY_GESTURE_VERSION can also change it. The matching detector is created on
 * the first model load and initialised with the context stored by init, so init must come first.
 * The expected order is init, then an add call, then detect and buildDetectResult per frame, then
 * destroy. Each call reaches only the currently selected detector.
 */
package com.dallevex.ai.adapt.HuyaAI.gesturedetect;

import android.content.Context;

import com.dallevex.ai.adapt.DetectInfo.HYDetectInfo;
import com.dallevex.ai.adapt.HuyaAI.hyai_api.gesture.IHYGesture;
import com.dallevex.ai.adapt.utils.HYDetectCommonNative;
import com.dallevex.ai.adapt.utils.HYDetectParamType;
import com.dallevex.ai.adapt.utils.HYPresetParamType;

import org.json.JSONObject;

public class HYGestureDetector extends IHYGesture {
    public HYGestureDetectorV1 gestureDetectorV1 = null;
    public HYGestureDetectorV2 gestureDetectorV2 = null;
    /**
     * Only 1 or 2 is ever assigned in this class; detect and buildDetectResult send any value
     * other than 1 to V2.
     */
    public int gestureVersion = 2;
    public String TAG = "HYGestureDetector";

    @Override
    public void init(Context context){
        // Only the context is kept here; the detectors are built later by the add methods, which
        // pass this context to their own init.
        mContext = context;
    }

    @Override
    public void reset(){
        if(2 == gestureVersion){
            if(gestureDetectorV2 != null){
                gestureDetectorV2.reset();
            }
        }else if( 1 == gestureVersion){
            if(gestureDetectorV1 != null){
                gestureDetectorV1.reset();
            }
        }
    }

    @Override
    public void destroy(){
        if(2 == gestureVersion){
            if(gestureDetectorV2 != null){
                gestureDetectorV2.destroy();
                // Clearing the reference after destroy lets a later add call build a fresh
                // detector instead of reusing a torn-down one.
                gestureDetectorV2 = null;
            }
        }else if(1 == gestureVersion){
            if(gestureDetectorV1 != null){
                // Copies this wrapper's config identity into V1 first, because V1's destroy calls
                // IsEnabled(HAND_DETECT) to decide whether to uninitialise its native driver.
                gestureDetectorV1.setDetectConfig(mDetectConfigIdentity);
                gestureDetectorV1.destroy();
                gestureDetectorV1 = null;
            }
        }
    }

    @Override
    public boolean addSubModelFromAssets(HYDetectCommonNative.DetectFunction detectFunction, String configPath) {
        // Uses whatever version is already selected (the default 2, or one set by setPresetParam);
        // unlike addSubModelConfig it never resets the version.
        if(2 == gestureVersion){
            if(gestureDetectorV2 == null){
                gestureDetectorV2 = new HYGestureDetectorV2();
                gestureDetectorV2.init(mContext);
            }
            if(gestureDetectorV2 != null){
                return gestureDetectorV2.addSubModelFromAssets(detectFunction, configPath);
            }
        }else if( 1 == gestureVersion){
            if(gestureDetectorV1 == null){
                gestureDetectorV1 = new HYGestureDetectorV1();
                gestureDetectorV1.init(mContext);
            }
            if(gestureDetectorV1 != null){
                return gestureDetectorV1.addSubModelFromAssets(detectFunction, configPath);
            }
        }
        return false;
    }

    @Override
    public boolean addSubModelConfig(HYDetectCommonNative.DetectFunction detectFunction, String modelDirectory, JSONObject config, boolean isAssetModel) {
        // A config without a "version" entry uses the V1 detector
        gestureVersion = 1;
        // Only the exact strings "v1" and "v2" choose a detector, because equals is
        // case-sensitive: {"version":"v2"} selects 2, while {"version":"V2"} or {"version":"3"}
        // leaves the version at 1.
        if(config.has("version")){
            String version = config.optString("version");
            if(version.equals("v1")){
                gestureVersion = 1;
            }else if(version.equals("v2")){
                gestureVersion = 2;
            }
        }
        if(2 == gestureVersion){
            if(gestureDetectorV2 == null){
                gestureDetectorV2 = new HYGestureDetectorV2();
                gestureDetectorV2.init(mContext);
            }
            if(gestureDetectorV2 != null){
                return gestureDetectorV2.addSubModelConfig(detectFunction, modelDirectory, config, isAssetModel);
            }
        }else if( 1 == gestureVersion){
            if(gestureDetectorV1 == null){
                gestureDetectorV1 = new HYGestureDetectorV1();
                gestureDetectorV1.init(mContext);
            }
            if(gestureDetectorV1 != null){
                return gestureDetectorV1.addSubModelConfig(detectFunction, modelDirectory, config, isAssetModel);
            }
        }
        return false;
    }

    @Override
    public void detect(byte[] data, int width, int height, int rotateType, HYDetectCommonNative.DataFormatType type) {
        // There is no null check here, so detect must follow a successful add call for the
        // selected version. V1 gets the current config identity on every frame so its IsEnabled
        // check reflects the enabled functions for that frame.
        if(gestureVersion == 1){
            gestureDetectorV1.setDetectConfig(mDetectConfigIdentity);
            gestureDetectorV1.detect(data, width, height, rotateType, type);
        }else{
            gestureDetectorV2.detect(data, width, height, rotateType, type);
        }
    }

    @Override
    public void detect(byte[] data, int width, int height, int stride, int rotateType, HYDetectCommonNative.DataFormatType type) {
        if(gestureVersion == 1){
            gestureDetectorV1.setDetectConfig(mDetectConfigIdentity);
            gestureDetectorV1.detect(data, width, height, stride, rotateType, type);
        }else{
            gestureDetectorV2.detect(data, width, height, stride, rotateType, type);
        }
    }

    @Override
    public void buildDetectResult(HYDetectInfo hyDetectInfo) {
        // Reads from the same detector that detect used, so the version must not change between
        // the two calls for a frame.
        if(gestureVersion == 1){
            gestureDetectorV1.buildDetectResult(hyDetectInfo);
        }else{
            gestureDetectorV2.buildDetectResult(hyDetectInfo);
        }
    }

    @Override
    public boolean removeSubModel(HYDetectCommonNative.DetectFunction detectFunction) {
        // Returns false when the selected detector was never created.
        if(2 == gestureVersion){
            if(gestureDetectorV2 != null){
                return gestureDetectorV2.removeSubModel(detectFunction);
            }
        }else if( 1 == gestureVersion){
            if(gestureDetectorV1 != null){
                return gestureDetectorV1.removeSubModel(detectFunction);
            }
        }
        return false;
    }



    @Override
    public void setDetectParam(HYDetectParamType paramType, float value) {
        if(2 == gestureVersion){
            if(gestureDetectorV2 != null){
                gestureDetectorV2.setDetectParam(paramType, value);
            }
        }else if( 1 == gestureVersion){
            if(gestureDetectorV1 != null){
                gestureDetectorV1.setDetectParam(paramType, value);
            }
        }
    }

    @Override
    public void setPresetParam(HYPresetParamType paramType, float value) {
        // The version is switched before forwarding, so the newly selected detector also receives
        // this parameter. (int)1.7f is 1 and selects V1, while 3f matches neither case and leaves
        // the version unchanged.
        if(paramType == HYPresetParamType.HY_GESTURE_VERSION){
            int tmpVersion = (int)value;
            if(tmpVersion == 1){
                gestureVersion = 1;
            }else if(tmpVersion == 2){
                gestureVersion = 2;
            }
        }
        if(2 == gestureVersion){
            if(gestureDetectorV2 != null){
                gestureDetectorV2.setPresetParam(paramType, value);
            }
        }else if( 1 == gestureVersion){
            if(gestureDetectorV1 != null){
                gestureDetectorV1.setPresetParam(paramType, value);
            }
        }
    }

    @Override
    public void updateDetectConfig() {
        if(2 == gestureVersion){
            if(gestureDetectorV2 != null){
                gestureDetectorV2.updateDetectConfig();
            }
        }else if( 1 == gestureVersion){
            if(gestureDetectorV1 != null){
                gestureDetectorV1.updateDetectConfig();
            }
        }
    }
}
