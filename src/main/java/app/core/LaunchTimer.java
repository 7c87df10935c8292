/*
 * Records wall-clock millisecond timestamps for launch stages in static fields shared across the
 * process and derives stage durations from them. restart clears all marks, stamps the start and
 * tells SceneLoadReporter the scene is not ready, and markReady sets it ready again. A timestamp
 * of 0 means unset.
 */
package app.core;

public class LaunchTimer {
    public static long launchStart = 0;
    public static long phaseOneStart = 0;
    public static long phaseOneEnd = 0;
    public static long phaseTwoStart = 0;
    public static long readyTime = 0;
    public static long firstFrameTime = 0;
    public static long endTime = 0;

    public static void restart() {
        reset();
        launchStart = System.currentTimeMillis();
        SceneLoadReporter.setReady(false);
    }

    public static void markPhaseOneStart() {
        phaseOneStart = System.currentTimeMillis();
    }

    public static void markPhaseOneEnd() {
        phaseOneEnd = System.currentTimeMillis();
    }

    public static void markPhaseTwoStart() {
        phaseTwoStart = System.currentTimeMillis();
    }

    public static void markReady() {
        readyTime = System.currentTimeMillis();
        SceneLoadReporter.setReady(true);
    }

    public static void markEndTime() {
        endTime = System.currentTimeMillis();
    }

    public static long getLaunchToPhaseOne() {
        return phaseOneStart - launchStart;
    }

    public static long getPhaseOneDuration() {
        return phaseOneEnd - phaseOneStart;
    }

    public static long getPhaseOneEndToPhaseTwo() {
        return phaseTwoStart - phaseOneEnd;
    }

    public static long getPhaseTwoToReady() {
        if (readyTime == 0) {
            return 0;
        }
        return readyTime - phaseTwoStart;
    }

    public static long getReadyToFirstFrame() {
        // Zero when either end is unset; for example, readyTime 1500 with firstFrameTime 0 gives
        // 0.
        if (readyTime == 0 || firstFrameTime == 0) {
            return 0;
        }
        return firstFrameTime - readyTime;
    }

    public static long getFirstFrameToEnd() {
        // Without a ready or first-frame mark the last stage is measured from phaseTwoStart:
        // phaseTwoStart 1000 and endTime 2000 give 1000, while with ready and firstFrameTime 1800
        // it gives 200.
        if (readyTime == 0 || firstFrameTime == 0) {
            return endTime - phaseTwoStart;
        }
        return endTime - firstFrameTime;
    }

    public static void reset() {
        launchStart = 0;
        phaseOneStart = 0;
        phaseOneEnd = 0;
        phaseTwoStart = 0;
        readyTime = 0;
        firstFrameTime = 0;
        endTime = 0;
    }
}
