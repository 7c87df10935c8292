package app.core;

import android.content.Intent;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.background.impl.KeepAliveService;

/**
 * The background play notification as BackgroundPlayModule drives it: each call is an action sent
 * to KeepAliveService, whose BackgroundPlayController shows, refreshes or removes the notification.
 */
public class BackgroundPlayNotifier {
    private static final String TAG = "BackgroundPlayNotifier";

    public static final String KEY_ANCHOR_NAME = "KEY_ANCHOR_NAME";
    public static final String KEY_ROOM_NAME = "KEY_ROOM_NAME";
    public static final String KEY_IMAGE = "KEY_IMAGE";

    static final int ACTION_SHOW = 1002;
    static final int ACTION_UPDATE = 1003;
    static final int ACTION_RELEASE = 1005;
    static final int ACTION_FORCE_UPDATE = 1007;
    static final int ACTION_CREATE = 1008;
    static final int ACTION_DELAY_CREATE = 1009;

    private volatile boolean mShowing = false;
    private boolean mIsLivePlay = true;

    /**
     * Shows the notification again (with the last texts) ahead of a start.
     */
    public void prepare() {
        send(newIntent(ACTION_DELAY_CREATE));
    }

    public boolean isShowing() {
        return mShowing;
    }

    public void onRemoved() {
        mShowing = false;
    }

    public void show(String anchorName, String roomName, String image) {
        KLog.info(TAG, "show anchor=%s room=%s", anchorName, roomName);
        Intent intent = newIntent(ACTION_SHOW);
        intent.putExtra(KEY_ANCHOR_NAME, anchorName);
        intent.putExtra(KEY_ROOM_NAME, roomName);
        intent.putExtra(KEY_IMAGE, image);
        mShowing = true;
        send(intent);
    }

    public void update(String anchorName, String roomName, String image) {
        if (!mShowing) {
            return;
        }
        show(anchorName, roomName, image);
    }

    /**
     * @param isPlay true while playing: the notification then offers pause
     */
    public void refresh(boolean isPlay) {
        if (!mShowing) {
            return;
        }
        Intent intent = newIntent(ACTION_FORCE_UPDATE);
        intent.putExtra("KEY_ACTION_PAUSE_ACTION", isPlay);
        send(intent);
    }

    public void setPauseAction(boolean isLivePlay) {
        mIsLivePlay = isLivePlay;
        if (!mShowing) {
            return;
        }
        Intent intent = newIntent(ACTION_UPDATE);
        intent.putExtra("NOTIFICATION_PAUSE", !isLivePlay);
        send(intent);
    }

    public void cancel() {
        if (!mShowing) {
            return;
        }
        KLog.info(TAG, "cancel");
        send(newIntent(ACTION_RELEASE));
    }

    private Intent newIntent(int actionType) {
        Intent intent = new Intent(BaseApp.gContext, KeepAliveService.class);
        intent.putExtra("ACTION_TYPE", actionType);
        return intent;
    }

    private void send(Intent intent) {
        try {
            BaseApp.gContext.startService(intent);
        } catch (Exception e) {
            KLog.error(TAG, "startService error", e);
        }
    }
}
