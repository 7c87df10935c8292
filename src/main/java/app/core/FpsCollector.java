package app.core;

import com.duowan.ark.util.KLog;

/**
 * 页面流畅度采集：start 开始一次采集并返回它的 id，updateFrameTime 累计帧耗时，stop 结束并记下平均帧耗时
 */
public class FpsCollector {
    private static final String TAG = "FpsCollector";

    public long monitorId;
    public String instanceName;
    public String styleName;
    public long frameCount;
    public long totalFrameCost;

    public synchronized long start(String instanceName, String styleName) {
        this.monitorId = System.currentTimeMillis();
        this.instanceName = instanceName;
        this.styleName = styleName;
        this.frameCount = 0;
        this.totalFrameCost = 0;
        return monitorId;
    }

    public synchronized void updateFrameTime(long frameCost) {
        if (monitorId == 0) {
            return;
        }
        frameCount++;
        totalFrameCost += frameCost;
    }

    public synchronized void stop() {
        if (monitorId == 0) {
            return;
        }
        long average = frameCount == 0 ? 0 : totalFrameCost / frameCount;
        KLog.info(TAG, "stop %s/%s frames=%d averageCost=%d", instanceName, styleName, frameCount, average);
        monitorId = 0;
    }
}
