package app.core;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 按下载地址记录的下载速度；没有记录的地址由调用方自行估算速度
 */
public class DownloadSpeedTracker {

    private static final DownloadSpeedTracker sInstance = new DownloadSpeedTracker();

    private final ConcurrentHashMap<String, Integer> mSpeeds = new ConcurrentHashMap<>();

    public static DownloadSpeedTracker getInstance() {
        return sInstance;
    }

    public boolean hasSpeed(String url) {
        return url != null && mSpeeds.containsKey(url);
    }

    public int getSpeed(String url) {
        Integer speed = url == null ? null : mSpeeds.get(url);
        return speed == null ? 0 : speed;
    }
}
