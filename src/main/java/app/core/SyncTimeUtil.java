package app.core;

import android.os.SystemClock;

/**
 * <p>同步服务器时间工具.</p>
 * <p>principle:
 *    server             client
 *                       call startSyncTime()
 * <- request time
 * -> send current time
 *                       call endSyncTime(serverTime)
 *</p>
 */

public class SyncTimeUtil {
    public static final SyncTimeUtil INSTANCE = new SyncTimeUtil();
    public long mStartSyncTime;
    public long mTimeConstant = -1;

    public static SyncTimeUtil getInstance(){
        return INSTANCE;
    }

    /**
     * @return get synced server time. will be System.currentMillis, if no synced.
     */
    public long getServerTime() {
        if (isSynced()) {
            // Uses the monotonic clock plus the stored offset, so later changes to the device wall
            // clock do not shift the result.
            return SystemClock.elapsedRealtime() + mTimeConstant;
        }
        return System.currentTimeMillis();
    }

    public final boolean isSynced() {
        // A computed offset of zero or below counts as not synced, so every later endSyncTime call
        // tries again.
        return mTimeConstant > 0;
    }

    /**
     *  call when begin to request a server
     */
    public void startSyncTime() {
        // Once synced the start stamp is kept, and later requests do not restart the measurement.
        if (isSynced()) {
            return;
        }
        mStartSyncTime = SystemClock.elapsedRealtime();
        AdLog.d("SyncTimeUtil", "startSyncTime, mStartSyncTime=" + mStartSyncTime);
    }

    /**
     * 同步时间
     * @param serverTime server time
     */
    public void endSyncTime(long serverTime) {
        // Zero or negative server times are rejected before the synced check, so they never
        // overwrite a good offset.
        if (serverTime <= 0) {
            AdLog.w("SyncTimeUtil", "endSyncTime, invalid serverTime=" + serverTime);
            return;
        }
        if (isSynced()) {
            return;
        }
        long endSyncTime = SystemClock.elapsedRealtime();
        long cost = endSyncTime - mStartSyncTime;
        // The offset assumes the server stamped its time halfway through the round trip: server
        // 10000, start 500, end 700 gives cost 200 and offset 10000 + 100 - 700 = 9400.
        mTimeConstant = (long) (serverTime + cost / 2.0 - endSyncTime);
        AdLog.d("SyncTimeUtil", "endSyncTime, endSyncTime=" + endSyncTime + ", cost=" + cost + ", mTimeConstant=" + mTimeConstant
                + ", 差值=" + (System.currentTimeMillis() - serverTime));
    }


}
