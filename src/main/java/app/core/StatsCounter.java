/*
 * Plain holder of running statistics in public fields, with a whole-object copy and a reset; count
 * is the only value this class updates on its own.
 */
package app.core;

/**
 * 累计数值
 */
public class StatsCounter {

    public long elapsed;
    public int count;
    public int maxValue;
    public int minValue;
    public int sum;
    public int lastValue;
    public int firstValue;
    public int peakValue;
    public int errorCount;

    // copy from other value
    public void copyFrom(StatsCounter src) {
        if (src != null) {
            this.elapsed = src.elapsed;
            this.maxValue = src.maxValue;
            this.count = src.count;
            this.sum = src.sum;
            this.minValue = src.minValue;
            this.lastValue = src.lastValue;
            this.firstValue = src.firstValue;
            this.peakValue = src.peakValue;
            this.errorCount = src.errorCount;
        }
    }

    // increment
    public void increment() {
        ++count;
    }

    // reset the value
    public void reset() {
        elapsed = 0;
        count = 0;
        maxValue = 0;
        sum = 0;
        minValue = 0;
        lastValue = 0;
        firstValue = 0;
        peakValue = 0;
        errorCount = 0;
    }

}
