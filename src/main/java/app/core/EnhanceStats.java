/*
 * Collects mutable enhancement counters, timings and video or device readings, plus a histogram of
 * durations split at 30, 150 and 200 that summary prints on one line.
 */
package app.core;

public class EnhanceStats {
    public boolean enabled = false;
    public int maxRetries = 3;
    public int retryCount = 0;
    public int successCount = 0;
    public int failCount = 0;
    public long startTime = 0;
    public long endTime = 0;
    public long lastTime = 0;
    public int lastCode = 0;
    public int errorCount = 0;
    public int errorCode = 0;
    public int frameRate = 0;
    public int videoWidth = 0;
    public int videoHeight = 0;
    public int batteryTemperature = 0;
    public long initSdkCost = 0;
    public long firstDecodeCost = 0;
    public long firstEnhanceCost = 0;
    
    public int total = 0;
    public int less30 = 0;
    public int less150 = 0;
    public int less200 = 0;
    public int large200 = 0;

    /**
     * Buckets are half-open: a delta of 150 fails the first two checks and counts in less200, and
     * any negative delta counts in less30; total is not changed here.
     */
    public void recordDuration(long delta) {
        if (delta < 30L) {
            less30++;
        } else if (delta < 150L) {
            less150++;
        } else if (delta < 200L) {
            less200++;
        } else {
            large200++;
        }
    }

    /**
     * Clears only total and the four histogram buckets; every other field keeps its value.
     */
    public void reset() {
        total = 0;
        less30 = 0;
        less150 = 0;
        less200 = 0;
        large200 = 0;
    }

    public String summary() {
        return "enhance total:" + total + ", less30:" + less30 + ", less150:" + less150 + ", less200:" + less200 + ", large200:" + large200;
    }
}
