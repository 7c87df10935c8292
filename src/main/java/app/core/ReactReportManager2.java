/*
 * Tracks one React monitoring session in a lazily created singleton. It reports two events to
 * IMonitorCenter at most once per session: the result of the extension list request and the result
 * of showing the entrance. initSession stores the ids, user agent and enter time, and creates a
 * session id if none exists. reset clears all of this, so the next initSession starts a fresh
 * session and both reports are enabled again.
 */
package app.core;

import android.text.TextUtils;

import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IMonitorCenter;
import com.duowan.biz.report.monitor.api.ReactRequestExtListStat;
import com.duowan.biz.report.monitor.api.ReactShowEntranceStat;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

public class ReactReportManager2 {

    /******React监控部分*****/
    public ReactRequestExtListStat requestExtListStat;
    public String sessionId;
    public long groupId;
    public long presenterId;
    public String userAgent;
    public long enterTime;
    public boolean requestExtListReported = false;
    public boolean showEntranceReported = false;
    public ReactShowEntranceStat showEntranceStat;
    public Map<String, Long> pendingMap = new HashMap<>();

    public volatile static ReactReportManager2 Instance = null;

    /**
     * Double-checked locking: the volatile field ensures other threads see a fully constructed
     * instance, and the lock is taken only on first creation.
     */
    public static ReactReportManager2 getInstance() {
        if (null == Instance) {
            synchronized (ReactReportManager2.class) {
                if (null == Instance) {
                    Instance = new ReactReportManager2();
                }
            }
        }
        return Instance;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public void initSession(long groupId, long presenterId, String userAgent) {
        this.groupId = groupId;
        this.presenterId = presenterId;
        this.userAgent = userAgent;
        this.enterTime = System.currentTimeMillis();
        // An existing session id is kept. Calling initSession again without reset updates the ids
        // and enter time but keeps reporting under the same session.
        if (this.sessionId == null) {
            this.sessionId = UUID.randomUUID().toString();
        }
        KLog.info("HYReactReportManager", "init session_id:%s", this.sessionId);
    }

    public void reportRequestExtListEnd(String sessionId, int status, long statTime, long endTime) {
        KLog.info("HYReactReportManager", "reportRequestExtListEnd session_id:%s, mSession_id:%s, status:%d", sessionId, this.sessionId, status);
        // Skips the report if it was already sent, if either id is empty, or if the ids differ,
        // for example a late callback from a session that reset has cleared.
        if (requestExtListReported || TextUtils.isEmpty(this.sessionId) || TextUtils.isEmpty(sessionId)
                || !Objects.equals(this.sessionId, sessionId)) {
            return;
        }
        ReactRequestExtListStat stat = new ReactRequestExtListStat();
        stat.ua = this.userAgent;
        stat.status = status;
        stat.gid = groupId;
        stat.pid = presenterId;
        stat.session_id = sessionId;
        stat.fetchListStart = statTime;
        stat.enter = enterTime;
        // Status 1 counts as success and sets fetchListSucc; any other status sets
        // fetchListFailed.
        if (status == 1) {
            stat.fetchListSucc = endTime;
        } else {
            stat.fetchListFailed = endTime;
        }
        IMonitorCenter iMonitorCenter = ServiceCenter2.getService(IMonitorCenter.class);
        iMonitorCenter.reportRequestExtList(stat);
        // Marking the report as sent only after it succeeds means a later call for the same
        // session returns early at the guard.
        requestExtListReported = true;
        requestExtListStat = stat;
        KLog.info("HYReactReportManager", "reportRequestExtListEnd duration:%d", stat.fetchListSucc - stat.fetchListStart);
    }

    public void reportShowExtEntrance2(int status) {
        KLog.info("HYReactReportManager", "reportShowExtEntrance mSession_id:%s, status:%d, mHasReportShowExtEntrance:%b", sessionId, status, showEntranceReported);
        // Unlike the request report, this compares no session ids; it only needs a session to
        // exist.
        if(showEntranceReported || TextUtils.isEmpty(this.sessionId)) return;

        ReactShowEntranceStat stat = new ReactShowEntranceStat();
        stat.ua = userAgent;
        stat.pid = presenterId;
        stat.status = status;
        stat.session_id = sessionId;
        stat.gid = groupId;
        // The timestamp is taken now rather than passed in, so it marks when this method runs.
        if(status == 1){
            stat.show_entrance_succ = System.currentTimeMillis();
        }else{
            stat.show_entrance_failed = System.currentTimeMillis();
        }
        IMonitorCenter iMonitorCenter = ServiceCenter2.getService(IMonitorCenter.class);
        iMonitorCenter.reportShowExtEntrance(stat);
        showEntranceReported = true;
        showEntranceStat = stat;
    }

    /**
     * Clears the session id and both sent flags, so the next initSession creates a new id and both
     * reports can be sent again. pendingMap is emptied only here.
     */
    public void reset() {
        KLog.info("HYReactReportManager", "reset");
        sessionId = null;
        groupId = 0L;
        presenterId = 0L;
        userAgent = "";
        enterTime = 0L;
        requestExtListReported = false;
        showEntranceReported = false;
        MapUtils.clear(this.pendingMap);
    }
}
