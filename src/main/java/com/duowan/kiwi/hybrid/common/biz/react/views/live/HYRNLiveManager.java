/*
 * Exposes SimpleLivePlayer to React Native as "HYRNLivePlayer". The "liveInfo" prop drives the
 * player. It reads flags, builds a playable source from a Base64 JCE-encoded SimpleStreamInfo with
 * an HLS URL as fallback, and starts playback. It then posts a VideoSourceChangedEvent, sets the
 * cover, optionally forces the current channel to be left, and finally gives action, scene and the
 * raw map to the view. Event constants and commands come from shared registries. When React drops
 * a view, the player is released and removed from the ArkUtils event bus.
 */
package com.duowan.kiwi.hybrid.common.biz.react.views.live;

import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.Nullable;

import com.duowan.HUYA.SimpleStreamInfo;
import com.duowan.ark.ArkUtils;
import com.duowan.kiwi.hybrid.common.biz.react.views.live.inner.SimpleLivePlayer;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.springboard.api.ISPringBoardHelper;
import com.duowan.taf.jce.JceInputStream;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.utils.ReactHelper;

import java.util.ArrayList;
import java.util.Map;

import core.DirectEventRegistry;
import app.core.ParseUtil2;
import app.core.ListUtils;
import app.core.ServiceCenter2;
import app.core.StreamConfig;
import core.StreamDefinitionInfo;
import app.core.VideoSourceChangedEvent;
import core.ViewCommandRegistry;
import app.core.VodDefinitionInfo;

public class HYRNLiveManager extends SimpleViewManager<SimpleLivePlayer> {

    public static final String TAG = "HYRNLiveManager";
    public static final String REACT_CLASS = "HYRNLivePlayer";

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @Nullable
    @Override
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        return DirectEventRegistry.getInstance().getExportedCustomDirectEventTypeConstants();
    }

    @Nullable
    @Override
    public Map<String, Integer> getCommandsMap() {
        return ViewCommandRegistry.getInstance().getCommandsMap();
    }

    @ReactProp(name = "liveInfo")
    public void setVideoInfo(SimpleLivePlayer view, ReadableMap param) {
        // convertToString is used so that logging a null map, or a map whose toString throws,
        // cannot break the prop update.
        ReactLog.debug(TAG, "setLiveInfo=%s", convertToString(param));

        String coverUrl = ReactHelper.safelyParseString(param, "coverUrl", null);

        // Defaults when keys are absent: mini play stays enabled and the data-flow tip is shown
        // natively.
        boolean disablePlayMiniPlay = ReactHelper.safelyParseBoolean(param, "disablePlayMiniPlay", false);
        if(view != null) {
            view.setDisableMiniPlay(disablePlayMiniPlay);
        }

        boolean nativeFlow = ReactHelper.safelyParseBoolean(param, "showFlowTipInNative", true);
        if(view != null) {
            view.setShowFlowTipInNative(nativeFlow);
        }

        // The source is resolved and playback started before the cover is set. getPlayUrl runs
        // even for a null view, and updateSourceAndPlay then returns without playing.
        updateSourceAndPlay(view, getPlayUrl(param));
        setPlayerCover(view, coverUrl);

        // Defaults to true, so a map without "needLeaveChannel" still forces the current channel
        // to be left.
        if(ReactHelper.safelyParseBoolean(param, "needLeaveChannel", true)) {
        	forceLeaveChannel();
        }

        String action = ReactHelper.safelyParseString(param, "action", null);
        String scene = ReactHelper.safelyParseString(param, "scene", null);
        if (view != null) {
            view.setActionUrl(action);
            view.setScene(scene);
            view.setData(param);
        }
    }

    /**
     * Does nothing for a null player. Otherwise it starts playback first and only then broadcasts
     * on the ArkUtils bus, so listeners hear about the change after the new source is in use.
     */
    public static void updateSourceAndPlay(SimpleLivePlayer player, VodDefinitionInfo vodInfo) {
        if(player == null) {
            return;
        }

        player.startPlay(vodInfo);

        ArkUtils.send(new VideoSourceChangedEvent());
    }
    
    /**
     * Delegates to the springboard helper service that ServiceCenter2 returns for
     * ISPringBoardHelper.
     */
    public static void forceLeaveChannel() {
        ReactLog.info(TAG, "ArkUtils.send(new LivingInterface.ForceLeaveChannel());");
        ServiceCenter2.getService(ISPringBoardHelper.class).forceLeaveChannel();
    }

    /**
     * Builds the play source. presenterId becomes a long, staying 0 if parsing throws. The stream
     * list holds either no entries or the one decoded SimpleStreamInfo. If the resolved
     * StreamConfig gives an empty URL, the method falls back to "sHlsUrl", which may itself be
     * null. For example, a map with only sHlsUrl yields a VodDefinitionInfo for that URL.
     */
    public static VodDefinitionInfo getPlayUrl(ReadableMap map) {
        String presenterAid = ReactHelper.safelyParseString(map, "presenterId", null);
        String streamInfoBase64 = ReactHelper.safelyParseString(map, "simpleStreamInfo", null);
        String hlsUrl = ReactHelper.safelyParseString(map, "sHlsUrl", null);
        long presenterUId = 0;

        ArrayList<SimpleStreamInfo> streamInfoList = new ArrayList<>();
        SimpleStreamInfo info = parseSimpleStreamInfo(streamInfoBase64);
        if (info != null) {
            ListUtils.add(streamInfoList, info);
        }

        try {
            presenterUId = ParseUtil2.parseLong(presenterAid, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        ILiveInfoModule liveInfoModule = ServiceCenter2.getService(ILiveInfoModule.class);
        StreamConfig streamConfig = liveInfoModule.getLiveStreamInfoDispatcher().getUrlFromStreamInfoList(presenterUId, 0, 0, streamInfoList, true);
        VodDefinitionInfo definitionInfo = new StreamDefinitionInfo(streamConfig);
        //如果是空的就用hls链接
        if (TextUtils.isEmpty(definitionInfo.getUrl())) {
            definitionInfo = new VodDefinitionInfo(hlsUrl);
        }
        return definitionInfo;
    }

    /**
     * Returns null for a null string. Otherwise it Base64-decodes with DEFAULT flags and reads the
     * JCE fields into a new SimpleStreamInfo. Any exception, such as bad Base64 or truncated data,
     * is logged and gives null, which leaves getPlayUrl with an empty stream list.
     */
    public static SimpleStreamInfo parseSimpleStreamInfo(String streamInfoBase64) {
        if (streamInfoBase64 == null) {
            return null;
        }
        try {
            byte[] bytes = Base64.decode(streamInfoBase64, Base64.DEFAULT);
            JceInputStream jceInputStream = new JceInputStream(bytes);
            SimpleStreamInfo simpleStreamInfo = new SimpleStreamInfo();
            simpleStreamInfo.readFrom(jceInputStream);
            ReactLog.debug(TAG, "parseSimpleStreamInfo result:\n%s", simpleStreamInfo);
            return simpleStreamInfo;
        } catch (Exception e) {
            ReactLog.error(TAG, "parseSimpleStreamInfo error:\n%s", e);
        }
        return null;
    }

    /**
     * An empty cover URL is only logged. It is still passed on to the view unchanged.
     */
    public static void setPlayerCover(SimpleLivePlayer view, String coverUrl) {
        if(TextUtils.isEmpty(coverUrl)) {
            ReactLog.debug(TAG, "live player cover uri is empty");
        }
        view.setPlayerCover(coverUrl);
    }

    /**
     * Always returns a string: "null" for a null map, or the exception message if toString throws.
     */
    public static String convertToString(ReadableMap aInfo) {
        if (aInfo == null) {
            return "null";
        }
        try {
            return aInfo.toString();
        } catch (Exception e) {
            return e.getMessage();
        }
    }

    @Override
    public SimpleLivePlayer createViewInstance(ThemedReactContext reactContext) {
        return new SimpleLivePlayer(reactContext);
    }

    /**
     * Runs super first, then releases the player, then unregisters the view from the ArkUtils bus
     * so a dropped view stops receiving events.
     */
    @Override
    public void onDropViewInstance(SimpleLivePlayer view) {
        super.onDropViewInstance(view);
        ReactLog.debug(TAG, "onDropViewInstance release player");
        view.release();
        ArkUtils.unregister(view);
    }

    /**
     * Commands go to the same registry that supplies the ids in getCommandsMap, so both must stay
     * in step.
     */
    @Override
    public void receiveCommand(SimpleLivePlayer root, int commandId, @Nullable ReadableArray args) {
        ViewCommandRegistry.getInstance().receiveCommand(root, commandId, args);
    }

}
