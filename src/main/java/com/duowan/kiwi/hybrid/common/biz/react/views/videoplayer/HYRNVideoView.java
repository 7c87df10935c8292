/*
 * Hosts a list video player inside a React Native view, with a cover image beneath it. It decodes
 * a base64 moment payload from props off the main thread and binds it to playback. Taps go to an
 * immersive page or a video-detail fallback, with click reporting, and mute state and countdown
 * events are relayed to the cover node and to JS. setInfo stores the props and queues
 * MomentFetchTask, which decodes in the background and posts MomentApplyTask to the main thread;
 * that task sets mMomentInfo and the outer post id, then calls bindMomentInfo. start consults the
 * cover node and may refresh video definitions and rebind before playing.
 */
package com.duowan.kiwi.hybrid.common.biz.react.views.videoplayer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.MomentInfo;
import com.duowan.HUYA.VideoInfo;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.ark.util.ref.RefManagerEx;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.base.report.tool.IReportToolModule;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.common.constants.VideoJumpParam;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.floatingvideo.data.Model;
import com.duowan.kiwi.hyvideoview.simple.BigCardListVideoView;
import com.duowan.kiwi.liveinfo.api.ILiveInfo;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;
import com.duowan.kiwi.matchcommunity.api.IMatchCommunity;
import com.duowan.kiwi.matchcommunity.utils.BigCardInfoParser;
import com.duowan.kiwi.matchcommunity.utils.ImmersiveJumpPreParams;
import com.duowan.taf.jce.JceInputStream;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.uimanager.PointerEvents;
import com.facebook.react.uimanager.ReactPointerEventsView;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.utils.ReactHelper;
import com.dallevex.mtp.utils.Base64;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;
import com.duowan.ark.util.thread.ThreadUtils;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import app.core.CountDownNotifyInfo;
import com.duowan.kiwi.livefloatingvideo.api.IFloatingPermissionVideo;
import app.core.ImageOptions2;
import app.core.ImmerseParam2;
import app.core.KRouterCore;
import app.core.LocationReporter2;
import app.core.MapUtils;
import app.core.ParseUtil2;
import app.core.ListUtils;
import app.core.ServiceCenter2;
import app.core.VideoLimitCoverNode;
import app.core.VideoPlayRecordNode;
import app.core.VideoShowReporter;

public class HYRNVideoView extends HYRNListVideoContainer implements ReactPointerEventsView {

    /**
     * Click event ids sent by doReport: ITEM_CLICK for ordinary cards, ITEM_CLICK_REPOST when
     * mOuterPostId is non-empty, and ITEM_CLICK_REPOST_GAME_TALK for the two game-talk community
     * keys.
     */
    public static final String ITEM_CLICK = "usr/click/post-list/community";
    public static final String ITEM_CLICK_REPOST = "click/related_post";
    public static final String ITEM_CLICK_REPOST_GAME_TALK = "click/game_content_card";
    /**
     * Event name emitted to JS through RCTDeviceEventEmitter in setOnCountDownNotify.
     */
    public static final String Q_COMMUNITY_LIST_RECOMMEND = "kNotificationQCommunityListRecommend";


    /**
     * Keys of the WritableMap sent with Q_COMMUNITY_LIST_RECOMMEND; the recommend status is
     * written as an int, the other three as strings.
     */
    public static final String sIndex = "index";
    public static final String sCommunityKey = "communityKey";
    public static final String sMomId = "momId";
    public static final String sRecommendStatus = "recommendStatus";

    public static final String TAG = HYRNVideoView.class.getSimpleName();


    /**
     * Props from the latest setInfo call; start reuses them to rebind the moment after replacing
     * its video definitions.
     */
    public ReadableMap mReadableMap;
    /**
     * Cover image added at child index 0 in init, so the player is inserted just above it; it is
     * also the click target and the transition view passed to the immersive page.
     */
    public SimpleDraweeView mbgImageView;
    /**
     * Asked on each cover click; a true return means the click is handled elsewhere and
     * goDetailPage is skipped.
     */
    public OnVideoViewJumpListener onVideoViewJumpListener;

    /**
     * Set by rnPlayVisible and passed to checkCanPlayDirectly; start clears it after its check, so
     * it affects at most one start that gets past the null-info guard.
     */
    public boolean mForceRequestVideoLimit = false;
    /**
     * Decoded moment assigned on the main thread by MomentApplyTask; it is null before that or
     * when decoding failed, and start and goDetailPage read it as is.
     */
    public MomentInfo mMomentInfo = null;
    /**
     * When non-empty, doReport sends the repost click event with this id as original_post.
     */
    public String mOuterPostId = null;

    // Forces a measure and layout pass with the current bounds.
    public final Runnable mLayoutTask = new Runnable() {
        @Override
        public void run() {
            // EXACTLY specs built from the current size keep the view's bounds while its children
            // are measured and placed again; the task is posted after every requestLayout.
            measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
            layout(getLeft(), getTop(), getRight(), getBottom());
        }
    };

    public HYRNVideoView(@NonNull Context context) {
        super(context);
    }

    public HYRNVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HYRNVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Static bridge used by MomentFetchTask on the background thread; it returns null when the
     * payload cannot be decoded.
     */
    public static MomentInfo decodeMomentInfo(HYRNVideoView view, String momentInfoBase64) {
        return view.parseMomentInfo(momentInfoBase64);
    }

    /**
     * Static bridge used by MomentApplyTask on the main thread after decoding.
     */
    public static void applyMomentInfo(HYRNVideoView view, ReadableMap props, MomentInfo momentInfo) {
        view.bindMomentInfo(props, momentInfo);
    }

    @Override
    public void addSimpleListVideoView(BigCardListVideoView bigCardListVideoView) {
        // Inserts the player one index past the cover so it draws above it, for example cover at 0
        // gives player at 1; without a cover it goes to index 0. Both -1 sizes mean MATCH_PARENT.
        int pos_index = 0;
        if (mbgImageView != null) {
            pos_index = indexOfChild(mbgImageView) + 1;
        }
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-1, -1);
        addView(bigCardListVideoView, pos_index, params);
    }

    @Override
    public void onPrepareStart() {
        super.onPrepareStart();
        // Passes the mute status to the cover node with true here, while setMuteStatus passes
        // false for the same call.
        int muteStatus= getMuteStatus();
        RNCoverNode rnCoverNode = getRnCoverNode();
        if (rnCoverNode != null) {
            rnCoverNode.setLiveMuteStatus(muteStatus, true);
        }
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private boolean hasSmallVideoAttach(MomentInfo momentInfo) {
        // True only for a moment of type 3 whose first attachment exists and has type 1; the jump
        // listener installed in bindMomentInfo returns this to decide whether the cover click is
        // consumed.
        return momentInfo != null && momentInfo.iType == 3 && FP.size(momentInfo.vMomentAttachment) > 0 &&
                ListUtils.get(momentInfo.vMomentAttachment, 0, null) != null && ListUtils.get(momentInfo.vMomentAttachment, 0, null).iType == 1;
    }


    @Override
    public PointerEvents getPointerEvents() {
        // BOX_NONE means this container never receives touches itself, while its children, the
        // cover and the player, still can.
        return PointerEvents.BOX_NONE;
    }

    @Override
    public void goDetailPage(int tabIndex, boolean isClick, ReadableArray array) {
        // Needs a context and mHyVideoInfo. It reports the click first and stores the returned map
        // as the item's source props. Game-talk keys then open the action URL; other keys build
        // immersive params, with the video feed detail page as the fallback.
        KLog.info(TAG, "goDetailPage");
        if (getContext() == null) {
            KLog.info(TAG, "goDetailPage context is null");
            return;
        }

        if (mHyVideoInfo == null) {
            KLog.info(TAG, "goDetailPage videoInfo is null");
            return;
        }
        Map<String, String> report = doReport(isClick, array);
        mHyVideoInfo.mSource = mHyVideoInfo.cref;
        mHyVideoInfo.mSourceProp = report;

        // The game-talk branch returns early, so its clicks skip the immersive routing and the
        // cref trace at the end.
        if ("community_key_game_talk_b".equals(mHyVideoInfo.communityKey)
                || "community_key_game_talk_a".equals(mHyVideoInfo.communityKey)) {
            if (!TextUtils.isEmpty(mHyVideoInfo.action)) {
                KRouterCore.builderFromString(mHyVideoInfo.action).start(getContext());
            } else {
                KLog.info(TAG, "url is empty");
            }
            return;
        }
        int pageTopicSortMode = mHyVideoInfo.pageTopicSortMode;
        int tIndex = 0;
        int pageTopicId = 0;
        // Both values fall back to 0 when empty or unparsable, and a positive first topic id
        // replaces a zero page topic id; for example pageTopicId "" with firstVideoTopic.iTopicId
        // 42 gives 42.
        try {
            if (!TextUtils.isEmpty(mHyVideoInfo.index)) {
                tIndex = ParseUtil2.parseInt(mHyVideoInfo.index, 0);
            }
            if (!TextUtils.isEmpty(mHyVideoInfo.pageTopicId)) {
                pageTopicId = ParseUtil2.parseInt(mHyVideoInfo.pageTopicId, 0);
            }
            if (pageTopicId == 0 && mHyVideoInfo.firstVideoTopic != null && mHyVideoInfo.firstVideoTopic.iTopicId > 0) {
                pageTopicId = mHyVideoInfo.firstVideoTopic.iTopicId;
            }
        } catch (Exception e) {
            KLog.warn(TAG, "goDetailPage parse error");
        }

        String payUrl = null;
        // payUrl stays null when no cover node is attached; otherwise it comes from the node and
        // is forwarded as the open-pay URL.
        VideoLimitCoverNode rnCoverNode = getRnCoverNode();
        if (rnCoverNode != null) {
            payUrl = rnCoverNode.getPayUrl();
        }

        KLog.info(TAG, "go Detailpage payUrl: " + payUrl);

        //跳转immersive页面参数
        ImmersiveJumpPreParams params = new ImmersiveJumpPreParams();
        params.setScene(mHyVideoInfo.scene);
        params.setCommunityKey(mHyVideoInfo.communityKey);
        params.setLMomentId(mHyVideoInfo.momId);
        params.setIndex(tIndex);
        params.setPageTopicId(pageTopicId);
        // The resolved page topic id is also used as the topic id.
        params.setTopicId(pageTopicId);
        params.setSortMode(pageTopicSortMode);
        params.setMomentInfo(mMomentInfo);
        params.setActorUid(mHyVideoInfo.actorUid);
        params.setAnchorUid(mHyVideoInfo.anchoruid);
        params.setTransitionAnimateView(mbgImageView);
        if (mHyVideoInfo.firstVideoTopic != null) {
            params.setIDisplayEnchance(mHyVideoInfo.firstVideoTopic.iDisplayEnchance);
        }
        params.setNewHotPresenter(mHyVideoInfo.newHotPresenter);
        params.setTabIndex(tabIndex);
        params.setFansLooking(mHyVideoInfo.isfanslooking);
        params.setJuHeId(mHyVideoInfo.juHeId);
        params.setJuHeSubId(mHyVideoInfo.juHeSubTabId);
        // Unparsable aggregate page and list ids become 0 instead of aborting the jump.
        try {
            params.setAggregatePageId(ParseUtil2.parseInt(mHyVideoInfo.aggregatepageid, 0));
        } catch (Exception e) {
            params.setAggregatePageId(0);
        }
        try {
            params.setListId(ParseUtil2.parseInt(mHyVideoInfo.listId, 0));
        } catch (Exception e) {
            params.setListId(0);
        }
        params.setScheduleId(mHyVideoInfo.scheduleId);
        params.setMatchId(mHyVideoInfo.matchId);
        params.setOpenPayUrl(payUrl);
        params.setSubscribeTabId(mHyVideoInfo.subscribeTabId);
        params.setSearchKeyword(mHyVideoInfo.keyword);
        params.setSearchTopicId(mHyVideoInfo.searchTopicId);
        params.setGameId(mHyVideoInfo.game_baseid);

        // A null result from the parser selects the video feed detail route below.
        ImmerseParam2 immerseParams = BigCardInfoParser.parseImmersiveJumpParamsToImmersivePageParams(params);
        if (immerseParams != null) {
            RouterHelper.toImmersePage(getContext(), immerseParams);
        } else {
            KLog.info(TAG, "goDetailPage OTHER");
            VideoJumpParam.VideoJumpParamBuilder videoJumpParamBuilder = new VideoJumpParam.VideoJumpParamBuilder();
            videoJumpParamBuilder.setVid(mHyVideoInfo.vid);
            videoJumpParamBuilder.setVideoShowContent(mHyVideoInfo);
            videoJumpParamBuilder.setSource("defaultList");
            // Content is pinned to top only when tabIndex is 1; any other tab gives 0.
            videoJumpParamBuilder.setContentToTop(tabIndex == 1 ? 1 : 0);
            VideoJumpParam param = videoJumpParamBuilder.build();
            RouterHelper.toVideoFeedDetail(getContext(), param);
        }
        if (!TextUtils.isEmpty(mHyVideoInfo.cref)) {
            ServiceCenter2.getService(IReportToolModule.class).getHuyaRefTracer().traceCref(mHyVideoInfo.cref);
        }
    }

    /**
     * Returns 0 when the item or its first topic is missing, so the report always gets a numeric
     * topicid.
     */
    public final int getFirstTopicId(Model.VideoShowItem videoShowItem) {
        if (videoShowItem != null) {
            if (videoShowItem.firstVideoTopic != null) {
                return videoShowItem.firstVideoTopic.iTopicId;
            }
        }
        return 0;
    }

    /**
     * Returns null without reporting when no video info is bound; otherwise the returned props map
     * becomes mSourceProp in goDetailPage. Click events go out only when clickTrue is set, and the
     * liveroomRecommend event is sent either way.
     */
    private Map<String, String> doReport(boolean clickTrue, ReadableArray execArgs) {
        if (mHyVideoInfo == null) {
            return null;
        }
        HashMap<String, String> props = new HashMap<String, String>();
        MapUtils.put(props, "room", "");
        MapUtils.put(props, "post", String.valueOf(mHyVideoInfo.momId));
        MapUtils.put(props, "block", "0");
        MapUtils.put(props, "position", "roomlist");
        MapUtils.put(props, "contenttype", String.valueOf(1));
        MapUtils.put(props, "shape", "full");
        MapUtils.put(props, "vote", mHyVideoInfo.hasVoteFlag);
        MapUtils.put(props, "is_lottery", String.valueOf(mHyVideoInfo.hasDraw));
        MapUtils.put(props, "scene", mHyVideoInfo.scene);
        MapUtils.put(props, "ref", mHyVideoInfo.ref);
        MapUtils.put(props, "cref", mHyVideoInfo.cref);
        MapUtils.put(props, "vid", String.valueOf(mHyVideoInfo.vid));
        MapUtils.put(props, "indexpos", mHyVideoInfo.index);
        MapUtils.put(props, "traceid", mHyVideoInfo.traceId);
        MapUtils.put(props, "server_context", mHyVideoInfo.sServerContext);
        MapUtils.put(props, "topicid", String.valueOf(getFirstTopicId(mHyVideoInfo)));
        MapUtils.put(props, "card_type", String.valueOf(VideoShowReporter.getCardType(mHyVideoInfo.scene, mHyVideoInfo.communityKey, mHyVideoInfo.firstVideoTopic)));
        MapUtils.put(props, "pagetopicid", mHyVideoInfo.pageTopicId);
        MapUtils.put(props, "ismute", isMute() ? "1" : "0");
        MapUtils.put(props, "schedule_id", mHyVideoInfo.scheduleId);
        MapUtils.put(props, "subscribeTabId", mHyVideoInfo.subscribeTabId);
        MapUtils.put(props, "searchTopicId", mHyVideoInfo.searchTopicId);
        // These optional keys are added only when their values are non-empty, so absent fields
        // leave no blank entries.
        if (!TextUtils.isEmpty(mHyVideoInfo.aggregatepageid)) {
            MapUtils.put(props, "aggregatepageid", mHyVideoInfo.aggregatepageid);
        }
        if (!TextUtils.isEmpty(mHyVideoInfo.juHeId)) {
            MapUtils.put(props, "circleid", mHyVideoInfo.juHeId);
        }
        if (!TextUtils.isEmpty(mHyVideoInfo.juHeSubTabId)) {
            MapUtils.put(props, "tabid", mHyVideoInfo.juHeSubTabId);
        }
        if (!FP.empty(mHyVideoInfo.isfanslooking)) {
            MapUtils.put(props, "is_fanslooking", mHyVideoInfo.isfanslooking);
        }
        if (!FP.empty(mHyVideoInfo.anchoruid)) {
            MapUtils.put(props, "anchor_uid", mHyVideoInfo.anchoruid);
        }
        // In the live-room recommend scene, the presenter, room, game and live flag are added when
        // the live info service returns a value.
        if ("liveroomRecommend".equals(mHyVideoInfo.scene)) {
            ILiveInfo liveInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
            if (liveInfo != null) {
                MapUtils.put(props, "uid", String.valueOf(liveInfo.getPresenterUid()));
                MapUtils.put(props, "roomid", String.valueOf(liveInfo.getRoomid()));
                MapUtils.put(props, "gid", String.valueOf(liveInfo.getGameId()));
                MapUtils.put(props, "islive", String.valueOf(liveInfo.isLiving() ? 1 : 0));
            }
        }
        if (mHyVideoInfo.communityKey.startsWith("searchinfoflow_all")
                || mHyVideoInfo.communityKey.startsWith("searchinfoflow_post")) {
            MapUtils.put(props, "keyword", mHyVideoInfo.keyword);
            MapUtils.put(props, "result_type", mHyVideoInfo.result_type);
        }

        // The report ref comes from the view named by the reactTag in the first argument map, or
        // from this view when none resolves.
        View targetView = getViewByReactTag(execArgs);
        RefInfo refInfo = RefManagerEx.getInstance().getViewRefByTag(targetView, R.id.report_ref, R.id.report_exer);
        // The ref is marked as a page change before any event uses it.
        RefManager.getInstance().markChangePage(refInfo);
        KLog.info(TAG, "doReport: " + refInfo);
        // Event choice order: the game-talk keys win, then an empty outer post id gives
        // ITEM_CLICK, otherwise the repost event with original_post.
        if (clickTrue) {
            if ("community_key_game_talk_b".equals(mHyVideoInfo.communityKey)
                    || "community_key_game_talk_a".equals(mHyVideoInfo.communityKey)) {
                HashMap<String, String> extendProps = new HashMap<>();
                MapUtils.put(extendProps, "post", String.valueOf(mHyVideoInfo.momId));
                MapUtils.put(extendProps, "anchor_uid", String.valueOf(mHyVideoInfo.anchoruid));
                MapUtils.put(extendProps, "vid", String.valueOf(mHyVideoInfo.vid));
                MapUtils.put(extendProps, "server_context", mHyVideoInfo.sServerContext);
                MapUtils.put(extendProps, "game_baseid", mHyVideoInfo.game_baseid);
                MapUtils.put(extendProps, "touch_type", "1");
                MapUtils.put(extendProps, "style", "community_key_game_talk_a".equals(mHyVideoInfo.communityKey) ? "2" : "1");
                MapUtils.put(extendProps, "traceid", mHyVideoInfo.traceId);
                ServiceCenter2.getService(INewReportModule.class).eventWithRef(ITEM_CLICK_REPOST_GAME_TALK, refInfo, extendProps);
            } else if (TextUtils.isEmpty(mOuterPostId)) {
                ServiceCenter2.getService(INewReportModule.class).eventWithRef(ITEM_CLICK, refInfo, props);
            } else {
                HashMap<String, String> extendProps = new HashMap<>();
                MapUtils.put(extendProps, "post", String.valueOf(mHyVideoInfo.momId));
                MapUtils.put(extendProps, "original_post", mOuterPostId);
                MapUtils.put(extendProps, "server_context", mHyVideoInfo.sServerContext);
                ServiceCenter2.getService(INewReportModule.class).eventWithRef(ITEM_CLICK_REPOST, refInfo, extendProps);
            }
        }

        // A second event with its own location-based ref is sent for the live-room recommend scene
        // regardless of clickTrue.
        if ("liveroomRecommend".equals(mHyVideoInfo.scene)) {
            ILiveTicket liveInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
            HashMap<String, String> extendProps = new HashMap<>();
            if (liveInfo != null) {
                MapUtils.put(extendProps, "uid", String.valueOf(liveInfo.getPresenterUid()));
                MapUtils.put(extendProps, "roomid", String.valueOf(liveInfo.getRoomid()));
                MapUtils.put(extendProps, "gid", String.valueOf(liveInfo.getGameId()));
            }
            MapUtils.put(extendProps, "postion", String.valueOf(mHyVideoInfo.index));
            MapUtils.put(extendProps, "content", "视频");

            MapUtils.put(extendProps, "reason", mHyVideoInfo.reason);
            MapUtils.put(extendProps, "id", String.valueOf(mHyVideoInfo.vid));
            MapUtils.put(extendProps, "vid", String.valueOf(mHyVideoInfo.vid));
            MapUtils.put(extendProps, "autoview", mHyVideoInfo.autoview);

            RefInfo refInfo2 = RefManager.getInstance().getViewRefWithLocation(this, "推荐", "内容卡片", "index" + mHyVideoInfo.index);
            RefManager.getInstance().markChangePage(refInfo2);
            KLog.info(TAG, "doReport2: " + refInfo2);
            ServiceCenter2.getService(INewReportModule.class).eventWithRef("usr/click/card/live_relative", refInfo2, extendProps);
        }
        return props;
    }

    /**
     * Return true to consume the cover click and stop the built-in navigation.
     */
    public interface OnVideoViewJumpListener {
        boolean onIntercept();
    }

    @Override
    public void init(Context context) {
        // The cover is created after super.init, with a fixed id, and added at index 0 so later
        // players stack above it.
        super.init(context);
        mbgImageView = new SimpleDraweeView(context);
        mbgImageView.setId(R.id.simple_list_video_bg_image);

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-1, -1);
        mbgImageView.setOnClickListener(view -> {
            // With no listener, or one that returns false, the click navigates with tab 0, marked
            // as a click, with no React arguments.
            if (onVideoViewJumpListener != null && onVideoViewJumpListener.onIntercept()) {
                //由外部点击事件拦截，本身不需要进行跳转
            } else {
                goDetailPage(0, true, null);
            }
        });
        addView(mbgImageView, 0, params);
    }

    public void initMomentInfo(MomentInfo momentInfo) {
        mMomentInfo = momentInfo;
    }

    @Override
    public void initPlayInfo(Model.VideoShowItem videoInfo) {
        // Loads the cover image after the parent sets up playback; a null item or missing cover
        // view skips loading.
        super.initPlayInfo(videoInfo);
        if (mbgImageView != null && videoInfo != null) {
            ImageLoader.getInstance().displayImage(videoInfo.cover, mbgImageView, ImageOptions2.COVER);
        }
    }

    /**
     * Rebuilds videoInfo.props from scratch: the map is cleared and then refilled, so old keys are
     * dropped. Later puts replace earlier values with the same key; for example a non-empty
     * indexpos replaces index, and a non-empty gid replaces the live-room game id.
     */
    public final void initPropsIfNeed(Model.VideoShowItem videoInfo) {
        if (videoInfo == null) {
            return;
        }

        HashMap<String, String> map = new HashMap<>();
        MapUtils.put(map, "ref", videoInfo.ref);
        ILiveInfo liveInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        if ("liveroomRecommend".equals(videoInfo.scene)) {
            MapUtils.put(map, "islive", String.valueOf(liveInfo.isLiving() ? 1 : 0));
            MapUtils.put(map, "gid", String.valueOf(liveInfo.getGameId()));
            MapUtils.put(map, "anchor_uid", videoInfo.anchoruid);
        }


        if (videoInfo.communityKey.startsWith("searchinfoflow_all")
                || videoInfo.communityKey.startsWith("searchinfoflow_post")) {
            MapUtils.put(map, "keyword", videoInfo.keyword);
            MapUtils.put(map, "result_type", videoInfo.result_type);
            MapUtils.put(map, "topicid", String.valueOf(VideoPlayRecordNode.getTopicId(videoInfo)));
        }

        MapUtils.put(map, "keyword", videoInfo.keyword);
        MapUtils.put(map, "result_type", videoInfo.result_type);
        MapUtils.put(map, "cref", videoInfo.cref);
        MapUtils.put(map, "iswifi", NetworkUtils.isWifiActive() ? "1" : "0");
        MapUtils.put(map, "vid", String.valueOf(videoInfo.vid));
        MapUtils.put(map, "post", String.valueOf(videoInfo.momId));
        MapUtils.put(map, "ref", videoInfo.ref);
        MapUtils.put(map, "traceid", videoInfo.traceId);
        MapUtils.put(map, "indexpos", videoInfo.index);
        MapUtils.put(map, "scene", videoInfo.scene);
        MapUtils.put(map, "roomid", videoInfo.roomId);
        MapUtils.put(map, "server_context", videoInfo.sServerContext);
        MapUtils.put(map, "card_type", String.valueOf(VideoShowReporter.getCardType(videoInfo.scene, videoInfo.communityKey, videoInfo.firstVideoTopic)));
        if (!FP.empty(videoInfo.pageTopicId)) {
            MapUtils.put(map, "pagetopicid", videoInfo.pageTopicId);
        }
        if (!FP.empty(videoInfo.gid)) {
            MapUtils.put(map, "gid", videoInfo.gid);
        }
        if (!FP.empty(videoInfo.indexpos)) {
            MapUtils.put(map, "indexpos", videoInfo.indexpos);
        }
        if (!FP.empty(videoInfo.isfanslooking)) {
            MapUtils.put(map, "is_fanslooking", videoInfo.isfanslooking);
        }
        if (!FP.empty(videoInfo.anchoruid)) {
            MapUtils.put(map, "anchor_uid", videoInfo.anchoruid);
        }
        if (!TextUtils.isEmpty(videoInfo.juHeId)) {
            MapUtils.put(map, "circleid", videoInfo.juHeId);
        }
        if (!TextUtils.isEmpty(videoInfo.juHeSubTabId)) {
            MapUtils.put(map, "tabid", videoInfo.juHeSubTabId);
        }

        MapUtils.clear(videoInfo.props);
        MapUtils.putAll(videoInfo.props, map);
    }

    @Override
    public boolean isMute() {
        VideoLimitCoverNode rnCoverNode = getRnCoverNode();
        if (rnCoverNode != null) {
            Boolean muted = rnCoverNode.isMutedValue();
            if (muted != null) {
                return muted;
            }
        }
        return super.isMute();
    }


    /**
     * Decodes base64 to bytes and reads them as a JCE MomentInfo; any exception, such as malformed
     * base64 or truncated data, is logged and yields null.
     */
    public final MomentInfo parseMomentInfo(String momentInfoBase64) {
        try {
            byte[] momentInfoBytes = Base64.decodeString(momentInfoBase64);
            MomentInfo momentInfo = new MomentInfo();
            JceInputStream jceInputStream = new JceInputStream(momentInfoBytes);
            momentInfo.readFrom(jceInputStream);
            ReactLog.debug(TAG, "parseMomentInfo result:\n%s", momentInfo);
            return momentInfo;
        } catch (Exception e) {
            ReactLog.error(TAG, "parseMomentInfo error:\n%s", e);
            return null;
        }
    }

    /**
     * Converts the moment plus props into a show item, fills its report props before initPlayInfo
     * receives it, and then installs a jump listener. The listener always opens the moment preview
     * and returns the small-video check, so only small-video moments block goDetailPage. Any
     * exception is logged and swallowed, leaving the previous binding in place.
     */
    public final void bindMomentInfo(ReadableMap props, MomentInfo momentInfo) {
        try {
            Model.VideoShowItem newVideoShowItem = BigCardInfoParser.parseMomentToLocal(momentInfo, props);
            initPropsIfNeed(newVideoShowItem);
            initPlayInfo(newVideoShowItem);
            setOnVideoViewJumpListener(() -> {
                //拦截对应跳转点击事件
                boolean hasSmallVideo = hasSmallVideoAttach(momentInfo);
                ServiceCenter2.getService(IMatchCommunity.class).getCommunityUI().startPreviewMoment(momentInfo, 1, 0, true);
                return hasSmallVideo;
            });
        } catch (Exception e) {
            KLog.error(TAG, "setInfo error e = %s", e);
        }
    }

    @Override
    public void notifyRestart() {
        KLog.info(TAG, "notifyRestart");
        if (!isPlaying()) {
            start();
        }
    }

    @Override
    public void release() {
        KLog.info(TAG, "release");
        super.release();
    }

    @Override
    public void requestLayout() {
        // Every layout request also posts mLayoutTask, so a measure and layout at the current
        // bounds follows each request.
        super.requestLayout();
        post(mLayoutTask);
    }


    @Override
    public void rnPlayVisible() {
        KLog.info(TAG, "rnPlayVisible");
        if (ServiceCenter2.getService(IFloatingPermissionVideo.class).isShown()) {
            KLog.info(TAG, "rnPlayVisible live has play");
            releaseBy(false, "rnPlayVisible sFloatPermissionVideo is show");
        } else {
            if (!mForceRequestVideoLimit) {
                mForceRequestVideoLimit = true;
            }
            if (mSimpleListVideoView != null) {
                mSimpleListVideoView.rnPlayVisible();
            }
        }
    }

    /**
     * Decoding runs on a background thread and the result is applied later on the main thread;
     * until then mMomentInfo still holds the previous moment.
     */
    public void setInfo(ReadableMap props) {
        KLog.info(TAG, "setInfo");
        mReadableMap = props;
        String momentInfoBase64 = props.getString("momentInfo");
        ThreadUtils.runAsync(new MomentFetchTask(this, momentInfoBase64, props));
    }

    @Override
    public void setMuteStatus(int muteStatus) {
        super.setMuteStatus(muteStatus);
        KLog.info(TAG, "setVideoStatus muteStatus = %s", muteStatus);
        RNCoverNode rnCoverNode = getRnCoverNode();
        if (rnCoverNode != null) {
            rnCoverNode.setLiveMuteStatus(muteStatus, false);
        }
    }

    public void setOnCountDownNotify(CountDownNotifyInfo countDownNotifyInfo) {
        // Emits only when the context is a ReactContext; otherwise the notification is silently
        // dropped.
        Context context = getContext();
        if (context instanceof ReactContext) {
            KLog.info(TAG, "onCommunityCountDownMsgNotify momId = %s index = %s communityKey = %s", countDownNotifyInfo.momId, countDownNotifyInfo.index, countDownNotifyInfo.communityKey);
            WritableMap map = Arguments.createMap();
            map.putString(sCommunityKey, countDownNotifyInfo.communityKey);
            map.putString(sIndex, countDownNotifyInfo.index);
            map.putString(sMomId, countDownNotifyInfo.momId);
            map.putInt(sRecommendStatus, countDownNotifyInfo.recommendStatus);
            ((ReactContext) context).getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit(Q_COMMUNITY_LIST_RECOMMEND, map);
        }
    }

    public void setOnVideoViewJumpListener(OnVideoViewJumpListener onVideoViewJumpListener) {
        this.onVideoViewJumpListener = onVideoViewJumpListener;
    }

    public void setOuterPostId(String outerPostId) {
        mOuterPostId = outerPostId;
    }

    @Override
    public void start() {
        KLog.info(TAG, "start");
        if (mHyVideoInfo == null) {
            KLog.info(TAG, "start hyVideoInfo is null");
            releaseBy(true, "start mHyVideoInfo is null");
            return;
        }
        KLog.info(TAG, "start step1");
        mShouldStart = true;
        VideoLimitCoverNode rnCoverNode = getRnCoverNode();
        if (rnCoverNode == null || rnCoverNode.checkCanPlayDirectly(mMomentInfo, mForceRequestVideoLimit)) {
            KLog.info(TAG, "start step2");
            // The playable video comes from the cover node and is null when no node exists.
            VideoInfo newVideoInfo = rnCoverNode != null ? rnCoverNode.getPlayableVideo() : null;
            // Definitions are replaced only when the node's video has the same lVid and a
            // non-empty definition list; the moment is then rebound with the stored props so
            // playback uses them.
            if (mMomentInfo != null && mMomentInfo.tVideoInfo != null && newVideoInfo != null
                    && !FP.empty(newVideoInfo.vDefinitions) && newVideoInfo.lVid == mMomentInfo.tVideoInfo.lVid) {
                mMomentInfo.tVideoInfo.vDefinitions = newVideoInfo.vDefinitions;
                KLog.info(TAG, "reset video definition");
                ReadableMap m = mReadableMap;
                if (m != null) {
                    bindMomentInfo(m, mMomentInfo);
                }
            }
            super.start();
        }
        // Cleared even when the cover node blocked playback, so the forced limit request applies
        // to this start only.
        mForceRequestVideoLimit = false;
    }

    private RNCoverNode getRnCoverNode() {
        // Returns null when the controller is missing or is not an RNCoverNode, which callers
        // treat as no cover node.
        if (getRnController() instanceof RNCoverNode) {
            return (RNCoverNode) getRnController();
        }
        return null;
    }


    @NotNull
    private View getViewByReactTag(ReadableArray execArgs) {
        // Falls back to this view when execArgs is null, the first map is missing, reactTag is
        // absent or -1, the context is not a ReactContext, the lookup returns null, or any
        // exception occurs.
        View targetView = this;
        if (execArgs != null) {
            try {
                ReadableMap readableMap = execArgs.getMap(0);
                if (readableMap != null) {
                    int reactTagInt = ReactHelper.safelyParseInt(readableMap, "reactTag", -1);
                    if (reactTagInt != -1) {
                        Context context = getContext();
                        if (context instanceof ReactContext) {
                            targetView = LocationReporter2.getInstance().reactGetViewByTag((ReactContext) context, reactTagInt);
                            if (targetView == null) {
                                targetView = this;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                KLog.error(TAG, "get view error: " + e.getMessage());
            }
        }
        return targetView;
    }
}
