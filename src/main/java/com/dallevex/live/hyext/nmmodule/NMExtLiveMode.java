/*
 * Lets React Native scripts set and read the broadcast's live mode through the shared
 * ChannelInfoConfig.liveConfigData object. configLiveMode validates the mode and password, writes
 * them and posts the change. getCurrentLiveInfo reads back the category id, privacy support and,
 * for mode 3, the decoded password.
 */
package com.dallevex.live.hyext.nmmodule;

import android.text.TextUtils;

import com.duowan.live.channelsetting.ChannelInfoConfig;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.dallevex.live.hyext.common.base.BaseHyExtModule;

import app.core.ChannelTypeUtils;
import app.core.LogUtil3;
import app.core.PromiseErrors;
import app.core.ReactHelper2;

/**
 * 直播模式配置，模式查看并配置
 * <p>
 * gameId
 * int 分类id
 * <p>
 * canEncrypt
 * int 是否支持私密，0-不支持 1-支持
 * <p>
 * pw
 * String 口令内容，当模式为口令的时候，该字段有值。其他模式不用关心。
 */
public class NMExtLiveMode extends BaseHyExtModule {
    public static final String TAG = "NMExtLiveMode";

    public NMExtLiveMode(ReactApplicationContext reactContext, ReactInstanceManager manager) {
        super(reactContext, manager);
    }

    @ReactMethod
    public void configLiveMode(ReadableMap configs, Promise promise) {
        // An absent mode becomes 0, which falls outside 1-3 and is rejected below.
        int mode = ReactHelper2.getNonNegativeInt(configs, "mode", 0);
        String password = ReactHelper2.getStringOr(configs, "pw", "");
        LogUtil3.info(TAG, getUuid() + " configLiveMode:" + mode);
        if (mode > 0 && mode < 4) {
            if (mode == 3) {
                // Mode 3 requires a non-empty pw. Every other accepted mode clears any stored
                // password, so none lingers from an earlier mode 3.
                if (TextUtils.equals("", password)) {
                    PromiseErrors.rejectInvalidParamDetail(promise, "password null(mode 3)");
                    return;
                }
                ChannelInfoConfig.liveConfigData.setPassword(password);
            } else {
                ChannelInfoConfig.liveConfigData.setPassword("");
            }
            ChannelInfoConfig.liveConfigData.setMode(mode);
            // postValue comes after both setters, so the update is published only once mode and
            // password are both written.
            ChannelInfoConfig.liveConfigData.postValue();
        } else {
            PromiseErrors.rejectInvalidParamDetail(promise, "mode should in range 1-3");
            return;
        }
        WritableMap writableMap = Arguments.createMap();
        promise.resolve(writableMap);

    }

    @ReactMethod
    public void getCurrentLiveInfo(Promise promise) {
        LogUtil3.info(TAG, getUuid() + " getCurrentLiveInfo");
        int lastLabelId = ChannelInfoConfig.getLastLabelId();
        WritableMap writableMap = Arguments.createMap();
        writableMap.putInt("gameId", lastLabelId);
        // canEncrypt is 1 when ChannelTypeUtils.isFullScreenSupported accepts the category id,
        // else 0.
        writableMap.putInt("canEncrypt", ChannelTypeUtils.isFullScreenSupported(lastLabelId) ? 1 : 0);
        // pw is filled only in mode 3; every other mode reports the empty string.
        writableMap.putString("pw", ChannelInfoConfig.liveConfigData.getMode() == 3 ? ChannelInfoConfig.liveConfigData.getPasswordDecode() : "");
        promise.resolve(writableMap);
    }


    @Override
    public String getName() {
        return TAG;
    }


}
