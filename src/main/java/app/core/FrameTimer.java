/*
 * Tracks frame timing. recordFrame stores elapsed-realtime stamps, averageFrameInterval turns them
 * into a mean gap, and nextFrameDelay mixes that mean with how far now is past the shared
 * TimeState clock to pick a delay of 16 to 30 ms. Each chosen delay advances the clock and becomes
 * its smoothed value. reset and resetStart set the clock to now, and setTargetInterval advances it
 * by a long interval and drops the stamps.
 */
package app.core;

import android.os.SystemClock;

import java.util.LinkedList;

public class FrameTimer {
    public final TimeState clock = new TimeState();
    public LinkedList<Long> frameTimestamps = new LinkedList<>();
    public boolean isComputing;
    public long lastFrameMs;
    public long startTime;

    // Frame delay clamped to 16..30 ms; small upward changes keep the previous delay
    public long nextFrameDelay() {
        long currentTime = SystemClock.elapsedRealtime();
        long delta = 0;
        if (!this.isComputing) {
            this.isComputing = true;
            // Time past the clock in 16 ms steps, so 48 ms past clock.current gives 3.
            long diff = (currentTime - this.clock.current) / 16;
            long avgTime = averageFrameInterval();
            avgTime = Math.max(16, avgTime);
            // Worked case: an average of 20 and diff 3 give 23, which is inside the range; an
            // average of 40 is capped at 30.
            delta = Math.min((long) 30, Math.max((long) 16, avgTime + diff));
            // A rise of 4 to 7 ms over a last delay within 16..30 keeps the last delay: last 20
            // and new 25 return 20, while new 23 or 28 is taken. Drops are always taken.
            delta = (delta - this.lastFrameMs <= 3 || delta - this.lastFrameMs >= 8 || this.lastFrameMs < 16 || this.lastFrameMs > 30) ? delta : this.lastFrameMs;
            this.lastFrameMs = delta;
            this.clock.update(delta);
            this.isComputing = false;
        }
        // Returns 0 when another call is already computing.
        return delta;
    }

    public final synchronized long averageFrameInterval() {
        long size = (long) this.frameTimestamps.size();
        // Fewer than two stamps have no gap to average.
        if (size <= 1) {
            return 0;
        }
        Long first = this.frameTimestamps.peekFirst();
        Long last = this.frameTimestamps.peekLast();
        // Span divided by the number of gaps, so 3 stamps across 40 ms give 20.
        return (first == null || last == null) ? 0 : (last - first) / (size - 1);
    }

    public long getStartTime() {
        return this.clock.current;
    }

    public float getSmoothedRate() {
        return (float) TimeState.getSmoothedValue(this.clock);
    }

    public synchronized void setTargetInterval(long averageInterval) {
        // Intervals of 60 ms or less are ignored, leaving clock and stamps as they are.
        if (averageInterval > 60) {
            this.clock.update(averageInterval);
            this.frameTimestamps.clear();
        }
    }

    public synchronized void recordFrame() {
        this.frameTimestamps.addLast(Long.valueOf(SystemClock.elapsedRealtime()));
        // Keeps at most 500 stamps by dropping the oldest.
        if (this.frameTimestamps.size() > 500) {
            this.frameTimestamps.removeFirst();
        }
    }

    public synchronized void reset() {
        this.frameTimestamps.clear();
        this.startTime = SystemClock.elapsedRealtime();
        this.clock.current = this.startTime;
    }

    public void resetStart() {
        this.startTime = SystemClock.elapsedRealtime();
        this.clock.current = this.startTime;
    }

    public static class TimeState {
        public long current;
        public long smoothedValue;

        public static long getSmoothedValue(TimeState state) {
            return state.smoothedValue;
        }

        public long setCurrent(long newTime) {
            this.current = newTime;
            return this.smoothedValue;
        }

        /**
         * Stores the step as the smoothed value and advances current by it; the return is that
         * same step, because setCurrent returns smoothedValue.
         */
        public long update(long currentTime) {
            this.smoothedValue = currentTime;
            return setCurrent(this.current + currentTime);
        }
    }
}
