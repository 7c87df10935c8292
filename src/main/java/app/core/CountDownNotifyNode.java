/*
 * Counts playback ticks for one video card with a repeating timer and, once a configured threshold
 * is reached, hands a one-time count-down notification to the enclosing HYRNVideoView.
 * onViewCreated must run first: it creates timerTool and its listener and loads the three
 * thresholds from dynamic config, which notifyPlayStateChange and tryNotify then rely on. The
 * counter lives in playTime and is mirrored into PlaybackStateHelper's shared play time on every
 * tick. hasNotified lets the notification fire at most once until a PLAY event or onViewCreated
 * re-arms it.
 */
package app.core;

import android.view.View;
import android.widget.FrameLayout;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigResult;
import com.duowan.kiwi.floatingvideo.data.Model;
import com.duowan.kiwi.hybrid.common.biz.react.views.videoplayer.HYRNVideoView;
import com.duowan.kiwi.hyvideoview.simple.BigCardListVideoView;
import com.duowan.kiwi.hyvideoview.simple.node.IDataExtra;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayerConstance;
import com.duowan.kiwi.videoplayer.util.TimerTool;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.jetbrains.annotations.NotNull;

/**
 * @description: 视频倒计时节点对象
 */
public class CountDownNotifyNode extends ContainerViewNode implements IDataExtra {
    /**
     * Zero or negative, the config default, turns the whole feature off; after ×1000 it is
     * compared against duration to choose between the time trigger and the rate trigger.
     */
    public int videoDurationSplitTime; //视频倒计时窗口分割时间
    public float playRateTrigger; //视频倒计时播放比例触发条件
    public int playTimeTrigger; //视频倒计时播放时间触发条件
    public Model.VideoShowItem videoShowItem;
    public TimerTool timerTool;
    public TimerTool.TimeListener timeListener;
    public AtomicLong playTime =  new AtomicLong(0);
    public AtomicBoolean hasNotified  = new AtomicBoolean(false);

    @Override
    public void setShowItem(Model.VideoShowItem videoShowItem) {
        this.videoShowItem = videoShowItem;
    }

    @Override
    public void notifyPlayStateChange(IVideoPlayerConstance.PlayerStatus playerStatus, int playtimes) {
        super.notifyPlayStateChange(playerStatus, playtimes);
        KLog.info("CountDownNotifyNode", "notifyPlayStateChange playerStatus = %s mHasNotify = %s, this = %s", playerStatus, hasNotified, this.hashCode());

        switch (playerStatus) {
            case PLAY:
                long duration = getDuration();
                long playTimeNow = PlaybackStateHelper.getPlayTime();
                // Runs only when this card's vid is the one playing. If playback is still short of
                // the active trigger, the one-shot is re-armed and the counter resumes from the
                // shared play time instead of from zero.
                if(null != videoShowItem && PlaybackStateHelper.getPlayingVid() == videoShowItem.vid && videoDurationSplitTime > 0) {
                    // This compares the split time against the duration with the same ×1000 used in
                    // tryNotify, so the two checks choose the same branch.
                    if (videoDurationSplitTime * 1000 <= duration && playTimeTrigger > 0 && playTimeNow < playTimeTrigger
                            || ((videoDurationSplitTime * 1000 > duration) && playRateTrigger > 0 && playTimeNow * 1000 < duration * playRateTrigger)) {
                        hasNotified.set(false);
                        playTime.set(playTimeNow);
                    }
                }
                // After a notification, later PLAY events leave the timer stopped unless the check
                // above re-armed it.
                if (videoDurationSplitTime > 0 && !hasNotified.get()) {
                    timerTool.startTimer(1000, timeListener);
                }
                break;
            case PAUSE:
            case BUFFERING_PLAY:
            case BUFFERING_PAUSE:
            case ERROR_IDLE:
            case COMPLETED:
            case IDLE:
                timerTool.stopTimer();
                // The counter is cleared only when a different, positive vid is now playing, so
                // pausing or buffering the same video keeps the count for PLAY to resume.
                if (null != videoShowItem && videoShowItem.vid != PlaybackStateHelper.getPlayingVid() && PlaybackStateHelper.getPlayingVid() > 0) {
                    playTime.set(0);
                }
                break;
        }
    }

    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
        KLog.info("CountDownNotifyNode","onActivityDestroy this:%s", this.hashCode());
        if (timerTool != null) {
            timerTool.stopTimer();
            playTime.set(0);
        }
    }
    @Override
    public void onViewCreated(@NotNull View view) {
        super.onViewCreated(view);
        hasNotified.set(false);
        playTime.set(0);
        PlaybackStateHelper.setPlayTime(0);
        timerTool = new TimerTool();
        timeListener = new TimerTool.TimeListener() {
            @Override
            public void onIntervalArrive() {
                // Each tick adds one, publishes the total to PlaybackStateHelper, then checks the
                // thresholds.
                playTime.getAndIncrement();
                PlaybackStateHelper.setPlayTime(playTime.get());
                tryNotify();
            }

            @Override
            public void onStart() {

            }
        };

        // Missing config keeps the previous values, which start at 0 and so leave the feature
        // disabled.
        IDynamicConfigResult dynamicConfig = ServiceCenter2.getService(IDynamicConfigModule.class).getConfig();
        if (dynamicConfig != null) {
            videoDurationSplitTime = dynamicConfig.getIntValue("square_video_duration_split_time", 0);
            playRateTrigger = dynamicConfig.getFloatValue("square_video_play_rate_trigger", 0);
            playTimeTrigger = dynamicConfig.getIntValue("square_video_play_time_tigger", 0);
        }
        KLog.info("CountDownNotifyNode", "square videoDurationSplitTime %s, factor %s, playTime %s", videoDurationSplitTime, playRateTrigger, playTimeTrigger);
    }

    public final void tryNotify() {
        if (ArkValue.debuggable()) {
            KLog.debug("CountDownNotifyNode", "tryNotifyMsg time:%s, this:%s", playTime.get(), this.hashCode());
        }

        if (hasNotified.get()) {
            KLog.info("CountDownNotifyNode", "tryNotifyMsg HasNotify");
            return;
        }

        if (getDuration() == 0) {
            KLog.info("CountDownNotifyNode", "tryNotifyMsg duration is zero");
            return;
        }

        if (null == videoShowItem) {
            KLog.info("CountDownNotifyNode", "tryNotifyMsg HyVideoInfo is null");
            return;
        }

        long duration = getDuration();
        if (videoDurationSplitTime > 0) {
            // Long videos use the tick count and short ones the played fraction. With split 60 and
            // duration 120000, 60000 <= 120000, so a playTimeTrigger of 15 fires on the 15th tick.
            // With duration 30000 and playRateTrigger 0.5, it fires once playTime × 1000 reaches
            // 15000, which is also the 15th tick.
            if ((videoDurationSplitTime * 1000 <= duration) && playTimeTrigger > 0 && playTime.get() >= playTimeTrigger
                    || ((videoDurationSplitTime * 1000 > duration) && playRateTrigger > 0 && playTime.get() * 1000 >= duration * playRateTrigger)) {
                // The flag is set and the timer stopped before the view checks, so if the scene or
                // view does not match, the one-shot is still used up and nothing is delivered.
                hasNotified.set(true);
                timerTool.stopTimer();
                FrameLayout view = getVideoView();
                KLog.info("CountDownNotifyNode", "try to notify msg scene:%s, videoView:%s", PlaybackStateHelper.getScene(), view);
                // Delivery needs scene 100 and a BigCardListVideoView whose parent is an
                // HYRNVideoView; the shared play time is reset only after a delivery.
                if (100 == PlaybackStateHelper.getScene() && view instanceof BigCardListVideoView && view.getParent() instanceof HYRNVideoView) {
                    ((HYRNVideoView) view.getParent()).setOnCountDownNotify(new CountDownNotifyInfo(videoShowItem.communityKey, videoShowItem.index, videoShowItem.momId));
                    PlaybackStateHelper.setPlayTime(0);
                }
            }
        }
    }
}
