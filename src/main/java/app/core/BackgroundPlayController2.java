/*
 * Links player pause and resume events to the background-play notification, and gives the
 * background-play module a listener that pauses, resumes, stops or reopens the live room. The
 * single instance is built when the class loads. Its constructor registers pause/resume listeners
 * on the live player, the live audio strategy and the VOD player, so the notification's paused
 * state follows whichever one pauses. Each call to showBackgroundNotification installs a fresh
 * listener first and only then shows the notification. A stop from the notification goes through a
 * confirmation dialog when the user is in a gang-up room and the app is in the foreground;
 * otherwise it stops at once.
 */
package app.core;

import android.content.Intent;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.background.api.IBackgroundPlayListener;
import com.duowan.kiwi.background.api.IBackgroundPlayModule;
import com.duowan.kiwi.hyplayer.api.IHYPlayerComponent;
import com.duowan.kiwi.hyplayer.api.base.IPauseResumeListener;
import com.duowan.kiwi.live.api.ILiveComponent;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.livemedia.LivingSession;
import com.duowan.kiwi.liveroom.adapter.ILiveRoomGangUpAdapter;
import com.duowan.kiwi.liveroom.api.ILiveRoomModule;
import com.duowan.kiwi.liveroom.api.TicketParams;

public class BackgroundPlayController2 {

    /**
     * Created eagerly, so the constructor's listener registration runs exactly once, and the
     * ServiceCenter2 player services must already be available when this class is first touched.
     */
    private static final BackgroundPlayController2 INSTANCE = new BackgroundPlayController2();
    private static final String TAG = "BackgroundPlayController";
    /**
     * Registered on both the live player and the live audio strategy, and also handed to
     * FloatPlayerHelper in onPause and onPlay; a pause marks the notification paused (true), a
     * resume clears it (false).
     */
    private IPauseResumeListener activityPauseListener = new IPauseResumeListener() {
        @Override
        public void onPaused(long pauseTS) {
            ServiceCenter2.getService(IBackgroundPlayModule.class).updateNotification(true);
        }

        @Override
        public void onResume(long resumeTS) {
            ServiceCenter2.getService(IBackgroundPlayModule.class).updateNotification(false);
        }
    };
    /**
     * Does the same as activityPauseListener but is a separate instance, registered only on the
     * VOD player.
     */
    private IPauseResumeListener vodPauseListener = new IPauseResumeListener() {
        @Override
        public void onPaused(long pauseTS) {
            ServiceCenter2.getService(IBackgroundPlayModule.class).updateNotification(true);
        }

        @Override
        public void onResume(long resumeTS) {
            ServiceCenter2.getService(IBackgroundPlayModule.class).updateNotification(false);
        }
    };



    private BackgroundPlayController2() {
        ServiceCenter2.getService(IHYPlayerComponent.class).getLivePlayer().registerPauseResumeListener(activityPauseListener);
        ServiceCenter2.getService(IHYPlayerComponent.class).getLiveAudioStrategy().registerPauseResumeListener(activityPauseListener);
        ServiceCenter2.getService(IHYPlayerComponent.class).getVodPlayer().registerPauseResumeListener(vodPauseListener);
    }

    public static BackgroundPlayController2 getInstance() {
        return INSTANCE;
    }

    /**
     * Replaces whatever listener the background module held, so the callbacks below always act on
     * the live controller even if the listener was installed for another screen.
     */
    private void registerBackgroundListener() {
        ServiceCenter2.getService(IBackgroundPlayModule.class).setListener(new IBackgroundPlayListener() {
            @Override
            public boolean isLive() {
                return true;
            }

            @Override
            public void return2App() {
                // 恢复现场，回到直播页面
                Intent backgroundIntent = new Intent();
                // Fills the intent from the current live session so that joinLive reopens the room
                // the user was watching.
                LiveTicketIntents.fillIntent(backgroundIntent, LivingSession.getInstance().getLiveTicket());
                TicketParams ticketParams = new TicketParams(false, "", false, false, false, false);
                ServiceCenter2.getService(ILiveRoomModule.class).joinLive(BaseApp.gContext, backgroundIntent, ticketParams, false);
            }

            @Override
            public boolean isPaused() {
                // The notification's paused state is read from the live controller rather than
                // tracked here.
                return ServiceCenter2.getService(ILiveComponent.class).getLiveController().hasPauseMedia();
            }

            @Override
            public void onPause() {
                // When play is not allowed, the user only sees a toast and nothing is paused.
                if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isNotAllowPlay()) {
                    ToastUtil.showToastResId(R.string.kiwi_live_play_not_allow);
                } else {
                    if (FloatPlayerHelper.instance.isShown()) {
                        // A fixed float window that must be kept blocks the pause entirely, so
                        // media keeps playing.
                        if (FloatPlayerHelper.instance.needKeep()) {
                            KLog.info(TAG, "current is fix float not support notification pause");
                            return;
                        }

                        // A non-zero pid means the float window owns fixed video, which is stopped
                        // first; the method then still falls through to pauseMedia.
                        if (FloatPlayerHelper.instance.getPid() != 0) {
                            KLog.info(TAG, "pid = " + FloatPlayerHelper.instance.getPid() + " , call stopVideoFixed");
                            FloatPlayerHelper.instance.stopVideoFixed(activityPauseListener);
                        }
                    }

                    ServiceCenter2.getService(ILiveComponent.class).getLiveController().pauseMedia();
                }
            }

            @Override
            public void onPlay() {
                if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isNotAllowPlay()) {
                    ToastUtil.showToastResId(R.string.kiwi_live_play_not_allow);
                } else {
                    // Only acts when media is paused; if it is already playing, onPlay does
                    // nothing.
                    if (ServiceCenter2.getService(ILiveComponent.class).getLiveController().hasPauseMedia()) {
                        //check float status
                        if (FloatPlayerHelper.instance.isShown() && (FloatPlayerHelper.instance.needKeep() || FloatPlayerHelper.instance.getPid() != 0)) {
                            // A shown float window that is kept or has a non-zero pid resumes
                            // through FloatPlayerHelper; otherwise the live controller resumes
                            // directly.
                            FloatPlayerHelper.instance.onNotificationPlay(activityPauseListener);
                        } else {
                            ServiceCenter2.getService(ILiveComponent.class).getLiveController().resumeMedia();
                        }
                    }
                }
            }

            @Override
            public void onStop() {
                // The confirmation is asked for only when the user is in a gang-up room and the
                // app is in the foreground; in the background, the stop happens immediately.
                if (ServiceCenter2.getService(ILiveRoomGangUpAdapter.class).isUserIn() && BaseApp.isForeGround()) {
                    confirmStopPlayback();
                } else {
                    stopPlayback();
                }
            }
        });
    }

    public void showBackgroundNotification(String title, String content, String iconUrl) {
        registerBackgroundListener();
        // Prevents a second notification, while the listener above is still re-registered on every
        // call.
        if (!ServiceCenter2.getService(IBackgroundPlayModule.class).isNotificationShowing()) {
            ServiceCenter2.getService(IBackgroundPlayModule.class).showNotification(title, content, iconUrl);
        }
    }

    public void confirmStopPlayback() {
        // A false result from the dialog does nothing, so playback continues.
        ServiceCenter2.getService(ILiveRoomGangUpAdapter.class).showConfirmDialog(result -> {
            if (result) {
                stopPlayback();
            }
        });
    }

    private void stopPlayback() {
        // The float player is stopped first in both branches below.
        FloatPlayerHelper.instance.stop(false);

        // Inside a gang-up room the channel is left instead of stopping the media.
        if (ServiceCenter2.getService(ILiveRoomGangUpAdapter.class).isUserIn()) {
            LivingSession.getInstance().leaveChannel();
        } else {
            // A paused stream first gets resumeMediaStatus and then stopMedia; a playing stream
            // goes straight to stopMedia.
            if (ServiceCenter2.getService(ILiveComponent.class).getLiveController().hasPauseMedia()) {
                ServiceCenter2.getService(ILiveComponent.class).getLiveController().resumeMediaStatus();
            }
            ServiceCenter2.getService(ILiveComponent.class).getLiveController().stopMedia();
        }
    }

}
