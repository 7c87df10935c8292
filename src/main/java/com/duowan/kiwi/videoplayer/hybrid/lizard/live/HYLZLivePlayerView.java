/*
 * Shows a live stream as a view driven by a component host, which supplies stream info, presenter
 * id, mute, scale mode, delay and report settings through the setters. Playback starts from the
 * view's network callbacks or from setupPlayerView(), which resolves a play URL and schedules
 * startPlay() after mDelay. startPlay() checks floating-window and network rules, reports a
 * preview start, feeds the URL to the player and attaches it to the container. Player state
 * changes are turned into named events on mComponent, and the view stays transparent until the
 * first PLAY state fades it in. Detaching reports the preview end with its duration, while
 * release() tears the player down.
 */
package com.duowan.kiwi.videoplayer.hybrid.lizard.live;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import com.duowan.HUYA.MultiStreamInfo;
import com.duowan.HUYA.SimpleStreamInfo;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.base.report.tool.IReportToolModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.freeflow.api.IFreeFlowModule;
import com.duowan.kiwi.livefloatingvideo.api.IFloatingVideoModule;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.videoplayer.kiwiplayer.IPlayerConfig;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayer;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayerConstance;
import com.duowan.kiwi.videoplayer.kiwiplayer.KiwiVideoPlayerProxy;
import com.duowan.kiwi.videoplayer.kiwiplayer.OnNetworkChangeListener;
import com.duowan.kiwi.videoplayer.util.VideoNetworkTool;
import com.dallevex.lizard.component.IComponentView;
import com.dallevex.lizard.component.manager.LZComponent;
import com.dallevex.mtp.utils.NetworkUtils;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.core.AutoPlayHelper;
import app.core.MathUtils2;
import app.core.VolumeUpKeyEvent;
import app.core.VolumeUnmuteEvent;
import app.core.ListSizeConfig;
import app.core.MapUtils;
import app.core.ListUtils;
import app.core.ServiceCenter2;
import app.core.StreamConfig;
import app.core.VodDefinitionInfo;
import app.core.ViewInflater;
import app.core.LiveUrl;

public class HYLZLivePlayerView extends FrameLayout implements VideoNetworkTool.NetworkToolListener, IComponentView<LZComponent<HYLZLivePlayerView>> {

    public static final String TAG = "HYLZLivePlayerView";
    /**
     * Event names passed to mComponent.performActionWithEvent so the host can react to player and
     * network outcomes.
     */
    public static final String ON_FAILED = "onFailed";
    public static final String ON_PREPARE = "onPrepare";
    public static final String ON_PLAY = "onPlay";
    public static final String ON_CLOSED = "onClosed";
    public static final String ON_PLAY_FAILED = "onPlayFailed";
    public static final String ON_NETWORK_FAILED = "onNetworkFailed";

    /**
     * Keys read from reportProps: "start" and "end" each hold a map with "reportid" and "props",
     * which the report methods turn into one analytics event.
     */
    public static final String REPORT_PROPS = "props";
    public static final String REF = "ref";
    public static final String CREF = "cref";
    /**
     * Milliseconds used both for the fade-in and as the default and minimum accepted value of
     * mDelay.
     */
    public static final int ANIMATION_DURATION = 500;
    public static final String REPORT_START = "start";
    public static final String REPORT_END = "end";
    public static final String REPORT_ID = "reportid";
    // 视频播放view容器
    public FrameLayout mPlayerContainer = null;
    /**
     * Created in init() and set to null by release(), so every method that uses it checks for null
     * first.
     */
    public KiwiVideoPlayerProxy mPlayer = null;
    /**
     * Stream to play; getPlayUrl() wraps it in a one-element list, and its sHlsUrl is the fallback
     * URL.
     */
    public SimpleStreamInfo mStreamInfo;
    public LZComponent<HYLZLivePlayerView> mComponent;
    public VideoNetworkTool videoNetworkTool;
    public long mPresenterId;
    public boolean mVoiceFadedin;
    public boolean mMute;
    /**
     * Numeric style derived from the scale-mode string in setScaleMode(); the same value is stored
     * in mScreenStyle.
     */
    public int mScaleMode;
    /**
     * Last style pushed to the player, compared by updateVideoScreenRate() to avoid resending an
     * unchanged style.
     */
    public int mScreenStyle;
    public boolean mDoAnimation = true;
    public boolean mResponseToVolumeKey = false;
    /**
     * Wait in milliseconds between setupPlayerView() and the actual startPlay().
     */
    public long mDelay = ANIMATION_DURATION;
    /**
     * Report configuration; a map from setReportProps() replaces the empty map created in init().
     */
    public Map<String, Object> reportProps;
    /**
     * Wall-clock time of the last reported preview start; 0 means no start has been reported, and
     * reportPreviewEnd() then sends nothing.
     */
    public long mPreviewStartTime = 0L;

    /**
     * The component is stored before init() runs, so network callbacks fired during init can
     * already send events to it.
     */
    public HYLZLivePlayerView(@NonNull Context context, LZComponent<HYLZLivePlayerView> component) {
        super(context);
        mComponent = component;
        init(context);
    }

    @Override
    public LZComponent<HYLZLivePlayerView> getComponent() {
        return mComponent;
    }

    @Override
    public void updateComponent(LZComponent<HYLZLivePlayerView> component) {
        mComponent = component;
    }

    /**
     * Accepts either a raw map, converted field by field, or a ready SimpleStreamInfo; any other
     * type, including null, leaves the previous stream info unchanged.
     */
    public void setStreamInfo(Object streamInfo) {
        if (streamInfo instanceof Map) {
            mStreamInfo = createStreamInfoWithMap((Map) streamInfo);
        } else if (streamInfo instanceof SimpleStreamInfo) {
            mStreamInfo = (SimpleStreamInfo) streamInfo;
        }
    }

    /**
     * The value arrives as a double and is truncated to long, so 12345.9 becomes 12345.
     */
    public void setPresenterId(double presenterId) {
        mPresenterId = (long) presenterId;
    }

    public void setVoiceFadedin(boolean voiceFadedin) {
        mVoiceFadedin = voiceFadedin;
    }

    /**
     * Stored for later starts, and applied at once when a player exists; startPlay() applies it
     * again before each play.
     */
    public void setMute(boolean mute) {
        mMute = mute;
        if (mPlayer != null) {
            mPlayer.mute(mute);
        }
    }

    /**
     * Maps "contain" to 0 and "cover" to 2; "stretch", any other string and null all give 1, which
     * is then sent to the player.
     */
    public void setScaleMode(String scaleMode) {
        if ("stretch".equals(scaleMode)) {
            mScaleMode = 1;
        } else if ("contain".equals(scaleMode)) {
            mScaleMode = 0;
        } else if ("cover".equals(scaleMode)) {
            mScaleMode = 2;
        } else {
            mScaleMode = 1;
        }
        updateVideoDisplayScreenStyle(mScaleMode);
    }

    public void setReportProps(Map<String, Object> props) {
        this.reportProps = props;
    }

    public void setDoAnimation(boolean mDoAnimation) {
        this.mDoAnimation = mDoAnimation;
    }

    /**
     * Only consulted by onVoiceUp(), together with mMute.
     */
    public void setResponseToVolumeKey(boolean responseToVolumeKey) {
        mResponseToVolumeKey = responseToVolumeKey;
    }

    /**
     * Values not above 500 are ignored, so 300 keeps the current delay while 800.7 becomes 800.
     */
    public void setDelay(double delay) {
        if (delay > (double) ANIMATION_DURATION) {
            mDelay = (long) delay;
        }
    }

    /**
     * Order matters: the player must exist before its mute state and listeners are set, and the
     * network tool is registered last because its callbacks start playback through the player.
     */
    private void init(Context context) {
        View layoutView = ViewInflater.inflate(context, R.layout.llp_video_player, this);
        mPlayerContainer = layoutView.findViewById(R.id.play_container);
        preparePlayer(context);
        initViewListener();
        addListener();
        // Kept fully transparent until the player reports PLAY, when showVideo() fades it in.
        setAlpha(0f);
        reportProps = new HashMap<>();

        // Registers this view on the event bus so onVoiceUp() receives volume-key events;
        // onDetachedFromWindow() unregisters it.
        ArkUtils.register(this);
        // Its wifi and mobile callbacks call setupPlayerView(), and its no-network callback hides
        // the view.
        videoNetworkTool = new VideoNetworkTool(getContext());
        videoNetworkTool.setListener(this);
        videoNetworkTool.register();
    }

    @Override
    public void onDetachedFromWindow() {
        // Ends the preview report and leaves the event bus, but the player itself is freed only by
        // release().
        super.onDetachedFromWindow();
        reportPreviewEnd();
        ArkUtils.unregister(this);
    }

    /**
     * Runs on the main thread; nothing happens unless a player is playing, and it only sends an
     * unmute request when the view both listens to the volume key and is muted, leaving mMute
     * itself unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onVoiceUp(VolumeUpKeyEvent event) {
        KLog.info(TAG, "on voice up");
        if (mPlayer == null || !mPlayer.isPlaying()) {
            return;
        }
        if (mResponseToVolumeKey && mMute) {
            ArkUtils.send(new VolumeUnmuteEvent());
        }
    }

    /**
     * Builds a stream-mode player with the decode type from ListSizeConfig and starts it at
     * display style 1, the same default as setScaleMode().
     */
    private void preparePlayer(Context context) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "preparePlayer:%s", context);
        }
        IPlayerConfig.PlayerConfigBuilder builder = new IPlayerConfig.PlayerConfigBuilder();
        builder.setStreamMode(true);
        builder.setDecodeType(ListSizeConfig.getSpanCount());
        IPlayerConfig.PlayerConfig config = builder.build();
        mPlayer = new KiwiVideoPlayerProxy(context, config);
        mPlayer.updateVideoDisplayScreenStyle(1);
        mPlayer.ignoreNetCheck();
    }

    /**
     * Applies the current mute flag, which is still its default false when called from init().
     */
    private void initViewListener() {
        if (mPlayer != null) {
            mPlayer.mute(mMute);
        }
    }

    /**
     * Playback is allowed only when no floating video is showing and the network is up, and then
     * only on wifi, on a free-flow SIM card or when mobile-data autoplay is allowed.
     */
    private boolean canPlay() {
        return !ServiceCenter2.getService(IFloatingVideoModule.class).isFloatingShowing()
                && NetworkUtils.isNetworkAvailable()
                && (NetworkUtils.isWifiActive()
                || ServiceCenter2.getService(IFreeFlowModule.class).isFreeSimCard()
                || ServiceCenter2.getService(IFreeFlowModule.class).isAllow4GAutoPlay());
    }

    /**
     * 视频画面变化回调
     */
    public final IVideoPlayer.IVideoSizeChangeListener mOnVideoSizeChangedListener = new IVideoPlayer.IVideoSizeChangeListener() {
        @Override
        public void onVideoSizeChanged(int width, int height) {
        }
    };

    /**
     * Network callbacks from the player, separate from the view's own VideoNetworkTool callbacks:
     * a switch to mobile data goes to AutoPlayHelper and loss of network shows a toast.
     */
    public final OnNetworkChangeListener mOnNetworkChangeListener = new OnNetworkChangeListener() {
        @Override
        public void onChangeToWifi() {
        }

        @Override
        public void onChangeTo2G3G() {
            KLog.info(TAG, "onChangeTo2G3G");
            AutoPlayHelper.handleMobileNetwork();
        }

        @Override
        public void onChangeToNoNetwork() {
            ToastUtil.showToastResId(R.string.no_connection_error);
        }
    };

    /**
     * Converts a script-side map into stream info; numeric fields are read as Double with 0 as the
     * default when a key is missing, and string fields default to empty strings.
     */
    public static SimpleStreamInfo createStreamInfoWithMap(Map map) {
        if (map == null) {
            return null;
        }
        SimpleStreamInfo streamInfo = new SimpleStreamInfo();
        // A Double such as 3.7 is truncated by longValue() or intValue(), giving 3.
        streamInfo.lFreeFlag = ((Double) MapUtils.get(map, "lFreeFlag", 0.0D)).longValue();
        streamInfo.sStreamName = (String) MapUtils.get(map, "sStreamName", "");
        streamInfo.iIsP2PSupport = ((Double) MapUtils.get(map, "iIsP2PSupport", 0.0D)).intValue();
        streamInfo.sP2pUrlSuffix = (String) MapUtils.get(map, "sP2pUrlSuffix", "");
        streamInfo.sFlvUrlSuffix = (String) MapUtils.get(map, "sFlvUrlSuffix", "");
        streamInfo.sP2pAntiCode = (String) MapUtils.get(map, "sP2pAntiCode", "");
        streamInfo.sFlvAntiCode = (String) MapUtils.get(map, "sFlvAntiCode", "");
        streamInfo.iLineIndex = ((Double) MapUtils.get(map, "iLineIndex", 0.0D)).intValue();
        streamInfo.sHlsUrl = (String) MapUtils.get(map, "sHlsUrl", "");
        streamInfo.iDefaultBitRate = ((Double) MapUtils.get(map, "iDefaultBitRate", 0.0D)).intValue();
        streamInfo.iIsHEVCSupport = ((Double) MapUtils.get(map, "iIsHEVCSupport", 0.0D)).intValue();
        streamInfo.iCdnPolicyLevel = ((Double) MapUtils.get(map, "iCdnPolicyLevel", 0.0D)).intValue();
        streamInfo.sFlvUrl = (String) MapUtils.get(map, "sFlvUrl", "");
        streamInfo.sP2pUrl = (String) MapUtils.get(map, "sP2pUrl", "");
        streamInfo.iBitRate = ((Double) MapUtils.get(map, "iBitRate", 0.0D)).intValue();
        streamInfo.iMobileWifiDefaultBitRate = ((Double) MapUtils.get(map, "iMobileWifiDefaultBitRate", 0.0D)).intValue();
        streamInfo.iHashPolicy = ((Double) MapUtils.get(map, "iHashPolicy", 0.0D)).intValue();
        streamInfo.iPriorityRate = ((Double) MapUtils.get(map, "iPriorityRate", 0.0D)).intValue();
        streamInfo.iEnableAutoBitRate = ((Double) MapUtils.get(map, "iEnableAutoBitRate", 0.0D)).intValue();
        // The IP lists are taken from the map as they stand, with an empty list when the key is
        // missing.
        streamInfo.vFlvIPList = MapUtils.get(map, "vFlvIPList", new ArrayList<>());
        streamInfo.vP2pIPList = MapUtils.get(map, "vP2pIPList", new ArrayList<>());

        // Each nested map becomes one MultiStreamInfo in the original order; a missing key gives
        // an empty list of entries.
        ArrayList<Map> vMultiStreamInfoJSONArray = MapUtils.get(map, "vMultiStreamInfo", new ArrayList<>());
        ArrayList<MultiStreamInfo> vMultiStreamInfoArray = new ArrayList<>();
        for (Map infoJSON : vMultiStreamInfoJSONArray) {
            MultiStreamInfo info = new MultiStreamInfo();
            // Unlike the other numeric fields, a missing HEVC bit rate defaults to -1 rather than
            // 0.
            info.iHEVCBitRate = ((Double) MapUtils.get(infoJSON, "iHEVCBitRate", -1.0D)).intValue();
            info.iCompatibleFlag = ((Double) MapUtils.get(infoJSON, "iCompatibleFlag", 0.0D)).intValue();
            info.iBitRate = ((Double) MapUtils.get(infoJSON, "iBitRate", 0.0D)).intValue();
            info.sDisplayName = (String) MapUtils.get(infoJSON, "sDisplayName", "");
            info.iCodecType = ((Double) MapUtils.get(infoJSON, "iCodecType", 0.0D)).intValue();
            ListUtils.add(vMultiStreamInfoArray, info);
        }
        streamInfo.vMultiStreamInfo = vMultiStreamInfoArray;

        return streamInfo;
    }

    /**
     * A switch to wifi or mobile data restarts the whole URL resolution and delayed start, and
     * canPlay() then decides whether it plays.
     */
    @Override
    public void onChangeToWifi() {
        setupPlayerView();
    }

    @Override
    public void onChangeTo2G3G() {
        setupPlayerView();
    }

    /**
     * Hides the view at once, with no fade, and reports the loss so the host can react.
     */
    @Override
    public void onChangeToNoNetwork() {
        setAlpha(0f);
        if (mComponent != null) {
            mComponent.performActionWithEvent(ON_NETWORK_FAILED);
        }
    }

    /**
     * Measures this view at exactly its current size and lays it out at its current position, so
     * children get laid out without waiting for a parent layout pass.
     */
    public final Runnable mLayoutTask = new Runnable() {
        @Override
        public void run() {
            measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));

            layout(getLeft(), getTop(), getRight(), getBottom());
        }
    };

    /**
     * Each layout request also queues mLayoutTask and disables this view and all its descendants.
     */
    @Override
    public void requestLayout() {
        super.requestLayout();
        post(mLayoutTask);
        disableCurrentViewGroup(this);
    }

    /**
     * Hooks the three listener fields into the player; removeListener() unhooks the same
     * instances.
     */
    private void addListener() {
        if (mPlayer != null) {
            mPlayer.setPlayStateChangeListener(mPlayStateChangeListener);
            mPlayer.setOnNetworkChangeListener(mOnNetworkChangeListener);
            mPlayer.addVideoSizeChangeListener(mOnVideoSizeChangedListener);
        }
    }

    /**
     * Also unregisters the view's network tool, so no network callback can start playback after
     * release.
     */
    private void removeListener() {
        if (videoNetworkTool != null) {
            videoNetworkTool.unregister();
        }

        if (mPlayer != null) {
            mPlayer.removePlayStateChangeListener(mPlayStateChangeListener);
            mPlayer.removeOnNetworkChangeListener(mOnNetworkChangeListener);
            mPlayer.removeVideoSizeChangeListener(mOnVideoSizeChangedListener);
        }
    }

    /**
     * Turns player states into component events: BUFFERING_PAUSE and ERROR_IDLE both send
     * ON_FAILED, PLAY fades in and sends ON_PLAY, COMPLETED sends ON_CLOSED and PREPARING sends
     * ON_PREPARE.
     */
    public final IVideoPlayer.IPlayStateChangeListener mPlayStateChangeListener = new IVideoPlayer.IPlayStateChangeListener() {
        @Override
        public void notifyPlayStateChange(IVideoPlayerConstance.PlayerStatus state, int ext) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "notifyPlayStateChange=%s,ext=%d", state, ext);
            }
            switch (state) {
                case BUFFERING_PAUSE:
                case ERROR_IDLE:
                    onError();
                    break;
                case PLAY:
                    onPlaying();
                    break;
                // BUFFERING_PLAY and PAUSE are only logged and send no event.
                case BUFFERING_PLAY:
                    onBuffering();
                    break;
                case COMPLETED:
                    onComplete();
                    break;
                case PAUSE:
                    onPause();
                    break;
                case PREPARING:
                    onPreparing();
                    break;
                default:
                    break;
            }
        }
    };

    private void onPreparing() {
        KLog.info(TAG, "onPreparing");
        if (mComponent != null) {
            mComponent.performActionWithEvent(ON_PREPARE);
        }
    }

    private void onPlaying() {
        KLog.info(TAG, "onPlaying");
        showVideo();
        if (mComponent != null) {
            mComponent.performActionWithEvent(ON_PLAY);
        }
    }

    private void onBuffering() {
        KLog.info(TAG, "onBuffering");
    }

    private void onPause() {
        KLog.info(TAG, "onPause");
    }

    private void onComplete() {
        KLog.info(TAG, "onComplete");
        if (mComponent != null) {
            mComponent.performActionWithEvent(ON_CLOSED);
        }
    }

    private void onError() {
        KLog.info(TAG, "onError");
        if (mComponent != null) {
            mComponent.performActionWithEvent(ON_FAILED);
        }
    }

    /**
     * Puts the player's output into the inflated play container; called by startPlay() only for a
     * non-empty URL.
     */
    private void attach() {
        if (mPlayer != null) {
            mPlayer.attachToContainer(mPlayerContainer);
        }
    }

    private KiwiVideoPlayerProxy getPlayer() {
        return mPlayer;
    }

    /**
     * Resolves the URL now but starts playback only after mDelay, through updateSourceAndPlay().
     */
    public void setupPlayerView() {
        VodDefinitionInfo info = getPlayUrl();
        updateSourceAndPlay(info);
    }

    /**
     * Asks the live stream dispatcher for a URL built from the presenter id and the single stream,
     * and falls back to the stream's HLS URL when that URL is empty; with no stream info, the list
     * is empty and the fallback URL is empty too.
     */
    private VodDefinitionInfo getPlayUrl() {
        ArrayList<SimpleStreamInfo> streams = new ArrayList<>();
        String m3u8 = "";
        if (mStreamInfo != null) {
            m3u8 = mStreamInfo.sHlsUrl;
            ListUtils.add(streams, mStreamInfo);
        }
        StreamConfig config = ServiceCenter2.getService(ILiveInfoModule.class)
                .getLiveStreamInfoDispatcher()
                .getUrlFromStreamInfoList(mPresenterId, 0, 0, streams, true);
        VodDefinitionInfo info = new LiveUrl(config);
        if (TextUtils.isEmpty(info.getPlayUrl())) {
            return new VodDefinitionInfo(m3u8);
        }
        return info;
    }

    /**
     * The player is checked here and again in startPlay(), since it may be released while the task
     * waits.
     */
    private void updateSourceAndPlay(final VodDefinitionInfo info) {
        if (getPlayer() == null) {
            return;
        }
        // The Runnable holds the URL resolved now, so changes to mStreamInfo during the wait do
        // not affect it.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                startPlay(info);
            }
        }, mDelay);
    }

    public void dispose() {
        release();
    }

    /**
     * Listeners are removed before the player is released and destroyed; clearing mPlayer makes
     * later calls to startPlay(), setMute() and the others skip the player.
     */
    public void release() {
        removeListener();
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer.destroy();
            mPlayer = null;
        }
    }

    /**
     * The start time is taken only when a start is reported. A failed canPlay() sends
     * ON_PLAY_FAILED and does not report a start.
     */
    public void startPlay(VodDefinitionInfo info) {
        // With a null player or null info nothing plays and only an error is logged.
        if (mPlayer != null && info != null) {
            if (canPlay()) {
                mPreviewStartTime = System.currentTimeMillis();
                reportPreviewStart();
                // Mute is reapplied before the source is set, because the player may have been
                // created or muted differently since setMute() was last called.
                mPlayer.mute(mMute);
                mPlayer.updateSourceAndPlayNow(info);
                // An empty URL is still passed to the player, but the player is not attached to
                // the container.
                if (!TextUtils.isEmpty(info.getPlayUrl())) {
                    this.attach();
                }
            } else if (mComponent != null) {
                mComponent.performActionWithEvent(ON_PLAY_FAILED);
            }
        } else {
            KLog.error(TAG, "startPlay failed when mPlayer is null");
        }
    }

    /**
     * Records the style before forwarding it, so mScreenStyle holds the value even when no player
     * exists.
     */
    private void updateVideoDisplayScreenStyle(int screenStyle) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "updateVideoDisplayScreenStyle:" + screenStyle);
        }
        mScreenStyle = screenStyle;
        if (mPlayer != null) {
            mPlayer.updateVideoDisplayScreenStyle(screenStyle);
        }
    }

    /**
     * Picks a display style from the video's aspect ratio and returns early while either dimension
     * is still 0.
     */
    private void updateVideoScreenRate() {
        if (mPlayer == null) {
            return;
        }
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "releasLandscapePlayView   width = %d, height= %d", mPlayer.getVideoWidth(), mPlayer.getVideoHeight());
        }
        if (mPlayer.getVideoWidth() == 0 || mPlayer.getVideoHeight() == 0) {
            return;
        }
        // Width over height, with the divisor kept at least 1: 1280x720 gives 1.78 and selects
        // style 2, while 720x1280 gives 0.56 and selects style 5.
        float rate = mPlayer.getVideoWidth() * 1.0f / MathUtils2.max(mPlayer.getVideoHeight(), 1);
        if (rate < 1.20) {
            if (mScreenStyle != 5) {
                updateVideoDisplayScreenStyle(5);
            }
        } else {
            if (mScreenStyle != 2) {
                updateVideoDisplayScreenStyle(2);
            }
        }
    }

    /**
     * Fades to full opacity over 500 ms, or at once when mDoAnimation is false; does nothing if
     * the view is already opaque.
     */
    private void showVideo() {
        if (getAlpha() != 1f) {
            ViewCompat.animate(this)
                    .alpha(1f)
                    .setDuration(mDoAnimation ? ANIMATION_DURATION : 0L)
                    .start();
        }
    }

    /**
     * Sets opacity to 0 immediately, without animation.
     */
    private void hideVideo() {
        if (getAlpha() != 0f) {
            setAlpha(0f);
        }
    }

    /**
     * Walks the view tree depth-first, disabling children before their parent; a null view ends
     * that branch.
     */
    private void disableCurrentViewGroup(View view) {
        if (view == null) {
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = ((ViewGroup) view);
            int count = viewGroup.getChildCount();
            for (int i = 0; i < count; i++) {
                disableCurrentViewGroup(viewGroup.getChildAt(i));
            }
        }
            view.setEnabled(false);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private void reportPreviewStart() {
        Map<String, Object> start = new HashMap<>();
        // A missing or non-map "start" entry leaves an empty map, so the event id stays empty and
        // only "ref" is sent.
        Object startObj = MapUtils.get(reportProps, REPORT_START, new HashMap<String, Object>());
        if (startObj instanceof Map) {
            start = (Map<String, Object>) startObj;
        }

        Map<String, String> params = new HashMap<>();
        String reportid = "";
        Object reportidObj = MapUtils.get(start, REPORT_ID, "");
        if (reportidObj instanceof String) {
            reportid = (String) reportidObj;
        }
        // Values in "props" go through revertMapType(), so numbers arrive as strings with a
        // decimal part.
        Object propsObj = MapUtils.get(start, REPORT_PROPS, null);
        if (propsObj instanceof Map) {
            MapUtils.putAll(params, revertMapType((Map<String, Object>) propsObj));
        }

        // The ref is put after the props, so a "ref" key inside the props is overwritten.
        String ref = ServiceCenter2.getService(IReportToolModule.class)
                .getHuyaRefTracer()
                .getRef();
        MapUtils.put(params, REF, ref);
        ServiceCenter2.getService(IReportModule.class).eventWithProps(reportid, params);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private void reportPreviewEnd() {
        Map<String, Object> end = new HashMap<>();
        Object endObj = MapUtils.get(reportProps, REPORT_END, new HashMap<String, Object>());
        if (endObj instanceof Map) {
            end = (Map<String, Object>) endObj;
        }

        Map<String, String> params = new HashMap<>();
        String reportid = "";
        Object reportidObj = MapUtils.get(end, REPORT_ID, "");
        if (reportidObj instanceof String) {
            reportid = (String) reportidObj;
        }
        Object propsObj = MapUtils.get(end, REPORT_PROPS, null);
        if (propsObj instanceof Map) {
            MapUtils.putAll(params, revertMapType((Map<String, Object>) propsObj));
        }

        String ref = ServiceCenter2.getService(IReportToolModule.class)
                .getHuyaRefTracer()
                .getRef();
        MapUtils.put(params, REF, ref);
        // 如果没记录过 startPlay 时间，不上报 end 事件
        if (mPreviewStartTime == 0) {
            return;
        }
        // Elapsed milliseconds since the last reported start. For example, a start at 10000 and a
        // detach at 25500 give a duration of "15500".
        long duration = System.currentTimeMillis() - mPreviewStartTime;
        MapUtils.put(params, "duration", String.valueOf(duration));
        ServiceCenter2.getService(IReportModule.class).eventWithProps(reportid, params);
    }

    /**
     * Keeps String values unchanged and turns Number values into their double form, so 3 becomes
     * "3.0"; values of any other type, and null values, are dropped.
     */
    private Map<String, String> revertMapType(Map<String, Object> props) {
        Map<String, String> results = new HashMap<>();
        for (Map.Entry<String, Object> entry : MapUtils.entrySet(props)) {
            if (entry.getValue() instanceof String) {
                MapUtils.put(results, entry.getKey(), (String) entry.getValue());
            } else if (entry.getValue() instanceof Number) {
                MapUtils.put(results, entry.getKey(), String.valueOf(((Number) entry.getValue()).doubleValue()));
            }
        }
        return results;
    }
}
