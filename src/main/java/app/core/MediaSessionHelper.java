package app.core;

import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;

/**
 * Holds the media session that is active while the floating window plays, so the system sees the
 * app as the one playing media.
 */
public class MediaSessionHelper {
    private static final String TAG = "MediaSessionHelper";
    private static final MediaSessionHelper INSTANCE = new MediaSessionHelper();

    private MediaSessionCompat mMediaSession;

    public static MediaSessionHelper getInstance() {
        return INSTANCE;
    }

    public void activate() {
        KLog.info(TAG, "activate");
        if (mMediaSession == null) {
            mMediaSession = new MediaSessionCompat(BaseApp.gContext, TAG);
        }
        mMediaSession.setPlaybackState(new PlaybackStateCompat.Builder()
                .setState(PlaybackStateCompat.STATE_PLAYING, PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN, 1.0f)
                .build());
        mMediaSession.setActive(true);
    }

    public void deactivate() {
        KLog.info(TAG, "deactivate");
        if (mMediaSession != null) {
            mMediaSession.setActive(false);
            mMediaSession.release();
            mMediaSession = null;
        }
    }
}
