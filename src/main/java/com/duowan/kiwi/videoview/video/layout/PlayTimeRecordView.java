/*
 * Shows a tip with the earlier play position that offers to restart the video.
 * showPlayTimeRecordTip sets the bottom margin, fills in the formatted time, shows the view and
 * schedules dismissRunnable to hide it after SHOW_MAX_TIME. The tip also hides on close or restart
 * clicks, when playback completes, and when a different video id arrives. onInitData registers the
 * view as a play-state listener and onActivityDestroy removes it and cancels any pending
 * dismissal.
 */
package com.duowan.kiwi.videoview.video.layout;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayer;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayerConstance;
import com.duowan.kiwi.videoview.video.base.BaseVideoViewContainer;
import com.duowan.kiwi.videoview.video.contract.IVideoViewControllerConfig;
import com.duowan.kiwi.videoview.video.helper.PlayerStateStore;

import app.core.BasePlayerComponent;
import app.core.PlayerController;
import app.core.ScreenUtil3;
import app.core.TimeFormat;

/**
 * 播放记录提示
 */
public class PlayTimeRecordView extends BaseVideoViewContainer implements View.OnClickListener,
        IVideoPlayer.IPlayStateChangeListener {

    public static final String TAG = PlayTimeRecordView.class.getSimpleName();
    public TextView mTvPlayTimeRecord;
    public View mInnerView;
    /**
     * Id of the last video seen by setPlayCreateAndStore. It starts at 0.
     */
    public long mVid;

    /**
     * Delay in milliseconds, 10 seconds, before the tip hides itself.
     */
    public static final int SHOW_MAX_TIME = 10000;


    public PlayTimeRecordView(Context context) {
        super(context);
    }

    public PlayTimeRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayTimeRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init() {
        findViewById(R.id.tv_close).setOnClickListener(this);
        findViewById(R.id.tv_restart).setOnClickListener(this);
        mTvPlayTimeRecord = (TextView) findViewById(R.id.tv_playtime_record);
        mInnerView = findViewById(R.id.ll_playtime_record_inner);
    }

    @Override
    public BasePlayerComponent createPresenter() {
        return null;
    }

    public final void updateBottomMargin() {
        //修正距离底部距离
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mInnerView.getLayoutParams();
        int margin;
        if (isVertical()) {
            KLog.info(TAG, "navigation Bar height = %s navigationExist = %s",ScreenUtil3.getNavigationBarHeight(),
                    ScreenUtil3.isNavigationBarExist());
            // Vertical full screen uses the navigation bar height, or 0 if there is no bar, plus
            // px24. Other vertical layouts use px155. Landscape uses px69 on full-screen devices
            // and px32 otherwise.
            margin = isVerticalFull()
                    ? (ScreenUtil3.isNavigationBarExist() ? ScreenUtil3.getNavigationBarHeight() : 0)
                    + BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.px24)
                    : BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.px155);
        } else {
            margin = BaseApp.gContext.getResources().getDimensionPixelOffset
                    (ScreenUtil3.isFullScreenDevice(getContext()) ? R.dimen.px69 : R.dimen.px32);
        }
        // Changes the existing layout params object in place.
        layoutParams.bottomMargin = margin;
    }

    @Override
    public void notifWindowStateChange(boolean state) {
        updateBottomMargin();
    }

    @Override
    public void notifyViewConfigChange(IVideoViewControllerConfig.ViewConfig viewConfig) {
    }


    @Override
    public void onInitData() {
        super.onInitData();

        // Without this listener the tip would not hide when playback completes.
        if (mPlayStateStore != null) {
            mPlayStateStore.addPlayStateChangeListener(this);
        }
    }

    @Override
    public void setPlayCreateAndStore(PlayerController playerController, PlayerStateStore playerStateStore) {
        if (null != playerStateStore) {
            // Runs before super, so the new id is compared with the previous video's id. A null
            // store leaves mVid and visibility as they are.
            if (mVid != playerStateStore.getCurrentVid()) {
                mVid = playerStateStore.getCurrentVid();
                dismiss();
            }
        }
        super.setPlayCreateAndStore(playerController, playerStateStore);
    }

    public void onActivityDestroy() {
        if (mPlayStateStore != null) {
            mPlayStateStore.removePlayStateChangeListener(this);
        }
        // Cancels any pending hide so it cannot run after the activity is destroyed.
        removeCallbacks(dismissRunnable);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_close) {
            videoReport(mPlayStateStore, "usr/close/restart/videoplayer");
            dismiss();
        } else if (v.getId() == R.id.tv_restart) {
            videoReport(mPlayStateStore, "usr/click/restart/videoplayer");
            // Replay only happens when a controller is attached, but the tip is dismissed either
            // way.
            if (mPlayActionCreator != null) {
                mPlayActionCreator.replay();
            }
            dismiss();
        }
    }


    @Override
    public void notifyPlayStateChange(IVideoPlayerConstance.PlayerStatus playerStatus, int errorCode) {
        // The tip hides once playback reaches COMPLETED. Other states leave it as it is.
        if (playerStatus == IVideoPlayerConstance.PlayerStatus.COMPLETED) {
            dismiss();
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        updateBottomMargin();
    }


    public void showPlayTimeRecordTip(long playTime) {
        updateBottomMargin();
        mTvPlayTimeRecord.setText(BaseApp.gContext.getResources().getString(R.string.str_play_record_time_tip, TimeFormat.formatDuration(playTime)));
        setVisibility(VISIBLE);

        // Removing the old callback first means a repeat call restarts the 10-second countdown
        // instead of stacking a second hide.
        removeCallbacks(dismissRunnable);
        postDelayed(dismissRunnable, SHOW_MAX_TIME);
        videoReport(mPlayStateStore, "sys/pageview/restart/videoplayer");
    }

    public Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    public final void dismiss() {
        // Cancels the pending hide so a later timer cannot hide a tip shown again after this call.
        removeCallbacks(dismissRunnable);
        setVisibility(GONE);
    }

}
