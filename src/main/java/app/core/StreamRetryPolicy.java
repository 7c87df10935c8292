/*
 * Tracks, per stream line id, the last connection status and the retries used, and decides from
 * each new status whether to retry. retrySwitch records the status, chooses a limit and counter by
 * status range, bumps the counter while under the limit and returns a result code.
 * getCurrentRetryTimes and needRetry read the same maps afterwards.
 */
package app.core;

import android.util.SparseIntArray;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.live.multiline.module.lineinfo.MultiLineConfig;
import com.duowan.kiwi.live.p2p.P2PMonitor;
import com.dallevex.mtp.utils.json.JsonUtils;

public class StreamRetryPolicy {
    public long sessionId;
    public SparseIntArray httpRetryTimes = new SparseIntArray();
    public SparseIntArray serverRetryTimes = new SparseIntArray();
    /**
     * Holds the last status passed to retrySwitch for each line; get returns -1 when none was
     * recorded.
     */
    public SparseIntArray connStatus = new SparseIntArray();

    public StreamRetryPolicy(long sessionId){
        this.sessionId=sessionId;
    }

    public int getCurrentRetryTimes(int flvId) {
        final int status = connStatus.get(flvId, -1);
        int currentRetryTimes = 0;
        // Statuses 1 and 2 read the http counter and 201–405 the server counter; any other status,
        // including 1101 and 1102, reports 0.
        if (1 == status || 2 == status) {
            currentRetryTimes = httpRetryTimes.get(flvId, 0);
        }

        if (201 <= status && 405 >= status) {
            currentRetryTimes = serverRetryTimes.get(flvId, 0);
        }
        KLog.info("[KWMultiLineModule]RETRY", "getCurrentRetryTimes flvId = %d currentRetryTimes = %d", flvId, currentRetryTimes);
        return currentRetryTimes;
    }

    public void resetRetryPolicy() {
        KLog.info("[KWMultiLineModule]RETRY", "resetRetryPolicy");
        // Clears every line, not just one, and turns off the https retry flag.
        httpRetryTimes.clear();
        serverRetryTimes.clear();
        connStatus.clear();
        MultiLineConfig.getInstance().setStreamRetryHttps(false);
    }

    public int retrySwitch(int flvId, int winfo) {
        connStatus.put(flvId, winfo);
        int retryTimes = 0;
        int maxRetryTimes = 0;
        boolean needCheckP2PRender = false;
        if (1 == winfo) {
            maxRetryTimes = 3;
            retryTimes = httpRetryTimes.get(flvId, 0);
        } else if (2 == winfo) {
            maxRetryTimes = 1;
            retryTimes = httpRetryTimes.get(flvId, 0);
        } else if ((401 <= winfo && 405 >= winfo) || 1101 == winfo) {
            maxRetryTimes = 3;
            retryTimes = serverRetryTimes.get(flvId, 0);
        } else if ((201 <= winfo && 303 >= winfo) || 1102 == winfo) {
            maxRetryTimes = 3;
            retryTimes = serverRetryTimes.get(flvId, 0);
            needCheckP2PRender = true;
        }
        KLog.info("[KWMultiLineModule]RETRY", "retrySwitch lineIndex=%d, retryStatus=%d, retryTimes=%d, maxRetryTimes=%d", flvId, winfo, retryTimes, maxRetryTimes);
        int retryVaule = 0;
        if (maxRetryTimes > 0) {
            // Statuses that need the P2P check return 2 without counting a retry until the
            // session's P2P render has started.
            if (!needCheckP2PRender || P2PMonitor.getInstance().isP2PRenderStart(sessionId)) {
                // Example: status 1 with limit 3 returns 1 for counts 0, 1 and 2, storing 1, 2 and
                // 3; the fourth call sees 3 and falls to the https branch.
                if (retryTimes < maxRetryTimes) {
                    if ((201 <= winfo && 1002 >= winfo) || 1101 == winfo) {
                        serverRetryTimes.append(flvId, retryTimes + 1);
                    } else if (1102 == winfo) {
                        httpRetryTimes.append(flvId, retryTimes + 1);
                    } else {
                        httpRetryTimes.append(flvId, retryTimes + 1);
                    }
                    return 1;
                } else {
                    // once the normal retries are used up, extra retries over https may follow
                    if (MultiLineConfig.getInstance().getLiveStreamConfig().isStreamUseHttps(flvId) && retryTimes < (maxRetryTimes + MultiLineConfig.getInstance().getLiveStreamConfig().getStreamRetryHttps(flvId))) {
                        if (1 == winfo || 2 == winfo) {
                            httpRetryTimes.append(flvId, retryTimes + 1);
                            MultiLineConfig.getInstance().setStreamRetryHttps(true);
                            return 1;
                        }
                    }
                    MultiLineConfig.getInstance().setStreamRetryHttps(false);
                    // Once retries run out, statuses without the P2P check return 3 and the others
                    // return 2.
                    if (!needCheckP2PRender) {
                        return 3;
                    }
                    retryVaule = 2;
                }
            } else {
                MultiLineConfig.getInstance().setStreamRetryHttps(false);
                retryVaule = 2;
            }
        } else {
            // An unrecognized status returns 0 and wipes the counters of every line.
            resetRetryPolicy();
            return 0;
        }
        return retryVaule;
    }

    public boolean needRetry(int id) {
        KLog.info("[KWMultiLineModule]RETRY", "retry id = %d, connStatus = %s", id, JsonUtils.toJson(connStatus));

        final int status = connStatus.get(id, -1);

        if (status == -1) {
            return true;
        }

        if (status == 2 || status == 1 || status == 401 || status == 402 || status == 403 || status == 404 || status == 405
                || status == 201 || status == 301 || status == 302 || status == 303 || status == 1101 || status == 1102) {
            return true;
        }
        return false;
    }
}
