package app.core;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.background.api.IBackgroundPlayListener;
import com.duowan.kiwi.background.api.IBackgroundPlayModule;
import com.duowan.kiwi.background.impl.KeepAliveService;

/**
 * The background playback behind KeepAliveService: it keeps the service in the foreground with a
 * media notification and hands the notification's and media buttons' actions to the player.
 */
public abstract class BackgroundPlayer {
    private static final String TAG = "BackgroundPlayer";

    public KeepAliveService context;
    public IBackgroundPlayListener player;
    public NotificationCompat.Builder notificationBuilder;
    /**
     * The texts and channel of the last start, for createNotification to show again.
     */
    public String mChannelName;
    public String mLiveName;
    public String mImage;
    public NotificationChannels.ChannelSpec mSpec;

    public abstract void show(String channelName, String liveName, NotificationChannels.ChannelSpec spec);

    public abstract void onHandleIntent(Intent intent);

    public abstract void onGangUpChanged(boolean isSelfOnLive);

    public abstract void onPreStart();

    public abstract void showPausePlay(boolean hasPauseMedia);

    public abstract void setCoverBitmap(Bitmap bitmap);

    public abstract void updateNotification(boolean hasPauseMedia);

    public void onCreate(KeepAliveService service) {
        context = service;
    }

    public void addListener(IBackgroundPlayListener listener) {
        player = listener;
    }

    public void start(Intent intent, NotificationChannels.ChannelSpec spec) {
        mChannelName = intent.getStringExtra(BackgroundPlayNotifier.KEY_ANCHOR_NAME);
        mLiveName = intent.getStringExtra(BackgroundPlayNotifier.KEY_ROOM_NAME);
        mImage = intent.getStringExtra(BackgroundPlayNotifier.KEY_IMAGE);
        mSpec = spec;
        onPreStart();
        show(mChannelName, mLiveName, spec);
        onHandleIntent(intent);
    }

    public void createNotification() {
        if (mSpec == null || context == null) {
            KLog.info(TAG, "createNotification before start");
            return;
        }
        show(mChannelName, mLiveName, mSpec);
    }

    public void delayCreateNotification() {
        ThreadUtils.runOnMainThread(this::createNotification, 500);
    }

    /**
     * Loads the cover of the last start; the notification shows it once it is there.
     */
    public void prepare() {
        if (TextUtils.isEmpty(mImage)) {
            return;
        }
        ImageLoader.getInstance().loaderImage(mImage, null, new IImageLoaderStrategy.BitmapLoadListener() {
            @Override
            public void onLoadingComplete(Bitmap bitmap) {
                setCoverBitmap(bitmap);
            }

            @Override
            public void onLoadingFail(@Nullable String errMsg) {
                KLog.info(TAG, "cover load failed: %s", errMsg);
            }
        });
    }

    public void forceUpdateNotification(boolean isPlay) {
        showPausePlay(!isPlay);
    }

    public void onNotificationPaused() {
        if (player != null) {
            player.onPause();
        }
        showPausePlay(true);
    }

    public void onNotificationResumed() {
        if (player != null) {
            player.onPlay();
        }
        showPausePlay(false);
    }

    public void handleMediaButton(Intent intent) {
        KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        if (event == null || event.getAction() != KeyEvent.ACTION_UP) {
            return;
        }
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                onNotificationPaused();
                break;
            case KeyEvent.KEYCODE_MEDIA_PLAY:
                onNotificationResumed();
                break;
            case KeyEvent.KEYCODE_HEADSETHOOK:
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                if (player != null && player.isPaused()) {
                    onNotificationResumed();
                } else {
                    onNotificationPaused();
                }
                break;
            default:
                break;
        }
    }

    public void stopPlayback() {
        if (player != null) {
            player.onStop();
        }
        release();
    }

    /**
     * Takes the notification down and lets the service go.
     */
    public void release() {
        KLog.info(TAG, "release");
        ServiceCenter2.getService(IBackgroundPlayModule.class).onNotificationRemoved();
        notificationBuilder = null;
        if (context != null) {
            context.stopForeground(true);
            context.stopSelf();
        }
    }

    /**
     * Tapping the notification brings the app back to the front.
     */
    public PendingIntent getContentIntent() {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            intent = new Intent();
        }
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Audio only: the live room plays its sound alone in the background.
     */
    public boolean isAudioMode() {
        return player != null && player.isLive() && ServiceCenter2.getService(IBackgroundPlayModule.class).getConfig().isBackgroundPlayAudio();
    }

    /**
     * A video (not a live room) plays in the background.
     */
    public boolean isVideoMode() {
        return player != null && !player.isLive();
    }
}
