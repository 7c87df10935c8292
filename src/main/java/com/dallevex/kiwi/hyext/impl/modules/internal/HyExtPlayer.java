/*
 * Exposes live and on-demand player controls to React Native mini-app scripts, under the module
 * name returned by getName. Each promise-taking method first passes its hyExt.player permission
 * string to tryCall and returns at once if that call returns false. It then looks up the player,
 * live, line or info component through ServiceCenter2 and settles the promise with
 * ReactPromiseUtils, passing a numeric code, a message and a category number. Taps and VOD state
 * observers are instead forwarded as KiwiExtEvent messages through ArkUtils.send. Observers are
 * keyed by the React context's hash code, so onCatalystInstanceDestroy can drop all of them in one
 * message, and addEvents registers HYPlayerEvent as the single event source.
 */
package com.dallevex.kiwi.hyext.impl.modules.internal;

import android.util.Pair;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.biz.ob.api.IObComponent;
import com.duowan.kiwi.freeflow.api.IFreeFlowModule;
import com.duowan.kiwi.hyplayer.api.IHYPlayerComponent;
import com.duowan.kiwi.live.api.ILiveComponent;
import com.duowan.kiwi.live.model.ABSLine;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.LiveRoomType;
import com.duowan.kiwi.liveroom.adapter.ILiveRoomSessionAdapter;
import com.duowan.kiwi.player.ILivePlayerComponent;
import com.duowan.kiwi.status.api.ILiveStatusModule;
import com.duowan.kiwi.videoplayer.util.MediaPlayerConfig;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.core.BaseReactEvent;
import com.dallevex.hybrid.react.utils.ReactHelper;
import com.dallevex.hybrid.react.utils.ReactPromiseUtils;
import com.dallevex.kiwi.hyext.delegate.api.KiwiExtEvent;
import com.dallevex.kiwi.hyext.impl.events.HYPlayerEvent;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.container.internal.IMiniAppContainer;
import com.dallevex.oak.miniapp.core.BaseEventMiniAppModule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.core.ArrayUtils2;
import app.core.LineConstants;
import app.core.MathUtils2;
import app.core.MiniAppContainerRegistry;
import app.core.MiniAppKey;
import app.core.ListUtils;
import app.core.ServiceCenter2;
import app.core.VideoStateMapper;

/**
 * Holds no state beyond TAG; each call fetches its services from ServiceCenter2 again, so every
 * result reflects the components as they are at that moment.
 */
public class HyExtPlayer extends BaseEventMiniAppModule {

    public static final String TAG = "HyExtPlayer";

    @ReactMethod
    public void addViewport(ReadableMap param, Promise promise) {
        // The permission key is checked before any parameter is read, so a caller without
        // permission never reaches the player module.
        if (!tryCall("hyExt.player.addViewport", promise)) {
            return;
        }

        // Missing keys fall back to 0.0, and each double is narrowed to float for the player
        // module.
        float x = (float) ReactHelper.safelyParseDouble(param, "x", 0.0d);
        float y = (float) ReactHelper.safelyParseDouble(param, "y", 0.0d);
        float scale = (float) ReactHelper.safelyParseDouble(param, "scale", 0.0d);

        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "addViewport x = %s, y = %s, scale = %s", x, y, scale);
        }

        // Values are negated before offsetViewport, so x=10, y=-5, scale=0.2 reach the module as
        // -10, 5, -0.2; the leading 0 is the same first argument every viewport call in this class
        // passes.
        ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().offsetViewport(0, -x, -y, -scale);
        ReactPromiseUtils.resolve(promise);
    }

    @ReactMethod
    public void getViewport(Promise promise) {
        if (!tryCall("hyExt.player.getViewport", promise)) {
            return;
        }

        // The returned array may be null, which is rejected below; positions 0, 1 and 2 are read
        // as x, y and scale, each read passing 0 as its fallback argument.
        float[] xyScale = ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().getViewport(0);
        if (xyScale != null) {
            double x = ArrayUtils2.getFloat(xyScale, 0, 0);
            double y = ArrayUtils2.getFloat(xyScale, 1, 0);
            double scale = ArrayUtils2.getFloat(xyScale, 2, 0);

            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "x = %s, y = %s, scale = %s", x, y, scale);
            }

            WritableMap args = new WritableNativeMap();
            args.putDouble("x", x);
            args.putDouble("y", y);
            args.putDouble("scale", scale);

            ReactPromiseUtils.resolve(promise, args);
        } else {
            ReactPromiseUtils.reject(promise, -1, "param is null", 1004);
        }
    }

    @ReactMethod
    public void setViewport(ReadableMap param, Promise promise) {
        if (!tryCall("hyExt.player.setViewport", promise)) {
            return;
        }

        // Unlike addViewport, these values reach the module unchanged, so setViewport writes the
        // given values while addViewport offsets by their negation.
        float x = (float) ReactHelper.safelyParseDouble(param, "x", 0.0d);
        float y = (float) ReactHelper.safelyParseDouble(param, "y", 0.0d);
        float scale = (float) ReactHelper.safelyParseDouble(param, "scale", 0.0d);

        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "setViewport x = %s, y = %s, scale = %s", x, y, scale);
        }

        ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().setViewport(0, x, y, scale);
        ReactPromiseUtils.resolve(promise);
    }

    @ReactMethod
    public void mutePlay(Promise promise) {
        if (!tryCall("hyExt.player.mutePlay", promise)) {
            return;
        }

        // Mute is set on the player from getPlayer, not on the live player that setBufferTime
        // configures.
        ServiceCenter2.getService(IHYPlayerComponent.class).getPlayer().setMute(true);
        ReactPromiseUtils.resolve(promise);
    }

    @ReactMethod
    public void unmutePlay(Promise promise) {
        if (!tryCall("hyExt.player.unmutePlay", promise)) {
            return;
        }

        ServiceCenter2.getService(IHYPlayerComponent.class).getPlayer().setMute(false);
        ReactPromiseUtils.resolve(promise);
    }

    @ReactMethod
    public void getLayoutInfo(Promise promise) {
        if (!tryCall("hyExt.player.getLayoutInfo", promise)) {
            return;
        }

        WritableMap args = new WritableNativeMap();
        // Only the isZoomOut flag is reported, read from the IObComponent module at call time.
        args.putBoolean("isZoomOut", ServiceCenter2.getService(IObComponent.class).getModule().isZoomOut());
        ReactPromiseUtils.resolve(promise, args);
    }

    @ReactMethod
    public void doubleTapped(ReadableMap arg, Promise promise) {
        if (!tryCall("hyExt.player.doubleTapped", promise)) {
            return;
        }

        double x = ReactHelper.safelyParseDouble(arg, "x", 0.0d);
        double y = ReactHelper.safelyParseDouble(arg, "y", 0.0d);

        // The promise travels inside the event with action 2 (tapped uses 1), so this method never
        // settles it; whatever handles DispatchTouchEvent has to resolve or reject it.
        ArkUtils.send(new KiwiExtEvent.DispatchTouchEvent(2, x, y, promise));
    }

    @ReactMethod
    public void tapped(ReadableMap arg, Promise promise) {
        if (!tryCall("hyExt.player.tapped", promise)) {
            return;
        }
        double x = ReactHelper.safelyParseDouble(arg, "x", 0.0d);
        double y = ReactHelper.safelyParseDouble(arg, "y", 0.0d);

        // As in doubleTapped, settling the promise is left to the receiver of the event.
        ArkUtils.send(new KiwiExtEvent.DispatchTouchEvent(1, x, y, promise));
    }

    @ReactMethod
    public void setBufferTime(ReadableMap arg, Promise promise) {
        if (!tryCall("hyExt.player.setBufferTime", promise)) {
            return;
        }

        // A missing key defaults to 0, which the check below rejects, so only times above zero
        // reach the player.
        int time = ReactHelper.safelyParseInt(arg, "time", 0);

        if (time > 0) {
            // The same time is passed as both configuration arguments.
            ServiceCenter2.getService(IHYPlayerComponent.class).getLivePlayer().updatePlayerConfig(time, time);
            ReactPromiseUtils.resolve(promise);
        } else {
            ReactPromiseUtils.reject(promise, -1, "time value is illegal = " + time, 1004);
        }
    }

    @ReactMethod
    public void playLive(ReadableMap arg, Promise promise) {
        if (!tryCall("hyExt.player.playLive", promise)) {
            return;
        }

        // No default is given, so an absent key yields null and is rejected; an empty string
        // passes this check.
        String streamName = ReactHelper.safelyParseString(arg, "streamName", null);

        if (streamName == null) {
            ReactPromiseUtils.reject(promise, -1, "stream name can not be null", 1004);
        } else {
            // switchGodLie receives a one-element ArrayList holding only this stream name.
            ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().switchGodLie(new ArrayList<>(Collections.singletonList(streamName)));
            ReactPromiseUtils.resolve(promise);
        }
    }

    @ReactMethod
    public void playVideo(ReadableMap arg, Promise promise) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[playVideo]");
        }

        if (!tryCall("hyExt.player.playVideo", promise)) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "[playVideo] no permission");
            }
            return;
        }

        if (!NetworkUtils.isNetworkAvailable()) {
            ReactPromiseUtils.reject(promise, 9035, "network unavailable", 1015);
            return;
        }

        if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isCopyrightLimit()) {
            ReactPromiseUtils.reject(promise, 9035, "Copyright limited", 1007);
            return;
        }

        if (arg != null) {
            String url = ReactHelper.safelyParseString(arg, "url", "");
            if (FP.empty(url)) {
                ReactPromiseUtils.reject(promise, 9035, "url is empty", 1004);
                return;
            }
            // startTime is parsed as a double and truncated toward zero before negatives are
            // clamped, so 12.9 becomes 12 and -3 becomes 0.
            long startTime = (long) ReactHelper.safelyParseDouble(arg, "startTime", 0);
            if (startTime < 0) {
                startTime = 0;
            }

            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "[playVideo] url = %s, startTime = %s", url, startTime);
            }

            // VOD playback is started only while the room is live; otherwise the call rejects with
            // "is not living" even though all parameter checks passed.
            if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isBeginLiving()) {
                // Paused media is resumed first, before the style is chosen and switchToVod runs.
                if (ServiceCenter2.getService(ILiveComponent.class).getLiveController().hasPauseMedia()) {
                    ServiceCenter2.getService(ILiveComponent.class).getLiveController().resumeMediaStatus();
                }
                LiveRoomType roomType = LiveRoomType.getType(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo());
                boolean isSJRoom = LiveRoomType.SJ_ROOM == roomType;
                // SJ_ROOM rooms get the SJ room style and every other room type the default style;
                // resumeLive chooses its style the same way.
                int vodStyle = isSJRoom ? MediaPlayerConfig.getSjRoomStyle() : MediaPlayerConfig.getDefaultStyle();
                // Mobile playback is allowed unless the free-flow module reports a 2G/3G network
                // the user has not agreed to use.
                boolean isMobileURLAllow2G3G = !ServiceCenter2.getService(IFreeFlowModule.class).under2G3GButDisagree();

                ServiceCenter2.getService(IHYPlayerComponent.class).switchToVod(url, startTime, vodStyle, isMobileURLAllow2G3G);

                // When that permission is lacking, the switch is still requested and
                // switchStreamPrompt is shown afterwards; the promise resolves in both cases.
                if (!isMobileURLAllow2G3G) {
                    ServiceCenter2.getService(ILiveComponent.class).getNetworkController().switchStreamPrompt(false, false, 0);
                }
                ReactPromiseUtils.resolve(promise);
            } else {
                ReactPromiseUtils.reject(promise, 9035, "is not living", 1999);
            }
        } else {
            ReactPromiseUtils.reject(promise, 9035, "param is null", 1004);
        }

    }

    @ReactMethod
    public void pauseVideo(Promise promise) {
        if (!tryCall("hyExt.player.pauseVideo", promise)) {
            return;
        }

        if (!NetworkUtils.isNetworkAvailable()) {
            ReactPromiseUtils.reject(promise, -1, "network unavailable", 1015);
            return;
        }
        // The pause icon flag is set to false first, then a frame is captured from the live
        // controller before the audio strategy and the player are paused.
        ServiceCenter2.getService(ILiveRoomSessionAdapter.class).updateShowPauseIcon(false);

        ServiceCenter2.getService(ILiveComponent.class).getLiveController().captureFrame();
        ServiceCenter2.getService(IHYPlayerComponent.class).getLiveAudioStrategy().pausePlay();
        ServiceCenter2.getService(IHYPlayerComponent.class).getPlayer().pausePlay();
        ReactPromiseUtils.resolve(promise);
    }

    @ReactMethod
    public void addVodStateObserver(String userExtInfo) {
        // No permission check and no promise here; empty keys are ignored. Keys are lowercased, so
        // add and remove match regardless of case, and the context hash code ties each observer to
        // this React instance.
        if (!FP.empty(userExtInfo)) {
            ArkUtils.send(new KiwiExtEvent.AddPlayerStateObserver(userExtInfo.toLowerCase(), getReactApplicationContext().hashCode()));
        }
    }

    @ReactMethod
    public void removeVodStateObserver(String userExtInfo) {
        if (!FP.empty(userExtInfo)) {
            ArkUtils.send(new KiwiExtEvent.RemovePlayerStateObserver(userExtInfo.toLowerCase(), getReactApplicationContext().hashCode()));
        }
    }

    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
        // Removes every observer registered under this context's hash code, so observers added
        // through addVodStateObserver do not outlive the React instance.
        ArkUtils.send(new KiwiExtEvent.RemoveAllPlayerStateObserver(getReactApplicationContext().hashCode()));
    }

    @ReactMethod
    public void getVideoState(Promise promise) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "getVideoState");
        }
        if (!tryCall("hyExt.player.getVideoState", promise)) {
            return;
        }

        // The current alert id is mapped to a VideoStateMapper, and its numeric state is returned
        // as a string rather than a number.
        int alertId = ServiceCenter2.getService(ILiveStatusModule.class).getCurrentAlertId(0L);
        VideoStateMapper videoState = VideoStateMapper.fromAlertId(alertId);
        String state = String.valueOf(videoState.getState());

        WritableMap params = new WritableNativeMap();
        params.putString("state", state);
        ReactPromiseUtils.resolve(promise, params);
    }

    @ReactMethod
    public void getFrameData(Promise promise) {
        if (!tryCall("hyExt.player.getFrameData", promise)) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "[getFrameData] no permission");
            }
            return;
        }
        // Frame timestamps are reported only while VOD is not playing; during VOD the call rejects
        // with 9068.
        if (ServiceCenter2.getService(IHYPlayerComponent.class).isVodPlaying() || promise == null) {
            ReactPromiseUtils.reject(promise, 9068, "is vod playing", 1999);
            return;
        }

        // The render pts is a long stored as a double, which keeps it exact up to 2^53.
        long currentPts = ServiceCenter2.getService(IHYPlayerComponent.class).getPlayer().getRenderPts();

        WritableMap params = new WritableNativeMap();
        params.putDouble("pts", currentPts);

        ReactPromiseUtils.resolve(promise, params);
    }

    @ReactMethod
    public void fastBackward(ReadableMap param, Promise promise) {
        if (!tryCall("hyExt.player.fastBackward", promise)) {
            return;
        }

        if (!NetworkUtils.isNetworkAvailable()) {
            ReactPromiseUtils.reject(promise, 9038, "network unavailable", 1015);
            return;
        }

        // Seeking needs both a parameter map and active VOD playback; a lack of either rejects
        // with the same "param is null" message and code 9038.
        if (param != null && ServiceCenter2.getService(IHYPlayerComponent.class).isVodPlaying()) {
            // A missing time defaults to 0; the value is negated below, so a positive time moves
            // backward, e.g. time=15 seeks by -15.
            int time = ReactHelper.safelyParseInt(param, "time", 0);
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "[fastForward] time = %s", time);
            }
            ServiceCenter2.getService(IHYPlayerComponent.class).getVodPlayer().seek(-time);
            ReactPromiseUtils.resolve(promise);
        } else {
            ReactPromiseUtils.reject(promise, 9038, "param is null", 1004);
        }
    }

    @ReactMethod
    public void fastForward(ReadableMap param, Promise promise) {
        if (!tryCall("hyExt.player.fastForward", promise)) {
            return;
        }

        if (!NetworkUtils.isNetworkAvailable()) {
            ReactPromiseUtils.reject(promise, 9037, "network unavailable", 1015);
            return;
        }

        if (param != null && ServiceCenter2.getService(IHYPlayerComponent.class).isVodPlaying()) {
            // Positive time is passed unchanged to the same seek call that fastBackward uses with
            // a negated value; code 9037 sets its rejections apart.
            int time = ReactHelper.safelyParseInt(param, "time", 0);
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "[fastForward] time = %s", time);
            }
            ServiceCenter2.getService(IHYPlayerComponent.class).getVodPlayer().seek(time);
            ReactPromiseUtils.resolve(promise);
        } else {
            ReactPromiseUtils.reject(promise, 9037, "param is null", 1004);
        }
    }

    @ReactMethod
    public void getVideoInfo(Promise promise) {
        if (!tryCall("hyExt.player.getVideoInfo", promise)) {
            return;
        }

        // Duration, position and playing flag are reported only during VOD playback; otherwise the
        // call rejects with 9036.
        if (ServiceCenter2.getService(IHYPlayerComponent.class).isVodPlaying()) {
            boolean isPlaying = ServiceCenter2.getService(IHYPlayerComponent.class).getPlayer().isPlaying();
            long totalDuration = ServiceCenter2.getService(IHYPlayerComponent.class).getVodPlayer().getDuration();
            long currentPosition = ServiceCenter2.getService(IHYPlayerComponent.class).getVodPlayer().getCurrentPosition();

            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "[getVideoInfo] isPlaying = %s, duration = %s, currentTime = %s", isPlaying, totalDuration, currentPosition);
            }

            WritableMap videoInfo = new WritableNativeMap();
            // Duration and position are divided by 1000 in long arithmetic before widening to
            // double, so fractions are dropped: 65432 becomes 65.0.
            videoInfo.putDouble("duration", totalDuration / 1000);
            videoInfo.putDouble("currentTime", currentPosition / 1000);
            videoInfo.putBoolean("isPlaying", isPlaying);

            WritableMap result = new WritableNativeMap();
            // The three fields are nested under a videoInfo key rather than placed at the top
            // level of the result.
            result.putMap("videoInfo", videoInfo);

            ReactPromiseUtils.resolve(promise, result);
        } else {
            ReactPromiseUtils.reject(promise, 9036, "vod is not playing", 1999);
        }
    }

    @ReactMethod
    public void resumeVideo(Promise promise) {
        if (!tryCall("hyExt.player.resumeVideo", promise)) {
            return;
        }

        // The pause icon flag is set before the network check, so it changes even when the call
        // then rejects.
        ServiceCenter2.getService(ILiveRoomSessionAdapter.class).updateShowPauseIcon(true);

        if (!NetworkUtils.isNetworkAvailable()) {
            ReactPromiseUtils.reject(promise, -1, "network unavailable", 1015);
            return;
        }

        // Resumes the player and then the audio strategy, the reverse of the order in which
        // pauseVideo pauses them.
        ServiceCenter2.getService(IHYPlayerComponent.class).getPlayer().resumePlay();
        ServiceCenter2.getService(IHYPlayerComponent.class).getLiveAudioStrategy().resumePlay();

        ReactPromiseUtils.resolve(promise);
    }

    @ReactMethod
    public void resumeLive(Promise promise) {
        if (!tryCall("hyExt.player.resumeLive", promise)) {
            return;
        }

        if (!NetworkUtils.isNetworkAvailable()) {
            ReactPromiseUtils.reject(promise, 9039, "network unavailable", 1015);
            return;
        }

        // Two paths: if switchGodLie had been used, restoring the origin stream is enough and
        // resolves at once; otherwise media is resumed, the live style chosen and switchToLive
        // attempted.
        if (ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().isSwitchToGodLie()) {
            ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().restoreOriginStream();
            ReactPromiseUtils.resolve(promise);
        } else {
            ServiceCenter2.getService(ILiveComponent.class).getLiveController().resumeMediaStatus();

            LiveRoomType roomType = LiveRoomType.getType(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo());
            boolean isSJRoom = LiveRoomType.SJ_ROOM == roomType;
            int liveStyle = isSJRoom ? MediaPlayerConfig.getSjRoomStyle() : MediaPlayerConfig.getDefaultStyle();
            // switchToLive returns a boolean; startMedia is called only when it is true, and false
            // rejects with 9039 "is not living".
            if (ServiceCenter2.getService(IHYPlayerComponent.class).switchToLive(liveStyle)) {
                ServiceCenter2.getService(ILiveComponent.class).getLiveController().startMedia();
                ReactPromiseUtils.resolve(promise);
            } else {
                ReactPromiseUtils.reject(promise, 9039, "is not living", 1999);
            }
        }
    }

    @ReactMethod
    public void getLinesInfo(Promise promise) {
        if (!tryCall("hyExt.player.getLinesInfo", promise)) {
            return;
        }

        // Only the list in first is used; second is not read. A null pair, a null list and an
        // empty list all reject.
        Pair<List<ABSLine>, Integer> data = ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().getLines();
        if (data != null && data.first != null && !data.first.isEmpty()) {
            WritableMap result = Arguments.createMap();
            WritableArray lines = Arguments.createArray();

            for (ABSLine line : data.first) {
                WritableMap tmp = Arguments.createMap();

                tmp.putInt("line", line.getLineIndex());
                tmp.putString("label", "线路" + line.getLineIndex());

                lines.pushMap(tmp);
            }
            result.putArray("lines", lines);
            ReactPromiseUtils.resolve(promise, result);
        } else {
            ReactPromiseUtils.reject(promise, -1, "current line info is invalid", 1999);
        }
    }

    @ReactMethod
    public void getCurrentLine(Promise promise) {
        if (!tryCall("hyExt.player.getCurrentLine", promise)) {
            return;
        }

        int line = ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().getLineIndex();

        // LineConstants.INVALID_LINE is the sentinel this class rejects as no valid current line.
        if (line == LineConstants.INVALID_LINE) {
            ReactPromiseUtils.reject(promise, -1, "current line is invalid", 1999);
        } else {
            WritableMap result = Arguments.createMap();
            result.putInt("line", line);
            ReactPromiseUtils.resolve(promise, result);
        }
    }

    @ReactMethod
    public void switchLine(ReadableMap param, Promise promise) {
        if (!tryCall("hyExt.player.switchLine", promise)) {
            return;
        }

        // Defaulting to INVALID_LINE means a missing line key is rejected by the same check as an
        // explicit invalid value.
        int line = ReactHelper.safelyParseInt(param, "line", LineConstants.INVALID_LINE);

        if (line == LineConstants.INVALID_LINE) {
            ReactPromiseUtils.reject(promise, -1, "line number is invalid", 1004);
        } else {
            // Asking for the line already in use resolves without calling switchLineTo.
            if (line == ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().getLineIndex()) {
                ReactPromiseUtils.resolve(promise);
            } else {
                if (ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().switchLineTo(line)) {
                    ReactPromiseUtils.resolve(promise);
                } else {
                    // -2 sets a failed switch apart from the -1 used for bad input.
                    ReactPromiseUtils.reject(promise, -2, "switch line failed", 1999);
                }
            }
        }
    }

    /**
     * API 获取播放器画面相对小程序容器的边距
     *
     * @param promise 结果为 left / top / right / bottom
     */
    @ReactMethod
    public void getVideoPosition(Promise promise) {
        // Margins are computed in pixels from two four-value arrays, the video block and the
        // mini-app container, both read as left, top, right, bottom, then converted to
        // density-independent units.
        if (!tryCall("hyExt.player.getVideoPosition", promise)) {
            return;
        }

        // Mobile live rooms pass false as canUseBlock to getVideoPosition; all other rooms pass
        // true.
        boolean canUseBlock = !ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isMobileLiveRoom();
        int[] vPositionBlock = ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().getVideoPosition(0, canUseBlock);

        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "videoPosition leftTopX:%s leftTopY:%s rightBottomX:%s rightBottomY:%s",
                    ArrayUtils2.getInt(vPositionBlock, 0, 0),
                    ArrayUtils2.getInt(vPositionBlock, 1, 0),
                    ArrayUtils2.getInt(vPositionBlock, 2, 0),
                    ArrayUtils2.getInt(vPositionBlock, 3, 0));
        }

        generateAppKey();
        MiniAppInfo miniAppInfo = getMiniAppInfo();
        // The container is looked up by the string form of the mini-app info; no info or no
        // registered container leaves vPositionExt null, which ends in rejection below.
        IMiniAppContainer miniAppContainer = miniAppInfo != null ? MiniAppContainerRegistry.getInstance().getMiniAppContainer(miniAppInfo.toString()) : null;
        int[] vPositionExt = miniAppContainer != null ? miniAppContainer.getPosition() : null;

        if (vPositionExt != null) {
            // 去掉容器左侧的偏移，右边界随之左移
            int deltaX = ArrayUtils2.getInt(vPositionExt, 0, 0);
            // Only a positive left offset is removed, keeping the width: container [100, 200,
            // 1180, 2000] becomes [0, 200, 1080, 2000]. A left of 0 or less stays as it is.
            if (deltaX > 0) {
                ArrayUtils2.setInt(vPositionExt, 0, 0);
                ArrayUtils2.setInt(vPositionExt, 2, ArrayUtils2.getInt(vPositionExt, 2, deltaX) - deltaX);
            }
        }

        if (ArkValue.debuggable()) {
            KLog.debug("VIPER", "vPosition %s", Arrays.toString(vPositionExt));
        }

        // Both arrays must hold exactly four values; any other case rejects with both arrays
        // printed in the message.
        if (vPositionBlock != null && vPositionBlock.length == 4 && vPositionExt != null && vPositionExt.length == 4) {
            // Each margin is the gap between a container edge and the matching video edge: left
            // and top subtract the container from the video, while right and bottom subtract the
            // video from the container.
            double left = ArrayUtils2.getInt(vPositionBlock, 0, 0) - ArrayUtils2.getInt(vPositionExt, 0, 0);
            double top = ArrayUtils2.getInt(vPositionBlock, 1, 0) - ArrayUtils2.getInt(vPositionExt, 1, 0);
            double right = ArrayUtils2.getInt(vPositionExt, 2, 0) - ArrayUtils2.getInt(vPositionBlock, 2, 0);
            double bottom = ArrayUtils2.getInt(vPositionExt, 3, 0) - ArrayUtils2.getInt(vPositionBlock, 3, 0);

            // A video edge outside the container gives a margin of 0 instead of a negative gap;
            // left is compared with 0 rather than with the container's left, which the shift above
            // set to 0 whenever it was positive.
            if (ArrayUtils2.getInt(vPositionBlock, 0, 0) < 0) {
                left = 0;
            }
            if (ArrayUtils2.getInt(vPositionBlock, 1, 0) < ArrayUtils2.getInt(vPositionExt, 1, 0)) {
                top = 0;
            }
            if (ArrayUtils2.getInt(vPositionBlock, 2, 0) > ArrayUtils2.getInt(vPositionExt, 2, 0)) {
                right = 0;
            }
            if (ArrayUtils2.getInt(vPositionBlock, 3, 0) > ArrayUtils2.getInt(vPositionExt, 3, 0)) {
                bottom = 0;
            }

            if (ArkValue.debuggable()) {
                KLog.debug("VIPER", "result [%s %s %s %s]", left, top, right, bottom);
            }

            WritableMap videoPosition = Arguments.createMap();
            // Pixels are divided by display density, with 1.0 given to nonZero as the alternative
            // to a zero density. Example: video [0, 300, 1080, 908] in container [0, 200, 1080,
            // 2000] at density 3 gives left 0, top 33.3, right 0, bottom 364.
            videoPosition.putDouble("left", left / MathUtils2.nonZero(getDensity(), 1.0));
            videoPosition.putDouble("top", top / MathUtils2.nonZero(getDensity(), 1.0));
            videoPosition.putDouble("right", right / MathUtils2.nonZero(getDensity(), 1.0));
            videoPosition.putDouble("bottom", bottom / MathUtils2.nonZero(getDensity(), 1.0));

            ReactPromiseUtils.resolve(promise, videoPosition);
        } else {
            ReactPromiseUtils.reject(promise, -1, "can not use position "
                            + Arrays.toString(vPositionBlock)
                            + " " + Arrays.toString(vPositionExt),
                    1999);
        }
    }

    @Override
    public String getName() {
        // Scripts address the module by this string, not the class name; it differs in case from
        // TAG.
        return "HYExtPlayer";
    }

    /**
     * Returns null when no mini-app info is available, otherwise a new key built from that info.
     */
    private MiniAppKey generateAppKey() {
        MiniAppInfo miniAppInfo = getMiniAppInfo();
        if (miniAppInfo == null) {
            return null;
        }
        return new MiniAppKey(miniAppInfo);
    }

    /**
     * Density is read from the application's display metrics on each call rather than cached.
     */
    public static double getDensity() {
        return HYReact.getApplication().getResources().getDisplayMetrics().density;
    }

    public HyExtPlayer(ReactApplicationContext reactContext, ReactInstanceManager reactInstanceManager) {
        super(reactContext, reactInstanceManager);
    }

    @Override
    public List<BaseReactEvent> addEvents(ReactApplicationContext reactContext) {
        // Registers HYPlayerEvent, created with the same React context, as this module's only
        // event.
        List<BaseReactEvent> events = new ArrayList<>(1);
        ListUtils.add(events, new HYPlayerEvent(reactContext));
        return events;
    }
}
