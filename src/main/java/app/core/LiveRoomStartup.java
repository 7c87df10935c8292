package app.core;

import com.duowan.base.report.generalinterface.IMonitorCenter;

/**
 * Marks, for the video load statistics, the moment the live room's fragment has been created.
 */
public class LiveRoomStartup {
    public static void onCreated() {
        ServiceCenter2.getService(IMonitorCenter.class).getVideoLoadStat().onFlvMetric("onFragmentCreated", System.currentTimeMillis());
    }
}
