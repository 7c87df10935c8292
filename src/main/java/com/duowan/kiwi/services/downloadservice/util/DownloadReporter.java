/*
 * Measures download speed per path. onStart records the first byte position and the start time;
 * onPauseOrComplete turns the bytes moved since then into a KB/s rate, reports it to
 * IMonitorCenter with the downloader name, and forgets the path. One shared instance is reached
 * through getInstance.
 */
package com.duowan.kiwi.services.downloadservice.util;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IMonitorCenter;
import com.duowan.kiwi.services.downloadservice.DownloadService;
import com.dallevex.mtp.utils.FP;

import java.text.DecimalFormat;
import java.util.HashMap;

import app.core.MapUtils;
import app.core.ServiceCenter2;

public class DownloadReporter {

    public static final String TAG = "DownloadReporter";
    /**
     * Both maps are keyed by path and are filled and emptied together.
     */
    public HashMap<String, Long> mStartPosMap = new HashMap();
    public HashMap<String, Long> mStartTimeMap = new HashMap();

    public static final DownloadReporter getInstance() {
        return SingletonHolder2.getInstance();
    }

    public static final class SingletonHolder2 {
        public static final DownloadReporter INSTANCE = new DownloadReporter();

        public static DownloadReporter getInstance() {
            return INSTANCE;
        }
    }

    public DownloadReporter() {
        
    }

    private void removeReport(String path) {
        MapUtils.remove(mStartPosMap, path);
        MapUtils.remove(mStartTimeMap, path);
    }

    /**
     * The rate is whole KB over whole seconds: going from position 0 to 2,048,000 bytes in 4 s
     * gives 2000 KB / 4 = 500.00 kb/s. A span under one second or a transfer under 1 KB truncates
     * to 0 and nothing is reported, yet the entry is still removed, so the next onStart begins a
     * fresh measurement.
     */
    public void onPauseOrComplete(String path, long position) {
        if (FP.empty(path)) {
            return;
        }

        try {
            long startTime = MapUtils.get(mStartTimeMap, path, 0L);
            // With no recorded start the method returns before removeReport, since there is
            // nothing to measure.
            if (startTime <= 0) {
                return;
            }

            long startPos = MapUtils.get(mStartPosMap, path, 0L);
            long finished = position - startPos;

            finished /= 1024; //We will convert it to K Byte
            if (ArkValue.debuggable()) {
                KLog.debug(DownloadReporter.class.getSimpleName(), "onPauseOrComplete,finished:%s,start:%s", position, startPos);
            }

            long span = (System.currentTimeMillis() - startTime) / 1000; //Convert to Second
            if (ArkValue.debuggable()) {
                KLog.debug(DownloadReporter.class.getSimpleName(), "onPauseOrComplete,cost time:%s", span);
            }
            if (finished > 0 && span > 0) {
                DecimalFormat df = new DecimalFormat("0.00");
                double rate = (float) finished / span;
                String rateReal = df.format(rate);

                KLog.info(DownloadReporter.class.getSimpleName(), "onPauseOrComplete tag:%s, type:%s, speed:%skb/s",
                        path, DownloadService.getDownloaderName(), rateReal);

                ServiceCenter2.getService(IMonitorCenter.class).reportDownloadSpeed(rate, DownloadService.getDownloaderName(), path);
            }
        } catch (Exception e) {
            KLog.error(TAG, e);
        }
        removeReport(path);
    }

    public void onStart(String path, long position) {
        // A repeated onStart for a path already being measured is ignored, so resuming without a
        // pause keeps the original start point.
        if (MapUtils.containsKey(mStartTimeMap, path, false) && MapUtils.containsKey(mStartPosMap, path, false)) {
            return;
        }
        KLog.info(TAG, "onStart,tag:%s,finished:%s", path, position);
        MapUtils.put(mStartPosMap, path, position);
        MapUtils.put(mStartTimeMap, path, System.currentTimeMillis());
    }
}
