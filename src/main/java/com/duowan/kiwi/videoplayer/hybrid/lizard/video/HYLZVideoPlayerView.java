/*
 * Wraps a video player in a frame layout driven by a component, creating the real player only when
 * playback is first needed. Setters store their value in a field and, if the player or control
 * node already exists, push it through at once; otherwise the value is applied when the player is
 * built. setupPlayer reads mPlay and the player's state to decide whether to start, resume or
 * pause. start picks a source, builds the player through initVideoPlayer, and attaches nodes whose
 * state callbacks fire component events and, for ad videos, feed the ad reporter. The view stays
 * transparent until the first play, and release destroys and recycles the player.
 */
package com.duowan.kiwi.videoplayer.hybrid.lizard.video;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.duowan.HUYA.AdInfo;
import com.duowan.HUYA.MomentInfo;
import com.duowan.HUYA.VideoDefinition;
import com.duowan.HUYA.VideoInfo;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.ad.api.IHyAdModule;
import com.duowan.kiwi.floatingvideo.data.Model;
import com.duowan.kiwi.hyvideoview.BaseVideoView;
import com.duowan.kiwi.hyvideoview.simple.SimpleListVideoView;
import com.duowan.kiwi.node.AdjustablePanelNode;
import com.duowan.kiwi.node.CompositeNode;
import com.duowan.kiwi.videocontroller.CoverBgNode;
import com.duowan.kiwi.videocontroller.HalfBottomBarNode;
import com.duowan.kiwi.videocontroller.TitleTopNode;
import com.duowan.kiwi.videocontroller.barrage.BarragePanelNode;
import com.duowan.kiwi.videoplayer.kiwiplayer.IPlayerConfig;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayerConstance;
import com.dallevex.adbusiness.constant.AdType;
import com.dallevex.adbusiness.toolbox.AdConfig;
import com.dallevex.lizard.component.IComponentView;
import com.dallevex.lizard.component.manager.LZComponent;
import com.dallevex.lizard.devtools.LZAssert;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.core.AdConfigParser;
import app.core.AdPlayReporter;
import app.core.ComponentCompositeNode;
import app.core.PlayerNodeConfig;
import app.core.MapUtils;
import app.core.MathUtils2;
import app.core.MediaGestureNode;
import app.core.MomentConverter;
import app.core.ParseUtil2;
import app.core.PlayProgressRecorder;
import app.core.PromptCompositeNode;
import app.core.ListUtils;
import app.core.UrlPlayRecordNode;
import app.core.VideoProgressForwarder;
import app.core.VodDefinitionInfo;
import app.core.ViewInflater;

/**
 * The component reference is kept for event dispatch and for reading the component's global
 * variables; getComponent and updateComponent read and replace it.
 */
public class HYLZVideoPlayerView extends FrameLayout implements IComponentView<LZComponent<HYLZVideoPlayerView>> {
    /**
     * Set by the component constructor or by updateComponent; the two attribute-set constructors
     * leave it null, and the state callbacks skip forwarding while it is null.
     */
    public LZComponent<HYLZVideoPlayerView> mComponent;
    public Model.VideoShowItem mLZVideoInfo;
    /**
     * Created lazily by initVideoPlayer and set back to null by release, so every setter checks it
     * before forwarding.
     */
    public BaseVideoView mRealVideoView;
    public String mSdkConf;
    public PlayerNodeConfig mHyVideoConfig;
    public IPlayerConfig.PlayerConfig mPlayerConfig;
    /**
     * Holds 0 for contain, 1 for stretch and 2 for cover, as mapped by setScaleMode; updateConfigs
     * passes it to the builder's setPriority.
     */
    public int mScaleMode;
    public TitleTopNode mTitleTopNode;
    public HalfBottomBarNode mHalfBottomBarNode;
    public CompositeNode mLZController;
    public boolean mLoop;
    public boolean mMute;
    public boolean mDoAnimation;
    public boolean mHideControl;
    public boolean mShowTitle;
    public boolean mShowBarrage;
    public BarragePanelNode mBarragePanelNode;
    /**
     * A pending volume call stored while no player exists; initVideoPlayer runs it once the player
     * has been added.
     */
    public Runnable mDelaySetVolume;
    public boolean mUseURL;
    public String mVideoUrl;
    /**
     * When true, start begins at position -1 instead of the progress PlayProgressRecorder saved
     * for the URL.
     */
    public boolean mReStart = false;
    public boolean mHideCover;
    public CoverBgNode mCoverBgNode;

    /**
     * The requested play state; setupPlayerIfNeeded compares it with the real player's state.
     */
    public boolean mPlay;
    /**
     * Compared with TYPE_AD to decide whether playback events and progress go to the ad reporter;
     * the empty default turns reporting off.
     */
    public String mType = "";
    /**
     * When true, onDetachedFromWindow calls release.
     */
    public boolean mReleaseOnDetached = true;
    // 广告
    public Map<String, String> mEnv = null;
    public Map<Object, Object> mExtra = null;
    public AdPlayReporter mAdVideoProgressHelper = null;
    public String mM3u8FirstTSUrl = null;
    public String mM3u8VideoUrl = null;
    public AdType mAdType = null;
    public VideoDefinition mVideoDefinition = null;



    /**
     * Length of the fade-in in milliseconds, used by showVideo.
     */
    public static final int ANIMATION_DURATION = 500;
    public static final String TYPE_AD = "adsvideo";

    /**
     * Only this constructor runs init, so only views built here start transparent and get a config
     * and an ad reporter up front.
     */
    public HYLZVideoPlayerView(@NonNull Context context, LZComponent<HYLZVideoPlayerView> component) {
        super(context);
        mComponent = component;
        init();
    }

    public HYLZVideoPlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HYLZVideoPlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static final String TAG = "HYLZVideoPlayerView";

    private void init() {
        // The view stays invisible until onPlay calls showVideo, so no empty frame shows before
        // the first picture.
        setAlpha(0);
        mHyVideoConfig = new PlayerNodeConfig();

        mAdVideoProgressHelper = new AdPlayReporter();
        log("init");

    }



    /**
     * Builds a MomentInfo from a loosely typed map. A missing key takes the default given beside
     * it. Numeric fields are read with a Double default and narrowed with intValue or longValue,
     * so 12.0 becomes 12. lMomId is read as a string and parsed, falling back to 0 when parsing
     * fails.
     */
    public static MomentInfo createMomentInfoWithMap(final Map map) {
        MomentInfo momentInfo = new MomentInfo();
        momentInfo.lMomId = ParseUtil2.parseLong(MapUtils.get(map, "lMomId", "0"), 0l);
        momentInfo.iType = MapUtils.get(map, "iType", 0d).intValue();
        momentInfo.lUid = MapUtils.get(map, "lUid", 0d).longValue();
        momentInfo.sNickName = MapUtils.get(map, "sNickName", "");
        momentInfo.sIconUrl = MapUtils.get(map, "sIconUrl", "");
        momentInfo.sTitle = MapUtils.get(map, "sTitle", "");
        momentInfo.sContent = MapUtils.get(map, "sContent", "");
        momentInfo.iFavorCount = MapUtils.get(map, "iFavorCount", 0d).intValue();
        momentInfo.iCommentCount = MapUtils.get(map, "iCommentCount", 0d).intValue();
        momentInfo.iShareCount = MapUtils.get(map, "iShareCount", 0d).intValue();
        momentInfo.iCTime = MapUtils.get(map, "iCTime", 0d).intValue();
        momentInfo.iOpt = MapUtils.get(map, "iOpt", 0d).intValue();

        VideoInfo videoInfo = new VideoInfo();
        // A missing tVideoInfo yields an empty map, so every video field below takes its default.
        Map videoInfoMap = MapUtils.get(map, "tVideoInfo", new HashMap());
        videoInfo.lUid = MapUtils.get(videoInfoMap, "lUid", 0d).longValue();
        videoInfo.sActorAvatarUrl = MapUtils.get(videoInfoMap, "sActorAvatarUrl", "");
        videoInfo.sNickName = MapUtils.get(videoInfoMap, "sNickName", "");
        videoInfo.lVid = MapUtils.get(videoInfoMap, "lVid", 0d).longValue();
        videoInfo.sVideoTitle = MapUtils.get(videoInfoMap, "sVideoTitle", "");
        videoInfo.sVideoCover = MapUtils.get(videoInfoMap, "sVideoCover", "");
        videoInfo.lVideoPlayNum = MapUtils.get(videoInfoMap, "lVideoPlayNum", 0d).longValue();
        videoInfo.lVideoCommentNum = MapUtils.get(videoInfoMap, "lVideoCommentNum", 0d).longValue();
        videoInfo.sVideoDuration = MapUtils.get(videoInfoMap, "sVideoDuration", "");
        videoInfo.sVideoUrl = MapUtils.get(videoInfoMap, "sVideoUrl", "");
        videoInfo.sVideoUploadTime = MapUtils.get(videoInfoMap, "sVideoUploadTime", "");
        videoInfo.sVideoChannel = MapUtils.get(videoInfoMap, "sVideoChannel", "");
        videoInfo.sCategory = MapUtils.get(videoInfoMap, "sCategory", "");
        videoInfo.iVideoRecommend = MapUtils.get(videoInfoMap, "iVideoRecommend", 0d).intValue();
        videoInfo.bVideoDot = MapUtils.get(videoInfoMap, "bVideoDot", true);
        videoInfo.lVideoRank = MapUtils.get(videoInfoMap, "lVideoRank", 0d).longValue();
        videoInfo.bVideoHasRanked = MapUtils.get(videoInfoMap, "bVideoHasRanked", true);
        videoInfo.sTraceId = MapUtils.get(videoInfoMap, "sTraceId", "");
        videoInfo.lActorUid = MapUtils.get(videoInfoMap, "lActorUid", 0d).longValue();
        videoInfo.sActorNick = MapUtils.get(videoInfoMap, "sActorNick", "");
        videoInfo.sActorAvatarUrl = MapUtils.get(videoInfoMap, "sActorAvatarUrl", "");
        videoInfo.iExtPlayTimes = MapUtils.get(videoInfoMap, "iExtPlayTimes", 0d).intValue();
        videoInfo.sVideoBigCover = MapUtils.get(videoInfoMap, "sVideoBigCover", "");
        videoInfo.iCommentCount = MapUtils.get(videoInfoMap, "iCommentCount", 0d).intValue();
        videoInfo.iVideoDirection = MapUtils.get(videoInfoMap, "iVideoDirection", 0d).intValue();
        videoInfo.sBriefIntroduction = MapUtils.get(videoInfoMap, "sBriefIntroduction", "");
        videoInfo.iVideoType = MapUtils.get(videoInfoMap, "iVideoType", 0d).intValue();
        videoInfo.iFavorCount = MapUtils.get(videoInfoMap, "iFavorCount", 0d).intValue();
        videoInfo.lMomId = MapUtils.get(videoInfoMap, "lMomId", 0d).longValue();

        // Each definition entry is cast to a Map. sDefinition is narrowed to int before becoming
        // text, so 2.0 gives "2". The size and dimension fields are turned to text as stored, and
        // missing ones give "0".
        ArrayList definitionsMaps = MapUtils.get(videoInfoMap, "vDefinitions", new ArrayList());
        ArrayList vDefinitions = new ArrayList();
        for (Object definitionObject : definitionsMaps) {
            Map definitionMap = (Map) definitionObject;
            VideoDefinition videoDefinition = new VideoDefinition();
            videoDefinition.sSize = String.valueOf(MapUtils.get(definitionMap, "sSize", Integer.valueOf(0)));
            videoDefinition.sWidth = String.valueOf(MapUtils.get(definitionMap, "sWidth", Integer.valueOf(0)));
            videoDefinition.sHeight = String.valueOf(MapUtils.get(definitionMap, "sHeight", Integer.valueOf(0)));
            videoDefinition.sDefinition = String.valueOf(MapUtils.get(definitionMap, "sDefinition", 0d).intValue());
            videoDefinition.sUrl = MapUtils.get(definitionMap, "sUrl", "");
            videoDefinition.sM3u8 = MapUtils.get(definitionMap, "sM3u8", "");
            videoDefinition.sDefName = MapUtils.get(definitionMap, "sDefName", "");
            videoDefinition.sTs1Url = MapUtils.get(definitionMap, "sTs1Url", "");
            videoDefinition.sTs1Offset = MapUtils.get(definitionMap, "sTs1Offset", "");
            ListUtils.add(vDefinitions, videoDefinition);
        }
        videoInfo.vDefinitions = vDefinitions;
        momentInfo.tVideoInfo = videoInfo;
        return momentInfo;
    }


    /**
     * Stores the item that the list player later receives from start; a null item is logged and
     * the previous item is kept.
     */
    public void initPlayInfo(final Model.VideoShowItem nextVideo) {
        if (null == nextVideo) {
            KLog.info(TAG, "initPlayInfo videoInfo is null");
            return;
        }
        mLZVideoInfo = nextVideo;
    }

    @Override
    public LZComponent<HYLZVideoPlayerView> getComponent() {
        return mComponent;
    }

    @Override
    public void updateComponent(LZComponent<HYLZVideoPlayerView> component) {
        mComponent = component;
    }

    /**
     * Writes only in debuggable builds and tags each line with hashCode, so lines from several
     * players on one page can be told apart.
     */
    private void log(final String log) {
        if (ArkValue.debuggable()) {
            KLog.debug("Zion", "[%s] %s", hashCode(), log);
        }
    }

    public void setDoAnimation(final boolean doAnimation) {
        mDoAnimation = doAnimation;
    }


    /**
     * Anything other than a map or a MomentInfo fails an assert, a null value included.
     */
    public void setMomentInfo(final Object momentInfo) {
        // A map is first built into a MomentInfo. Both branches then convert through
        // MomentConverter and end in initPlayInfo, so a null result keeps the previous item.
        if (momentInfo instanceof Map) {
            MomentInfo info = HYLZVideoPlayerView.createMomentInfoWithMap((Map) momentInfo);
            Model.VideoShowItem mom = MomentConverter.parseMomentToLocal(info);
            initPlayInfo(mom);
        } else if (momentInfo instanceof MomentInfo) {
            Model.VideoShowItem mom = MomentConverter.parseMomentToLocal((MomentInfo) momentInfo);
            initPlayInfo(mom);
        } else {
            // The assert is given the component's node context when a component exists, and the
            // view's Android context otherwise.
            if (null != mComponent) {
                LZAssert.assertWithNodeContext(false, mComponent.getLZNodeContext(), "momentInfo:%s must be dictionary or MomentInfo object", String.valueOf(momentInfo));
            } else {

                LZAssert.assertWithAndroidContext(false, getContext() , "momentInfo:%s must be dictionary or MomentInfo object", String.valueOf(momentInfo));
            }
        }
    }

    /**
     * Compares against string literals, so a null or unknown mode falls through to the stretch
     * default of 1.
     */
    public void setScaleMode(final String scaleMode) {
        if ("stretch".equals(scaleMode)) {
            mScaleMode = 1;
        } else if ("contain".equals(scaleMode)) {
            mScaleMode = 0;
        } else if ("cover".equals(scaleMode)) {
            mScaleMode = 2;
        } else {
            //default is stretch
            mScaleMode = 1;
        }
    }

    /**
     * Besides the player's looper flag, mLoop sets the config's enabled flag in updateConfigs and
     * decides in setupPlayerIfNeeded whether a stopped player is released before restarting.
     */
    public void setLoop(final boolean loop) {
        mLoop = loop;
        if (null != mRealVideoView) {
            mRealVideoView.setLooper(loop);
        }
    }

    public void setMute(final boolean mute) {
        mMute = mute;
        if (null != mRealVideoView) {
            mRealVideoView.setMute(mute);
        }
    }

    /**
     * The control nodes exist only after initNode; until then just the flag is kept, and
     * updateNodes reapplies it later.
     */
    public void setHideControl(final boolean hide) {
        mHideControl = hide;
        if (null != mHalfBottomBarNode) {
            if (hide) {
                mHalfBottomBarNode.hide();
            } else {
                mHalfBottomBarNode.show();
            }
        }
    }

    public void setShowTitle(final boolean show) {

        mShowTitle = show;
        if (null != mTitleTopNode) {
            if (show) {
                mTitleTopNode.show();
            } else {
                mTitleTopNode.hide();
            }
        }
    }

    public void setHideCover(final boolean hide) {
        mHideCover = hide;
        if (null != mCoverBgNode) {
            if (hide) {
                mCoverBgNode.hide();
            } else {
                mCoverBgNode.show();
            }
        }
    }

    public void setShowBarrage(final boolean show) {
        mShowBarrage = show;
        if (null != mBarragePanelNode) {
            if (show) {
                mBarragePanelNode.show();
            } else {
                mBarragePanelNode.hide();
            }
        }
    }

    /**
     * Without a player the volume is wrapped in a Runnable, and a later call replaces an earlier
     * one, so only the last volume survives. When initVideoPlayer runs it, the recursive setVolume
     * finds the player and applies the volume directly.
     */
    public void setVolume(final int volume) {
        if (null != mRealVideoView) {
            mRealVideoView.setVolume(volume);
        } else {
            final int vol = volume;
            mDelaySetVolume = new Runnable() {
                @Override
                public void run() {
                    setVolume(vol);
                    mDelaySetVolume = null;
                }
            };
        }
    }

    /**
     * Builds the bottom bar, the title bar, a barrage panel and a prompt node under a gesture
     * root. The root's state listener maps player states to the same handlers used by the ad
     * controller. States other than the five handled are ignored.
     */
    private void initNode() {
        mHalfBottomBarNode = new HalfBottomBarNode();
        mTitleTopNode = new TitleTopNode();

        AdjustablePanelNode panelNode = new AdjustablePanelNode<>(mHalfBottomBarNode, mTitleTopNode);
        panelNode.disableSystemUi();
        PromptCompositeNode promptCompositeNode = new PromptCompositeNode();
        mBarragePanelNode = new BarragePanelNode();

        MediaGestureNode.Builder builder = new MediaGestureNode.Builder();
        builder.setPanelNode(panelNode);
        builder.setNodes(mBarragePanelNode, promptCompositeNode);
        final CompositeNode root = builder.build();
        root.setPlayStateChangeListener((playerStatus, code) -> {
            switch (playerStatus) {
                case PREPARING:
                    onPrePare();
                    break;
                case PLAY:
                    onPlay();
                    break;
                case PAUSE:
                    onPause();
                    break;
                case ERROR_IDLE:
                    onFailed();
                    break;
                case COMPLETED:
                    onFinish();
                    break;
                default:
                    break;
            }
        });

        // Installed as the config's root node and pushed straight to an existing player.
        // setAdMediaController later sets its own root on the same config.
        mHyVideoConfig.setRootNode(root);

        if (mRealVideoView != null) {
            mRealVideoView.updateHyConfig(mHyVideoConfig);
        }
    }

    public void setSdkConf(final String sdkConf) {
        mSdkConf = sdkConf;
    }


    public static final String ON_PLAY = "onPlay";
    public static final String ON_PAUSE = "onPause";
    public static final String ON_FINISH = "onFinish";
    public static final String ON_FAILED = "onFailed";


    /**
     * Forwards onPlay to the component, then fades the view in, since init left it at alpha 0.
     */
    private void onPlay() {
        KLog.info(TAG, "lizard video player is in state [play]");
        if (null != mComponent) {
            mComponent.performActionWithEvent(ON_PLAY);
        }
        showVideo();
    }

    private void onFailed() {
        KLog.info(TAG, "lizard state video player is in state [failed]");
        if (null != mComponent) {
            mComponent.performActionWithEvent(ON_FAILED);
        }
    }


    private void onPause() {
        KLog.info(TAG, "lizard video player is in state [pause]");
        if (null != mComponent) {
            mComponent.performActionWithEvent(ON_PAUSE);
        }
    }

    private void onFinish() {
        KLog.info(TAG, "lizard state video player is in state [finish]");
        if (null != mComponent) {
            mComponent.performActionWithEvent(ON_FINISH);
        }
    }

    private void onPrePare() {
        KLog.info(TAG, "lizard video player is in state [prepare]");
    }

    /**
     * Does nothing once the view is fully opaque. Inside the animated branch mDoAnimation is true,
     * so the duration is always ANIMATION_DURATION.
     */
    private void showVideo() {
        if (getAlpha() != 1f) {
            if (mDoAnimation) {
                ViewCompat.animate(this).alpha(1f).setDuration(mDoAnimation ? ANIMATION_DURATION : 0).start();
            } else {
                setAlpha(1f);
            }
        }
    }


    /**
     * Picks the player type from mUseURL: a plain BaseVideoView for URL playback, or a
     * SimpleListVideoView that plays a VideoShowItem. Both turn off needInitKeepOnScreen. The
     * controller and config steps below run on every call, not only when the player is created.
     */
    private void initVideoPlayer() {

        if (mRealVideoView == null) {
            if (mUseURL) {

                mRealVideoView = new BaseVideoView(getContext()) {
                    @Override
                    public boolean needInitKeepOnScreen() {
                        return false;
                    }
                };
            } else {
                mRealVideoView = new SimpleListVideoView(getContext()) {

                    @Override
                    public boolean needInitKeepOnScreen() {
                        return false;
                    }
                };
            }
            addView(mRealVideoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The volume stored while no player existed is applied now, for either player type.
            if (mDelaySetVolume != null) {
                mDelaySetVolume.run();
            }
            mDelaySetVolume = null;
        }

        setMediaController();
        updateConfigs();
    }


    /**
     * Only hides nodes; showing them again is left to the individual setters.
     */
    private void updateNodes() {
        if (null != mHalfBottomBarNode && mHideControl) {
            mHalfBottomBarNode.hide();
        }
        if (null != mTitleTopNode && !mShowTitle) {
            mTitleTopNode.hide();
        }
        if (null != mBarragePanelNode && !mShowBarrage) {
            mBarragePanelNode.hide();
        }
        if (null != mCoverBgNode && mHideCover) {
            mCoverBgNode.hide();
        }
    }

    /**
     * Without a URL the list player needs mLZVideoInfo. With a URL the source is chosen in this
     * order: mVideoDefinition, then the m3u8 ad URL, then mVideoUrl. For example, an adsvideo with
     * no definition but with both an m3u8 URL and mVideoUrl plays the m3u8 URL.
     */
    public void start() {
        if (!mUseURL && mLZVideoInfo == null) {
            KLog.info(TAG, "start hyVideoInfo is null");
            return;
        }
        VodDefinitionInfo definitionInfo = null;
        if (mUseURL) {

            //优先用VideoDefinition
            if (mVideoDefinition != null) {
                definitionInfo = new VodDefinitionInfo(mVideoDefinition, 0);
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "start with VideoDefinition " + mVideoDefinition);
                }
                KLog.info(TAG, "start with VideoDefinition");
            }

            // m3u8 ad video, optionally with the url of its first TS segment
            if (definitionInfo == null && mType.equals(TYPE_AD) && !FP.empty(mM3u8VideoUrl)) {
                definitionInfo = new VodDefinitionInfo(mM3u8VideoUrl);
                if (!FP.empty(mM3u8FirstTSUrl)) {
                    definitionInfo.setTs1Url(mM3u8FirstTSUrl);
                }
                KLog.info(TAG, "start with mM3u8VideoUrl " + mM3u8VideoUrl);
            }

            if (definitionInfo == null && !FP.empty(mVideoUrl)) {
                definitionInfo = new VodDefinitionInfo(mVideoUrl);
                KLog.info(TAG, "start with mVideoUrl " + mVideoUrl);
            }

            // An AMS ad config replaces any source chosen above with mVideoUrl whenever that URL
            // is non-empty.
            if(!StringUtils.isNullOrEmpty(mSdkConf)){
                AdConfig config = AdConfigParser.translateAdConfig(mSdkConf);
                if(null!=config && config.isAMSAd()){
                    if (!FP.empty(mVideoUrl)) {
                        definitionInfo = new VodDefinitionInfo(mVideoUrl);
                        KLog.info(TAG, "start with mVideoUrl for ams " + mVideoUrl);
                    }
                }
            }

            // Returning here means no player is created when no source was found.
            if (definitionInfo == null) {
                KLog.error(TAG, "mUseURL but kUrl == null");
                return;
            }

        }

        initVideoPlayer();

        if (mRealVideoView != null) {
            // The list player starts from mLZVideoInfo and gets the mute flag again. The URL
            // player resumes from the progress saved for the play URL, unless mReStart forces -1.
            if (mRealVideoView instanceof SimpleListVideoView) {
                ((SimpleListVideoView) mRealVideoView).start(mLZVideoInfo);
                mRealVideoView.setMute(mMute);
            } else {
                long startPosition = -1;
                if (!mReStart && definitionInfo != null) {
                    startPosition = PlayProgressRecorder.getInstance().getPlayProgress(definitionInfo.getPlayUrl());
                }

                mRealVideoView.start(definitionInfo, startPosition);
            }
        }
    }


    /**
     * 播放
     */
    public void setupPlayer() {
        setupPlayerIfNeeded();
    }


    /**
     * If mPlay is true: with no player, start one; if paused, resume it; if stopped and not
     * buffering, start again. If mPlay is false, an existing player is paused. For example, a
     * finished, non-looping video is released first, so start builds a new player.
     */
    private void setupPlayerIfNeeded() {
        if (mPlay) {
            if (mRealVideoView == null) {
                startInMainThread();
            } else if (mRealVideoView.isPause()) {
                play();
            } else if (!mRealVideoView.isPlaying() && !mRealVideoView.isPlayBuffer()) {
                if (!mLoop) {
                    release();
                }
                startInMainThread();
            }
        } else {
            if (mRealVideoView != null) {
                pause();
                if (ArkValue.debuggable()) {
                    KLog.debug("Zion", "[%s] setupPlayerIfNeeded pause", hashCode());
                }
            }
        }
    }

    /**
     * start touches views, so calls from other threads are posted to this view's message queue.
     */
    private void startInMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            post(new Runnable() {
                @Override
                public void run() {
                    HYLZVideoPlayerView.this.start();
                }
            });
        } else {
            start();
        }
    }

    private void play() {
        if (null != mRealVideoView) {
            mRealVideoView.play();
        }
    }

    private void rePlay() {
        if (null != mRealVideoView) {
            mRealVideoView.replay();
        }
    }

    /**
     * Skips the call when the player already reports a paused state, so repeated false settings do
     * not pause it twice.
     */
    private void pause() {
        if (null != mRealVideoView && !mRealVideoView.isPause()) {
            mRealVideoView.pause(false);
        }
    }

    //设置播放器配置
    private void updateConfigs() {
        // With no player there is nothing to configure. The config is recreated here for views
        // built without init.
        if (null == mRealVideoView) {
            return;
        }
        if (mHyVideoConfig == null) {
            mHyVideoConfig = new PlayerNodeConfig();
        }
        IPlayerConfig.PlayerConfigBuilder builder = new IPlayerConfig.PlayerConfigBuilder();
        // The cache scene comes from the component's global variable "cacheScene" and is used only
        // when it has the expected type.
        Object cacheScene = mComponent.getLZNodeContext().globalVariable("cacheScene");
        if(cacheScene instanceof IPlayerConfig.CacheScene) {
            builder.setCacheScene((IPlayerConfig.CacheScene) cacheScene);
        }
        builder.setPriority(mScaleMode);
        // Autoplay is off so that playback begins only through start or play. The loop flag goes
        // into the config's enabled flag.
        builder.setAutoPlay(false);
        builder.setStreamMode(true);
         mPlayerConfig = builder.build();
        mHyVideoConfig.setPlayerConfig(mPlayerConfig);
        mHyVideoConfig.setEnabled(mLoop);
        mRealVideoView.updateHyConfig(mHyVideoConfig);
        mRealVideoView.setMute(mMute);
    }


    private void setMediaController() {
        if (null != mRealVideoView) {
            // Paints the player background from a resource id before the ad controller nodes are
            // installed.
            mRealVideoView.setBackgroundColor(getResources().getColor(2131101451));
        }
        setAdMediaController();
    }


    /**
     * Builds the media controller as a composite of a progress forwarder and a URL play-record
     * node, and installs it as the config's root node. This replaces any root set by initNode, and
     * updateConfigs later pushes the config to the player.
     */
    private void setAdMediaController() {
        CompositeNode compositeNode = new ComponentCompositeNode();
        VideoProgressForwarder playStateChangeNode = new VideoProgressForwarder();
        compositeNode.addMediaNode(playStateChangeNode);
        compositeNode.addMediaNode(new UrlPlayRecordNode());

        playStateChangeNode.setPlayStateChangeListener((playerStatus, code) -> {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "playerStatus-->" + String.valueOf(playerStatus));
            }
            switch (playerStatus) {
                case PREPARING:
                    onPrePare();
                    break;
                case PLAY:
                    onPlay();
                    break;
                case PAUSE:
                    onPause();
                    break;
                case ERROR_IDLE:
                    onFailed();
                    break;
                case COMPLETED:
                    onFinish();
                    break;
                default:
                    break;
            }

            // 上报播放状态
            if (mType.equals(TYPE_AD)) {
                mAdVideoProgressHelper.onPlayStatusChange(mSdkConf, playerStatus, playStateChangeNode.getCurrentPosition(),
                        playStateChangeNode.getDuration(), mMute, mEnv, mAdType);
                mAdVideoProgressHelper.reportVideoStatus(this, playerStatus, playStateChangeNode.getCurrentPosition());
            }
        });
        playStateChangeNode.setProgressListener((currentPosition, duration, bufferPercentage) -> {
            // The percentage divides by max(duration, 1) so a zero duration does not divide by
            // zero. For example, 1500 of 6000 gives 25.0, and 1500 with duration 0 gives 150000.0.
            KLog.verbose(TAG, "currentPosition = %d, total = %d, speed = %f, percent = %f", currentPosition, duration, bufferPercentage, currentPosition * 100.0 / MathUtils2.max(duration, 1L));
            // 上报播放进度
            if (mType.equals(TYPE_AD)) {
                // The ad info comes from the component's global variable "adReportInfo" and stays
                // null when that value is not an AdInfo.
                Object object=mComponent.getLZNodeContext().globalVariable("adReportInfo");
                AdInfo adInfo=null;
                if(object instanceof AdInfo){
                    adInfo=(AdInfo)object;
                }
                mAdVideoProgressHelper.onTimeProgressChange(mSdkConf, currentPosition, duration, mMute, adInfo, mEnv,mAdType);
            }
        });
        // Registers the positions listed in IHyAdModule.REPORT_VIDEO_POSITIONS; reaching one
        // notifies the reporter, but only for ad videos.
        playStateChangeNode.setTargetProgress(IHyAdModule.REPORT_VIDEO_POSITIONS, (currentPosition, duration, percent, extra) -> {
            if (mType.equals(TYPE_AD)) {
                mAdVideoProgressHelper.onTargetPositionAttach(mSdkConf, currentPosition, percent, mMute,mEnv);
            }
        });
        mHyVideoConfig.setRootNode(compositeNode);
    }

    public void setUseURL(final boolean useURL) {
        mUseURL = useURL;
    }

    public void setVideoUrl(final String videoUrl) {
        mVideoUrl = videoUrl;
    }

    public void setReStart(final boolean reStart) {
        mReStart = reStart;
    }

    public void setPlay(final boolean play) {
        mPlay = play;
        if (ArkValue.debuggable()) {
            KLog.debug("Zion", "[%s] setPlay: %s", hashCode(), play);
        }
    }

    public void setType(final String type) {
        mType = type;
    }

    public void setReleaseOnDetahced(final boolean release) {
        mReleaseOnDetached = release;
    }

    /**
     * A value that is not a Map is ignored and the previous env is kept.
     */
    public void setEnv(final Object env) {
        if (env instanceof Map) {
            mEnv = (Map) env;
        }
    }

    public void setM3u8FirstTSUrl(final String firstTSUrl) {
        mM3u8FirstTSUrl = firstTSUrl;
    }

    public void setM3u8VideoUrl(final String videoUrl) {
        mM3u8VideoUrl = videoUrl;
    }

    /**
     * Accepts the enum itself or its exact name, such as "AD". Other values leave the previous
     * type unchanged.
     */
    public void setAdType(final Object adType) {
        if (adType instanceof AdType) {
            mAdType = (AdType) adType;
        } else if (adType instanceof String) {
            if (AdType.ALL.name().equals(adType)) {
                mAdType = AdType.ALL;
            } else if (AdType.AD.name().equals(adType)) {
                mAdType = AdType.AD;
            } else if (AdType.ELEMENT.name().equals(adType)) {
                mAdType = AdType.ELEMENT;
            }
        }
    }

    public void setVideoDefinition(final VideoDefinition videoDefinition) {
        mVideoDefinition = videoDefinition;
    }

    /**
     * Measures the view exactly at its current width and height, then lays it out again at its
     * current bounds.
     */
    public final Runnable mLayoutTask = new Runnable() {
        @Override
        public void run() {
            measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(getHeight(),
                    MeasureSpec.EXACTLY));
            layout(getLeft(), getTop(), getRight(), getBottom());
        }
    };

    /**
     * Every layout request also posts mLayoutTask, so child changes such as the player view being
     * added are measured and placed on a later turn of the message loop.
     */
    @Override
    public void requestLayout() {
        super.requestLayout();
        post(mLayoutTask);

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        KLog.info(TAG, "lizard video player detached from window");
        // With the flag off, the player survives detaching and the caller must release it.
        if (mReleaseOnDetached) {
            release();
        }
    }

    /**
     * Ad status is reported before destroy because the report reads position and duration from the
     * live player. Nulling the field makes a second call do nothing and makes the next start build
     * a new player.
     */
    public void release() {
        log("release 1");
        if (mRealVideoView != null) {
            reportAdVideoStatus();
            mRealVideoView.destroy();
            ViewInflater.recycle(mRealVideoView);
            mRealVideoView = null;
            log("release 3");
        }
    }

    public void reportAdVideoStatus() {
        // Reports only for ad videos whose player still has an inner player. It sends the finish
        // position and duration, reports a COMPLETED status, and then releases the reporter.
        if (mRealVideoView != null && mType.equals(TYPE_AD) && mRealVideoView.getIVideoPlayer() != null) {
            mAdVideoProgressHelper.onFinish(mSdkConf, mRealVideoView.getIVideoPlayer().getCurrentPosition(),
                    mRealVideoView.getIVideoPlayer().getDuration(), mMute, mEnv,mAdType);
            mAdVideoProgressHelper.reportVideoStatus(this, IVideoPlayerConstance.PlayerStatus.COMPLETED,
                    mRealVideoView.getIVideoPlayer().getCurrentPosition());
            mAdVideoProgressHelper.release();
            log("release 2");
        }
    }
}
