/*
 * A deprecated rich video view that plays items through the multiplexed shared player, keeping a
 * looper flag and pausing or resuming as React Native visibility changes. init looks up the
 * activity, keeps the screen on and gets a video ticket. updateHyConfig attaches the controller
 * and content nodes and sets the looper from isEnabled, and setMediaPlayer applies that stored
 * looper again. start resolves a URL from the item's definitions and adds any cached fetch data.
 * rnPlayInvisible notes whether the player was playing before pausing it, and rnPlayVisible
 * resumes only in that case.
 */
package com.duowan.kiwi.hybrid.common.biz.react.views.videoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.floatingvideo.data.Model;
import com.duowan.kiwi.hyvideoview.BaseVideoView;
import com.duowan.kiwi.hyvideoview.simple.ResolutionStrategy;
import com.duowan.kiwi.videocontroller.RichVideoView;
import com.duowan.kiwi.videocontroller.data.IHYVideoDataModule;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayer;
import com.duowan.kiwi.videoplayer.util.IPlayControllerAction;

import org.jetbrains.annotations.NotNull;

import app.core.BackgroundPlayManager;
import app.core.CachedItem;
import app.core.KiwiVideoUtil;
import app.core.MultiplexVideoManager;
import app.core.PlayerNodeConfig;
import app.core.RecordCache;
import app.core.ServiceCenter2;
import app.core.VodDefinitionInfo;

@Deprecated
public class HYRealVideoView extends RichVideoView {
    public final static String TAG = HYRealVideoView.class.getSimpleName();

    /**
     * The last value given to setLooper; setMediaPlayer applies it again and resetLooper uses it
     * as the auto-resume flag.
     */
    public boolean mLooper;

    public HYRealVideoView(@NonNull Context context) {
        super(context);
    }

    public HYRealVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HYRealVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void destroyPlayer() {
        KLog.info(TAG, "destroyPlayer");
        IVideoPlayer videoPlayer = getIVideoPlayer();
        // If destroying fails while the player is still held, it is paused instead; the background
        // player is released in every case.
        if (!MultiplexVideoManager.getInstance().destroyVideoPlayer(videoPlayer, mActivity, this) && MultiplexVideoManager.getInstance().isPlayerHeld(videoPlayer)) {
            KLog.info(TAG, "destroyPlayer is error than pause video");
            MultiplexVideoManager.getInstance().pauseVideoPlayer(videoPlayer, mActivity, true, true);
        }
        BackgroundPlayManager.INSTANCE.releaseCurrentPlayer();
    }

    @Override
    public void init(Context context) {
        // The activity is kept for the MultiplexVideoManager calls and the validity checks in the
        // rnPlay methods.
        mActivity = KiwiVideoUtil.findActivity(context);
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setBackgroundColor(getResources().getColor(2131099756));
        mHYVideoTicket = ServiceCenter2.getService(IHYVideoDataModule.class).initVideoTicket(getContext());
    }

    @Override
    public void resetLooper() {
        IVideoPlayer mPlayer = getIVideoPlayer();
        if (mPlayer != null) {
            // Auto-resume follows the looper flag, the current mute state is applied again, and
            // speed goes back to normal (1.0).
            mPlayer.setAutoResume(mLooper);
            mute(isMuted());
            mPlayer.setTrickPlaySpeed(1.0);
        }
    }

    public void rnPlayInvisible() {
        // For an invalid activity the method returns without touching the player, so
        // mIsPlayingWhenPause is left unchanged.
        if (BaseVideoView.isInValidActivity(mActivity)) {
            KLog.info(TAG, "onBackground Activity is finishing");
            return;
        }

        IVideoPlayer mPlayer = getIVideoPlayer();
        if (mPlayer != null) {
            // Looping is turned off while hidden, and the playing state is captured before the
            // pause so rnPlayVisible can decide whether to resume.
            mPlayer.setLoop(false);
            mIsPlayingWhenPause = mPlayer.isPlaying();
            MultiplexVideoManager.getInstance().pauseVideoPlayer(mPlayer, mActivity, false, true);
            if (mIPlayControllerAction != null) {
                mIPlayControllerAction.handleAction(IPlayControllerAction.Action.ACTION_BACKGROUND_OR_FRONT, true);
            }
        }
    }

    public void rnPlayVisible() {
        if (BaseVideoView.isInValidActivity(mActivity)) {
            KLog.info(TAG, "onForeGround Activity is finishing");
            return;
        }

        IVideoPlayer mPlayer = getIVideoPlayer();
        if (mPlayer != null) {
            // Looping is turned back on when visible no matter what mLooper holds.
            mPlayer.setLoop(true);
            // Resume happens only if the player was playing when rnPlayInvisible paused it.
            if (mIsPlayingWhenPause) {
                resume();
            }
            if (mIPlayControllerAction != null) {
                mIPlayControllerAction.handleAction(IPlayControllerAction.Action.ACTION_BACKGROUND_OR_FRONT, false);
            }
        }
    }

    @Override
    public void setLooper(boolean looper) {
        super.setLooper(looper);
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "setLooper looper = %s", looper);
        }
        // The value is stored after super so that setMediaPlayer can apply it again to a new
        // player.
        mLooper = looper;
    }

    @Override
    public void setMediaPlayer() {
        super.setMediaPlayer();
        // The saved looper value is applied again after super sets up the media player.
        setLooper(mLooper);
    }

    @Override
    public void setMute(boolean mute) {
        mute(mute);
    }

    @Override
    public void start(@NotNull Model.VideoShowItem data) {
        // The URL info may be null; cached time and fetch info are copied only when both a cache
        // entry and URL info exist.
        VodDefinitionInfo mLiveUrlInfo = ResolutionStrategy.findUrlFromDefinitions(data);
        CachedItem mCachedItem = RecordCache.getInstance().get(data.vid);
        if (mCachedItem != null && mLiveUrlInfo != null) {
            mLiveUrlInfo.setCacheTime(mCachedItem.cacheTime);
            mLiveUrlInfo.setFetchInfo(mCachedItem.fetchInfo);
        }
        super.start(data, mLiveUrlInfo);
    }

    @Override
    public void updateHyConfig(PlayerNodeConfig config) {
        mHyVideoConfig = config;
        // A null config is still stored, but nothing is attached and the looper is left unchanged.
        if (mHyVideoConfig == null) {
            return;
        }

        if (mHyVideoConfig.getPlayerConfig() != null) {
            attachMediaController(mHyVideoConfig.getPlayerConfig());
        }

        if (mHyVideoConfig.getContentNode() != null) {
            attachBizNode(mHyVideoConfig.getContentNode());
        }

        // The looper flag comes from the config's enabled state.
        setLooper(mHyVideoConfig.isEnabled());
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "updateHyConfig looper = %s", mHyVideoConfig.isEnabled());
        }
    }
}
