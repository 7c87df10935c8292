/*
 * Gives JavaScript a snapshot of the current channel, built from LiveConfigManager, the login uid
 * and the cached nickname and avatar. The logged-in user fills both the presenter and the
 * current-viewer fields.
 */
package com.dallevex.live.hyext.module;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.dallevex.component.login.api.LoginApi;

import app.core.ChannelInfoCache;
import app.core.LiveConfigManager;

/**
 * 直播间信息拉取工具
 */
public final class HYRNChannel extends ReactContextBaseJavaModule {
    public static final String TAG = "HYRNChannel";

    public HYRNChannel(ReactApplicationContext builder) {
        super(builder);
    }

    @Override
    public String getName() {
        return TAG;
    }

    @ReactMethod
    public void getCurrentChannelInfo(Promise promise) {
        LiveConfigManager liveConfigManager = LiveConfigManager.getInstance();
        WritableMap writableMap = Arguments.createMap();
        writableMap.putString("aSid", String.valueOf(liveConfigManager.getSessionId()));
        // topSid and subSid both carry the uid as a string, while presenterId and currentUid carry
        // it as a double.
        writableMap.putString("topSid", String.valueOf(LoginApi.getUid()));
        writableMap.putString("subSid", String.valueOf(LoginApi.getUid()));
        writableMap.putDouble("presenterId", LoginApi.getUid());
        writableMap.putString("presenterName", ChannelInfoCache.nickName.get());
        writableMap.putString("currentNickName", ChannelInfoCache.nickName.get());
        writableMap.putDouble("currentUid", LoginApi.getUid());
        writableMap.putString("currentLogoUrl", ChannelInfoCache.avatarUrl.get());
        writableMap.putString("presenterLogoUrl", ChannelInfoCache.avatarUrl.get());
        // durationAfterJoinSuccess and subscribeState are always reported as 0.
        writableMap.putInt("durationAfterJoinSuccess", 0);
        writableMap.putString("gameId", String.valueOf(liveConfigManager.getLiveId()));
        // isLiving is 1 while streaming and 0 otherwise.
        writableMap.putInt("isLiving",liveConfigManager.isStreaming()?1:0);
        writableMap.putInt("subscribeState", 0);
        promise.resolve(writableMap);
    }
}
