/*
 * Fills a React Native map with device state for each scene name found in currentScene: music,
 * mic, accessibility, camera and effect. Each section is added only when its name is present,
 * checked with CrashSafeListUtil.contains. Both services are fetched once from ServiceCenter and
 * may be null, and the sections that depend on them shrink when they are. The map passed in is
 * mutated and returned.
 */
package app.core;

import android.text.TextUtils;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.dallevex.live.hyext.api.IReactService;
import com.dallevex.live.rnai.api.ExtDeviceEffect;
import com.dallevex.live.rnai.api.IReactAIService;
import com.dallevex.liveconfig.api.LiveProperties;

import java.util.List;

public class DeviceInfoHelper {
    public static WritableMap getDeviceInfo(List<String> currentScene, WritableMap params) {
        IReactService reactService = ServiceCenter.getInstance().getService(IReactService.class);
        IReactAIService reactAIService = ServiceCenter.getInstance().getService(IReactAIService.class);
        // "isOn" is always written, but "volume" is written only when IReactService is available.
        if (CrashSafeListUtil.contains(currentScene, "music")) {
            WritableMap musicMap = Arguments.createMap();
            musicMap.putBoolean("isOn", MusicState.isOn.get());
            if (reactService != null) {
                musicMap.putInt("volume", reactService.getMusicVolume());
            }
            params.putMap("music", musicMap);
        }
        if (CrashSafeListUtil.contains(currentScene, "mic")) {
            WritableMap micMap = Arguments.createMap();
            micMap.putBoolean("isOn", DeviceStateHelper.isMicOn());
            micMap.putInt("volume", DeviceStateHelper.getMicVolume());
            params.putMap("mic", micMap);
        }
        if (CrashSafeListUtil.contains(currentScene, "accessibility")) {
            WritableMap accessibilityMap = Arguments.createMap();
            accessibilityMap.putBoolean("isPrivate", LiveProperties.openPrivacy.get());
            // TextUtils.isEmpty treats null and "" alike, so isPassword is true only for a
            // non-empty stream name.
            accessibilityMap.putBoolean("isPassword", !TextUtils.isEmpty(LiveConfigManager.getInstance().getStreamName()));
            params.putMap("accessibility", accessibilityMap);
        }
        if (CrashSafeListUtil.contains(currentScene, "camera")) {
            WritableMap cameraMap = Arguments.createMap();
            cameraMap.putBoolean("isOn", DeviceStateHelper.isCameraOn());
            params.putMap("camera", cameraMap);
        }
        if (CrashSafeListUtil.contains(currentScene, "effect")) {
            WritableMap effectMap = Arguments.createMap();
            // Without IReactAIService, "effect" is still added, as an empty map.
            if (reactAIService != null) {
                ExtDeviceEffect currentEffect = reactAIService.getExtDeviceEffect();
                effectMap.putBoolean("isOn", currentEffect.isUsingEffect);
                // "effectList" appears only while an effect is in use, and it holds exactly one
                // item describing that current effect.
                if (currentEffect.isUsingEffect) {
                    WritableArray effectList = Arguments.createArray();
                    WritableMap effectItem = Arguments.createMap();
                    effectItem.putInt("id", currentEffect.id);
                    effectItem.putString("name", currentEffect.name);
                    effectItem.putInt("tab_id", currentEffect.tab_id);
                    effectItem.putString("tab_name", currentEffect.tab_name);
                    effectList.pushMap(effectItem);

                    effectMap.putArray("effectList", effectList);
                }
            }
            params.putMap("effect", effectMap);
        }
        return params;
    }
}
