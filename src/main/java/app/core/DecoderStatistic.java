/*
 * Accumulates decoder timing and queue statistics over a reporting window and hands them to a
 * listener as a map of named metrics. Callers feed it through recordInput on each input,
 * recordOutput with each output's delay, and sampleQueue, which accepts at most one sample per
 * second. report then checks that samples, inputs and outputs all exist and that 20 seconds have
 * passed, emits averages, maxima and bucket counts, and zeroes the window counters. All fields are
 * public and mutable, and nothing is locked.
 */
package app.core;

import com.dallevex.hydecoder.api.HYCDefine;
import com.dallevex.hydecoder.api.HYCLog;

import java.util.HashMap;
import java.util.Map;

/**
 * 解码统计类
 */
public class DecoderStatistic {
    private static final String TAG = "DecoderStatistic";

    /**
     * Number of samples sampleQueue accepted in the current window. It divides sumQueueSize in
     * report, so report refuses to run while it is zero.
     */
    public long queueSamples;
    public long sumQueueSize;
    public long maxQueueSize;
    public long dropBFrameCount;
    public long realDropCount;

    public long inputCount;
    /**
     * Wall-clock millis of the previous input. A value of 0 means there has been no input yet, so
     * the first input adds no interval.
     */
    public long lastInputTime;
    public long maxInputDiff;
    public long sumInputDiff;

    public long outputCount;
    public long lastOutputTime;
    public long maxOutputDiff;
    public long sumOutputDiff;

    public int outputLess16;       // 输出间隔 <= 16ms
    public int outputLess33;       // 输出间隔 (16, 33]ms
    public int outputLarge33;      // 输出间隔 > 33ms

    public long lastDelay = 0;     // 第一帧输出时的delay时间
    public int delayLess16;        // <= 16
    public int delayLess33;        // (16, 33]
    public int delayLess80;        // (33, 80]
    public int delayMore80;        // >80

    public long lastSampleTime;
    public long lastReportTime;

    public HYCDefine.DecoderListener listener = null;

    public DecoderStatistic(HYCDefine.DecoderListener listener) {
        this.listener = listener;

        queueSamples = 0;
        lastSampleTime = lastReportTime = System.currentTimeMillis();

        HYCLog.info(TAG, "construct DecoderStatistic listener:" + listener);
    }

    public void recordInput() {
        long curInputTime = System.currentTimeMillis();

        // Example: inputs at 1000 and 1040 ms add 40 to sumInputDiff and raise maxInputDiff to 40.
        // The very first input only records its time.
        if (lastInputTime != 0) {
            long diff = curInputTime - lastInputTime;
            if (diff > maxInputDiff)
                maxInputDiff = diff;

            sumInputDiff += diff;
        }

        inputCount += 1;
        lastInputTime = curInputTime;
    }

    public void recordOutput(long delay) {
        long curOutputTime = System.currentTimeMillis();

        if (lastOutputTime != 0) {
            long diff = curOutputTime - lastOutputTime;
            if (diff > maxOutputDiff)
                maxOutputDiff = diff;

            sumOutputDiff += diff;
            // Upper bounds are inclusive. A gap of exactly 16 ms counts in outputLess16, 20 ms in
            // outputLess33, and 34 ms in outputLarge33.
            if (diff <= 16)
                outputLess16 += 1;
            else if (diff <= 33)
                outputLess33 += 1;
            else {
                outputLarge33 += 1;
            }
        } else {
            // This runs only while lastOutputTime is 0, which means the first output since
            // construction. report never resets lastOutputTime, so later windows keep reporting
            // this first delay.
            lastDelay = delay;
        }

        // Every output is counted here, including the first, against the inclusive bounds 16, 33
        // and 80 ms.
        if (delay <= 16)
            delayLess16 += 1;
        else if (delay <= 33)
            delayLess33 += 1;
        else if (delay <= 80)
            delayLess80 += 1;
        else
            delayMore80 += 1;

        outputCount += 1;
        lastOutputTime = curOutputTime;

    }

    public boolean sampleQueue(int realDrop, int dropBFrames, long queueSize) {
        try {
            long curTimestamp = System.currentTimeMillis();

            // The maximum is updated on every call, even calls throttled out below, and before
            // negative sizes are clamped.
            if (queueSize > maxQueueSize)
                maxQueueSize = queueSize;

            // Calls within 1000 ms of the last accepted sample return false before the drop counts
            // passed in are added, so those counts are not accumulated.
            if (curTimestamp - lastSampleTime < 1000) {
                return false;
            }

            // A negative size counts as 0 in the sum.
            if (queueSize < 0)
                queueSize = 0;

            queueSamples += 1;
            sumQueueSize += queueSize;
            dropBFrameCount += dropBFrames;
            realDropCount += realDrop;
            lastSampleTime = System.currentTimeMillis();

            return true;
        } catch (Exception e) {
            HYCLog.error(TAG, HYCLog.getExceptionString(e));
            return false;
        }
    }

    public boolean report(boolean ignoreReportThreshold) {
        // Each of these counters is a divisor below. A window with no samples, inputs or outputs
        // is kept unchanged and false is returned.
        if (queueSamples == 0 || inputCount == 0 || outputCount == 0) {
            return false;
        }

        // Unless the caller forces it, reports are spaced at least 20 seconds after the last
        // successful report.
        if (System.currentTimeMillis() - lastReportTime < 20000 && !ignoreReportThreshold) {
            return false;
        }

        Map<String, Long> map = new HashMap<>();
        map.put("v_decode_max_queue_size", maxQueueSize);
        // Averages use integer division. For example, a sumQueueSize of 25 over 4 samples gives 6.
        map.put("v_decode_avg_queue_size", sumQueueSize / queueSamples);
        map.put("v_decode_real_drop", realDropCount);
        map.put("v_decode_drop_bframes", dropBFrameCount);

        map.put("v_decode_max_input_diff", maxInputDiff);
        map.put("v_decode_avg_input_diff", sumInputDiff / inputCount);
        map.put("v_decode_max_output_diff", maxOutputDiff);
        map.put("v_decode_avg_output_diff", sumOutputDiff / outputCount);

        map.put("v_decode_output_diff_less16", (long) outputLess16);
        map.put("v_decode_output_diff_less33", (long) outputLess33);
        map.put("v_decode_output_diff_large33", (long) outputLarge33);

        map.put("v_decode_delay_less16", (long) delayLess16);
        map.put("v_decode_delay_less33", (long) delayLess33);
        map.put("v_decode_delay_less80", (long) delayLess80);
        map.put("v_decode_delay_more80", (long) delayMore80);
        map.put("vcdffd", lastDelay);

        // With no listener the map is built and discarded, but the counters below are still reset.
        if (listener != null) {
            listener.onStatisticReport(null, map);
            HYCLog.info(TAG, "reportDecoderStatistics map:" + map.toString());
        }

        // The last input and output timestamps and lastDelay survive the reset. The next window's
        // first interval is therefore measured from this window's last event.
        queueSamples = 0;
        sumQueueSize = 0;
        maxQueueSize = 0;

        outputCount = 0;
        maxOutputDiff = 0;
        sumOutputDiff = 0;

        inputCount = 0;
        maxInputDiff = 0;
        sumInputDiff = 0;

        dropBFrameCount = 0;
        realDropCount = 0;

        outputLess16 = 0;
        outputLess33 = 0;
        outputLarge33 = 0;

        delayLess16 = 0;
        delayLess33 = 0;
        delayLess80 = 0;
        delayMore80 = 0;

        lastReportTime = System.currentTimeMillis();
        return true;
    }
}
