/*
 * Bottom control bar for vertical fullscreen playback. Beyond the playback controls inherited from
 * the landscape bottom menu, it shows the author name and avatar, the video title, a subscribe
 * button, a share button and a thumb-up button. init binds the views and must run before
 * addEventListener, which attaches the click and like listeners to them. All data comes from the
 * shared mPlayStateStore supplied through setPlayCreateAndStore, which also binds the like
 * strategy to the current video's moment id. Clicks go through onClick to subscribe, open the
 * author page or share, while like toggles update the store, post a ParamsHolder on the ArkUtils
 * bus and are reported.
 */
package com.duowan.kiwi.videoview.video.layout;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.moment.thumbup.FeedThumbUpStrategy;
import com.duowan.kiwi.base.share.biz.api.model.ShareReportParam;
import com.duowan.kiwi.base.share.biz.api.utils.ShareReportHelper;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.floatingvideo.data.Model;
import com.duowan.kiwi.ui.widget.ThumbUpButton;
import com.duowan.kiwi.videoview.video.contract.IVideoViewControllerConfig;
import com.duowan.kiwi.videoview.video.helper.PlayerStateStore;
import com.duowan.kiwi.videoview.video.view.BarrageShiftView;
import com.duowan.kiwi.videoview.video.view.VideoSubscribeTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.mtp.utils.FP;

import java.util.HashMap;
import java.util.Map;

import app.core.FeedBaseStrategy;
import app.core.ImageOptions2;
import app.core.MapUtils;
import app.core.ParamsHolder;
import app.core.PlayerController;
import app.core.PlayerEvents;
import app.core.ScreenUtil3;
import app.core.ServiceCenter2;
import app.core.SubscribeHelper;

/**
 * The menu view appears in the landscape and fullscreen vertical streams
 */
public class VerticalFullBottomView extends LandscapeBottomMenuVideoView
        implements ThumbUpButton.OnLikeStateChangedListener {
    /**
     * Log tag used by the KLog calls in this class.
     */
    public static final String TAG = VerticalFullBottomView.class.getSimpleName();
    public VideoSubscribeTextView mTvSubscribe;
    public SimpleDraweeView mIvAuthorIcon;
    public TextView mTvTitle;

    public ThumbUpButton mThumbUpButton;
    /**
     * Created in init and handed to the thumb-up button; setPlayCreateAndStore later gives it the
     * current video's moment id.
     */
    public FeedBaseStrategy mFeedThumbUpStrategy;
    public TextView mTvAuthorName;

    public VerticalFullBottomView(Context context) {
        super(context);
    }

    public VerticalFullBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalFullBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addEventListener() {
        // super runs first so the inherited controls keep their listeners; the fields used below
        // must already have been assigned by init.
        super.addEventListener();
        mTvSubscribe.setOnClickListener(this);
        mIvAuthorIcon.setOnClickListener(this);
        mTvAuthorName.setOnClickListener(this);
        // The share button is not kept in a field, so it is looked up here just to attach the
        // listener.
        this.findViewById(R.id.iv_share).setOnClickListener(this);
        mThumbUpButton.setOnLikeStateChangedListener(this);
    }


    /**
     * Returns null when there is no current video. Both branches build the same parameters except
     * the position: "yanzhivideo" when isVertical() holds, otherwise "horizontalvideo" in
     * landscape or "verticalvideo" in portrait. For example, a non-vertical stream on a device
     * held upright yields "verticalvideo". A fresh trace id is generated on each call, so every
     * share entry is reported separately.
     */
    public final ShareReportParam generateShareReportParam() {
        Model.VideoShowItem videoInfo = mPlayStateStore.getCurrentVideo();
        if (videoInfo == null) {
            KLog.info(TAG, "currentVideo is null");
            return null;
        }
        Map<String, String> extraProps = new HashMap<>();
        if (isVertical()) {
            MapUtils.put(extraProps, "server_context", mPlayStateStore.getCurrentVideo().sServerContext);
            return new ShareReportParam.Builder()
                    .setEventId("click/share/entry")
                    .setPosition("yanzhivideo")
                    .setContentType("video")
                    .setVideoId(videoInfo.vid)
                    .setRelatedAnchorUid(videoInfo.actorUid)
                    .setShareUid(ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid())
                    .setShareTraceId(ShareReportHelper.generateTraceId())
                    .setExtraProps(extraProps)
                    .build();
        }

        // Defaults to landscape and is overridden only when the screen is not in landscape.
        String position = "horizontalvideo";
        if (!ScreenUtil3.isLandscape(getContext())) {
            position = "verticalvideo";
        }
        MapUtils.put(extraProps, "server_context", mPlayStateStore.getCurrentVideo().sServerContext);
        return new ShareReportParam.Builder()
                .setEventId("click/share/entry")
                .setPosition(position)
                .setContentType("video")
                .setVideoId(videoInfo.vid)
                .setRelatedAnchorUid(videoInfo.actorUid)
                .setShareUid(ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid())
                .setShareTraceId(ShareReportHelper.generateTraceId())
                .setExtraProps(extraProps)
                .build();
    }

    /**
     * Does nothing unless both the store and a current video exist. Navigation uses the video's
     * aid, nick_name and avatar rather than the author info, with a report event sent before and
     * after it.
     */
    public final void gotoPersonPage() {
        if (mPlayStateStore != null && mPlayStateStore.getCurrentVideo() != null) {
            ServiceCenter2.getService(IReportModule.class).event("Click/VideoPage/Horizontal/Anchor/abouthim", "视频作者");
            RouterHelper.goPersonalHome(getContext(), mPlayStateStore.getCurrentVideo().aid, mPlayStateStore.getCurrentVideo().nick_name,
                    mPlayStateStore.getCurrentVideo().avatar);
            ServiceCenter2.getService(IReportModule.class).event("Click/VideoPage/Author");
        }
    }

    @Override
    public void init() {
        mIvBarrageSetting = findViewById(R.id.iv_barrage_setting);
        mPlPauseIv = (ImageView) findViewById(R.id.play_pause_iv);
        mPLSeekBar = (SeekBar) findViewById(R.id.seek_bar_play);
        mPLBarrageView = (BarrageShiftView) findViewById(R.id.tv_barrage_type);
        mPLCurTv = (TextView) findViewById(R.id.play_cur_tv);
        mPLTotalTime = (TextView) findViewById(R.id.play_total_tv);
        mLSmileButton = (ImageButton) findViewById(R.id.ib_input_smile);
        mLSTvContainer = (TextView) findViewById(R.id.tv_bottom_input);
        mTvSubscribe = (VideoSubscribeTextView) findViewById(R.id.tv_subscribe_video);
        mRateTV = findViewById(R.id.rate_tv);

        mTvAuthorName = findViewById(R.id.tv_author_name);
        mIvAuthorIcon = findViewById(R.id.iv_author_icon);
        mTvTitle = findViewById(R.id.tv_video_title);
        mFeedThumbUpStrategy = new FeedThumbUpStrategy();
        mThumbUpButton = findViewById(R.id.thumb_up_btn);
        mThumbUpButton.setStrategy(mFeedThumbUpStrategy);
    }

    @Override
    public void initializeViewState(IVideoViewControllerConfig.ViewConfig config) {
        super.initializeViewState(config);
        if (config != null && mThumbUpButton != null) {
            mThumbUpButton.setVisibility(config.getOriginate() == IVideoViewControllerConfig.Originate.Detail
                    ? VISIBLE : GONE);
        }
    }

    @Override
    public void updateAuthorInfo() {
        if (null == mPlayStateStore) {
            return;
        }
        if (mPlayStateStore.getAuthorInfo() != null) {
            mTvAuthorName.setText(mPlayStateStore.getAuthorInfo().authorNick);
            ImageLoader.getInstance()
                    .displayImage(mPlayStateStore.getAuthorInfo().authorAvatar, mIvAuthorIcon,
                            ImageOptions2.progressiveConfig);
            //You need to display the corresponding author and avatar according to the condition judgment
        } else if (mPlayStateStore.getCurrentVideo() != null) {
            mTvAuthorName.setText(mPlayStateStore.getCurrentVideo().actorNick);
            ImageLoader.getInstance()
                    .displayImage(mPlayStateStore.getCurrentVideo().actorAvatar, mIvAuthorIcon,
                            ImageOptions2.progressiveConfig);
        }
    }

    @Override
    public void updateLivePush(boolean isOpen) {
        mTvSubscribe.updateLivePushStatus(isOpen);
    }

    @Override
    public void updateSubscribe(boolean isSubscribe) {
        mTvSubscribe.updateSubscribe(isSubscribe);
    }

    @Override
    public void updateVideoTitle(String title) {
        // A null or empty title hides the view and clears its text, so no stale title remains for
        // the next video.
        if (FP.empty(title)) {
            mTvTitle.setVisibility(View.GONE);
            mTvTitle.setText("");
        } else {
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText(title);
        }
    }

    @Override
    public void onClick(View v) {
        // super handles the inherited controls first; the ids below only dispatch this view's own
        // buttons.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_subscribe_video) {
            //Subscribe to this video
            if (null != mPlayStateStore && null != mPlayStateStore.getAuthorInfo()) {
                SubscribeHelper.changeSubscribe(mPlayStateStore.getAuthorInfo(),mPlayStateStore.getCurrentVid(), (Activity) getContext(), true, null);
                Map<String, String> map = new HashMap<>();
                MapUtils.put(map, "traceid", mPlayStateStore.getCurrentVideo().traceId);
                MapUtils.put(map, "server_context", mPlayStateStore.getCurrentVideo().sServerContext);
                ServiceCenter2.getService(IReportModule.class).event("Click/VideoPage/Horizontal/Anchor/Subscribe", "视频作者", map);
            }
        } else if (id == R.id.tv_author_name || id == R.id.iv_author_icon) {
            gotoPersonPage();
        } else if (id == R.id.iv_share) {
            onShareClick();
        }

    }

    @Override
    public void onLikeStateChange(boolean isLike, int likeCount) {
        mThumbUpButton.setState(isLike);
        mThumbUpButton.setCount(likeCount);
    }

    @Override
    public void onLikeStateChanged(boolean isLike, int likeCount) {
        if (mPlayStateStore == null) {
            KLog.info(TAG, "onLikeStateChanged playStateStore is null");
            return;
        }
        mPlayStateStore.updateLikeState(isLike, likeCount);
        ArkUtils.send(new ParamsHolder(mPlayStateStore.getCurrentVideo().momId, isLike, likeCount));
        String vid = String.valueOf(mPlayStateStore.getCurrentVid());
        if(isLike) {
            // The label is "0" when this like brings the count to exactly 1 and "1" otherwise. For
            // example, likeCount 1 gives "0" and likeCount 5 gives "1".
            ServiceCenter2.getService(IReportModule.class)
                    .eventDelegate("Click/Moments/LikeButton")
                    .put("label", String.valueOf(likeCount - 1 == 0 ? 0 : 1))
                    .put("vid", vid)
                    .put("traceid", mPlayStateStore.getCurrentVideo().traceId)
                    .put("server_context", mPlayStateStore.getCurrentVideo().sServerContext)
                    .report();
        } else {
            ServiceCenter2.getService(IReportModule.class)
                    .eventDelegate("Click/Moments/CancelLikeButton")
                    .put("vid", vid)
                    .report();
        }
    }

    /**
     * Returns early without a store or a current video. Otherwise it hides the UI through
     * mfitsSystemToggle, builds the share report parameters, sends the share event, adds a
     * vertical-only report, and finally logs a play event with the video type, vid, channel and
     * trace id.
     */
    public void onShareClick() {
        if (mPlayStateStore == null) {
            return;
        }
        Model.VideoShowItem videoInfo = mPlayStateStore.getCurrentVideo();
        if (videoInfo == null) {
            KLog.info(TAG, "currentVideo is null");
            return;
        }

        if (mfitsSystemToggle != null) {
            mfitsSystemToggle.changeToHideState();
        }
        ShareReportParam reportParam = generateShareReportParam();
        PlayerEvents.sendClickShareEvent(getContext(), videoInfo.vid, videoInfo.actorUid, "Click/FansRecordVideo/Share", reportParam);
        if (isVertical()) {
            ServiceCenter2.getService(IReportModule.class).event("Click/VideoPage/Vertical/Setting/Share");
        }
        ServiceCenter2.getService(IReportModule.class).huyaVideoPlayEvent("usr/click/videoshare", null, null,
            mPlayStateStore.getCurrentVideo().iVideoType, mPlayStateStore.getCurrentVideo().vid, mPlayStateStore.getVideoId(),
            mPlayStateStore.getCurrentVideo().channel, 0, videoInfo.traceId);
    }

    @Override
    public void setPlayCreateAndStore(PlayerController create, PlayerStateStore store) {
        super.setPlayCreateAndStore(create, store);
        if (mPlayStateStore != null && mThumbUpButton != null && mPlayStateStore != null && mPlayStateStore.getCurrentVideo() != null) {
            mFeedThumbUpStrategy.setMomId(mPlayStateStore.getCurrentVideo().momId);
        }
    }

    @Override
    public void loadBarrageEditContent() {
        super.loadBarrageEditContent();
        if (mfitsSystemToggle != null) {
            mfitsSystemToggle.hideSystemUi();
        }
    }
}
