/*
 * Base class for statistics reporters. Subclasses must supply the callback, key, config pair,
 * region, record handles, event recording and last-update time. Optional hooks such as flags,
 * flush and reset do nothing by default, and the identity getters return null or 0.
 */
package app.core;

import java.util.List;

import pelmelix.dual.aa;

public abstract class AbstractStatsReporter {

    /**
     * Returns false unless a subclass overrides it, so a reporter counts as disabled by default.
     */
    public boolean isEnabled() { return false; }
    public abstract void setCallback(StatsService.StatsCallback callback);
    public abstract StatsService.StatsCallback getCallback();
    public abstract String getKey();
    public abstract aa getConfig();
    public abstract void setConfig(aa config);
    public void setFlag(String key, boolean flag) { }
    public void applyFlag(String key, boolean flag) { }
    public abstract void setEnabledFor(String key, boolean enable);
    public abstract aa getDefaultConfig();
    public abstract RecordStorage.RecordHandle openRecord(String event);
    public void flush() { }
    public abstract void recordEvent(String event, long uid, List<String> list);
    public abstract String getRegion();
    public int getRetryCount() { return 0; }
    public String getAppId() { return null; }
    public String getUserId() { return null; }
    public void reset() { }
    public String getSessionId() { return null; }
    public long getStartOffset() { return 0L; }
    public abstract void setLastUpdate(long lastUpdate);
    public abstract long getLastUpdate();
    public abstract void setFlagValue(String key, boolean flag);
}
