/*
 * Registers the player view with React Native and builds each instance with a player config that
 * turns autoplay off and stream mode on. The "info" prop carries a Base64-encoded MomentInfo.
 * setInfo decodes it, combines it with the raw map into a VideoShowItem, refills that item's props
 * and hands it to the view. Creation through the four-argument createViewInstance adds the view to
 * VideoPlayerManager, and onDropViewInstance releases the view before handing it to that manager
 * again. Integer commands are routed to the shared RnVideoCommandHandler.
 */
package com.duowan.kiwi.hybrid.common.biz.react.views.videoplayer.video;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.MomentInfo;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.floatingvideo.data.Model;
import com.duowan.kiwi.matchcommunity.utils.BigCardInfoParser;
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
import com.dallevex.mtp.utils.Base64;
import com.dallevex.mtp.utils.FP;

import java.util.HashMap;
import java.util.Map;

import core.HyPlayerConfig;
import app.core.LivePlayerStatusNodes;
import app.core.MapUtils;
import app.core.NodeBuilders;
import app.core.RnVideoCommandHandler;
import app.core.RootCompositeNode;
import app.core.VideoPlayerManager;
import app.core.VodDataExtra;

public class HYRNVideoPlayerViewManager extends SimpleViewManager<HYRNVideoPlayerView> {

    public static final String TAG = "HYRNVideoPlayerViewManager";
    /**
     * getName returns this, so it is the component name the JavaScript side must use for this
     * view.
     */
    public static final String REACT_CLASS = "HYRNVideoPlayerView";

    @NonNull
    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @ReactProp(name = "info")
    public void setInfo(HYRNVideoPlayerView root, ReadableMap info) {
        //"info":{"momentInfo":"string"}
        String momentInfoBase64 = info.getString("momentInfo");
        // A failed decode yields null, which is still stored on the view and passed to the parser;
        // any exception after that is caught and logged, and the view's play info is then not
        // updated.
        MomentInfo momentInfo = parseMomentInfo(momentInfoBase64);
        root.initMomentInfo(momentInfo);
        Model.VideoShowItem item = null;
        try {
            item = BigCardInfoParser.parseMomentToLocal(momentInfo, info);
            initPropsIfNeed(item);
            root.initPlayInfo(item);
            ReactLog.info(TAG, "setInfo view:" + root + "\n index：" + item.index);
        } catch (Exception e) {
            KLog.error(TAG, "setInfo error e = %s", e);
        }

    }

    /**
     * Replaces every entry of props with post (momId as text), traceid, server_context and, when
     * index is non-empty, indexpos. Clearing first drops keys left over from earlier content.
     * Example: momId 42 with an empty index leaves three keys, post being "42".
     */
    private void initPropsIfNeed(Model.VideoShowItem videoShowItem){
        if(videoShowItem == null){
            return;
        }
        Map<String,String> map = new HashMap<>();
        MapUtils.put(map, "post", String.valueOf(videoShowItem.momId));
        MapUtils.put(map, "traceid", videoShowItem.traceId);
        MapUtils.put(map, "server_context", videoShowItem.sServerContext);
        if(!FP.empty(videoShowItem.index)){
            MapUtils.put(map, "indexpos", videoShowItem.index);
        }
        MapUtils.clear(videoShowItem.props);
        MapUtils.putAll(videoShowItem.props,map);
    }

    /**
     * Decodes the Base64 text to bytes, then reads the MomentInfo fields from a JceInputStream
     * over them; any exception during decode or read is logged and turns into a null result.
     */
    private MomentInfo parseMomentInfo(String momentInfoBase64) {
        try {
            //base64
            byte[] bytes = Base64.decodeString(momentInfoBase64);
            MomentInfo info = new MomentInfo();
            JceInputStream jceInputStream = new JceInputStream(bytes);
            info.readFrom(jceInputStream);
            ReactLog.debug(TAG, "parseMomentInfo result:\n%s", info);
            return info;
        } catch (Exception e) {
            ReactLog.error(TAG, "parseMomentInfo error:\n%s", e);
        }

        return null;
    }

    @Override
    public void onDropViewInstance(@NonNull HYRNVideoPlayerView view) {
        super.onDropViewInstance(view);
        ReactLog.debug(TAG, "onDropViewInstance release player");
        // The view releases its own player after the superclass drop, and is then passed to
        // VideoPlayerManager.removeOtherViews.
        view.onDropViewInstance();
        VideoPlayerManager.getInstance().removeOtherViews(view);
    }

    @NonNull
    @Override
    public HYRNVideoPlayerView createViewInstance(@NonNull ThemedReactContext reactContext) {
        // Each view gets its own config. The root composite node holds LivePlayerStatusNodes as
        // its media node, and the content node comes from a default NodeBuilders builder.
        HyPlayerConfig vodDataExtra = new VodDataExtra();
        vodDataExtra.setEnabled(true);
        CompositeNode compositeNode = new RootCompositeNode();
        compositeNode.addMediaNode(new LivePlayerStatusNodes());
        vodDataExtra.setRootNode(compositeNode);
        vodDataExtra.setContentNode(new NodeBuilders.Builder().build());
        IPlayerConfig.PlayerConfigBuilder builder = new IPlayerConfig.PlayerConfigBuilder();
        // With autoplay off, playback waits for an explicit start or command instead of beginning
        // when info arrives.
        builder.setAutoPlay(false);
        builder.setStreamMode(true);
        vodDataExtra.setPlayerConfig(builder.build());
        HYRNVideoPlayerView videoPlayerView = new HYRNVideoPlayerView(reactContext);
        videoPlayerView.updateHyConfig(vodDataExtra);
        return videoPlayerView;
    }

    @Nullable
    @Override
    public Map<String, Integer> getCommandsMap() {
        // The command names and ids come from the handler, so they stay in step with what
        // receiveCommand dispatches.
        return RnVideoCommandHandler.getInstance().getCommandsMap();
    }

    @Override
    public void receiveCommand(HYRNVideoPlayerView root, int commandId, @Nullable ReadableArray args) {
        RnVideoCommandHandler.getInstance().receiveCommand(root, commandId, args);
        ReactLog.info(TAG, "receiveCommand root:" + root + "\n commandId：" + commandId + "\n args：" + args);
    }

    @Override
    public void receiveCommand(@NonNull HYRNVideoPlayerView root, String commandId, @Nullable ReadableArray args) {
        // String command ids are not passed to RnVideoCommandHandler; they go to the superclass
        // and are only logged here.
        super.receiveCommand(root, commandId, args);
        ReactLog.debug(TAG, "receiveCommand string %s", commandId);
    }

    @Override
    @NonNull
    public HYRNVideoPlayerView createViewInstance(int reactTag, @NonNull ThemedReactContext context, @Nullable ReactStylesDiffMap initialProps, @Nullable StateWrapper stateWrapper) {
        // The superclass builds the view through the one-argument createViewInstance above, so
        // every view created this way carries the player config.
        HYRNVideoPlayerView videoPlayerView = super.createViewInstance(reactTag, context, initialProps, stateWrapper);
        //管理和缓存所有的player
        VideoPlayerManager.getInstance().addView(videoPlayerView);
        return videoPlayerView;
    }
}
