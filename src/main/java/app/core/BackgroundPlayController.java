/*
 * Routes background-playback requests to a BackgroundPlayer delegate, a MediaNotificationHelper
 * that each controller creates in its constructor, with INSTANCE as the shared controller. The
 * service, stop, listener and release calls forward straight to the delegate. handleIntent reads
 * either a media-button action or an integer ACTION_TYPE extra and picks the matching delegate
 * call. stopIfLeavingApp checks the current activity before stopping.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.background.api.IBackgroundPlayListener;
import com.duowan.kiwi.background.api.IBackgroundPlayModule;
import com.duowan.kiwi.background.impl.KeepAliveService;

public class BackgroundPlayController {

    public static final BackgroundPlayController INSTANCE = new BackgroundPlayController();

    public BackgroundPlayer delegate;

    public BackgroundPlayController() {
        this.delegate = createDelegate();
    }

    public final BackgroundPlayer createDelegate() {
        return new MediaNotificationHelper();
    }

    public void onServiceCreated(KeepAliveService keepAliveService) {
        delegate.onCreate(keepAliveService);
    }

    public void release() {
        delegate.release();
    }

    public void stopPlayback() {
        delegate.stopPlayback();
    }

    /**
     * 当前页面为 Return2AppActivity 或 ChannelPage 时不停止播放
     */
    public void stopIfLeavingApp() {
        // The check compares simple class names as strings, so renaming either page class makes
        // this stop playback there; a null current activity also leads to stopPlayback.
        Context context = BaseApp.gStack.getCurrentActivity();
        if (context != null && ("Return2AppActivity".equals(context.getClass().getSimpleName()) || "ChannelPage".equals(context.getClass().getSimpleName())))
            return;
        stopPlayback();
    }

    public void addListener(IBackgroundPlayListener backgroundPlayListener) {
        delegate.addListener(backgroundPlayListener);
    }

    /**
     * 处理媒体事件、action
     *
     * @param intent intent
     */
    public void handleIntent(Intent intent) {
        // The intent must be non-null; a media-button intent goes whole to the delegate and its
        // extras are not read here.
        if (Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction())) {
            delegate.handleMediaButton(intent);
        } else {
            // 获取播放控制参数
            int actionType = intent.getIntExtra("ACTION_TYPE", -1);
            KLog.info("BackgroundAction", "onStartCommand actionType=%d", actionType);
            if (actionType == 1008) {
                delegate.createNotification();
            } else if (actionType == 1002) {
                // Builds the channel spec with id "kiwi_default_channel" and two strings read from
                // app resources on every call, then hands it to start with the intent.
                NotificationChannels.ChannelSpec spec = new NotificationChannels.ChannelSpec("kiwi_default_channel", BaseApp.gContext.getResources().getString(2131824895),
                        BaseApp.gContext.getResources().getString(2131824890));
                delegate.start(intent, spec);
            } else if (actionType == 1003) {
                // 更新Notification
                if (ServiceCenter2.getService(IBackgroundPlayModule.class).isNotificationShowing()) {
                    boolean isPause = intent.getBooleanExtra("NOTIFICATION_PAUSE", false);
                    delegate.updateNotification(isPause);
                }
            } else if (actionType == 1005) {
                delegate.release();
            } else if (actionType == 1004) {
                // A missing NOTIFICATION_PAUSE extra counts as false, so the call goes to
                // onNotificationResumed.
                boolean isPause = intent.getBooleanExtra("NOTIFICATION_PAUSE", false);
                if (isPause) {
                    delegate.onNotificationPaused();
                } else {
                    delegate.onNotificationResumed();
                }
            } else if (actionType == 1007) {
                // Here a missing extra defaults to true, unlike the pause extras above.
                boolean isPlay = intent.getBooleanExtra("KEY_ACTION_PAUSE_ACTION", true);
                delegate.forceUpdateNotification(isPlay);
            } else if (actionType == 1009) {
                delegate.delayCreateNotification();
            }
        }
    }
}
