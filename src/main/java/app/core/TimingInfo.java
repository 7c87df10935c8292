/*
 * Plain holder for a start time, end time, elapsed value and count with read-only getters; nothing
 * here computes or checks the fields.
 */
package app.core;

public class TimingInfo {

    public long startTime;

    public long endTime;

    public long elapsed;

    public int count;

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getElapsed() {
        return elapsed;
    }

    public int getCount() {
        return count;
    }

}
