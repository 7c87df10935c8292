/*
 * Runs the top bar of a portrait video player: a back/title text and a share button. The
 * controller config sets whether share and back are shown, and setPlayCreateAndStore re-applies
 * share visibility once a store is attached, hiding it in vertical mode. A back click, depending
 * on orientation and full-screen state, leaves vertical full screen, rotates the screen, or
 * finishes the activity. A share click hides the fit-system toggle, opens sharing with a report
 * parameter, and sends reports chosen by display mode.
 */
package com.duowan.kiwi.videoview.video.layout;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.share.biz.api.model.ShareReportParam;
import com.duowan.kiwi.base.share.biz.api.utils.ShareReportHelper;
import com.duowan.kiwi.floatingvideo.data.Model;
import com.duowan.kiwi.videoview.R;
import com.duowan.kiwi.videoview.video.base.BaseVideoViewContainer;
import com.duowan.kiwi.videoview.video.contract.IInteractTopMenu;
import com.duowan.kiwi.videoview.video.contract.IVideoViewControllerConfig;
import com.duowan.kiwi.videoview.video.contract.IfitSystemViewToggle;
import com.duowan.kiwi.videoview.video.helper.PlayerStateStore;

import app.core.InteractTopMenuController;
import app.core.KiwiVideoUtil;
import app.core.PlayerController;
import app.core.PlayerEvents;
import app.core.ScreenUtil3;
import app.core.ServiceCenter2;

public class PortraitTopMenuVideoView extends BaseVideoViewContainer<InteractTopMenuController>
        implements View.OnClickListener, IInteractTopMenu {
    public static final String TAG = "PortraitTopMenuVideoView";
    public TextView mTitleBackTV;
    public ImageView mBntShare;

    public IfitSystemViewToggle mfitsSystemToggle;

    public PortraitTopMenuVideoView(@NonNull Context context) {
        super(context);
    }

    public PortraitTopMenuVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PortraitTopMenuVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public InteractTopMenuController createPresenter() {
        return new InteractTopMenuController(this);
    }

    /*******************************************************
     ***                  抽象实现方法
     *******************************************************/

    @Override
    public void init() {
        mTitleBackTV = (TextView) findViewById(R.id.tv_title_back);
        mBntShare = (ImageView) findViewById(R.id.bnt_share);
    }

    public void initializeViewState(@Nullable IVideoViewControllerConfig.Config controllerConfig) {
        if (controllerConfig != null) {
            if (mBntShare != null) {
                boolean isVisible = controllerConfig.isShowShare();
                // INVISIBLE rather than GONE keeps the button's space in the layout.
                mBntShare.setVisibility(isVisible ? VISIBLE : INVISIBLE);
            }
            // mTitleBackTV is used without a null check, so init must have found it. With back
            // disabled, the back icon is removed (resource 0) and clicks are switched off.
            mTitleBackTV.setVisibility(controllerConfig.isShowTitleBack() ? View.VISIBLE : View.INVISIBLE);
            mTitleBackTV.setCompoundDrawablesWithIntrinsicBounds(controllerConfig.isBackEnabled() ? R.drawable.ic_small_back_normal : 0, 0, 0, 0);
            mTitleBackTV.setClickable(controllerConfig.isBackEnabled());
        }
    }

    @Override
    public void notifyViewConfigChange(@NonNull IVideoViewControllerConfig.Config controllerConfig) {
        initializeViewState(controllerConfig);
    }

    @Override
    public void addEventListener() {
        // Requires init to have run first; the title view is not null-checked.
        mTitleBackTV.setOnClickListener(this);
        if (mBntShare != null) {
            mBntShare.setOnClickListener(this);
        }
    }

    @Override
    public void updateVideoTitle(@NonNull String videoTitle) {
        mTitleBackTV.setText(videoTitle);
    }

    @Override
    public void updateRateView(@NonNull String rateText) {

    }

    public void updateRateCanClick(boolean canClick) {

    }

    @Override
    public void updateAuthorInfo() {

    }

    @Override
    public void updateSubscribe(boolean isReservation) {

    }

    @Override
    public void updateLivePush(boolean isLive) {

    }

    @Override
    public void onLikeStateChange(boolean isLiked, int likeCount) {

    }



    @Override
    public void updateProgressChange(long currSystemTime, long startTime, double speed) {

    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_title_back) {
            onTitleBackClick();
        } else if (id == R.id.bnt_share) {
            onShareClick();
        }
    }

    /*******************************************************
     ***                  点击事件
     *******************************************************/

    public void onTitleBackClick() {
        Activity activity = KiwiVideoUtil.findActivity(getContext());
        // Does nothing when there is no activity or it is already finishing.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        if (mPlayStateStore == null) {
            KLog.info(TAG, "onClickZoom playStateStore is null");
            return;
        }

        // In landscape or vertical-full mode, a store in vertical full screen gets changeState(1);
        // otherwise the screen orientation is changed with the config's orientation settings. In
        // plain portrait the activity is finished.
        if (ScreenUtil3.isLandscape(getContext()) || isVerticalFull()) {
            if (mPlayStateStore.isVerticalFullScreen()) {
                mPlayStateStore.getFullScreenState().changeState(1);
                ServiceCenter2.getService(IReportModule.class).event("Click/VideoPage/Vertical/Back");
            } else {
                PlayerEvents.changeOrientation(activity, 1, mControllerConfig.getOrientationConfig());
            }
        } else {
            activity.finish();
        }
    }

    public void onShareClick() {
        if (mPlayStateStore == null) {
            return;
        }
        Model.VideoShowItem currentVideo = mPlayStateStore.getCurrentVideo();
        if (currentVideo == null) {
            KLog.info(TAG, "currentVideo is null");
            return;
        }
        // The fit-system toggle is moved to its hidden state before sharing starts.
        if (mfitsSystemToggle != null) {
            mfitsSystemToggle.changeToHideState();
        }
        ShareReportParam shareReportParam = generateShareReportParam();
        PlayerEvents.share(getContext(), currentVideo.vid, currentVideo.actorUid, "Click/FansRecordVideo/Share", shareReportParam);
        // Vertical mode sends one event. Otherwise portrait sends two events and landscape sends
        // only the RecordedVideo share event.
        if (isVertical()) {
            ServiceCenter2.getService(IReportModule.class).event("Click/VideoPage/Vertical/Setting/Share");
        } else {
            if (!ScreenUtil3.isLandscape(getContext())) {
                ServiceCenter2.getService(IReportModule.class).event("click/videopage/vertical/share");
            }
            ServiceCenter2.getService(IReportModule.class).event("Click/DiscoveryPage/RecordedVideo/Share");

        }

        // Reads the current video from the store again for the video-play report, along with the
        // played time.
        ServiceCenter2.getService(IReportModule.class).huyaVideoPlayEvent(
                "usr/click/videoshare", null, null,
                mPlayStateStore.getCurrentVideo().iVideoType, mPlayStateStore.getCurrentVideo().vid,
                mPlayStateStore.getPlayedTime(), mPlayStateStore.getCurrentVideo().channel, 0,
                currentVideo.traceId);
    }

    public void setFitSystemViewToggle(IfitSystemViewToggle fitsSystemToggle) {
        this.mfitsSystemToggle = fitsSystemToggle;
    }

    @Override
    public void setPlayCreateAndStore(@NonNull PlayerController create, @NonNull PlayerStateStore store) {
        // The base class stores the controller and store first, then share visibility is set:
        // always hidden in vertical mode, otherwise from the config, and left unchanged when there
        // is no config.
        super.setPlayCreateAndStore(create, store);
        if (mBntShare != null) {
            if (isVertical()) {
                mBntShare.setVisibility(View.INVISIBLE);
            } else {
                if (mControllerConfig != null) {
                    mBntShare.setVisibility(mControllerConfig.isShowShare() ? View.VISIBLE : View.INVISIBLE);
                }
            }
        }
    }

    /**
     * 生成分享上报所需参数
     */
    @Nullable
    private ShareReportParam generateShareReportParam() {
        Model.VideoShowItem currentVideo = mPlayStateStore.getCurrentVideo();
        if (currentVideo == null) {
            KLog.info(TAG, "currentVideo is null");
            return null;
        }

        String position;
        // Checked in order, so vertical mode wins even in landscape; the portrait tag is used only
        // when neither applies.
        if (isVertical()) {
            position = "yanzhivideo";
        } else if (ScreenUtil3.isLandscape(getContext())) {
            position = "horizontalvideo";
        } else {
            position = "verticalvideo";
        }
        // The share uid is the logged-in user's uid, and each share gets a newly generated trace
        // id.
        return new ShareReportParam.Builder().setEventId("click/share/entry").setPosition(position).setContentType("video").setVideoId(currentVideo.vid).setRelatedAnchorUid(currentVideo.actorUid).setShareUid(ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid()).setShareTraceId(ShareReportHelper.generateTraceId()).build();
    }
}
