/*
 * Process-wide holder of two long timer values, elapsed and total, read and written through plain
 * getters and setters. The single instance is created lazily by the nested holder class on the
 * first getInstance call; the fields carry no synchronization or volatile marking.
 */
package app.core;

public class TimerState {
    private long elapsedTime = 0;
    private long totalTime = 0;

    private TimerState() {
    }

    public static TimerState getInstance() {
        return SingletonHolder.INSTANCE;
    }


    public long getElapsedTime() {
        return this.elapsedTime;
    }

    public long getTotalTime() {
        return this.totalTime;
    }


    public void setElapsedTime(long elapsedTime) {
        this.elapsedTime = elapsedTime;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    public static final class SingletonHolder {
        public static final TimerState INSTANCE = new TimerState();
    }

}
