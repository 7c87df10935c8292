/*
 * Tracks playback of a list video for event reporting and resume. On the first PLAY with a
 * playable network it schedules a play event report 2 s later, and becoming visible while the
 * player is not idle schedules it again. While playing, a one-second timer counts intervals in
 * playIntervalCount, and the other listed states stop it. When the node becomes invisible or the
 * activity is destroyed, tryRecordPlayProgress notifies an optional listener. It then stores the
 * playback state and buffer position in RecordCache under the video id, or removes the entry near
 * either end.
 */
package com.duowan.kiwi.hyvideoview.simple.node;

import android.view.View;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.kiwi.floatingvideo.data.Model;
import com.duowan.kiwi.hyvideoview.BaseVideoView;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayer;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayerConstance;
import com.duowan.kiwi.videoplayer.util.TimerTool;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.jetbrains.annotations.NotNull;

import app.core.CachedItem;
import app.core.ContainerViewNode;
import app.core.KiwiVideoUtil;
import app.core.MuteListManager;
import app.core.PlayerTsInfo;
import app.core.RecordCache;
import app.core.VideoShowReporter;

public class ListPlayRecordNode extends ContainerViewNode implements IDataExtra {
    /**
     * Called from tryRecordPlayProgress before the progress is read, and only when the item and
     * player exist and the player is not idle.
     */
    public interface OnListPlayRecordListener {
        void onPlayRecord(ListPlayRecordNode listPlayRecordNode);
    }

    public final static String TAG = "ListPlayRecordNode";
    //首次播放时上报一次播放记录
    public AtomicBoolean firstPlay = new AtomicBoolean(true);
    /**
     * Starts at 1 and grows by one per timer interval; nothing here resets it.
     */
    public AtomicLong playIntervalCount = new AtomicLong(1L);
    public RefInfo refInfo = null;
    /**
     * Reports the 2 s play event; each post is preceded by a remove, so one report is pending at a
     * time.
     */
    public Runnable recordRunnable = new Runnable() {
        @Override
        public void run() {
            reportPlayRecord();
        }
    };

    /**
     * Network playability captured at view creation; when false, the first PLAY on a playable
     * network calls onFirstPlay.
     */
    public boolean firstCanPlay;
    /**
     * Supplies the report payload and the vid key for RecordCache; while null, progress recording
     * is skipped.
     */
    public Model.VideoShowItem videoItem;
    public OnListPlayRecordListener listener;

    /**
     * Created in onViewCreated; notifyPlayStateChange uses it without a null check, so states must
     * arrive after view creation.
     */
    public TimerTool playTimer;
    public TimerTool.TimeListener timeListener;

    @Override
    public void setShowItem(Model.VideoShowItem data) {
        videoItem = data;
    }

    @Override
    public void notifyPlayStateChange(IVideoPlayerConstance.PlayerStatus playerStatus, int buffer) {
        super.notifyPlayStateChange(playerStatus, buffer);
        KLog.info(TAG, "notifyPlayStateChange playerStatus = %s", playerStatus);
        switch (playerStatus) {
            case PLAY:
                if (KiwiVideoUtil.isNetworkPlayable()) {
                    // Clearing firstPlay limits this report to the first qualifying PLAY after
                    // view creation; onVisible can schedule it again.
                    if (firstPlay.get()) {
                        firstPlay.set(false);
                        BaseApp.removeRunOnMainThread(recordRunnable);
                        BaseApp.runOnMainThreadDelayed(recordRunnable, 2 * 1000);
                        if (!firstCanPlay) {
                            onFirstPlay();
                        }
                    }
                    playTimer.startTimer(1000, timeListener);
                }
                break;
            case ERROR_IDLE:
            case COMPLETED:
            case PAUSE:
            case IDLE:
            case BUFFERING_PLAY:
            case BUFFERING_PAUSE:
                playTimer.stopTimer();
                break;
        }
    }

    /**
     * Empty hook for subclasses, run on the first playable PLAY when the network was not playable
     * at view creation.
     */
    public void onFirstPlay() {

    }

    public void reportPlayRecord() {
        VideoShowReporter.reportEvent(videoItem, "sys/play-2s/video/videornpage");
    }

    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onActivityDestroy");
        }
        BaseApp.removeRunOnMainThread(recordRunnable);
        tryRecordPlayProgress(true);
    }

    @Override
    public void onInVisible() {
        super.onInVisible();
        KLog.info(TAG, "onInVisible");
        tryRecordPlayProgress(true);
        unRegister();
    }

    @Override
    public void onViewCreated(@NotNull View view) {
        super.onViewCreated(view);
        firstPlay.set(true);
        firstCanPlay = KiwiVideoUtil.isNetworkPlayable();
        KLog.info(TAG, "mFirstCanPlay = %s", firstCanPlay);
        playTimer = new TimerTool();
        timeListener = new TimerTool.TimeListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onIntervalArrive() {
                playIntervalCount.getAndIncrement();
            }
        };
    }


    @Override
    public void onVisible() {
        super.onVisible();
        KLog.info(TAG, "onVisible");
        register();
        BaseVideoView videoView = getVideoView();
        if (videoView != null && !videoView.isPlayerIdle()) {
            BaseApp.removeRunOnMainThread(recordRunnable);
            BaseApp.runOnMainThreadDelayed(recordRunnable, 2 * 1000);
        }
    }

    /**
     * Falls back to the shared mute bean when no player exists yet.
     */
    public boolean isPlayerMute() {
        if (mIVideoPlayer != null) {
            return mIVideoPlayer.isMute();
        } else {
            return MuteListManager.getMuteBeanMute();
        }
    }

    /**
     * Returns early, without notifying the listener or stopping the timer, when the item or player
     * is missing or the player is idle.
     */
    public final void tryRecordPlayProgress(boolean isInVisible) {
        Model.VideoShowItem ticket = videoItem;
        if (ticket == null) {
            KLog.info(TAG, "tryRecordPlayProgress videoTicket is null");
            return;
        }
        IVideoPlayer player = mIVideoPlayer;
        if (player == null) {
            KLog.info(TAG, "tryRecordPlayProgress VideoPlayer is null");
            return;
        }
        if (isIdleState()) {
            KLog.info(TAG, "tryRecordPlayProgress VideoPlayer is IdleState");
            return;
        }

        if (listener != null) {
            listener.onPlayRecord(this);
        }

        long vid = ticket.vid;
        long position = player.getCurrentPosition();
        // The buffer position is what gets cached as the play time, alongside the playback state.
        long playTime = player.getBufferPosition();
        PlayerTsInfo tsInfo = player.getPlaybackState();
        long duration = player.getDuration();

        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "recordPlayInfo playTime = %s position = %s,duration = %s ts = %s firstPlay = %s", playTime, position, duration, tsInfo, firstPlay.get());
        }

        if (isInVisible) {
            // Keeps an entry only when playback is more than 5 s in and more than 5 s from the
            // end. With a 60000 ms duration, position 3000 or 56000 removes the entry and 30000
            // stores it. A duration of 0 or less always removes it.
            if (position > 5 * 1000 && (position + 5 * 1000) < duration) {
                RecordCache.getInstance().put(vid, new CachedItem(tsInfo, playTime));
            } else {
                RecordCache.getInstance().remove(vid);
            }
        }

        // Stops the interval timer whether or not anything was cached; the local copy is checked
        // because the timer is null before view creation.
        TimerTool playTimer = this.playTimer;
        if (playTimer != null) {
            playTimer.stopTimer();
        }
    }

    /**
     * One listener is kept; setting another replaces it.
     */
    public void setRecordListener(OnListPlayRecordListener listener) {
        this.listener = listener;
    }
}
