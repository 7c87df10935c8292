/*
 * Shows the panel that appears when a feed video finishes: a card for the cached next video,
 * replay and share buttons, a blurred cover background and, in landscape, the author's nickname,
 * avatar and subscribe control. onInitData is the hub. It runs when this view becomes visible,
 * when the orientation flag flips, or when a vertical player's window state changes. Each run
 * re-inflates the inner layout, re-binds the views through findInnerView and fills them from
 * mPlayStateStore. onClick routes taps to the presenter, the share and report services or the
 * routers, and dismiss removes the inner layout and hides the panel.
 */
package com.duowan.kiwi.videoview.video.layout;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.R;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.util.DecimalFormatHelper;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.api.IDynamicResInterceptor;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.share.biz.api.model.ShareReportParam;
import com.duowan.kiwi.base.share.biz.api.utils.ShareReportHelper;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.floatingvideo.data.Model;
import com.duowan.kiwi.ui.widget.AutoAdjustImageView;
import com.duowan.kiwi.videoview.video.base.BaseVideoViewContainer;
import com.duowan.kiwi.videoview.video.contract.IInteractNextPageView;
import com.duowan.kiwi.videoview.video.contract.IVideoViewControllerConfig;
import com.duowan.kiwi.videoview.video.view.VideoSubscribeTextView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.HashMap;

import app.core.AppUtils3;
import app.core.BlurUtils;
import app.core.ImageOptions2;
import app.core.InteractNextPagePresenter;
import app.core.KRouterCore;
import app.core.MapUtils;
import app.core.PlayerEvents;
import app.core.ScreenUtil3;
import app.core.ServiceCenter2;
import app.core.SubscribeHelper;
import app.core.ViewInflater;

/**
 * The isLandscape flag used throughout is inherited from the base container. It decides both which
 * layout is inflated and whether the author widgets get bound.
 */
public class VideoFeedFinishPageView extends BaseVideoViewContainer<InteractNextPagePresenter> implements View.OnClickListener, IInteractNextPageView {

    public static final String TAG = "VideoFeedFinishPageView";
    /**
     * Assigned only by initLandscapeStyleView, so it stays null until a non-vertical landscape
     * layout has been inflated. initLandscapeStyleData checks it to tell whether the author
     * widgets exist.
     */
    public View mAuthorView;
    public View mCoverView;
    public TextView mTvBarrageCountText;
    public TextView mTvPlayCountText;
    public TextView mTvTitleText;
    public View mInfoView;
    public AutoAdjustImageView mIvVideoImg;
    /**
     * Root of the inflated layout, found by id after each inflate. attachInnerView and dismiss
     * detach it from its parent, so at most one copy stays attached.
     */
    public View mInnerView;
    public View mRecommendView;
    public View mLineView;
    public TextView mTvAuthorNickname;
    public SimpleDraweeView mIvAuthorAvater;
    /**
     * Like the other author widgets, this is null in portrait; updateSubscribe and updateLivePush
     * therefore check it before use.
     */
    public VideoSubscribeTextView mTvSubscribe;
    public View mVideoZoneBtnView;

    public VideoFeedFinishPageView(Context context) {
        super(context);
    }

    public VideoFeedFinishPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public InteractNextPagePresenter createPresenter() {
        // The presenter is built with this view, which it reaches through the
        // IInteractNextPageView contract.
        return new InteractNextPagePresenter(this);
    }

    public VideoFeedFinishPageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init() {
        //初始化代码放到onInitData去做
    }

    /**
     * Must run after every inflate, because the fields would otherwise point at views of the
     * detached layout. It looks up the common views, wires their clicks to onClick, and then binds
     * the landscape-only views.
     */
    private void findInnerView() {
        mInnerView = findViewById(R.id.vs_auto_push);
        mRecommendView = findViewById(R.id.vs_recommend);
        mInfoView = findViewById(R.id.rl_watch_next);

        mCoverView = findViewById(R.id.view_cover_next);
        mIvVideoImg = findViewById(R.id.iv_video_img_next);
        mTvTitleText = findViewById(R.id.tv_title_text_next);
        mTvPlayCountText = findViewById(R.id.tv_play_count_next);
        mTvBarrageCountText = findViewById(R.id.tv_barrage_count_next);

        mVideoZoneBtnView = findViewById(R.id.tv_video_zone_btn);
        mVideoZoneBtnView.setOnClickListener(this);
        mInfoView.setOnClickListener(this);
        findViewById(R.id.ibtn_auto_close).setOnClickListener(this);
        findViewById(R.id.tv_share_next).setOnClickListener(this);

        initLandscapeStyleView();
    }

    /**
     * Detaches the inner layout before hiding. When this view is shown again, onVisibilityChanged
     * triggers onInitData, which inflates a fresh copy.
     */
    private void dismiss() {
        if (mInnerView != null) {
            ViewInflater.removeFromParent(mInnerView);
        }
        setVisibility(GONE);
    }

    @Override
    public void updateLivePush(boolean isOpenLivePush) {
        if (mTvSubscribe != null) {
            mTvSubscribe.updateLivePushStatus(isOpenLivePush);
        }
    }

    @Override
    public void updateSubscribe(boolean subscribe) {
        if (mTvSubscribe != null) {
            mTvSubscribe.updateSubscribe(subscribe);
        }
    }

    /**
     * Prefers the store's author info and falls back to the current video's actor nickname and
     * avatar. If both are null, the previous text and image stay. It returns early in portrait,
     * where the author views are never bound.
     */
    @Override
    public void updateAuthorInfo() {
        if (mPlayStateStore == null) {
            return;
        }
        if (mTvAuthorNickname == null || mIvAuthorAvater == null) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "updateAuthorInfo view is null");
            }
            return;
        }

        if (mPlayStateStore.getAuthorInfo() != null) {
            mTvAuthorNickname.setText(mPlayStateStore.getAuthorInfo().authorNick);
            ImageLoader.getInstance().displayImage(mPlayStateStore.getAuthorInfo().authorAvatar, mIvAuthorAvater,
                    ImageOptions2.progressiveConfig);
        } else if (mPlayStateStore.getCurrentVideo() != null) {
            mTvAuthorNickname.setText(mPlayStateStore.getCurrentVideo().actorNick);
            ImageLoader.getInstance().displayImage(mPlayStateStore.getCurrentVideo().actorAvatar, mIvAuthorAvater,
                    ImageOptions2.progressiveConfig);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. Only views registered in findInnerView or
        // initLandscapeStyleView can reach this method.
        final int i = v.getId();
        if (i == R.id.tv_share_next) {
            onShareClick();
            // 播放器 -分享（页面）
            ServiceCenter2.getService(IReportModule.class).event("click/videopage/nexttips/share");
        } else if (i == R.id.ibtn_auto_close) {
            // Replay goes ahead either when the network check passes or when mPlayActionCreator
            // says playback can run without network. Otherwise it stops after the check's toast.
            if (!AppUtils3.checkNetworkAndToast(R.string.network_status_is_unavailable) && !mPlayActionCreator.canPlayWithoutNetwork()) {
                if(ArkValue.debuggable()) {
                    KLog.debug(TAG, "replay is network unavailable");
                }
                return;
            }
            if(ArkValue.debuggable()) {
                KLog.debug(TAG, "replay is start");
            }
            // The presenter is asked to replay before the panel is removed from the screen.
            mBasePresenter.replay();
            dismiss();

        } else if (i == R.id.rl_watch_next) {
            // Unlike replay, the next video has no offline exception: without network the click
            // does nothing beyond the check.
            if (!AppUtils3.checkNetworkAndToast(R.string.network_status_is_unavailable)) {
                if(ArkValue.debuggable()) {
                    KLog.debug(TAG, "playNextVideo is network unavailable");
                }
                return;
            }
            if(ArkValue.debuggable()) {
                KLog.debug(TAG, "playNextVideo is start");
            }
            mBasePresenter.playNextVideo();
            dismiss();

        } else if (i == R.id.tv_sub_detail) {
            // Toggling the subscription needs author info. The cast requires the view's context to
            // be an Activity.
            if (mPlayStateStore != null && mPlayStateStore.getAuthorInfo() != null) {
                SubscribeHelper.changeSubscribe(mPlayStateStore.getAuthorInfo(),
                        mPlayStateStore.getCurrentVid(),
                        (Activity) getContext(), true, null);
            }
        } else if (i == R.id.iv_avatar) {
            gotoPersonPage();
        } else if (i == R.id.tv_video_zone_btn) {
            // The entry is reported with a localized source label and the video's server context.
            // Then, if a positive album id exists, jumpToHotRecVideo navigates to it.
            HashMap<String, String> paramMap = new HashMap<>();
            MapUtils.put(paramMap, "source", BaseApp.gContext.getResources().getString(R.string.video_player_hot_rec_video_entry_text));
            MapUtils.put(paramMap, "server_context", mPlayStateStore.getCurrentVideo().sServerContext);
            if (mPlayStateStore != null && mPlayStateStore.getCurrentVideo() != null) {
                ServiceCenter2.getService(IReportModule.class).eventWithProps("usr/click/videopage/monographicentrance", paramMap, mPlayStateStore.getCurrentVideo().traceId);
            }
            jumpToHotRecVideo();
        }
    }

    /**
     * Reports the tap, then opens the author's personal page using the uid, nickname and avatar of
     * the current video. It does nothing when there is no current video.
     */
    private void gotoPersonPage() {
        if (mPlayStateStore != null && mPlayStateStore.getCurrentVideo() != null) {
            ServiceCenter2.getService(IReportModule.class).event("Click/VideoPage/Horizontal/Anchor/abouthim", "视频作者");

            RouterHelper.goPersonalHome(getContext(), mPlayStateStore.getCurrentVideo().aid, mPlayStateStore.getCurrentVideo().nick_name,
                    mPlayStateStore.getCurrentVideo().avatar);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Any orientation other than landscape, such as portrait or undefined, counts as not
        // landscape.
        boolean isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        //屏幕方向切换时重新加载view
        if(this.isLandscape != isLandscape) {
            this.isLandscape = isLandscape;
            onInitData();
        }
    }

    @Override
    public void onInitData() {
        super.onInitData();
        if(checkRecommendData()) {
            if(getVisibility() == View.VISIBLE) {
                attachInnerView();
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "onInitData visible = :%s", getVisibility());
                }
                // The card shows the cached next video, while the blurred background in
                // setUpBlurBitmap uses the current video's cover.
                ImageLoader.getInstance().displayImage(mPlayStateStore.getCachedVideo().cover, mIvVideoImg, ImageOptions2.roundedSmallConfig);
                mTvPlayCountText.setText(DecimalFormatHelper.formatWithCHNUnit(mPlayStateStore.getCachedVideo().play_sum));
                mTvBarrageCountText.setText(DecimalFormatHelper.formatWithCHNUnit(mPlayStateStore.getCachedVideo().barrageCommentCount));
                mTvTitleText.setText(mPlayStateStore.getCachedVideo().video_title);
                mRecommendView.setVisibility(View.VISIBLE);
                if(mLineView != null) {
                    mLineView.setVisibility(View.VISIBLE);
                }
                initLandscapeStyleData();
                setUpBlurBitmap();
                // Runs after findInnerView, so the zone button is already bound here.
                showHotRecVideoEntry();
            } else {
                KLog.info(TAG, "view  is not visible");
            }
        } else {
            if(mPlayStateStore != null) {
                attachInnerView();
                mRecommendView.setVisibility(View.GONE);
                if(mLineView != null) {
                    mLineView.setVisibility(View.GONE);
                }
                initLandscapeStyleData();
                setUpBlurBitmap();
                KLog.info(TAG, "needInitDate is false");
            }
        }
    }

    /**
     * The recommendation card is shown only when the store holds a cached next video.
     */
    private boolean checkRecommendData() {
        if(mPlayStateStore != null && mPlayStateStore.getCachedVideo() != null) {
            return true;
        }
        return false;
    }

    /**
     * Inflating with this view as root attaches the new layout directly. The old copy is removed
     * first so that findViewById resolves to the new views.
     */
    private void attachInnerView() {
        if(mInnerView != null) {
            ViewInflater.removeFromParent(mInnerView);
        }
        LayoutInflater.from(getContext()).inflate(getInnerResource(isLandscape), this);
        findInnerView();
    }

    @LayoutRes
    private int getInnerResource(boolean isLandscape) {
        int layoutId = R.layout.player_video_interact_next_page_portrait;
        if(isVertical()) {
            isVerticalFull();
        } else if(isLandscape) {
            layoutId = R.layout.player_video_interact_next_page_landscape;
        }
        return layoutId;
    }

    /**
     * Loads the current video's cover asynchronously. On success, the blurred bitmap becomes this
     * panel's background and the cover view gets a translucent white tint. On failure, both are
     * cleared to transparent. Each callback checks mCoverView, because it stays null until an
     * inflate has bound it.
     */
    private void setUpBlurBitmap() {
        ImageLoader.getInstance().loaderImage(this, mPlayStateStore.getCurrentVideo().cover, null, new IImageLoaderStrategy.BitmapLoadListener() {
            @Override
            public void onLoadingFail(String uri) {
                if(mCoverView != null) {
                    KLog.info(TAG, "setBlurBitmap is error");
                    setBackgroundColor(getResources().getColor(R.color.transparent));
                    mCoverView.setBackground(null);
                }
            }
            @Override
            public void onLoadingComplete(Bitmap loadedImage) {
                if(mCoverView != null) {
                    setBackgroundDrawable(new BitmapDrawable(BlurUtils.blurBitmap(BaseApp.gContext, loadedImage, 16.0F)));
                    mCoverView.setBackgroundColor(getResources().getColor(R.color.color_white_opacity_20));
                }
            }
        });
    }

    /**
     * 跳转至热推视频页面
     */
    private void jumpToHotRecVideo() {
        // The id stays 0 when there is no related album. Only a positive id leads to navigation.
        int videoAlbumId = 0;
        if (mPlayStateStore != null && mPlayStateStore.relatedAlbum != null) {
            videoAlbumId = mPlayStateStore.relatedAlbum.iAlbumId;
        }

        if (videoAlbumId > 0) {
            // The dynamic config flag defaults to true. In that case the Flutter zone page is
            // opened with the album id appended to the URI; when the flag is false, the native
            // route receives the id as an int extra.
            if(ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("KEY_HOT_REC_VIDEO_ENABLE_FLUTTER", true)){
                String uri = "http://m.video.example/?hyaction=flutter&fl_pagename=VideoZone&albumId=" + videoAlbumId;
                ServiceCenter2.getService(IDynamicResInterceptor.class).openHYFlutterUriAsync(getContext(), Uri.parse(uri),null, null,null);
            } else {
                KRouterCore.build("video/hotRecVideo").withInt("albumId", videoAlbumId).navigate(getContext());
            }
        } else {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "jumpToHotRecVideo() videoAlbumId is 0.");
            }
        }
    }

    /**
     * 展示分享框
     */
    public void onShareClick() {
        // Requires a store and a current video. HideStateEvent is sent before the share dialog
        // opens, so the player's state overlay is hidden first.
        if (mPlayStateStore == null) {
            return;
        }
        Model.VideoShowItem videoShowItem = mPlayStateStore.getCurrentVideo();
        if (videoShowItem == null) {
            KLog.info(TAG, "currentVideo is null");
            return;
        }
        ArkUtils.send(new PlayerEvents.HideStateEvent());
        ShareReportParam shareReportParam = generateShareReportParam();
        PlayerEvents.showShareDialog(getContext(),videoShowItem.vid, videoShowItem.actorUid,"Click/FansRecordVideo/Share",shareReportParam);

        // The share report event name depends on whether the player is vertical.
        if(isVertical()) {
            ServiceCenter2.getService(IReportModule.class).event("Click/VideoPage/Vertical/Setting/Share");
        } else {
            ServiceCenter2.getService(IReportModule.class).event("Click/DiscoveryPage/RecordedVideo/Share");
        }

        // 播放器 -分享（fvideoshare）
        ServiceCenter2.getService(IReportModule.class).huyaVideoPlayEvent("usr/click/videoshare", null, null,
                mPlayStateStore.getCurrentVideo().iVideoType,
                mPlayStateStore.getCurrentVideo().vid, mPlayStateStore.getVideoId(),
                mPlayStateStore.getCurrentVideo().channel, 0, videoShowItem.traceId);
    }

    /**
     * Builds the share report for the current video and returns null when there is none.
     */
    private ShareReportParam generateShareReportParam() {
        final Model.VideoShowItem currentVideo = mPlayStateStore.getCurrentVideo();
        if (currentVideo == null) {
            KLog.info(TAG, "currentVideo is null");
            return null;
        }

        String position;
        // Position selection works like this. A vertical player gives "yanzhivideo_finished".
        // Otherwise the screen's actual orientation, read from ScreenUtil3 rather than the
        // isLandscape field, gives "horizontalvideo_finished" in landscape and
        // "verticalvideo_finished" in portrait.
        if(isVertical()) {
            position = "yanzhivideo_finished";
        } else {
            boolean isLandscape = ScreenUtil3.isLandscape(getContext());
            if(isLandscape) {
                position = "horizontalvideo_finished";
            } else {
                position = "verticalvideo_finished";
            }
        }
        HashMap<String, String> extraProps = new HashMap<>();
        MapUtils.put(extraProps, "server_context", mPlayStateStore.getCurrentVideo().sServerContext);
        ShareReportParam shareReportParam = new ShareReportParam.Builder()
                .setEventId("click/share/entry")
                .setPosition(position)
                .setContentType("video")
                .setVideoId(currentVideo.vid)
                .setRelatedAnchorUid(currentVideo.actorUid)
                .setShareUid(ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid())
                .setShareTraceId(ShareReportHelper.generateTraceId())
                .setExtraProps(extraProps)
                .build();
        return shareReportParam;
    }

    /**
     * Fills the landscape author block from the subscribe manager and the author info. The
     * mAuthorView check skips this when the author views were not bound.
     */
    private void initLandscapeStyleData() {
        if (mPlayStateStore == null) {
            return;
        }
        if (!isVertical() && isLandscape) {
            if (mAuthorView != null) {
                updateSubscribe(mPlayStateStore.getSubscribeManager().isSubscribed());
                updateLivePush(mPlayStateStore.getSubscribeManager().isLivePushOpen());
                updateAuthorInfo();
            } else {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "initLandscapeStyleData authorView is null");
                }
            }
        }
    }

    private void initLandscapeStyleView() {
        // Uses the same condition that made getInnerResource pick the landscape layout, so these
        // ids should exist in the inflated layout.
        if (!isVertical() && isLandscape) {
            mLineView = findViewById(R.id.line1);
            mAuthorView = findViewById(R.id.author_info);
            mIvAuthorAvater = findViewById(R.id.iv_avatar);
            mTvSubscribe = findViewById(R.id.tv_sub_detail);
            mTvAuthorNickname = findViewById(R.id.tv_author);
            mIvAuthorAvater.setOnClickListener(this);
            mTvSubscribe.setOnClickListener(this);
        }
    }

    @Override
    public void notifWindowStateChange(boolean isFull) {
        // Only vertical players rebuild here; the full-screen flag itself is not used.
        if(isVertical()) {
            onInitData();
        }
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Only a visibility change of this view itself triggers the rebuild, not one of its
        // ancestors. Because of this, the panel reloads its data each time it is shown.
        if(changedView == this && visibility == View.VISIBLE) {
            onInitData();
        }
    }

    private void showHotRecVideoEntry() {
        // Uses the same positive-album-id rule as jumpToHotRecVideo, so the button is visible only
        // when a tap on it can navigate.
        if (mPlayStateStore.relatedAlbum != null && mPlayStateStore.relatedAlbum.iAlbumId > 0) {
            mVideoZoneBtnView.setVisibility(View.VISIBLE);
        } else {
            mVideoZoneBtnView.setVisibility(View.GONE);
        }
    }

    @Override
    public void configChange(Configuration configuration) {
        // Routes the container's configuration change into the same orientation check used by the
        // framework callback.
        onConfigurationChanged(configuration);
    }

    @Override
    public void notifyViewConfigChange(IVideoViewControllerConfig.ViewConfig config) {

    }
}
