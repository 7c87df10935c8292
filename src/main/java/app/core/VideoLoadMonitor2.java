/*
 * Keeps one process-wide list of video load listeners and forwards monitoring events to them
 * according to a numeric method id. Listeners are added without duplicates and removed through
 * list helpers.
 */
package app.core;

import com.duowan.base.report.generalinterface.IMonitorCenter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Desc : 视频播放上报相关回调
 */
public class VideoLoadMonitor2 {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    public volatile static VideoLoadMonitor2 instance;
    /**
     * Copy-on-write, so dispatch iterates over a snapshot, and listeners added or removed during
     * the loop do not disturb it.
     */
    public List<IMonitorCenter.VideoLoadStat> statList = new CopyOnWriteArrayList<>();

    public static VideoLoadMonitor2 getInstance() {
        if (instance == null) {
            synchronized (VideoLoadMonitor2.class) {
                if (instance == null) {
                    instance = new VideoLoadMonitor2();
                }
            }
        }
        return instance;
    }

    /**
     * 调度具体的方法
     */
    public void dispatch(int methodId, Object... params) {
        switch (methodId) {
            // 渲染结束：参数依次为 Long、Integer、Boolean
            case 100: {
                // Events with fewer than three arguments are dropped, and any other method id is
                // ignored entirely.
                if (params.length < 3) {
                    return;
                }
                for (IMonitorCenter.VideoLoadStat stat : statList) {
                    // These are unboxing casts: the first value must be a Long, not an Integer, or
                    // the cast throws.
                    stat.onRenderEnd((long) ArrayUtils2.get(params, 0, 0),
                            (int) ArrayUtils2.get(params, 1, 0),
                            (boolean) ArrayUtils2.get(params, 2, false));
                }
                break;
            }
        }
    }

    public void addStat(IMonitorCenter.VideoLoadStat stat) {
        // Duplicate registrations are ignored, so each listener gets an event once.
        if (!ListUtils.contains(statList, stat)) {
            ListUtils.add(statList, stat);
        }
    }

    public void removeStat(IMonitorCenter.VideoLoadStat stat) {
        ListUtils.remove(statList, stat);
    }
}
