/*
 * Exposes HYRNAdVideoView to React Native as "RNAdVideoView". createViewInstance builds the ad
 * player's node graph and config, then hands it to a new view. The "info" prop decodes a Base64
 * JCE AdInfo plus an env map and passes both to the view. The "videoStatus" prop carries mute
 * changes. Integer commands go to the shared RNVideoViewManager. Each view is registered with
 * VideoPlayerManager when created, and is destroyed and unregistered when React drops it.
 */
package com.duowan.kiwi.hybrid.common.biz.react.views.videoplayer.ad;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.AdInfo;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.floatingvideo.data.Model;
import com.duowan.kiwi.hyvideoview.simple.node.ListCoverLogicNode;
import com.duowan.kiwi.node.CompositeNode;
import com.duowan.kiwi.videoplayer.kiwiplayer.IPlayerConfig;
import com.duowan.taf.jce.JceInputStream;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ReactStylesDiffMap;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.StateWrapper;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.utils.ReactHelper;
import com.dallevex.mtp.utils.Base64;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import app.core.AdCoverNode;
import app.core.AdPlayReportNode;
import app.core.AdVideoConfig;
import app.core.LivePlayerStatusNodes;
import app.core.MapUtils;
import app.core.NodeBuilder;
import app.core.NodeBuilders;
import app.core.RNVideoViewManager;
import app.core.RootCompositeNode;
import app.core.VideoPlayerManager;

/**
 * hy - rn video element manager
 */
public class HYRNAdVideoViewManager extends SimpleViewManager<HYRNAdVideoView> {

    public static final String TAG = "HYRNAdVideoViewManager";

    /**
     * Component name the JavaScript side uses to render this view.
     */
    public static final String REACT_CLASS = "RNAdVideoView";

    @Override
    @Nullable
    public Map<String, Integer> getCommandsMap() {
        // Command names and IDs come from the shared RNVideoViewManager, which also executes the
        // integer commands in receiveCommand, so both sides share one table.
        return RNVideoViewManager.getInstance().getCommandsMap();
    }

    @Override
    @Nullable
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        return super.getExportedCustomDirectEventTypeConstants();
    }

    @Override
    @NonNull
    public String getName() {
        return REACT_CLASS;
    }

    /**
     * 进入广告播放态
     */
    @ReactProp(name = "info")
    public void setInfo(final HYRNAdVideoView videoView, ReadableMap item) {
        ReactLog.debug(TAG, "setInfo info %s", item);
        // An empty string is the default when the "adInfo" key is absent.
        String adInfoStr = ReactHelper.safelyParseString(item, "adInfo", "");
        AdInfo adInfo = parseAdInfo(adInfoStr);
        ReadableMap envMap = ReactHelper.safelyParseMap(item, "env");

        // Any exception from here on is logged and not propagated, so a bad info prop leaves the
        // view without ad data.
        try {
            Model.VideoShowItem videoShowItem = new Model.VideoShowItem();
            // The ad image URL serves as both the cover and the big cover.
            videoShowItem.cover = adInfo.imageUrl;
            videoShowItem.videoBigCover = adInfo.imageUrl;
            // The cover is set before setAdInfo, which then fans the ad out to the config's
            // IAdInfoNodes.
            videoView.initPlayInfo(videoShowItem);
            videoView.setAdInfo(adInfo, convertMap(envMap));
        } catch (Exception e) {
            KLog.error(TAG, "setInfo error e = %s", e);
        }
    }

    /**
     * 控制开关声
     */
    @ReactProp(name = "videoStatus")
    public void setVideoStatus(HYRNAdVideoView videoView, ReadableMap videoStatus) {
        // Reads "muteStatus" as an int and passes it on; the view relays it to its AdCoverNode.
        int muteStatus = videoStatus.getInt("muteStatus");
        videoView.setMuteStatus(muteStatus);
        ReactLog.debug(TAG, "setVideoStatus muteStatus: " + muteStatus);
    }

    @Override
    public void onDropViewInstance(@NonNull HYRNAdVideoView view) {
        super.onDropViewInstance(view);
        ReactLog.debug(TAG, "onDropViewInstance release player");

        // Destroys the view, then tells VideoPlayerManager, which registered it in the
        // four-argument createViewInstance.
        view.destroy();

        VideoPlayerManager.getInstance().removeOtherViews(view);
    }

    @NonNull
    @Override
    public HYRNAdVideoView createViewInstance(@NonNull final ThemedReactContext themedReactContext) {
        AdVideoConfig videoConfig = new AdVideoConfig();
        // react自己控制
        AdCoverNode adCoverNodel = new AdCoverNode();
        videoConfig.setRnController(adCoverNodel);
        videoConfig.addAdInfoNode(adCoverNodel);
        videoConfig.setEnabled(true);

        // The report node is added under the root and also set on the config as its report node.
        CompositeNode rootNode = new RootCompositeNode();
        rootNode.addMediaNode(new LivePlayerStatusNodes());
        AdPlayReportNode adPlayReportNode = new AdPlayReportNode();
        rootNode.addMediaNode(adPlayReportNode);
        videoConfig.setReportNode(adPlayReportNode);

        videoConfig.setRootNode(rootNode);

        // ListCoverLogicNode receives ad info and is the only content node.
        ListCoverLogicNode listCoverLogicNode = new ListCoverLogicNode();
        videoConfig.addAdInfoNode(listCoverLogicNode);

        NodeBuilder dataExtraNodeNodeBuilder = new NodeBuilders.NodeListBuilderImpl();
        dataExtraNodeNodeBuilder.addNode(listCoverLogicNode);
        videoConfig.setContentNode(dataExtraNodeNodeBuilder.build());

        IPlayerConfig.PlayerConfigBuilder builder = new IPlayerConfig.PlayerConfigBuilder();
        // Autoplay is off, so playback begins only through start or a command such as
        // rnPlayVisible.
        builder.setAutoPlay(false);
        builder.setStreamMode(true);
        videoConfig.setPlayerConfig(builder.build());

        HYRNAdVideoView videoView = new HYRNAdVideoView(themedReactContext);
        videoView.updateHyConfig(videoConfig);

        return videoView;
    }

    @Override
    public void receiveCommand(@NotNull HYRNAdVideoView root, int commandId, @Nullable ReadableArray args) {
        // Integer commands are handled by the shared RNVideoViewManager, and string commands by
        // the base class below.
        RNVideoViewManager.getInstance().receiveCommand(root, commandId, args);
        ReactLog.debug(TAG, "receiveCommand int %s", commandId);
    }

    @Override
    public void receiveCommand(@NonNull HYRNAdVideoView view, String commandId, @Nullable ReadableArray args) {
        super.receiveCommand(view, commandId, args);
        ReactLog.debug(TAG, "receiveCommand string %s", commandId);
    }

    @NonNull
    @Override
    public HYRNAdVideoView createViewInstance(int reactTag, @NonNull ThemedReactContext reactContext, @Nullable ReactStylesDiffMap props, @Nullable StateWrapper stateWrapper) {
        HYRNAdVideoView view = super.createViewInstance(reactTag, reactContext, props, stateWrapper);

        // Every view is registered here, paired with the removal in onDropViewInstance.
        VideoPlayerManager.getInstance().addView(view);

        return view;
    }

    /**
     * Decodes Base64 into bytes, then JCE-deserializes them into a new AdInfo; on any failure it
     * logs and returns null.
     */
    private AdInfo parseAdInfo(String adInfoStr) {
        try {
            byte[] bytes = Base64.decodeString(adInfoStr);
            AdInfo adInfo = new AdInfo();
            adInfo.readFrom(new JceInputStream(bytes));
            ReactLog.debug(TAG, "parseAdInfo result:\n%s", adInfo);
            return adInfo;
        } catch (Exception e) {
            ReactLog.error(TAG, "parseAdInfo error:\n%s", e);
        }
        return null;
    }

    /**
     * A null map gives an empty map; otherwise each value is stringified, e.g. a JS number 3
     * arrives as a Double and becomes "3.0".
     */
    private Map<String, String> convertMap(ReadableMap readableMap) {
        if (readableMap == null) {
            return new HashMap<>();
        }
        HashMap<String, Object> map = readableMap.toHashMap();
        HashMap<String, String> result = new HashMap<>();
        Iterator<Map.Entry<String, Object>> iterator = MapUtils.entrySet(map).iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Object> entry = iterator.next();
            MapUtils.put(result, entry.getKey(), entry.getValue().toString());
        }
        return result;
    }
}
