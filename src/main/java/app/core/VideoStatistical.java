package app.core;

import android.os.SystemClock;

import com.duowan.ark.util.KLog;

/**
 * Times how long a player's video takes to load, from the alert helper's loading prompt to the
 * status that ends it (3: stopped by the player, 4: the live stopped).
 */
public class VideoStatistical {
    private static final String TAG = "VideoStatistical";
    public int mLoadingType = -1;
    public long mLoadingStart = 0;
    public int mTimeout;
    public int mState;

    public void startLoading(int type, int timeout) {
        mLoadingType = type;
        mTimeout = timeout;
        mLoadingStart = SystemClock.elapsedRealtime();
    }

    public void endLoading(int reason) {
        if (mLoadingStart == 0) {
            return;
        }
        long cost = SystemClock.elapsedRealtime() - mLoadingStart;
        KLog.info(TAG, "loading type=%d end reason=%d cost=%d timeout=%b state=%d",
                mLoadingType, reason, cost, cost > mTimeout, mState);
        mLoadingStart = 0;
    }

    public void updateState(int state) {
        mState = state;
    }
}
