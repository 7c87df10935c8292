/*
 * Times a try-with-resources block by wall clock: the start is taken at construction, and close
 * logs the name with the elapsed milliseconds in brackets, e.g. "load[35]".
 */
package app.core;

public class ScopedTimeCost implements AutoCloseable {

    public final String name;
    public final long startTime;

    public ScopedTimeCost(String name) {
        this.name = name;
        this.startTime = System.currentTimeMillis();
    }

    public static ScopedTimeCost start(String name) {
        return new ScopedTimeCost(name);
    }

    @Override
    public void close() {
        long cost = (System.currentTimeMillis() - this.startTime);
        RepoLog.logDebug("ScopedTimeCostEvent", this.name + "[" + cost + "]");
    }
}
