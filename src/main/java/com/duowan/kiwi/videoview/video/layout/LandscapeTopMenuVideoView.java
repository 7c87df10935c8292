/*
 * Draws the top menu bar over the video player, with back, share, settings, author name and
 * avatar, subscribe and like controls. init binds the child views and gives the like button a
 * FeedThumbUpStrategy, and addEventListener then routes every click to onClick, which dispatches
 * by view id. Most of the view's data comes from the PlayerStateStore handed over in
 * setPlayCreateAndStore: the click handlers, the like callback and updateAuthorInfo all read the
 * current video and author from it. addEventListener dereferences the fields assigned in init, so
 * it relies on init having run first.
 */
package com.duowan.kiwi.videoview.video.layout;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.base.moment.thumbup.FeedThumbUpStrategy;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.ui.widget.ThumbUpButton;
import com.duowan.kiwi.videoview.video.contract.IVideoViewControllerConfig;
import com.duowan.kiwi.videoview.video.helper.PlayerStateStore;
import com.duowan.kiwi.videoview.video.view.VideoSubscribeTextView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.HashMap;

import app.core.FeedBaseStrategy;
import app.core.ImageOptions2;
import app.core.MapUtils;
import app.core.ParamsHolder;
import app.core.PlayerController;
import app.core.ServiceCenter2;
import app.core.SubscribeHelper;

/**
 * 竖屏播放页上面透明的menu 横屏四的状态
 */
public class LandscapeTopMenuVideoView extends PortraitTopMenuVideoView implements ThumbUpButton.OnLikeStateChangedListener {

    public static final String TAG = LandscapeTopMenuVideoView.class.getSimpleName();

    public TextView mTvAuthorName;
    public SimpleDraweeView mIvAuthorAvater;
    public VideoSubscribeTextView mTvSubscribe;

    public ImageView mSettingTv;

    public ThumbUpButton mThumbUpButton;

    public View mLlAuthorInfo;

    /**
     * Last playback speed seen by updateProgressChange, starting at 1.0 for normal speed.
     */
    public double mCurrentSpeed = 1.0;

    /**
     * Shared with mThumbUpButton; setPlayCreateAndStore points it at the current video's moment id
     * so likes apply to that video.
     */
    public FeedBaseStrategy mFeedThumbUpStrategy;

    public LandscapeTopMenuVideoView(Context context) {
        super(context);
    }

    public LandscapeTopMenuVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LandscapeTopMenuVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Reports a settings click tagged Vertical or Horizontal according to isVertical(), then asks
     * mfitsSystemToggle to show the settings layout; with no toggle set, only the report is sent.
     */
    public final void openSettingPanel() {
        if (isVertical()) {
            ServiceCenter2.getService(IReportModule.class).event("Click/VideoPage/Vertical/Setting");
        } else {
            ServiceCenter2.getService(IReportModule.class).event("Click/VideoPage/Horizontal/Setting");
        }

        if (mfitsSystemToggle != null) {
            mfitsSystemToggle.showSettingLayoutAndHideSystemBar(true, false);
        }
    }

    @Override
    public void addEventListener() {
        // All click listeners point to this view's onClick, while the like button reports through
        // onLikeStateChanged instead.
        mTitleBackTV.setOnClickListener(this);
        mTvSubscribe.setOnClickListener(this);
        mBntShare.setOnClickListener(this);
        mSettingTv.setOnClickListener(this);
        mIvAuthorAvater.setOnClickListener(this);
        mTvAuthorName.setOnClickListener(this);
        mThumbUpButton.setOnLikeStateChangedListener(this);
    }

    /**
     * Does nothing unless a store and a current video exist; when they do, one report is sent
     * before the navigation and one after it.
     */
    public final void gotoPersonPage() {
        if (mPlayStateStore != null && mPlayStateStore.getCurrentVideo() != null) {
            ServiceCenter2.getService(IReportModule.class).event("Click/VideoPage/Horizontal/Anchor/abouthim","视频作者");

            // The personal home page is opened from the current video's aid, nick_name and avatar.
            RouterHelper.goPersonalHome(getContext(), (mPlayStateStore.getCurrentVideo().aid), mPlayStateStore.getCurrentVideo().nick_name, mPlayStateStore.getCurrentVideo().avatar);

            ServiceCenter2.getService(IReportModule.class).event("Click/VideoPage/Author");
        }
    }

    @Override
    public void init() {
        mSettingTv = findViewById(R.id.tv_menu_setting);
        mTitleBackTV = findViewById(R.id.tv_back_title);
        mBntShare = findViewById(R.id.bnt_title_video_view_share);
        mTvSubscribe = findViewById(R.id.tv_video_title_orientation_landscape_subscribe);

        mTvAuthorName = findViewById(R.id.tv_video_title_orientation_landscape_name);
        mIvAuthorAvater = findViewById(R.id.iv_video_title_orientation_landscape_avater);
        mLlAuthorInfo = findViewById(R.id.ll_video_title_orientation_landscape_name_avater);
        // The strategy is created before the button is looked up so that it can be attached right
        // away.
        mFeedThumbUpStrategy = new FeedThumbUpStrategy();
        mThumbUpButton = findViewById(R.id.like_btn);
        mThumbUpButton.setStrategy(mFeedThumbUpStrategy);
    }

    @Override
    public void initializeViewState(IVideoViewControllerConfig.ControllerConfig config) {
        // A null config leaves the like button's visibility as it was.
        if (config != null) {
            if (mThumbUpButton != null) {
                //广告视频隐藏点赞按钮,其他的显示
                mThumbUpButton.setVisibility(((config.getOriginate() != IVideoViewControllerConfig.Originate.AdVideo))
                        ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {

        // Dispatches on the clicked view's id; ids not listed here are ignored.
        int id = v.getId();
        if (id == R.id.tv_back_title) {
            onTitleBackClick();
        } else if (id == R.id.tv_menu_setting) {
            videoReport(mPlayStateStore, "usr/click/set/videoplayer");
            openSettingPanel();
        } else if (id == R.id.tv_video_title_orientation_landscape_subscribe) {
            // Subscribing needs author info; without it neither the subscribe change nor its
            // reports happen.
            if (mPlayStateStore == null || mPlayStateStore.getAuthorInfo() == null) {
                return;
            }

            // getContext() is cast to Activity, so this branch throws ClassCastException if the
            // view was inflated with a non-Activity context.
            SubscribeHelper.changeSubscribe(mPlayStateStore.getAuthorInfo(),
                    mPlayStateStore.getCurrentVid(), (Activity) getContext(),
                    true, null);

            // The map carries the current video's traceid and server_context as extra parameters
            // for the subscribe report.
            HashMap<String, String> reportMap = new HashMap<>();
            MapUtils.put(reportMap, "traceid", mPlayStateStore.getCurrentVideo().traceId);
            MapUtils.put(reportMap, "server_context", mPlayStateStore.getCurrentVideo().sServerContext);
            videoReport(mPlayStateStore, "usr/click/subscribe/videoplayer");
            ServiceCenter2.getService(IReportModule.class).event("Click/VideoPage/Horizontal/Anchor/Subscribe","视频作者", reportMap);
        } else if (id == R.id.tv_video_title_orientation_landscape_name
                || id == R.id.iv_video_title_orientation_landscape_avater) {
            videoReport(mPlayStateStore, "usr/click/avatar/videoplayer");
            gotoPersonPage();
        } else if (id == R.id.bnt_title_video_view_share) {
            videoReport(mPlayStateStore, "usr/click/share/videoplayer");
            onShareClick();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLikeStateChange(boolean isNewLike, int count) {
        if (mThumbUpButton != null) {
            mThumbUpButton.setState(isNewLike);
            mThumbUpButton.setCount(count);
        }
    }

    @Override
    public void onLikeStateChanged(boolean isNewLike, int like_count) {
        if (mPlayStateStore == null) {
            KLog.info(TAG, "onLikeStateChanged playStateStore is null");
            return;
        }
        videoReport(mPlayStateStore, "usr/click/like/videoplayer");
        mPlayStateStore.updateLikeState(isNewLike, like_count);
        ArkUtils.send(new ParamsHolder(this.mPlayStateStore.getCurrentVideo().momId, isNewLike, like_count));
        String vid = String.valueOf(this.mPlayStateStore.getCurrentVid());
        if (isNewLike) {
            // The label is "0" when this like brought the count to 1, and "1" otherwise; for
            // example, a like_count of 1 gives "0" and 5 gives "1".
            ServiceCenter2.getService(IReportModule.class).eventDelegate("Click/Moments/LikeButton")
                    .put("label", like_count - 1 == 0 ? "0" : "1")
                    .put("vid", vid)
                    .put("traceid", mPlayStateStore.getCurrentVideo().traceId)
                    .put("server_context", mPlayStateStore.getCurrentVideo().sServerContext)
                    .report();
        } else {
            ServiceCenter2.getService(IReportModule.class).eventDelegate("Click/Moments/CancelLikeButton")
                    .put("vid", vid)
                    .report();
        }
    }

    @Override
    public void setPlayCreateAndStore(PlayerController playController, PlayerStateStore playerStateStore) {
        // super runs first so that mPlayStateStore already refers to the new store when it is read
        // below.
        super.setPlayCreateAndStore(playController, playerStateStore);
        if (mPlayStateStore != null) {
            if (mThumbUpButton != null) {
                if (mPlayStateStore != null && mPlayStateStore.getCurrentVideo() != null) {
                    // If there is no current video, the strategy keeps whatever moment id it had
                    // before.
                    mFeedThumbUpStrategy.setMomId(mPlayStateStore.getCurrentVideo().momId);
                }
            }

            if (mBntShare != null) {
                mBntShare.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void updateAuthorInfo() {
        if (mPlayStateStore == null) {
            return;
        }

        if (mPlayStateStore.getAuthorInfo() != null) {
            mTvAuthorName.setText(mPlayStateStore.getAuthorInfo().authorNick);
            ImageLoader.getInstance().displayImage(mPlayStateStore.getAuthorInfo().authorAvatar, mIvAuthorAvater, ImageOptions2.progressiveConfig);
        } else if (mPlayStateStore.getCurrentVideo() != null) {
            mTvAuthorName.setText(mPlayStateStore.getCurrentVideo().actorNick);
            ImageLoader.getInstance().displayImage(mPlayStateStore.getCurrentVideo().actorAvatar, mIvAuthorAvater, ImageOptions2.progressiveConfig);
        }

        // Runs even when neither source had data: the author block is hidden for portrait videos
        // and shown otherwise.
        mLlAuthorInfo.setVisibility(mPlayStateStore.isPortraitVideo() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void updateLivePush(boolean isLivePush) {
        mTvSubscribe.updateLivePushStatus(isLivePush);
    }

    @Override
    public void updateProgressChange(long newProgress, long newDuration, double newSpeed) {
        // Only records the speed; nothing else in this view reads it.
        if (newSpeed != mCurrentSpeed) {
            mCurrentSpeed = newSpeed;
        }
    }

    @Override
    public void updateSubscribe(boolean isSubscribe) {
        mTvSubscribe.updateSubscribe(isSubscribe);
    }

}
