/*
 * A list-item container that plays one video item through a child BigCardListVideoView, which it
 * creates only when playback starts. updateHyConfig stores the player config and binds its vod
 * source as the controller. initPlayInfo stores the item and passes it to every data extra node.
 * start needs network and an item, then builds the child, starts it, feeds subtitles and tells the
 * listener. release tears the child down only after a successful start, and the mIsStart flag
 * keeps start and release paired.
 */
package com.duowan.kiwi.hyvideoview.simple;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.floatingvideo.data.Model;
import com.duowan.kiwi.hyvideoview.BaseVideoView;
import com.duowan.kiwi.hyvideoview.simple.node.IDataExtra;
import com.duowan.kiwi.hyvideoview.simple.node.ListCoverLogicNode;
import com.duowan.kiwi.hyvideoview.simple.node.ListPlayRecordNode;
import com.duowan.kiwi.hyvideoview.simple.node.ListVideoSubtitleNode;
import com.duowan.kiwi.node.CompositeNode;
import com.duowan.kiwi.node.IMediaNode;
import com.duowan.kiwi.videoplayer.kiwiplayer.IPlayerConfig;
import com.duowan.kiwi.videoplayer.util.IPlayControllerAction;
import com.facebook.react.bridge.ReadableArray;

import app.core.ViewInflater;
import app.core.KiwiVideoUtil;
import app.core.PlayerNodeConfig;
import app.core.DataExtraNode;
import app.core.VodDataExtra;
import app.core.VideoLimitCoverNode;
import app.core.LivePlayerStatusNodes;
import app.core.RootCompositeNode;
import app.core.NodeBuilder;
import app.core.NodeBuilders;

/**
 * 列表视频view容器
 *
 */
public class ListVideoContainer extends BaseVideoView implements IRNVideoView {

    /**
     * Bound at most once: bindRnController ignores later nodes while this is non-null.
     */
    public DataExtraNode mRnController;

    /**
     * Non-null only between a successful start and release, which destroys it and sets it back to
     * null.
     */
    public BigCardListVideoView mSimpleListVideoView;

    public OnListVideoListener mOnListVideoListener;

    public static final String TAG = ListVideoContainer.class.getSimpleName();

    public Model.VideoShowItem mHyVideoInfo;

    /**
     * Written by setMute and forwarded to the child if one exists at that moment.
     */
    public boolean isMute = true;

    /**
     * Only stored and returned here; nothing in this class reads it to change behaviour.
     */
    public int mMuteStatus = 0;

    /**
     * 外部不调用start()方法 在创建view时，不播放
     */
    public boolean mIsStart = false;

    /**
     * onStart gets the network playable check from start; onRelease fires after the child is torn
     * down.
     */
    public interface OnListVideoListener {
        void onStart(boolean canPlay);

        void onRelease();
    }

    public ListVideoContainer(@NonNull Context context) {
        super(context);
    }

    public ListVideoContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ListVideoContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The VideoLimitCoverNode is both the vod source, later bound as the controller, and a data
     * extra. The play record and cover logic nodes are data extras, so they receive the show item,
     * and they also form the content node list. Auto play is off, so nothing plays until start is
     * called.
     */
    public static VodDataExtra buildDefaultConfig() {
        VodDataExtra vodDataExtra = new VodDataExtra();
        VideoLimitCoverNode vodSource = new VideoLimitCoverNode(true);
        ListPlayRecordNode listPlayRecordNode = new ListPlayRecordNode();
        vodDataExtra.setVodSource(vodSource);
        vodDataExtra.addDataExtra(vodSource);
        vodDataExtra.addDataExtra(listPlayRecordNode);
        vodDataExtra.setEnabled(true);
        // 创建root Node
        CompositeNode rootCompositeNode = new RootCompositeNode();
        rootCompositeNode.addMediaNode(new LivePlayerStatusNodes());
        vodDataExtra.setRootNode(rootCompositeNode);

        //构建content node
        ListCoverLogicNode listCoverLogicNode = new ListCoverLogicNode();
        vodDataExtra.addDataExtra(listCoverLogicNode);
        NodeBuilder nodeBuilder = new NodeBuilders.NodeListBuilderImpl();
        nodeBuilder.addNode(listPlayRecordNode);
        nodeBuilder.addNode(listCoverLogicNode);
        vodDataExtra.setContentNode(nodeBuilder.build());

        IPlayerConfig.PlayerConfigBuilder builder = new IPlayerConfig.PlayerConfigBuilder();
        builder.setAutoPlay(false);
        builder.setStreamMode(true);
        vodDataExtra.setPlayerConfig(builder.build());
        return vodDataExtra;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Logs only in debuggable builds.
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "destroy");
        }
        // release returns early if the container never started, so destroying an unused container
        // calls no onRelease.
        release();
    }

    /**
     * The first non-null node wins. It is attached, gets the current play action, and if an item
     * is already known, initPlayInfo runs again so the item reaches the data extras.
     */
    public final void bindRnController(DataExtraNode dataExtraNode) {
        if (mRnController == null && dataExtraNode != null) {
            mRnController = dataExtraNode;
            mRnController.attachToContainer(this);
            if (mRnController != null) {
                mRnController.setPlayControllerAction(mIPlayControllerAction);
                if (mHyVideoInfo != null) {
                    initPlayInfo(mHyVideoInfo);
                }
            }
        }
    }

    /**
     * Does nothing without an item. Otherwise it gives the vid and subtitle URL to each subtitle
     * node among the child's media controller nodes.
     */
    public final void bindSubtitleNodes(BigCardListVideoView simpleListVideoView) {
        if (mHyVideoInfo == null) {
            return;
        }
        for (IMediaNode node : simpleListVideoView.getMediaController().getChildNodes()) {
            if (node instanceof ListVideoSubtitleNode) {
                ((ListVideoSubtitleNode) node).updateVideoInfo(mHyVideoInfo.vid, mHyVideoInfo.subtitleUrl);
            }
        }
    }

    /**
     * Reuses an existing child. A new child is added at index 0, behind the other children. The
     * subtitle URL is written into the player config before the child gets that config.
     */
    public void createSimpleListVideoView(PlayerNodeConfig nodeConfig) {
        if (mSimpleListVideoView == null) {
            BigCardListVideoView simpleListVideoView = new BigCardListVideoView(mActivity, false);
            addSimpleListVideoView(simpleListVideoView);
            applySubtitleUrl(mHyVideoConfig.getPlayerConfig());
            simpleListVideoView.updateHyConfig(nodeConfig);
            if (mHyVideoConfig instanceof VodDataExtra) {
                simpleListVideoView.setDefaultBgStrategy(((VodDataExtra) mHyVideoConfig).isLoaded());
            }
            mSimpleListVideoView = simpleListVideoView;
        }
    }

    public void addSimpleListVideoView(BigCardListVideoView simpleListVideoView) {
        addView(simpleListVideoView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Skipped when either the config or the item is null.
     */
    public final void applySubtitleUrl(IPlayerConfig.PlayerConfig playbackConfigd) {
        if (playbackConfigd != null && mHyVideoInfo != null) {
            playbackConfigd.setSourceUrl(mHyVideoInfo.subtitleUrl);
        }
    }

    public int getMuteStatus() {
        return mMuteStatus;
    }

    public DataExtraNode getRnController() {
        return mRnController;
    }

    @Override
    public void init(Context context) {
        super.init(context);
    }

    @Override
    public boolean needInitKeepOnScreen() {
        return false;
    }

    /**
     * Left empty because playback runs through the child view built in start.
     */
    @Override
    public void initVideoPlayer(IPlayerConfig.PlayerConfig config) {
    }

    /**
     * A null item is logged and ignored, so the earlier item stays. Configs that are not
     * VodDataExtra only store the item.
     */
    public void initPlayInfo(Model.VideoShowItem hyVideoInfo) {
        if (hyVideoInfo == null) {
            KLog.info(TAG, "initPlayInfo videoInfo is null");
            return;
        }
        mHyVideoInfo = hyVideoInfo;
        if (mHyVideoConfig instanceof VodDataExtra) {
            for (IDataExtra dataExtra : ((VodDataExtra) mHyVideoConfig).getIDataExtras()) {
                dataExtra.setShowItem(mHyVideoInfo);
            }
        }
    }

    @Override
    public boolean isPlayerIdle() {
        // Reports false, not idle, when no child exists.
        if (mSimpleListVideoView != null) {
            return mSimpleListVideoView.isPlayerIdle();
        }
        return false;
    }

    @Override
    public boolean isStart() {
        return mIsStart;
    }

    @Override
    public void notifyRestart() {
    }

    @Override
    public void goDetailPage(int position, boolean isNeedNotify, ReadableArray args) {
    }

    /**
     * Has no effect before start, because the child is still null then.
     */
    public void pause() {
        BaseVideoView simpleListVideoView = mSimpleListVideoView;
        if (simpleListVideoView != null) {
            simpleListVideoView.pause(false);
        }
    }

    @Override
    public void release() {
        super.release();
        // super.release always runs. A second release, or a release before start, skips the
        // teardown and does not call onRelease again.
        if (mIsStart == false) {
            return;
        }
        mIsStart = false;
        BigCardListVideoView simpleListVideoView = mSimpleListVideoView;
        if (simpleListVideoView != null) {
            simpleListVideoView.destroy();
            // Detaching and clearing the field makes the next start build a fresh child.
            ViewInflater.removeFromParent(simpleListVideoView);
            mSimpleListVideoView = null;
        }
        if (mOnListVideoListener != null) {
            mOnListVideoListener.onRelease();
        }
    }

    @Override
    public void rnPlayInvisible() {
        KLog.info(TAG, "rnPlayInvisible");
        BigCardListVideoView simpleListVideoView = mSimpleListVideoView;
        // Without a child there is nothing to hide, and nothing is logged beyond the entry line.
        if (simpleListVideoView != null) {
            simpleListVideoView.rnPlayInvisible();
            simpleListVideoView.onPageVisible(false);
        }
    }

    @Override
    public void rnPlayVisible() {
        KLog.info(TAG, "rnPlayVisible");
        BigCardListVideoView simpleListVideoView = mSimpleListVideoView;
        // With a child, start returns early when already started, so this mostly marks the page
        // visible. onPrepareStart then runs a second time, after its call inside start.
        if (simpleListVideoView != null) {
            KLog.info(TAG, "rnPlayVisible start Player");
            start();
            simpleListVideoView.onPageVisible(true);
        }
        onPrepareStart();
    }

    /**
     * Empty hook that subclasses may override. It runs at the top of every start call and at the
     * end of rnPlayVisible.
     */
    public void onPrepareStart() {
    }

    @Override
    public void setIPlayControllerAction(IPlayControllerAction action) {
        // The action is stored first so a controller bound later gets it in bindRnController. It
        // is then pushed to the current controller and child.
        this.mIPlayControllerAction = action;
        if (getRnController() != null) {
            getRnController().setPlayControllerAction(mIPlayControllerAction);
        }
        BaseVideoView simpleListVideoView = mSimpleListVideoView;
        if (simpleListVideoView != null) {
            simpleListVideoView.setIPlayControllerAction(action);
        }
    }

    @Override
    public void setMute(boolean mute) {
        this.isMute = mute;
        BaseVideoView simpleListVideoView = mSimpleListVideoView;
        if (simpleListVideoView != null) {
            simpleListVideoView.setMute(mute);
        }
    }

    public void setMuteStatus(int muteStatus) {
        this.mMuteStatus = muteStatus;
    }

    public void setOnListVideoListener(OnListVideoListener onListVideoListener) {
        this.mOnListVideoListener = onListVideoListener;
    }

    @Override
    public void setPlayBackground() {
        setBackgroundColor(getResources().getColor(R.color.class_card_bg_color));
    }

    /**
     * Each guard returns before any child is created: already started, no network, or no item. For
     * example, start before initPlayInfo does nothing, and a later start can still succeed.
     */
    @Override
    public void start() {
        onPrepareStart();
        if (mIsStart) {
            return;
        }
        if (!ArkUtils.networkAvailable()) {
            KLog.info(TAG, "start player net unavailable");
            return;
        }
        if (mHyVideoInfo == null) {
            KLog.info(TAG, "start hyVideoInfo is null");
            return;
        }
        // canPlay does not block playback and is only passed to the listener, so a non-playable
        // network still starts the child and onStart receives false.
        boolean canPlay = KiwiVideoUtil.isNetworkPlayable();
        KLog.info(TAG, "start list vid = %s canPlay = %s", mHyVideoInfo.vid, canPlay);
        createSimpleListVideoView(mHyVideoConfig);
        Model.VideoShowItem videoInfo = mHyVideoInfo;
        BigCardListVideoView simpleListVideoView = mSimpleListVideoView;
        if (simpleListVideoView != null) {
            // The flag is set only when the child exists, so a failed creation leaves the
            // container unstarted and release stays a no-op.
            mIsStart = true;
            simpleListVideoView.start(videoInfo);
            // Subtitles are bound after the child starts, using the child's current media
            // controller nodes.
            bindSubtitleNodes(simpleListVideoView);
            if (mOnListVideoListener != null) {
                mOnListVideoListener.onStart(canPlay);
            }
        }
    }

    @Override
    public void updateHyConfig(PlayerNodeConfig hyVideoConfig) {
        // Configs that are not VodDataExtra are only stored. A VodDataExtra binds its vod source,
        // which takes effect only the first time, and refreshes any existing child.
        mHyVideoConfig = hyVideoConfig;
        if (mHyVideoConfig instanceof VodDataExtra) {
            VodDataExtra vodDataExtra = (VodDataExtra) mHyVideoConfig;
            bindRnController(vodDataExtra.getVodSource());
            if (mSimpleListVideoView != null) {
                mSimpleListVideoView.updateHyConfig(mHyVideoConfig);
                mSimpleListVideoView.setDefaultBgStrategy(vodDataExtra.isLoaded());
            }
        }
    }
}
