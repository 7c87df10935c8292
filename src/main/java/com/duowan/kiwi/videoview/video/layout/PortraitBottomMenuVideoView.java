package com.duowan.kiwi.videoview.video.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.videoview.R;
import com.duowan.kiwi.videoview.video.base.BaseVideoViewContainer;
import com.duowan.kiwi.videoview.video.contract.IInteractBottomMenu;
import com.duowan.kiwi.videoview.video.contract.IVideoProgressChange;
import com.duowan.kiwi.videoview.video.contract.IVideoStateChange;
import com.duowan.kiwi.videoview.video.contract.IVideoViewControllerConfig;
import com.duowan.kiwi.videoview.video.contract.IfitSystemViewToggle;

import app.core.InteractBottomMenuPresenter;
import app.core.MathUtils2;
import app.core.ScreenUtil3;
import app.core.ServiceCenter2;
import app.core.TimeFormat;

public class PortraitBottomMenuVideoView extends BaseVideoViewContainer<InteractBottomMenuPresenter>
        implements IInteractBottomMenu, IVideoStateChange, View.OnClickListener {

    /**
     * Scale for every percentage computed here; onStopTrackingTouch divides by a literal 100 on
     * the same scale.
     */
    public static final int SEEK_BAR_MAX_PROGRESS = 100;
    public static final String TAG = "PortraitBottomMenuVideoView";
    public ImageView mPLZoomOutIv;
    public TextView mPLCurTv;
    public TextView mPLTotalTime;
    public View mIvBarrageSetting; // 弹幕设置
    public SeekBar mPLSeekBar;
    public ImageView mPlPauseIv;
    public IVideoProgressChange mIVideoProgressChange;
    public IfitSystemViewToggle mfitsSystemToggle;
    public static final int SEEK_BAR_TOUCH_NUM = 2;
    public SeekBar mSmallSeekBar;
    public View mMenuLayout;
    public static final int INVALID_START_PROGRESS = -1;

    /**
     * INVALID_START_PROGRESS means no drag is in progress; otherwise this is the last progress
     * seen during the drag. While it is set, updateSeekBar ignores playback updates so the thumb
     * stays under the finger.
     */
    public int mStartProgress = INVALID_START_PROGRESS;


    public PortraitBottomMenuVideoView(Context context) {
        super(context);
    }

    public PortraitBottomMenuVideoView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public PortraitBottomMenuVideoView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    public InteractBottomMenuPresenter createPresenter() {
        return new InteractBottomMenuPresenter(this);
    }

    /*******************************************************
     ***                  抽象实现方法
     *******************************************************/


    @Override
    public boolean canUpdateProgress() {
        // Progress may update when no overlay listener is attached, or when its fast-control
        // overlay is not showing.
        return mIVideoProgressChange == null || !mIVideoProgressChange.isFastControlViewVisible();
    }

    @Override
    public void visibleStateChangeStart() {
        if (mSmallSeekBar != null) {
            mSmallSeekBar.setVisibility(VISIBLE);
        }
    }

    @Override
    public void visibleStateChangeUpdate(float ratio) {
        if (mMenuLayout != null) {
            // Translation is the menu's measured height times ratio, so ratio 1 moves it one full
            // height down and ratio 0 puts it back in place.
            mMenuLayout.setTranslationY((mMenuLayout.getMeasuredHeight()) * ratio);
        }
        if (mSmallSeekBar != null) {
            // The thin bar's alpha follows ratio only while it is not already fully opaque; once
            // it reaches 1 it stays there.
            if (Float.compare(mSmallSeekBar.getAlpha(), 1.0f) != 0) {
                mSmallSeekBar.setAlpha(ratio);
            }
        }
    }

    @Override
    public void visibleStateChangeEnd() {
        if (mMenuLayout != null) {
            // At the end the menu is hidden and the thin bar is left visible at full opacity.
            mMenuLayout.setVisibility(View.INVISIBLE);
        }
        if (mSmallSeekBar != null) {
            mSmallSeekBar.setAlpha(1);
            mSmallSeekBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideStateChangeStart() {
        if (mMenuLayout != null) {
            mMenuLayout.setVisibility(VISIBLE);
        }
    }

    @Override
    public void hideStateChangeUpdate(float ratio) {
        if (mMenuLayout != null) {
            mMenuLayout.setTranslationY((mMenuLayout.getMeasuredHeight()) * ratio);
        }
        if (mSmallSeekBar != null) {
            // Unlike the visible transition, the thin bar's alpha follows ratio on every frame
            // here.
            mSmallSeekBar.setAlpha(ratio);
        }
    }

    @Override
    public void hideStateChangeEnd() {
        if (mSmallSeekBar != null) {
            // At the end of this transition the thin bar is hidden.
            mSmallSeekBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void addEventListener() {
        mPLSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user moves made after onStartTrackingTouch count. Progress above the
                // previous value shows the forward overlay, below it shows the back overlay, and
                // an equal value leaves the overlay as it is.
                if (fromUser && mStartProgress != INVALID_START_PROGRESS) {
                    if (progress > mStartProgress) {
                        //快进
                        showFast(false, progress);
                    } else if (progress < mStartProgress) {
                        //快退
                        showFast(true, progress);
                    }
                    // Each move is compared with the one before it, not with the drag start: 40→45
                    // shows forward, then 45→43 shows back.
                    mStartProgress = progress;
                } else {
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "can not drag progress");
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Recording the start value turns on drag handling in onProgressChanged and
                // freezes updateSeekBar.
                mStartProgress = seekBar.getProgress();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mPlayActionCreator != null) {
                    // Turns the percentage back into a position: progress 30 with duration 200000
                    // gives 60000.
                    long seekPosition = mPLSeekBar.getProgress() * mPlayStateStore.getDuration() / 100;
                    mPlayActionCreator.seekTo(seekPosition);

                    RefInfo mCurRefInfo = RefManager.getInstance().getUnBindViewRef("\u89c6\u9891\u64ad\u653e\u5668", "\u8fdb\u5ea6\u6761");
                    ServiceCenter2.getService(INewReportModule.class).eventWithRef("Click/DiscoveryPage/RecordedVideo/Forward", mCurRefInfo);

                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "onStopTrackingTouch");
                    }
                    // When the store reports zero duration and zero position, there is nothing to
                    // seek into, so the bar snaps back to 0.
                    if (mPlayStateStore.getDuration() == 0 && mPlayStateStore.getCurrentPosition() == 0) {
                        mPLSeekBar.setProgress(0);
                        if (ArkValue.debuggable()) {
                            KLog.debug(TAG, "onStopTrackingTouch currentPos:%s  duration:%s", mPlayStateStore.getCurrentPosition(), mPlayStateStore.getDuration());
                        }
                    }
                }
                // The overlay is hidden and the drag marker cleared even without an action
                // creator, so playback updates resume in either case.
                hideFast();
                mStartProgress = INVALID_START_PROGRESS;
            }
        });
        mPlPauseIv.setOnClickListener(this);
        if (mPLZoomOutIv != null) {
            mPLZoomOutIv.setOnClickListener(this);
        }
    }

    private void hideFast() {
        if (null != mIVideoProgressChange) {
            mIVideoProgressChange.hideFastControlView();
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "show hideFast");
            }
        }
    }

    private void showFast(boolean goBack, int progress) {
        if (null == mIVideoProgressChange) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "mIVideoProgressChange is null");
            }
            return;
        }

        long duration = mPlayStateStore == null ? 0L : mPlayStateStore.getDuration();
        // Maps the drag percentage onto the duration, casting the result through int: progress 25
        // with duration 80000 gives 20000. A missing store gives duration 0 and so position 0.
        long currentPosition = (int) (((float) progress / (float) SEEK_BAR_MAX_PROGRESS) * duration);
        mIVideoProgressChange.showFastControlView();
        mIVideoProgressChange.setFastControlViewText(currentPosition, duration);
        // The drawable is swapped only when the overlay's current direction differs from the
        // requested one, so repeated moves in the same direction do not reset the image.
        if (mIVideoProgressChange.isFastControlBack() != goBack) {
            if (goBack) {
                mIVideoProgressChange.setFastControlViewDrawable(R.drawable.mtbs_img_back_left_small);
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "show back");
                }
            } else {
                mIVideoProgressChange.setFastControlViewDrawable(R.drawable.mtbs_img_forward_right_small);
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "show forward");
                }
            }
        }
    }

    public String getBarrageSwitchReportConst() {
        return "usr/click/barrageSwitch/verticalvideopage";
    }

    @Override
    public void init() {
        mIvBarrageSetting = findViewById(R.id.iv_barrage_setting);
        if (mIvBarrageSetting != null) {
            // This layout never shows the barrage setting button.
            mIvBarrageSetting.setVisibility(GONE);
        }
        mPLZoomOutIv = (ImageView) findViewById(R.id.fl_zoom_out);
        mPLCurTv = (TextView) findViewById(R.id.tv_video_play_time);
        mPLTotalTime = (TextView) findViewById(R.id.text_play_duration);
        mPLSeekBar = (SeekBar) findViewById(R.id.sb_video_play);
        mPlPauseIv = (ImageView) findViewById(R.id.iv_player);
        mSmallSeekBar = (SeekBar) findViewById(R.id.video_progress_small);

        mMenuLayout = findViewById(R.id.menu_layout);
        // menu_layout is used without a null check, so the layout must contain it.
        mMenuLayout.setBackgroundResource(R.drawable.mtbs_bg_interact_bottom_menu);
    }

    public void initializeViewState(@Nullable IVideoViewControllerConfig.Config controllerConfig) {
        if (controllerConfig != null && mPLZoomOutIv != null) {
            // The zoom-out button is hidden only for ad-origin video in landscape; every other
            // case shows it.
            boolean isVisible = controllerConfig.getOriginate() != IVideoViewControllerConfig.Originate.AdVideo || !ScreenUtil3.isLandscape(getContext()); //广告视频在横屏时隐藏
            mPLZoomOutIv.setVisibility(isVisible ? VISIBLE : GONE);
        }
    }

    @Override
    public void notifyViewConfigChange(@NonNull IVideoViewControllerConfig.Config controllerConfig) {
        updateZoomOutIvVisible();
        // initializeViewState runs last, so when the button exists its ad/landscape rule decides
        // the final visibility and overrides what updateZoomOutIvVisible set.
        initializeViewState(controllerConfig);
    }

    private void updateZoomOutIvVisible() {
        if (mPLZoomOutIv != null) {
            // With no controller config the button defaults to visible.
            boolean isVisible = mControllerConfig == null || mControllerConfig.isShowZoomOut();
            mPLZoomOutIv.setVisibility(isVisible ? VISIBLE : GONE);
        }
    }

    @Override
    public void updatePlayView(boolean isPlaying) {
        if (mPlPauseIv != null) {
            mPlPauseIv.setImageResource(isPlaying ? R.drawable.mtbs_btn_part_video_player_pause : R.drawable.mtbs_btn_part_interact_player_play);

        }
    }

    @Override
    public void updateVideoTitle(@NonNull String videoTitle) {
    }

    public void updateProgressText(long current, long total) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "initProgress update by data total = %s", total);
        }
        if (mPLCurTv != null) {
            mPLCurTv.setText(TimeFormat.formatDuration(current));
            // mPLTotalTime is assumed present whenever mPLCurTv is. The total is prefixed with "/"
            // so the two labels read as current/total.
            mPLTotalTime.setText("/" + TimeFormat.formatDuration(total));
        }
    }

    @Override
    public void updateLivePush(boolean isLive) {

    }

    @Override
    public void updateRateView(@NonNull String rateText) {

    }

    private void updateSeekBar(int percentage) {
        // While a drag is in progress, playback updates do not move either bar.
        if (mStartProgress == INVALID_START_PROGRESS) {
            if (mPLSeekBar != null) {
                mPLSeekBar.setProgress(percentage);
            }
            if (mSmallSeekBar != null) {
                mSmallSeekBar.setProgress(percentage);
            }
        }
    }

    public void updateSecondaryProgress(int percentage) {
        if (mSmallSeekBar != null) {
            mSmallSeekBar.setSecondaryProgress(percentage);
        }
        if (mPLSeekBar != null) {
            mPLSeekBar.setSecondaryProgress(percentage);
        }

    }

    @Override
    public void updatePlayProgress(long currentPos, long duration) {
        int percentage;
        // Negative inputs are clamped to 0, and a zero position or duration gives 0%. Otherwise
        // the ratio is rounded to a whole percent: 30000 of 120000 gives 0.25, then 25.
        currentPos = currentPos < 0 ? 0 : currentPos;
        duration = duration < 0 ? 0 : duration;
        float percentF = (duration == 0 || currentPos == 0) ? 0 : (float) currentPos / MathUtils2.max(duration, 1);

        percentage = Math.round(SEEK_BAR_MAX_PROGRESS * percentF);
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "cur=%s,duration=%s,percentage=%s,percent=%s", currentPos, duration, percentage, percentF);
        }
        updateSeekBar(percentage < 0 ? 0 : percentage);
        // The text labels are updated even during a drag, when the bars are frozen.
        updateProgressText(currentPos, duration);
    }

    @Override
    public void updateCacheProgress(long cacheProgress, long totalProgress) {
        int percentage;
        cacheProgress = cacheProgress < 0 ? 0 : cacheProgress;
        totalProgress = totalProgress < 0 ? 0 : totalProgress;
        // Same clamping and rounding as updatePlayProgress, but the result goes to the secondary
        // (buffered) progress of both bars, which is not frozen during drags.
        float percentF = (totalProgress == 0 || cacheProgress == 0) ? 0 : (float) cacheProgress / MathUtils2.max(totalProgress, 1);

        percentage = Math.round(SEEK_BAR_MAX_PROGRESS * percentF);
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "updateCacheTime cur=%s,duration=%s,percent=%s", cacheProgress, totalProgress, percentF);
        }
        updateSecondaryProgress(percentage < 0 ? 0 : percentage);
    }

    @Override
    public void updateAuthorInfo() {

    }

    @Override
    public void updateSubscribe(boolean isReservation) {
    }

    @Override
    public void onLikeStateChange(boolean isLiked, int likeCount) {

    }

    @Override
    public void updateSpeedTick(long currSystemTime, long startTime, double speed) {

    }

    /**
     * 设置IVideoProgressChange接口
     */
    public void setIVideoProgressChange(IVideoProgressChange iVideoProgressChange) {
        mIVideoProgressChange = iVideoProgressChange;
    }

    public void setFitSystemViewToggle(IfitSystemViewToggle fitsSystemToggle) {
        this.mfitsSystemToggle = fitsSystemToggle;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The overlay must be hidden before the listener is cleared, because hideFast does nothing
        // once it is null.
        hideFast();
        setIVideoProgressChange(null);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.fl_zoom_out) {
            // The extra vertical-switch report is sent only in vertical mode; the zoom-out action
            // itself runs in every mode.
            if (isVertical()) {
                ServiceCenter2.getService(IReportModule.class).event("Click/VideoPage/VerticalSwitch");
                videoReport(mPlayStateStore, "usr/click/switch/videoplayer");
            }
            onclickZoomOut();
        } else if (id == R.id.iv_player) {
            videoReport(mPlayStateStore, "usr/click/play/videoplayer");
            // Play/pause state is toggled by the presenter, which later calls updatePlayView with
            // the new state.
            mBasePresenter.togglePlayPause();
        }
    }
}
