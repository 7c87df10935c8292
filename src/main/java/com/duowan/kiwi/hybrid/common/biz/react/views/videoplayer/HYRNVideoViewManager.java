/*
 * A React Native view manager, registered under the name "RNVideoView", that builds HYRNVideoView
 * instances for on-demand playback and passes props and commands on to them. The one-argument
 * createViewInstance builds a VodDataExtra from a cover node, play-record, countdown and
 * cover-logic nodes, a root composite of media nodes, a node chain and a player config, and then
 * wires listeners through weak references. The four-argument createViewInstance registers each new
 * view with VideoPlayerManager. onDropViewInstance tears the view down and removes it there.
 * Integer commands and the command map both come from the shared RNVideoViewManager singleton.
 */
package com.duowan.kiwi.hybrid.common.biz.react.views.videoplayer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.hyvideoview.simple.ListVideoContainer;
import com.duowan.kiwi.hyvideoview.simple.node.ListCoverLogicNode;
import com.duowan.kiwi.hyvideoview.simple.node.ListPlayRecordNode;
import com.duowan.kiwi.hyvideoview.simple.node.ListVideoSubtitleNode;
import com.duowan.kiwi.node.CompositeNode;
import com.duowan.kiwi.videoplayer.kiwiplayer.IPlayerConfig;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ReactStylesDiffMap;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.StateWrapper;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.dallevex.hybrid.react.ReactLog;

import java.lang.ref.WeakReference;
import java.util.Map;

import app.core.BottomProgressNode;
import app.core.CountDownNotifyNode;
import app.core.LivePlayerStatusNodes;
import app.core.NodeBuilder;
import app.core.NodeBuilders;
import app.core.RNVideoViewManager;
import app.core.RootCompositeNode;
import app.core.VideoPlayRecordNode;
import app.core.VideoPlayerManager;
import app.core.VodDataExtra;

public class HYRNVideoViewManager extends SimpleViewManager<HYRNVideoView> {

    public static final String TAG = "HYRNVideoViewManager";
    public static final String REACT_CLASS = "RNVideoView";

    @NonNull
    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @Nullable
    @Override
    public Map<String, Integer> getCommandsMap() {
        // The map comes from the same singleton that receiveCommand(int) uses, so command ids and
        // their handling stay matched.
        return RNVideoViewManager.getInstance().getCommandsMap();
    }

    @Nullable
    @Override
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        return super.getExportedCustomDirectEventTypeConstants();
    }

    @ReactProp(name = "info")
    public void setInfo(HYRNVideoView container, ReadableMap value) {
        ReactLog.info(TAG, "setInfo info %s", value);
        // A null view skips the update, though the prop is still logged.
        if (container != null) {
            container.setInfo(value);
        }
    }

    @ReactProp(name = "videoStatus")
    public void setVideoStatus(HYRNVideoView container, ReadableMap value) {

        // muteStatus is read with no presence check, and the raw value goes to the view's
        // setMuteStatus.
        int muteStatus = value.getInt("muteStatus");
        container.setMuteStatus(muteStatus);
        ReactLog.debug(TAG, "setVideoStatus muteStatus: " + muteStatus);
    }

    @Override
    public void onDropViewInstance(@NonNull HYRNVideoView view) {
        // Teardown undoes the registration made by the four-argument createViewInstance: the
        // view's own onDropViewInstance runs first, then VideoPlayerManager drops it.
        super.onDropViewInstance(view);
        ReactLog.info(TAG, "onDropViewInstance release player");
        view.onDropViewInstance();
        VideoPlayerManager.getInstance().removeOtherViews(view);
    }

    @NonNull
    @Override
    public HYRNVideoView createViewInstance(@NonNull ThemedReactContext reactContext) {
        VodDataExtra vodExtra = new VodDataExtra();
        RNCoverNode entranceCoverNode = new RNCoverNode();
        ListPlayRecordNode playRecordNode = new VideoPlayRecordNode();
        CountDownNotifyNode countDownNotifyNode = new CountDownNotifyNode();
        // The cover node is both set as the cover and added to the node list, but it is not put
        // into the chain built below.
        vodExtra.setCoverNode(entranceCoverNode);
        vodExtra.addNode(entranceCoverNode);
        vodExtra.addNode(playRecordNode);
        vodExtra.addNode(countDownNotifyNode);
        vodExtra.setEnabled(true);
        CompositeNode rootCompositeNode = new RootCompositeNode();
        rootCompositeNode.addMediaNode(new LivePlayerStatusNodes());
        rootCompositeNode.addMediaNode(new BottomProgressNode());
        rootCompositeNode.addMediaNode(new ListVideoSubtitleNode());
        vodExtra.setRootNode(rootCompositeNode);
        ListCoverLogicNode listCoverLogicNode = new ListCoverLogicNode();
        vodExtra.addNode(listCoverLogicNode);

        // The chain order is play record, then countdown, then cover logic.
        NodeBuilder chain =
                new NodeBuilders.NodeListBuilderImpl();
        chain.add(playRecordNode);
        chain.add(countDownNotifyNode);
        chain.add(listCoverLogicNode);
        vodExtra.setNodeChain(chain.build());

        IPlayerConfig.PlayerConfigBuilder playerConfigBuilder = new IPlayerConfig.PlayerConfigBuilder();
        playerConfigBuilder.setAutoRelease(false);
        playerConfigBuilder.setShareable(true);
        vodExtra.setPlayerConfig(playerConfigBuilder.build());

        HYRNVideoView videoContainer = new HYRNVideoView(reactContext);
        // The listeners capture only weak references, so the nodes holding them do not keep the
        // view reachable; once the view is collected the callbacks do nothing.
        final WeakReference<HYRNVideoView> weakView = new WeakReference<>(videoContainer);
        entranceCoverNode.setOnMuteChangedListener(mute -> {
            HYRNVideoView view = weakView.get();
            if (view != null) {
                view.setMute(mute);
            }
        });
        playRecordNode.setOnListPlayRecordListener(new ListPlayRecordNode.OnListPlayRecordListener() {
            @Override
            public void onPlayRecord(ListPlayRecordNode node) {
                HYRNVideoView view = weakView.get();
                // A play-record event releases the view only if it is currently started.
                if (view != null && view.isStart()) {
                    view.release();
                }
            }
        });
        // The cast inside the listener holds because this node was created as a
        // VideoPlayRecordNode above.
        final WeakReference<ListPlayRecordNode> weakRecordNode = new WeakReference<>(playRecordNode);
        videoContainer.setOnListVideoListener(new ListVideoContainer.OnListVideoListener() {
            @Override
            public void onRelease() {
                VideoPlayRecordNode playRecordNode = (VideoPlayRecordNode) weakRecordNode.get();
                if (playRecordNode != null) {
                    // Each release reports the end of play to the record node, if that node is
                    // still reachable.
                    playRecordNode.reportEndPlay();
                }
            }

            @Override
            public void onStart(boolean isMute) {
                VideoPlayRecordNode playRecordNode = (VideoPlayRecordNode) weakRecordNode.get();
                if (playRecordNode != null) {
                    // Each start signals first play; the isMute argument is not used.
                    playRecordNode.onFirstPlay();
                }
            }
        });
        // The config is applied only after all listeners are attached to the view and its nodes.
        videoContainer.updateHyConfig(vodExtra);
        KLog.info(TAG, "updateHyConfig");
        return videoContainer;
    }

    @Override
    public void receiveCommand(HYRNVideoView view, int commandId, @Nullable ReadableArray args) {
        // Integer commands are handled by the shared singleton; string commands fall through to
        // the SimpleViewManager default below.
        RNVideoViewManager.getInstance().receiveCommand(view, commandId, args);
        ReactLog.debug(TAG, "receiveCommand int %s", commandId);
    }

    @Override
    public void receiveCommand(@NonNull HYRNVideoView root, String commandId, @Nullable ReadableArray args) {
        super.receiveCommand(root, commandId, args);
        ReactLog.debug(TAG, "receiveCommand string %s", commandId);
    }

    @NonNull
    @Override
    public HYRNVideoView createViewInstance(int reactTag, @NonNull ThemedReactContext reactContext, @Nullable ReactStylesDiffMap props, @Nullable StateWrapper stateWrapper) {
        // super creates the view through the one-argument createViewInstance above and applies
        // props, so the view is fully configured before it is registered.
        HYRNVideoView videoContainer = super.createViewInstance(reactTag, reactContext, props, stateWrapper);
        KLog.info(TAG, "createViewInstance");
        VideoPlayerManager.getInstance().addView(videoContainer);
        return videoContainer;
    }
}
