package app.core;

import java.util.Map;

/**
 * Receives the APM tracker's samples. Set through TrackerConfig2.Builder.apmReport; TrackerConfig
 * calls it from its sampling thread with the foreground flag and the top activity or process name.
 */
public interface ApmConfig2 {

    void reportFdCount(int fdCount, boolean isForeground, String processName);

    void reportThreadCount(int threadCount, boolean isForeground, String processName);

    void reportCpuInfo(float cpuRate, Map<Integer, CpuCoreInfo> map, boolean isForeground, String processName);

    void reportMeminfo(Map<String, Long> map, boolean isForeground, String processName);
}
