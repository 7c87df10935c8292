/*
 * Exposes a video player view to React Native under the name SimpleVideoPlayer, creating one
 * SimpleVideoPlayer per React instance. The videoInfo prop is read into control visibility, a
 * source url and a cover image, in that order. Starting a source also forces the app out of its
 * current channel through the springboard helper service, then broadcasts a
 * VideoSourceChangedEvent. Commands and direct events are delegated to the shared
 * ReactVideoCommands and VideoPlayerEventBridge singletons, and the player is released when React
 * drops the view.
 */
package com.duowan.kiwi.hybrid.common.biz.react.views.video;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.hybrid.common.biz.react.views.video.inner.SimpleVideoPlayer;
import com.duowan.kiwi.springboard.api.ISPringBoardHelper;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.utils.ReactHelper;

import java.util.Map;

import app.core.ReactVideoCommands;
import app.core.ServiceCenter2;
import app.core.VideoPlayerEventBridge;
import app.core.VideoSourceChangedEvent;

public class HYRNVideoManager extends SimpleViewManager<SimpleVideoPlayer> {

    public static final String REACT_CLASS = "SimpleVideoPlayer";
    public static final String TAG = "HYRNVideoManager";

    public static void forceLeaveChannel() {
        KLog.info(TAG, "ArkUtils.send(new LivingInterface.ForceLeaveChannel());");
        ServiceCenter2.getService(ISPringBoardHelper.class).forceLeaveChannel();
    }

    /**
     * An empty or null cover is only logged and is still handed to the view as is.
     */
    public static void setPlayerCover(SimpleVideoPlayer view, String cover) {
        if (TextUtils.isEmpty(cover)) {
            ReactLog.debug(TAG, "video player cover uri is empty");
        }
        view.setPlayerCover(cover);
    }

    public static void updateSourceAndPlay(SimpleVideoPlayer view, String url) {
        // Unless both the view and its player exist, nothing happens: no playback, no channel
        // leave, no event.
        if (null != view && null != view.getPlayer()) {
            // Playback starts before the channel is left and the event is sent, so listeners see
            // the new source already set.
            view.startPlay(url);
            forceLeaveChannel();
            ArkUtils.send(new VideoSourceChangedEvent());
        }
    }

    @NonNull
    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @ReactProp(name = "videoInfo")
    public void setVideoInfo(SimpleVideoPlayer view, ReadableMap source) {
        ReactLog.info(TAG, "setVideoInfo=%s", source);
        // Missing keys fall back to null strings and false flags, so an absent url still reaches
        // startPlay as null.
        String url = ReactHelper.safelyParseString(source, "url", null);
        String vid = ReactHelper.safelyParseString(source, "vid", null);
        String duration = ReactHelper.safelyParseString(source, "duration", null);
        String videoCover = ReactHelper.safelyParseString(source, "videoCover", null);
        boolean autoStart = ReactHelper.safelyParseBoolean(source, "autoStart", false);
        boolean liteMode = ReactHelper.safelyParseBoolean(source, "liteMode", false);
        boolean hideControl = ReactHelper.safelyParseBoolean(source, "hideControl", false);
        // Control visibility is applied before playback starts, and the cover is set only after
        // the source is updated.
        view.hideControl(hideControl);
        updateSourceAndPlay(view, url);

        setPlayerCover(view, videoCover);
    }

    @Override
    public SimpleVideoPlayer createViewInstance(@NonNull ThemedReactContext reactContext) {
        return new SimpleVideoPlayer(reactContext);
    }

    @Override
    public void onDropViewInstance(@NonNull SimpleVideoPlayer view) {
        // The base class runs its cleanup first, and only then is the player released.
        super.onDropViewInstance(view);
        ReactLog.debug(TAG, "onDropViewInstance release player");
        view.release();
    }

    @Override
    public void receiveCommand(SimpleVideoPlayer view, int commandId, @Nullable ReadableArray args) {
        // Command ids are the ones published by getCommandsMap from the same singleton, so both
        // must stay in step.
        ReactVideoCommands.getInstance().receiveCommand(view, commandId, args);
    }

    @Nullable
    @Override
    public Map<String, Integer> getCommandsMap() {
        return ReactVideoCommands.getInstance().getCommandsMap();
    }

    @Nullable
    @Override
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        return VideoPlayerEventBridge.getInstance().getExportedCustomDirectEventTypeConstants();
    }

}
