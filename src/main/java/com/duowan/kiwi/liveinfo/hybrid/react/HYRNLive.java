/*
 * Exposes the current live room to JavaScript as a React Native module. Each getter looks up
 * ILiveInfoModule through ServiceCenter2, reads its live info, and resolves the promise with a
 * status code, a boolean or a string map, rejecting with an empty code and message if anything
 * throws. setAudioMute instead changes state, forwarding a mute flag to the player component. No
 * state is kept between calls, so every call reads the live info afresh.
 */
package com.duowan.kiwi.liveinfo.hybrid.react;

import com.duowan.kiwi.hyplayer.api.IHYPlayerComponent;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.dallevex.hybrid.react.utils.ReactHelper;
import com.dallevex.hybrid.react.utils.ReactPromiseUtils;

import app.core.ServiceCenter2;

public final class HYRNLive extends ReactContextBaseJavaModule {

    public static final String TAG = "HYRNLive";

    public HYRNLive(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    /**
     * getLivingStatus resolves TYPE_LIVING when the live info reports isBeginLiving and TYPE_END
     * otherwise.
     */
    public static final int TYPE_LIVING = 1;
    public static final int TYPE_END = 2;

    @Override
    public String getName() {
        // React Native exposes the module to JavaScript under this returned name.
        return "HYRNLive";
    }

    @ReactMethod
    public void getLivingStatus(Promise promise) {
        try {
            if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isBeginLiving()) {
                promise.resolve(TYPE_LIVING);
            } else {
                promise.resolve(TYPE_END);
            }
        } catch (Exception e) {
            // The empty code and message leave the thrown exception as the only detail JavaScript
            // receives.
            promise.reject("", "", e);
        }
    }

    @ReactMethod
    public void getLiveInfoItem(Promise promise) {
        try {
            // Every value is turned into a string with String.valueOf, so a numeric sid of 123
            // arrives as "123" and a null object value arrives as the text "null". The live info
            // is fetched again for each field, so a change partway through can mix values from two
            // states.
            WritableMap data = Arguments.createMap();
            data.putString("sid", String.valueOf(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSid()));
            data.putString("subsid", String.valueOf(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSubSid()));
            data.putString("gid", String.valueOf(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getGameId()));
            data.putString("roomId", String.valueOf(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getRoomid()));
            data.putString("pid", String.valueOf(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid()));
            data.putString("presenterName", String.valueOf(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterName()));
            data.putString("livePortraitUrl", String.valueOf(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterAvatar()));
            data.putString("liveId", String.valueOf(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getLiveId()));
            data.putString("gameName", String.valueOf(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getGameName()));
            data.putString("liveCoverUrl", String.valueOf(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getScreenShot()));
            data.putString("sourceType", String.valueOf(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSourceType()));
            data.putString("liveScreenType", String.valueOf(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getScreenType()));
            // The map is resolved only after all twelve fields are set; an exception on any field
            // rejects instead, so JavaScript never receives a partial map.
            promise.resolve(data);
        } catch (Exception e) {
            promise.reject("", "", e);
        }
    }

    @ReactMethod
    public void isFMLive(Promise promise) {
        try {
            promise.resolve(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isFMLiveRoom());
        } catch (Exception e) {
            promise.reject("", "", e);
        }
    }

    @ReactMethod
    public void isMatchLive(Promise promise) {
        try {
            promise.resolve(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isMatchLiveRoom());
        } catch (Exception e) {
            promise.reject("", "", e);
        }
    }

    @ReactMethod
    public void isMobileLive(Promise promise) {
        try {
            promise.resolve(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isMobileLive());
        } catch (Exception e) {
            promise.reject("", "", e);
        }
    }

    @ReactMethod
    public void isSidValid(Promise promise) {
        try {
            // Resolves the same isBeginLiving check that getLivingStatus maps to TYPE_LIVING, here
            // as a plain boolean.
            promise.resolve(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isBeginLiving());
        } catch (Exception e) {
            promise.reject("", "", e);
        }
    }

    @ReactMethod
    public void isStarLive(Promise promise) {
        try {
            promise.resolve(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isStarShowRoom());
        } catch (Exception e) {
            promise.reject("", "", e);
        }
    }

    @ReactMethod
    public void isTVLive(Promise promise) {
        try {
            promise.resolve(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isTvLiveRoom());
        } catch (Exception e) {
            promise.reject("", "", e);
        }
    }

    @ReactMethod
    public void isVerticalMobileLive(Promise promise) {
        try {
            // Resolves isMobileLiveRoom, a different check from the isMobileLive call used by
            // isMobileLive.
            promise.resolve(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isMobileLiveRoom());
        } catch (Exception e) {
            promise.reject("", "", e);
        }
    }
    
    @ReactMethod
    public void clear(ReadableMap map) {
    }

    @ReactMethod
    public void setAudioMute(ReadableMap map, Promise promise) {
        // false is passed as the fallback for isMute, so a map without that key sets the player to
        // unmuted.
        boolean isMute = ReactHelper.safelyParseBoolean(map, "isMute", false);
        // Unlike the getters, this method has no try/catch, so an exception here leaves the
        // promise unsettled and propagates to the bridge.
        ServiceCenter2.getService(IHYPlayerComponent.class).getPlayer().setMute(isMute);
        // Resolves with no value; the promise only signals that the mute call returned.
        ReactPromiseUtils.resolve(promise);
    }
}
