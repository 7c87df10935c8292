/*
 * Hosts the layers drawn over the playing video: a cover image, a loading animation, a barrage
 * surface, a seek-preview label and three overlays built only on first show (mobile-network tip,
 * play error, next page). Each overlay's show method hides the other two through showOnlyView, and
 * every show or hide ends in showOrHideBrrageView, so the barrage is hidden while any overlay is
 * visible. Barrage height and top margin are recomputed on data init, window-state change and
 * orientation change. The controller and state store are pushed to overlays that already exist,
 * and overlays built later receive them when built.
 */
package com.duowan.kiwi.videoview.video.layout;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.ui.FrameAnimationView;
import com.duowan.biz.util.FontUtil;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.barrage.api.BarrageGLSurfaceViewForVideoShow;
import com.duowan.kiwi.videoview.video.base.BaseVideoViewContainer;
import com.duowan.kiwi.videoview.video.contract.IInteractFullCoverView;
import com.duowan.kiwi.videoview.video.contract.IVideoProgressChange;
import com.duowan.kiwi.videoview.video.contract.IVideoViewControllerConfig;
import com.duowan.kiwi.videoview.video.helper.PlayerStateStore;
import com.facebook.drawee.view.SimpleDraweeView;

import app.core.PlayerController;
import app.core.ImageOptions2;
import common.FullScreenCoverPresenter;
import app.core.ServiceCenter2;
import app.core.TimeFormat;

public class FullScreenCoverVideoView extends BaseVideoViewContainer<FullScreenCoverPresenter> implements IInteractFullCoverView, IVideoProgressChange {

    /**
     * Overlay ids for showOnlyView; they only need to differ from each other.
     */
    public static final int NETWORK_TIP_VIEW = 1;
    public static final int ERROR_VIEW = 2;
    public static final int NEXT_VIEW = 3;

    public BarrageGLSurfaceViewForVideoShow mBarrageView;
    public SimpleDraweeView mVideoShowCoverIV;
    /**
     * Null until showNextPageVideoLayout first shows it, so every use checks for null.
     */
    public BaseVideoViewContainer mNextPageView;
    public FrameAnimationView mVideoLoadingView;
    /**
     * Comes from a ViewStub on the first show; null until then.
     */
    public VideoMobileNetworkTipView mNetworkTipView;
    /**
     * Inflated and added on the first show of the error layout; null until then.
     */
    public VideoPlayErrorView mVideoPlayErrorView;
    public TextView mFastControlTV;

    public FullScreenCoverVideoView(Context context) {
        super(context);
    }

    public FullScreenCoverVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullScreenCoverVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public FullScreenCoverPresenter createPresenter() {
        return new FullScreenCoverPresenter(this);
    }

    @Override
    public boolean needNetworkTip() {
        return false;
    }

    @Override
    public void init() {
        // These views must exist in the inflated layout: the cover, loading and fast-control views
        // are later used without null checks.
        mBarrageView = findViewById(R.id.gid_video_view_danmu_tv);
        mVideoShowCoverIV = findViewById(R.id.gid_video_view_pause_iv);
        mVideoLoadingView = findViewById(R.id.gid_video_view_loading_iv);
        mFastControlTV = findViewById(R.id.gid_video_view_fast_control_tv);

        mVideoLoadingView.setIntercept(false);
        FontUtil.setTextCommonBoldTypeface(mFastControlTV);
    }

    @Override
    public void initVideoCoverImage() {
        // Reads the cover URL from mPlayStateStore without a null check, so the store must already
        // be set through setPlayCreateAndStore.
        ImageLoader.getInstance().displayImage(mPlayStateStore.getCoverUrl(), mVideoShowCoverIV, ImageOptions2.plainConfig);
    }

    public void updatePlayIcon() {
    }

    @Override
    public void onInitData() {
        super.onInitData();
        //初始化时设置弹幕View的位置和高度
        setUpBarrageViewHeight();
    }

    /**
     * Three cases. Vertical full screen: top margin is the top-bar height and height is half the
     * long side, e.g. 2340 gives 1170 px. Vertical windowed: margin 0 and height is half the short
     * side, truncated, e.g. 1080 gives 540. Landscape: margin 0 and MATCH_PARENT. The casts
     * require the barrage's layout params to be MarginLayoutParams, or a ClassCastException
     * follows.
     */
    private void setUpBarrageViewHeight() {
        if (mBarrageView == null) {
            return;
        }
        if (isVertical()) {
            if (isVerticalFull()) {//竖屏全屏
                ((MarginLayoutParams) mBarrageView.getLayoutParams()).topMargin = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.top_bar_height);
                mBarrageView.getLayoutParams().height = ArkValue.gLongSide / 2;
            } else {
                ((MarginLayoutParams) mBarrageView.getLayoutParams()).topMargin = 0;
                mBarrageView.getLayoutParams().height = (int) (ArkValue.gShortSide / 2.0f);
            }
        } else {//横屏全屏
            ((MarginLayoutParams) mBarrageView.getLayoutParams()).topMargin = 0;
            mBarrageView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
    }

    @Override
    public void notifyViewConfigChange(IVideoViewControllerConfig.ControllerConfig controllerConfig) {

    }

    /**
     * Going in or out of full screen changes which branch of setUpBarrageViewHeight applies, so
     * the barrage is resized after the next-page view is told.
     */
    @Override
    public void notifWindowStateChange(boolean isFullScreen) {
        if (mNextPageView != null) {

            mNextPageView.notifWindowStateChange(isFullScreen);
        }
        setUpBarrageViewHeight();
    }

    /**
     * Only the next-page view is forwarded here; barrage resizing on rotation is handled in
     * onConfigurationChanged.
     */
    @Override
    public void configChange(Configuration configuration) {
        if (mNextPageView != null) {
            mNextPageView.configChange(configuration);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mBarrageView != null) {
            mBarrageView.cleanVideoBarrage();
        }
    }

    /**
     * Compares with the stored isLandscape, so a repeated callback with the same orientation
     * changes nothing. The barrage is resized only when the video is not vertical, because the
     * vertical sizes do not depend on device orientation.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        boolean isCurrentLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;

        if (isLandscape != isCurrentLandscape) {
            isLandscape = isCurrentLandscape;
            if (!isVertical()) {
                setUpBarrageViewHeight();
            }
        }
    }

    @Override
    public void updateVideoCoverVisible(boolean isPlaying) {
        mVideoShowCoverIV.setVisibility(isPlaying ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateVideoLoadVisible(boolean isLoading) {
        mVideoLoadingView.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    /**
     * The ViewStub is inflated only on the first show, and the result is kept because the stub
     * leaves the hierarchy once inflated. A hide before any show only re-evaluates the barrage.
     */
    @Override
    public void showVideoNetworkLayout(boolean isShow) {
        if (mNetworkTipView == null && isShow) {
            ViewStub viewStub = findViewById(R.id.gid_video_network_tip_root);
            mNetworkTipView = (VideoMobileNetworkTipView) viewStub.inflate();
            mNetworkTipView.setPlayCreateAndStore(mPlayActionCreator, mPlayStateStore);
        }

        if (mNetworkTipView != null) {
            mNetworkTipView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }

        // The report fires on every show call in immersive mode, including repeated ones.
        if (isShow && isFromImmerse()) {
            ((IReportModule) ServiceCenter2.getService(IReportModule.class)).event("Click/FocusedVideo/4GTips");
        }

        if (isShow) {
            showOnlyView(NETWORK_TIP_VIEW);
        } else {
            showOrHideBrrageView();
        }
    }


    /**
     * The first show inflates the view, adds it to this container, wires the controller and store,
     * hides the other overlays and returns. A freshly inflated view is already visible, so the
     * setVisibility step is not needed there.
     */
    @Override
    public void showVideoErrorLayout(boolean isShow) {
        if (mVideoPlayErrorView == null && isShow) {
            // With a null root, the layout root's own layout attributes are dropped, and addView
            // gives the view default params.
            mVideoPlayErrorView = (VideoPlayErrorView) LayoutInflater.from(getContext()).inflate(R.layout.video_layout_immerse_error, null);
            addView(mVideoPlayErrorView);
            mVideoPlayErrorView.setPlayCreateAndStore(mPlayActionCreator, mPlayStateStore);
            showOnlyView(ERROR_VIEW);
            return;
        }

        if (mVideoPlayErrorView != null) {
            mVideoPlayErrorView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
        if (isShow) {
            showOnlyView(ERROR_VIEW);
        } else {
            showOrHideBrrageView();
        }
    }

    /**
     * 只显示一个view
     *
     * @param viewId
     */
    private void showOnlyView(int viewId) {
        switch (viewId) {
            case NETWORK_TIP_VIEW:
                if (mNextPageView != null) {
                    mNextPageView.setVisibility(View.GONE);
                }
                if (mVideoPlayErrorView != null) {
                    mVideoPlayErrorView.setVisibility(View.GONE);
                }
                break;

            case ERROR_VIEW:
                if (mNextPageView != null) {
                    mNextPageView.setVisibility(View.GONE);
                }
                if (mNetworkTipView != null) {
                    mNetworkTipView.setVisibility(View.GONE);
                }
                break;

            case NEXT_VIEW:
                if (mVideoPlayErrorView != null) {
                    mVideoPlayErrorView.setVisibility(View.GONE);
                }
                if (mNetworkTipView != null) {
                    mNetworkTipView.setVisibility(View.GONE);
                }
                break;

            default:
                break;
        }

        showOrHideBrrageView();
    }

    /**
     * The barrage is GONE while any created overlay is VISIBLE. Overlays never created count as
     * hidden.
     */
    private void showOrHideBrrageView() {
        if (mBarrageView == null) {
            return;
        }
        // 任一覆盖层可见时隐藏弹幕
        if ((mNextPageView != null && mNextPageView.getVisibility() == View.VISIBLE)
                || (mVideoPlayErrorView != null && mVideoPlayErrorView.getVisibility() == View.VISIBLE)
                || (mNetworkTipView != null && mNetworkTipView.getVisibility() == View.VISIBLE)) {
            mBarrageView.setVisibility(View.GONE);
        } else {
            mBarrageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The first show inflates a layout chosen by scene and adds it to fill this container. Views
     * added later draw above earlier ones.
     */
    @Override
    public void showNextPageVideoLayout(boolean isShow) {
        if (mNextPageView == null && isShow) {
            mNextPageView = (BaseVideoViewContainer) LayoutInflater.from(getContext()).inflate(getNextPageResId(), null);
            addView(mNextPageView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            mNextPageView.setPlayCreateAndStore(mPlayActionCreator, mPlayStateStore);
        }
        if (mNextPageView != null) {
            mNextPageView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
        if (isShow) {
            showOnlyView(NEXT_VIEW);
        } else {
            showOrHideBrrageView();
        }
    }

    /**
     * Detail gives video_layout_vertical_up and Immerse gives video_layout_vertical_immerse. Any
     * other scene, or a null config, gives video_layout_vertical_next.
     */
    private int getNextPageResId() {
        if (mControllerConfig != null) {
            switch (mControllerConfig.getScene()) {
                case Detail:
                    return R.layout.video_layout_vertical_up;

                case Immerse:
                    return R.layout.video_layout_vertical_immerse;
            }
        }

        return R.layout.video_layout_vertical_next;
    }

    public IVideoViewControllerConfig.ControllerConfig getVideoControllerConfig() {
        return this.mControllerConfig;
    }

    @Override
    public void showFastControlView() {
        mFastControlTV.setVisibility(VISIBLE);
    }

    @Override
    public void hideFastControlView() {
        mFastControlTV.setVisibility(GONE);
    }

    @Override
    public void setFastControlViewText(long curPosition, long duration) {
        // Current position first, then a slash, then the total, each formatted by TimeFormat.
        String stringBuilder = TimeFormat.formatDuration(curPosition) + "/" +
                TimeFormat.formatDuration(duration);
        mFastControlTV.setText(stringBuilder);
    }

    @Override
    public boolean isFastControlViewVisible() {
        return mFastControlTV.getVisibility() == VISIBLE;
    }

    /**
     * The tag is set to true for the forward icon, so only a Boolean false means backward. With no
     * tag yet, the result is false.
     */
    @Override
    public boolean isFastControlBack() {
        if (mFastControlTV.getTag() instanceof Boolean) {
            return !(boolean) mFastControlTV.getTag();
        }
        return false;
    }

    @Override
    public void setFastControlViewDrawable(@DrawableRes int resId) {
        Drawable drawable;
        // Any resource other than the forward icon is treated as backward and gets the backward
        // icon and a false tag.
        if (resId == R.drawable.ic_video_fast_control_forward) {
            mFastControlTV.setTag(true);
            drawable = BaseApp.gContext.getResources().getDrawable(R.drawable.ic_video_fast_control_forward);
        } else {
            mFastControlTV.setTag(false);
            drawable = BaseApp.gContext.getResources().getDrawable(R.drawable.ic_video_fast_control_backward);
        }
        // setCompoundDrawables uses the drawable's own bounds, so without setBounds the icon would
        // have empty bounds and not show. It sits above the text.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        mFastControlTV.setCompoundDrawables(null, drawable, null, null);
    }

    /**
     * Overlays created earlier must receive the new controller and store. Ones created later get
     * them at creation.
     */
    @Override
    public void setPlayCreateAndStore(PlayerController playActionCreator, PlayerStateStore playInfoStateStore) {
        // The forwarded values are read from the fields, not the parameters, so this call must
        // come first.
        super.setPlayCreateAndStore(playActionCreator, playInfoStateStore);
        if (mNetworkTipView != null) {
            mNetworkTipView.setPlayCreateAndStore(mPlayActionCreator, mPlayStateStore);
        }
        if (mVideoPlayErrorView != null) {
            mVideoPlayErrorView.setPlayCreateAndStore(mPlayActionCreator, mPlayStateStore);
        }
        if (mNextPageView != null) {
            mNextPageView.setPlayCreateAndStore(mPlayActionCreator, mPlayStateStore);
        }
    }
}
