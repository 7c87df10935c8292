/*
 * A React Native view that wraps the list video container and stays collapsed (horizontal scale 0)
 * until its player reports playing, paused or completed. It also forces its own measure-and-layout
 * pass after every layout request. The manager gives it a MomentInfo through initMomentInfo. start
 * refuses to run without video info and installs a state listener that switches visibility.
 * rnPlayVisible releases the player instead of playing while the floating video service reports it
 * is shown. Touches pass through the view itself to its children.
 */
package com.duowan.kiwi.hybrid.common.biz.react.views.videoplayer.video;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.MomentInfo;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.hybrid.common.biz.react.views.videoplayer.HYRNListVideoContainer;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayer;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayerConstance;
import com.facebook.react.uimanager.PointerEvents;
import com.facebook.react.uimanager.ReactPointerEventsView;

import com.duowan.kiwi.livefloatingvideo.api.IFloatingPermissionVideo;
import app.core.ServiceCenter2;

public class HYRNVideoPlayerView extends HYRNListVideoContainer implements ReactPointerEventsView {

    public static final String TAG = "HYRNVideoPlayerView";
    /**
     * Set only by initMomentInfo; it is null when the manager's Base64 decode fails, because that
     * failure is passed through unchanged.
     */
    @Nullable
    public MomentInfo mMomentInfo = null;

    /**
     * Re-measures with the view's current width and height as EXACTLY specs and lays out at its
     * current bounds, so children get a layout pass without the view changing size; each
     * constructor builds an identical copy.
     */
    @NonNull
    public final Runnable mLayoutTask;

    public HYRNVideoPlayerView(@NonNull Context context) {
        super(context);
        // Starts collapsed; scaling X to 0 keeps the view attached and laid out but draws nothing,
        // unlike changing its visibility.
        setVisibleToUser(false);
        mLayoutTask = () -> {
            measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
            layout(getLeft(), getTop(), getRight(), getBottom());
        };
    }

    public HYRNVideoPlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setVisibleToUser(false);
        mLayoutTask = () -> {
            measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
            layout(getLeft(), getTop(), getRight(), getBottom());
        };
    }

    public HYRNVideoPlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibleToUser(false);
        mLayoutTask = () -> {
            measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
            layout(getLeft(), getTop(), getRight(), getBottom());
        };
    }

    private void setVisibleToUser(boolean isVisible) {
        KLog.info(TAG, "setVisibleToUser isVisible = " + isVisible);
        // Only the horizontal scale changes: 1 shows the view and 0 collapses it, so its layout
        // size is unaffected either way.
        setScaleX(isVisible ? 1.0f : 0.0f);
    }

    @Override
    public PointerEvents getPointerEvents() {
        // BOX_NONE makes the view itself not a touch target while its children can still receive
        // touches.
        return PointerEvents.BOX_NONE;
    }

    public void initMomentInfo(@Nullable MomentInfo momentInfo) {
        this.mMomentInfo = momentInfo;
    }

    /**
     * True only when both the list video view and its player exist and the status is COMPLETED; a
     * missing view or player gives false, not an error.
     */
    public boolean isCompletedState() {
        if (mSimpleListVideoView == null) {
            return false;
        }
        IVideoPlayer player = mSimpleListVideoView.getIVideoPlayer();
        if (player == null) {
            return false;
        }
        return player.getPlayerStatus() == IVideoPlayerConstance.PlayerStatus.COMPLETED;
    }

    /**
     * Same null handling as isCompletedState; the state listener in start uses this to collapse
     * the view again.
     */
    public boolean isErrorIdle() {
        if (mSimpleListVideoView == null) {
            return false;
        }
        IVideoPlayer player = mSimpleListVideoView.getIVideoPlayer();
        if (player == null) {
            return false;
        }
        return player.getPlayerStatus() == IVideoPlayerConstance.PlayerStatus.ERROR_IDLE;
    }

    /**
     * Every call posts another run of mLayoutTask, so several requests in one frame queue several
     * re-layouts.
     */
    @Override
    public void requestLayout() {
        super.requestLayout();
        // re-measure and lay out the view on the next frame
        post(mLayoutTask);
    }

    @Override
    public void rnPlayVisible() {
        KLog.info(TAG, "rnPlayVisible");
        //live play
        if (ServiceCenter2.getService(IFloatingPermissionVideo.class).isShown()) {
            KLog.info(TAG, "rnPlayVisible live has play");
            releaseBy(false, "rnPlayVisible sFloatPermissionVideo is show");
            return;
        }
        if (mSimpleListVideoView != null) {
            mSimpleListVideoView.rnPlayVisible();
        }
    }

    @Override
    public void start() {
        // Without video info the player is released and super.start is skipped, so no listener is
        // installed.
        if (mHyVideoInfo == null) {
            KLog.info(TAG, "start hyVideoInfo is null");
            releaseBy(true, "start mHyVideoInfo is null");
            return;
        }

        super.start();
        if (mSimpleListVideoView != null) {
            // Shows the view for playing, paused or completed and collapses it only on ERROR_IDLE;
            // any other status leaves the current scale as it is, so a view once shown stays shown
            // until an error idle.
            mSimpleListVideoView.setIPlayStateChangeListener((playerStatus, extra) -> {
                KLog.info(TAG, "notifyPlayStateChange playerStatus = " + String.valueOf(playerStatus));
                if (mSimpleListVideoView.isPlaying() || mSimpleListVideoView.isPause() || isCompletedState()) {
                    setVisibleToUser(true);
                } else if (isErrorIdle()) {
                    setVisibleToUser(false);
                }

            });
        }
    }
}
