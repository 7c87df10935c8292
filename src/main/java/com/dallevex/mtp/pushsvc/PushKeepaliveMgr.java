package com.dallevex.mtp.pushsvc;

import app.core.PushLogger;
import pushcore.TimeUtil;

/**
 * 进程保活管理：服务存活期间，每分钟把存活时间段记录到db(push_svc_alive_time_table)，
 * destroy时记录结束时间。进程被杀后重新拉起由WakeUpReceiver负责。
 */
public class PushKeepaliveMgr {
    private static final long BEAT_INTERVAL_MS = 60 * 1000;

    private final PushService pushService;
    private boolean started = false;

    private final Runnable beat = new Runnable() {
        @Override
        public void run() {
            pushService.dataManager.updateAliveEndTime(TimeUtil.getCurrentTime());
            pushService.handler.postDelayed(this, BEAT_INTERVAL_MS);
        }
    };

    public PushKeepaliveMgr(PushService service) {
        this.pushService = service;
    }

    public synchronized void start() {
        if (started || pushService.dataManager == null) {
            return;
        }
        started = true;
        long now = TimeUtil.getCurrentTime();
        PushLogger.getInstance().log("PushKeepaliveMgr.start at " + now);
        pushService.dataManager.addAliveTime(now, now);
        pushService.handler.postDelayed(beat, BEAT_INTERVAL_MS);
    }

    public synchronized void destroy() {
        if (!started) {
            return;
        }
        started = false;
        pushService.handler.removeCallbacks(beat);
        pushService.dataManager.updateAliveEndTime(TimeUtil.getCurrentTime());
        PushLogger.getInstance().log("PushKeepaliveMgr.destroy");
    }
}
