/*
 * A React Native bridge module that lets script code read and set player mute state, ask whether a
 * floating video window is showing, and query network type and the free-flow flag. Most answers
 * are the strings "1" or "0" sent through a promise. Services are looked up from ServiceCenter2 on
 * every call, and the module keeps no state of its own.
 */
package com.duowan.kiwi.hybrid.common.biz.react.modules;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.freeflow.api.IFreeFlowModule;
import com.duowan.kiwi.livefloatingvideo.api.IFloatingVideoModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.common.MapBuilder;
import com.dallevex.hybrid.react.utils.ReactHelper;
import com.dallevex.mtp.utils.NetworkUtils;

import java.util.Map;

import com.duowan.kiwi.livefloatingvideo.api.IFloatingPermissionVideo;
import app.core.MuteListManager;
import app.core.ServiceCenter2;

public class HYRNVideoInfo extends ReactContextBaseJavaModule {

    public static final String TAG = "HYRNVideoInfo";

    public HYRNVideoInfo(@NonNull ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        // Script code looks the module up by this name, so renaming TAG breaks every caller.
        return TAG;
    }

    @Nullable
    @Override
    public Map<String, Object> getConstants() {
        return MapBuilder.newHashMap();
    }

    @ReactMethod
    public void setPlayerMuteStatus(ReadableMap options) {
        String mute = ReactHelper.safelyParseString(options, "mute", "");
        // Only the exact string "1" mutes; a missing key defaults to "" and therefore unmutes.
        boolean isMute = "1".equals(mute);
        // When unmuting while the floating permission video is shown and not muted, its
        // switchVoice is called before the global mute state changes.
        if (!isMute && ServiceCenter2.getService(IFloatingPermissionVideo.class).isShown() && !ServiceCenter2.getService(IFloatingPermissionVideo.class).isMute()) {
            ServiceCenter2.getService(IFloatingPermissionVideo.class).switchVoice();
        }
        MuteListManager.setMuteState(isMute, true);
    }

    @ReactMethod
    public void getPlayerMuteStatus(ReadableMap options, Promise promise) {
        if (promise != null) {
            // The answer is "1" when bigCardMuteProperty is true, otherwise "0".
            promise.resolve(MuteListManager.bigCardMuteProperty.get() ? "1" : "0");
        }
    }

    @ReactMethod
    public void isFloatingShowing(Promise promise) {
        if (promise != null) {
            boolean floatingShowing = ServiceCenter2.getService(IFloatingVideoModule.class).isFloatingShowing();
            promise.resolve(floatingShowing ? "1" : "0");
        }
    }

    /**
     * A blocking synchronous method returns its int directly to the script thread instead of
     * through a promise.
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    public int syncGetFreeFlowFlag() {
        return ServiceCenter2.getService(IFreeFlowModule.class).getFreeFlag();
    }

    @ReactMethod
    public void getFreeFlowFlag(Promise promise) {
        int flag = ServiceCenter2.getService(IFreeFlowModule.class).getFreeFlag();
        KLog.info(TAG, "getFreeFlowFlag: " + flag + " promise: " + (promise != null));
        if (promise != null) {
            // The flag is resolved as a number, unlike the string answers of the other methods.
            promise.resolve(flag);
        }
    }

    @ReactMethod
    public void getCurrentNetworkStatus(Promise promise) {
        if (promise != null) {
            String status;
            // Wi-Fi is checked first, so it wins when both checks are true; "2" means 2G/3G, and
            // "0" covers every other case.
            if (NetworkUtils.isWifiActive()) {
                status = "1";
            } else if (NetworkUtils.is2GOr3GActive()) {
                status = "2";
            } else {
                status = "0";
            }
            promise.resolve(status);
        }
    }

    /**
     * 是否显示流量提示
     */
    @ReactMethod
    public void shouldShowLiveFlowTip(Promise promise) {
        if (promise != null) {
            // The result is "1" only when Wi-Fi is off, 2G/3G is active, the SIM is not free, and
            // is2G3GAgreeLiveRoom is false.
            boolean notTip = NetworkUtils.isWifiActive()
                    || !NetworkUtils.is2GOr3GActive()
                    || ServiceCenter2.getService(IFreeFlowModule.class).isFreeSimCard()
                    || ServiceCenter2.getService(IFreeFlowModule.class).is2G3GAgreeLiveRoom();
            promise.resolve(!notTip ? "1" : "0");
        }
    }
}
