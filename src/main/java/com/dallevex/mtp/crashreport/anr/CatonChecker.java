/*
 * Process-wide singleton holding one StackSampler on the main thread. Only the first start call
 * creates and starts it; later calls are ignored, whatever duration they pass.
 */
package com.dallevex.mtp.crashreport.anr;

import android.os.Looper;

import java.util.ArrayList;

import app.core.StackSampler;

/*
 * 首先需要 getIns 获得对象，然后 start 开始监控
 * start 包含了 StackSampler 的创建和启动
 * 之后通过 getOriStackEntries / getThreadStackEntries 从 StackSampler 缓存信息中获得堆栈
 */
@Deprecated
public class CatonChecker {
    public static final String TAG = "CatonChecker";
    public StackSampler stackSampler;
    public static CatonChecker s_INS = null;

    public static final long BlockThreshold = 5000;
    public boolean mMonitorStarted = false;
    public static final int DEFAULT_SAMPLE_INTERVAL = 2000;

    public synchronized static CatonChecker getIns() {
        if (s_INS == null) {
            s_INS = new CatonChecker();
        }

        return s_INS;
    }

    /**
     * Both getters hand their time window straight to the sampler. Before start has run,
     * stackSampler is null and they throw.
     */
    public ArrayList<String> getOriStackEntries(long beginTime, long endTime) {
        return stackSampler.getOriStackEntries(beginTime, endTime);
    }

    public ArrayList<String> getThreadStackEntries(long beginTime, long endTime) {
        return stackSampler.getThreadStackEntries(beginTime, endTime);
    }

    public synchronized void start(long sampleDuration) {
        if (mMonitorStarted) return;

        mMonitorStarted = true;

        stackSampler = new StackSampler(Looper.getMainLooper().getThread(), sampleDuration);
        stackSampler.start();
    }

    /**
     * Returns the 5,000 ms block threshold, not the 2,000 ms default sample interval.
     */
    public long getSampleDelay() {
        return BlockThreshold;
    }

    public interface ANRListener {

    }
}
