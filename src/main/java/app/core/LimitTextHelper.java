/*
 * Rate-limits an action by counting hits that follow each other within intervalSeconds; after
 * maxCount such hits, it stays limited for limitSeconds. Callers record each hit with recordHit
 * and poll isLimited, which lifts the limit once the period has passed.
 */
package app.core;

import com.duowan.ark.util.KLog;

public class LimitTextHelper {
    public long intervalSeconds = 6;
    public long maxCount = 7;
    public int limitSeconds = 15;
    public long lastHitTime = 0;
    public int hitCount = 0;
    public boolean firstCall = true;
    public long limitStartTime = 0;
    public boolean limited;

    public final boolean takeFirst() {
        if(firstCall) {
            firstCall = false;
            return true;
        } else {
            return false;
        }
    }

    public final boolean isLimited() {
        if(limited) {
            long elapseTime = System.currentTimeMillis() - limitStartTime;
            if(elapseTime > limitSeconds * 1000) {
                reset();
            }
        }
        return limited;
    }

    public final int getRemainingSeconds() {
        long elapseTime = System.currentTimeMillis() - limitStartTime;
        // Rounds elapsed time down to whole seconds and returns at least 1: with 15 seconds and
        // 3.2 s elapsed, it returns 12.
        int remain = limitSeconds - (int)(elapseTime / 1000);
        return remain > 1 ? remain : 1;
    }

    public final void recordHit() {
        long curTime = System.currentTimeMillis();
        // The gap is measured from the previous hit, not from the start of the burst. A longer gap
        // resets the count to 0, so the hit that starts a burst is not counted.
        if(curTime - intervalSeconds * 1000 < lastHitTime) {
            hitCount ++;
            if(hitCount >= maxCount) {
                limitStartTime = curTime;
                limited = true;
            }
        } else {
            reset();
        }
        lastHitTime = curTime;
    }

    public final void reset() {
        firstCall = true;
        limited = false;
        limitStartTime = 0;
        hitCount = 0;
    }

    public final void configure(int times, int interval, int limitTimes) {
        reset();
        if(times > 1) {
            // One less than times because the first hit of a burst is not counted: times 3 gives
            // maxCount 2, so the third quick hit sets limited.
            maxCount = times - 1;
        } else {
            maxCount = 7;
        }
        if(interval > 0) {
            intervalSeconds = interval;
        } else {
            intervalSeconds = 6;
        }
        if(limitTimes > 0) {
            limitSeconds = limitTimes;
        } else {
            limitSeconds = 15;
        }
        KLog.info("LimitTextHelper", "times=%d,interval=%ds,limitTimes=%ds", maxCount, intervalSeconds, limitSeconds);
    }
}
